/*
 * Checks the static helpers of Utils on plain values: comparing days, the Monday-first pages of
 * seven days or seven weeks, goal percentages and chart maxima, heart-rate extremes, GPS
 * conversion to map points, and number parsing.
 */
package pl.draletor.wiko;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pl.draletor.wiko.model.ActivityGoalData;
import pl.draletor.wiko.model.ChartMode;
import pl.draletor.wiko.model.GoalData;
import pl.draletor.wiko.model.HrData;
import pl.draletor.wiko.model.MapGpsData;
import pl.draletor.wiko.model.RawGpsEntity;
import pl.draletor.wiko.model.SleepGoalData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void aDayCountsAsEarlierOnceItHasBegun() {
        Calendar now = Calendar.getInstance();
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DATE, 1);

        // isEarlier counts a day as earlier than itself, and counts a null first argument as
        // earlier than any day.
        assertTrue(Utils.isEarlier(now, now));
        assertTrue(Utils.isEarlier(null, now));
        assertFalse(Utils.isEarlier(tomorrow, now));
        assertFalse(Utils.isSameDay(tomorrow, now));
    }

    @Test
    public void chartPagesRunFromMondayOldestFirst() {
        // Page 0 is the current week, from Monday to Sunday, so today falls in the same week as
        // the last entry.
        List<Calendar> days = Utils.getSevenDays(0);
        assertEquals(Calendar.MONDAY, days.get(0).get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, days.get(6).get(Calendar.DAY_OF_WEEK));
        assertTrue(Utils.isSameDate(ChartMode.WEEK, days.get(6), Calendar.getInstance()));
        assertTrue(Utils.isEarlier(days.get(0), Calendar.getInstance()));

        // Page -1 runs from the week beginning 13 weeks back to the one 7 weeks back, oldest
        // first.
        List<Calendar> weeks = Utils.getSevenWeeks(-1);
        assertTrue(Utils.isSameDay(Utils.getBeginningOfWeek(-13), weeks.get(0)));
        assertTrue(Utils.isSameDay(Utils.getBeginningOfWeek(-7), weeks.get(6)));
        // DAY mode compares single days, so the Mondays of neighbouring weeks differ.
        assertFalse(Utils.isSameDate(ChartMode.DAY, weeks.get(6), Utils.getBeginningOfWeek(-6)));
    }

    @Test
    public void goalDataRulesOfTheCharts() {
        SleepGoalData night = new SleepGoalData();
        night.userTarget = 480;
        night.minutes = 360;
        // 360 of 480 minutes gives 75 %.
        assertEquals(Integer.valueOf(75), night.getGoal());
        // Once it is marked empty, the entry reports neither a goal nor a value.
        night.setEmpty(true);
        assertNull(night.getGoal());
        assertNull(night.getValue());

        ActivityGoalData day = new ActivityGoalData();
        day.userTarget = 1000;
        day.totalSteps = 1234;
        List<GoalData> goals = Arrays.asList(day, night);
        // Steps reach 1234 of 1000, which is 123.4 %, and the chart maximum comes out as 140.
        assertEquals(140.0, Utils.getMaximum(goals), 0.0);
        // The night is still marked empty here, so its goal is null; with steps down to 1 %, the
        // maximum drops to 110.
        day.totalSteps = 10;
        assertEquals(110.0, Utils.getMaximum(goals), 0.0);
    }

    @Test
    public void heartRateAndTrackConversions() {
        // Null samples are skipped when the extremes are found, and a list holding only nulls
        // yields 0.
        List<HrData> hr = Arrays.asList(new HrData(0, 90L), new HrData(1000, null), new HrData(2000, 150L));
        assertEquals(90, Utils.findMinHr(hr));
        assertEquals(150, Utils.findMaxHr(hr));
        assertEquals(0, Utils.findMinHr(Arrays.asList(new HrData(0, null))));

        assertSame(MapGpsData.EMPTY, Utils.convertRawGpsToMapData(Arrays.asList()));
        RawGpsEntity south = new RawGpsEntity();
        south.setLatitude(33.9);
        // A latitude tag of 1 turns 33.9 into -33.9 in the map points, while the longitude keeps
        // its sign.
        south.setLatTag(1);
        south.setLongitude(18.4);
        MapGpsData track = Utils.convertRawGpsToMapData(Arrays.asList(south));
        assertEquals(-33.9, track.getPolylineOptions().getPoints().get(0).latitude, 1e-9);
        assertEquals(18.4, track.getPolylineOptions().getPoints().get(0).longitude, 1e-9);
    }

    @Test(expected = NumberFormatException.class)
    public void missingNumbersFailAsNumberFormat() {
        // A comma is accepted as the decimal separator. The null call throws the expected
        // NumberFormatException, so it has to come last.
        assertEquals(1.5f, Utils.string2float("1,5"), 0f);
        Utils.string2float(null);
    }
}
