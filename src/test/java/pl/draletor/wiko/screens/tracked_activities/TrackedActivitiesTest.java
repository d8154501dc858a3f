/*
 * A Robolectric test of the tracked-activities list. It stores a running session with heart-rate
 * samples and two GPS points, and a swimming session with none of them. Then it checks each row's
 * texts, the heart-rate cells and chart, and the map track. Data reaches the list from io threads,
 * so the checks run inside eventually, which repeats them until they pass or time runs out. The
 * helpers build the dates and entities, with times in seconds.
 */
package pl.draletor.wiko.screens.tracked_activities;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.databinding.ViewTrackedActivityBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.MapGpsData;
import pl.draletor.wiko.model.PrimeHeartRateEntity;
import pl.draletor.wiko.model.PrimeHeartRateType;
import pl.draletor.wiko.model.RawGpsEntity;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackedActivitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DatabaseController db;

    @Before
    public void setUp() {
        // The database controller is taken from the injector for each test.
        db = Injector.get().getDatabaseController();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void listShowsEachSessionWithItsDetailsHeartRateAndTrack() {
        // Ten o'clock today, in seconds.
        long start = today(10) / 1000;
        // The running session lasts 1800 s from start; its details give 30 for duration, 5000 for
        // distance and 4000 steps.
        db.store(sport(SportType.RUNNING, 10 * 60, 320, "{\"activity\":\"30\",\"distance\":\"5000\",\"step\":\"4000\","
                + "\"startTime\":\"" + start + "\",\"endTime\":\"" + (start + 1800) + "\"}"));
        for (int i = 0; i < 3; i++) {
            PrimeHeartRateEntity hr = new PrimeHeartRateEntity();
            // Samples at start, +600 s and +1200 s with values 100, 120 and 140, all inside the
            // 1800 s session.
            hr.setTime(start + 600 * i);
            hr.setValue(100 + 20 * i);
            db.store(PrimeHeartRateType.SPORT, hr);
        }
        // Two GPS points, 60 s and 120 s into the run.
        db.store(gps(start + 60, 48.85, 2.35), DeviceType.WIMATE_PRIME);
        db.store(gps(start + 120, 48.86, 2.37), DeviceType.WIMATE_PRIME);
        // The swimming session carries laps in the "lane" field and has no start or end time,
        // heart rate or GPS.
        db.store(sport(SportType.SWIMMING, 8 * 60, 150, "{\"activity\":\"20\",\"lane\":\"12\"}"));

        RecyclerView list = Robolectric.buildActivity(TrackedActivitiesActivity.class).setup().get()
                .findViewById(R.id.sports_recycler_view);
        // The list and each session's heart rate and track load on io threads.
        eventually(() -> {
            assertEquals(2, list.getChildCount());

            ViewTrackedActivityBinding run = DataBindingUtil.getBinding(list.getChildAt(0));
            assertEquals(app.getString(R.string.label_sport_type_running), run.headerText.getText().toString());
            // The duration cell shows the 30 from the session's "activity" field.
            assertEquals(Utils.formatDuration(app, 30), run.detail1.headerText.getText().toString());
            assertEquals(app.getString(R.string.label_duration), run.detail1.subheaderText.getText().toString());
            assertEquals(Utils.formatDistance(app, 5000f), run.detail2.headerText.getText().toString());
            assertEquals(Utils.formatKcal(app, 320), run.detail3.headerText.getText().toString());
            assertEquals("4000", run.detail4.headerText.getText().toString());
            assertEquals(View.VISIBLE, run.separator.getVisibility());

            // Heart rate 100, 120, 140: average and maximum in the cells, the range on the chart.
            assertEquals(View.VISIBLE, run.heartRateDetails.getRoot().getVisibility());
            // (100 + 120 + 140) / 3 = 120 is the average; 140 is the maximum.
            assertEquals(Utils.formatHeartRate(app, 120), run.moreDetails.moreDetail3.headerText.getText().toString());
            assertEquals(Utils.formatHeartRate(app, 140), run.moreDetails.moreDetail4.headerText.getText().toString());
            RadCartesianChartView chart = run.heartRateDetails.hrChart;
            assertEquals(3, chart.getSeries().get(0).model().dataPoints().size());
            // The axis runs from the lowest sample to the highest, 100 to 140.
            assertEquals(100, chart.getVerticalAxis().getActualMinimum(), 0);
            assertEquals(140, chart.getVerticalAxis().getActualMaximum(), 0);

            assertTrue(run.mapViewStub.isInflated());
            // The map view's tag holds the track data built for it.
            MapGpsData track = (MapGpsData) ((ViewTrackedActivityMapBinding) run.mapViewStub.getBinding()).map.getTag();
            List<LatLng> points = track.getPolylineOptions().getPoints();
            assertEquals(2, points.size());
            for (LatLng point : points) {
                // Both track points must lie inside the bounds.
                assertTrue(track.getLatLngBounds().contains(point));
            }

            ViewTrackedActivityBinding swim = DataBindingUtil.getBinding(list.getChildAt(1));
            assertEquals(app.getString(R.string.label_sport_type_swimming), swim.headerText.getText().toString());
            // The laps cell shows the "lane" value 12.
            assertEquals("12", swim.detail4.headerText.getText().toString());
            assertEquals(app.getString(R.string.label_pool_laps), swim.detail4.subheaderText.getText().toString());
            assertEquals(View.GONE, swim.heartRateDetails.getRoot().getVisibility());
            // With no GPS points, the map stub is never inflated.
            assertFalse(swim.mapViewStub.isInflated());
            assertEquals(View.GONE, swim.separator.getVisibility());
        });
    }

    private static long today(int hour) {
        // Today at the given hour with minutes, seconds and milliseconds zeroed, returned in
        // milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static SportEntity sport(SportType type, int startTime, double calories, String details) {
        Calendar now = Calendar.getInstance();
        SportEntity sport = new SportEntity();
        sport.generateKey();
        sport.setYear(now.get(Calendar.YEAR));
        // Calendar months count from 0; the stored month is 1 to 12.
        sport.setMonth(now.get(Calendar.MONTH) + 1);
        sport.setDay(now.get(Calendar.DAY_OF_MONTH));
        // startTime is in minutes after midnight, as in the 10 * 60 passed for the run.
        sport.setStart_time(startTime);
        sport.setSport_type(type.getSportId());
        sport.setCalorie(calories);
        sport.setDetail_data(details);
        sport.setDeviceType(DeviceType.WIMATE_PRIME);
        return sport;
    }

    private static RawGpsEntity gps(long time, double latitude, double longitude) {
        RawGpsEntity gps = new RawGpsEntity();
        gps.generateKey();
        // Time in seconds, like the session start it is compared with.
        gps.setStartTime(time);
        gps.setLatitude(latitude);
        gps.setLongitude(longitude);
        return gps;
    }

    /** Lets the io threads and the main looper run until the checks pass (at most ~30 s). */
    private static void eventually(Runnable checks) {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                checks.run();
                return;
            } catch (AssertionError | RuntimeException e) {
                // The attempt with i == 600, the 601st, throws its last failure instead of
                // sleeping again.
                if (i == 600) {
                    throw e;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
