/*
 * Robolectric tests of the sleep-goal screen. The io scheduler runs at once, so stored nights can
 * be read back in the same call. Setup stores a finished-wizard profile with a 480-minute sleep
 * goal. One test stores a week of nights with chained light, deep and awake phases, then checks
 * the chart values, the detail rows and the phase graph of the tapped night, and the empty detail
 * rows on the earlier page. The other test changes the goal and checks that a newly built screen
 * uses it.
 */
package pl.draletor.wiko.screens.sleep_goal;

import android.view.View;
import android.view.ViewGroup;

import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.activity_goal.GoalScreen;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static pl.draletor.wiko.screens.activity_goal.GoalScreen.values;

/** The sleep-goal history, with nights stored through DatabaseController. */
@RunWith(RobolectricTestRunner.class)
public class SleepGoalTest {

    private ApplicationComponent app;

    @Before
    public void setUp() {
        // Database work runs on the calling thread; tearDown resets the hooks so other tests keep
        // the normal schedulers.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = Injector.get();
        UserProfileEntity profile = new UserProfileEntity();
        profile.setWizardFinished(true);
        profile.setBirthday(Calendar.getInstance());
        profile.setSleep(480);
        // Waits for the profile to be stored before any screen is built.
        app.getProfileController().storeInDatabase(profile).toBlocking().first();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void aWeekOfNightsIsChartedAndANightShowsItsPhases() {
        List<Calendar> lastWeek = Utils.getSevenDays(-1);
        for (int i = 0; i < 7; i++) {
            // Nights of 400, 410, ... 460 minutes, one per listed day in order.
            storeNight(lastWeek.get(i), 400 + 10 * i);
        }

        GoalScreen screen = new GoalScreen(SleepGoalActivity.class);
        screen.showPage(1);
        RadCartesianChartView chart = screen.chart(-1);
        // The chart lists the nights in the order they were stored.
        assertEquals(Arrays.asList(400.0, 410.0, 420.0, 430.0, 440.0, 450.0, 460.0), values(chart));

        // Index 3 is the fourth night, 430 minutes.
        screen.tap(chart, 3);
        // total, awake, light and deep sleep
        assertEquals(Arrays.asList(Utils.formatDuration(screen.activity, 430), Utils.formatDuration(screen.activity, 20),
                Utils.formatDuration(screen.activity, 120), Utils.formatDuration(screen.activity, 180)),
                Arrays.asList(screen.detail(0), screen.detail(1), screen.detail(2), screen.detail(3)));
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE), screen.rowVisibility());
        // Three phases give three child views in the details graph.
        assertEquals(3, ((ViewGroup) screen.activity.findViewById(R.id.sleep_details_graph)).getChildCount());

        // The week before holds no point for that night, so every detail row is hidden.
        screen.showPage(0);
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE), screen.rowVisibility());
    }

    @Test
    public void aChangedGoalIsUsedWhenTheScreenComesBack() {
        // A day without a night shows no detail rows.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE),
                new GoalScreen(SleepGoalActivity.class).rowVisibility());
        // The goal changes after the first screen was built, so only a screen built afterwards can
        // show it.
        app.getProfileController().setSleep(420);

        GoalScreen screen = new GoalScreen(SleepGoalActivity.class);
        SleepGoalFragment fragment = (SleepGoalFragment) screen.activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // The goal is read from the fragment's controller, 420 rather than the 480 stored in
        // setUp.
        assertEquals(420, fragment.controller.getGoalValue());
    }

    /** A night from 1:00: 120 min light, 180 deep, 20 awake; its total is given separately. */
    private void storeNight(Calendar day, int minutes) {
        // Cloned so the caller's day is left as it is.
        Calendar start = (Calendar) day.clone();
        // One o'clock, which is also the start_time of 60 minutes after midnight.
        start.set(Calendar.HOUR_OF_DAY, 1);
        long ms = start.getTimeInMillis();
        SleepEntity night = new SleepEntity();
        night.setYear(day.get(Calendar.YEAR));
        // Calendar months count from 0, so adding 1 stores them as 1 to 12.
        night.setMonth(day.get(Calendar.MONTH) + 1);
        night.setDay(day.get(Calendar.DAY_OF_MONTH));
        night.setSleep_type(2);
        night.setStart_time(60);
        // The end is the start plus the total; for 430 minutes that is 60 + 430 = 490.
        night.setEnd_time(60 + minutes);
        night.setActivity(minutes);
        // The phases follow one another: deep starts 7,200,000 ms (2 h) after the light start, and
        // waking starts 18,000,000 ms (5 h) after it, right when deep ends.
        night.setData_from("[{\"state\":\"SHALLOW\",\"start\":" + ms + ",\"duration\":7200000},"
                + "{\"state\":\"DEEP\",\"start\":" + (ms + 7200000) + ",\"duration\":10800000},"
                + "{\"state\":\"WAKEUP\",\"start\":" + (ms + 18000000) + ",\"duration\":1200000}]");
        // The key is generated after the date fields are set and before the night is stored.
        night.generateKey();
        app.getDatabaseController().store(night, DeviceType.WIMATE_LITE);
    }
}
