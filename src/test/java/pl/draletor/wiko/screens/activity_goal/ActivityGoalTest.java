/*
 * Checks the activity-goal history screen against records written straight into the database:
 * seven days of step counts for last week, and in two tests one running session. setUp makes Rx IO
 * work synchronous and stores a profile with a 10000-step goal, which the chart percentages are
 * measured against. Every test stores its records before it builds the screen through GoalScreen.
 * Each test then reads the chart points, the details header, the detail cells and the
 * tracked-sports list.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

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
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.model.UserProfileEntity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static pl.draletor.wiko.screens.activity_goal.GoalScreen.capitalised;
import static pl.draletor.wiko.screens.activity_goal.GoalScreen.values;

/** The activity-goal history, with records stored through DatabaseController. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGoalTest {

    private ApplicationComponent app;

    @Before
    public void setUp() {
        // Anything scheduled on the Rx IO scheduler runs on the calling thread, so it completes
        // before the call returns; tearDown removes the hook again.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = Injector.get();
        app.getDeviceManager().setDeviceType(DeviceType.WIMATE_LITE);
        UserProfileEntity profile = new UserProfileEntity();
        profile.setWizardFinished(true);
        profile.setBirthday(Calendar.getInstance());
        // The daily goal the chart is measured against, e.g. the third day's 3000 steps give 30.0.
        profile.setSteps(10000);
        app.getProfileController().storeInDatabase(profile).toBlocking().first();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void lastWeekChartsItsDailyStepsAndADayShowsItsTotalsAndSports() {
        List<Calendar> lastWeek = storeLastWeek();
        // The third day's chart value stays 30.0 and its total stays 3000, so the run's 1000 steps
        // are counted inside the day's stored total, not added on top.
        storeRun(lastWeek.get(2), 1000, 30);

        GoalScreen screen = new GoalScreen(ActivityGoalActivity.class);
        // Page 1 holds last week's chart, which is looked up below by offset -1.
        screen.showPage(1);
        RadCartesianChartView chart = screen.chart(-1);
        assertEquals(Arrays.asList(10.0, 20.0, 30.0, 40.0, 50.0, 60.0, 70.0), values(chart));

        // Tapping the third point selects that day, and the details then split its 3000 steps into
        // 2000 walking and the run's 1000.
        screen.tap(chart, 2);
        assertEquals(capitalised(Utils.formatDate(lastWeek.get(2))), screen.header(R.id.subheader_text));
        // active time, then total, walking and running steps
        assertEquals(Arrays.asList(Utils.formatDuration(screen.activity, 30), "3000", "2000", "1000"),
                Arrays.asList(screen.detail(0), screen.detail(2), screen.detail(3), screen.detail(4)));
        // The single stored run is the only tracked sport listed.
        assertEquals(1, sports(screen));
    }

    @Test
    public void weekModeChartsTheSumOfEachWeek() {
        storeRun(storeLastWeek().get(2), 1000, 30);
        GoalScreen screen = new GoalScreen(ActivityGoalActivity.class);

        ((Spinner) screen.activity.findViewById(R.id.chart_mode_spinner)).setSelection(1);
        // Lays the screen out again so the new chart mode is drawn before it is read.
        screen.layout();

        assertEquals(screen.activity.getString(R.string.label_week), screen.header(R.id.header_text));
        // 28000 steps (1000 of them running) against five times the daily goal
        assertEquals(Arrays.asList(null, null, null, null, null, 56.0, null), values(screen.chart(0)));
        // Tapping slot 5 shows that week's totals: 28000 steps, 27000 walking and the run's 1000.
        screen.tap(screen.chart(0), 5);
        assertEquals(Arrays.asList("28000", "27000", "1000"), Arrays.asList(screen.detail(2), screen.detail(3), screen.detail(4)));
    }

    @Test
    public void aWeekWithoutRecordsShowsTheEmptyState() {
        GoalScreen screen = new GoalScreen(ActivityGoalActivity.class);

        // With only the profile stored, every point of the current chart is null.
        assertEquals(Arrays.asList(null, null, null, null, null, null, null), values(screen.chart(0)));
        // With no records the subheader still shows today's date, compared with the same leading
        // capital the screen uses.
        assertEquals(capitalised(Utils.formatDate(Calendar.getInstance())), screen.header(R.id.subheader_text));
        // All three detail rows are hidden.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE), screen.rowVisibility());
        assertEquals(0, sports(screen));
    }

    /** 1000 steps on last Monday, 2000 on Tuesday... 7000 on Sunday. */
    private List<Calendar> storeLastWeek() {
        // The days are returned so callers can address one by index, e.g. get(2) for the 3000-step
        // day.
        List<Calendar> lastWeek = Utils.getSevenDays(-1);
        for (int i = 0; i < 7; i++) {
            Calendar day = lastWeek.get(i);
            CurrDataEntity data = new CurrDataEntity();
            data.setYear(day.get(Calendar.YEAR));
            // Calendar months count from 0, the entity's months from 1.
            data.setMonth(day.get(Calendar.MONTH) + 1);
            data.setDay(day.get(Calendar.DAY_OF_MONTH));
            data.setSportSteps(String.valueOf(1000 * (i + 1)));
            // The key is generated only once the date fields are set.
            data.generateKey();
            app.getDatabaseController().store(data);
        }
        return lastWeek;
    }

    private void storeRun(Calendar day, int steps, int minutes) {
        SportEntity run = new SportEntity();
        run.setYear(day.get(Calendar.YEAR));
        run.setMonth(day.get(Calendar.MONTH) + 1);
        run.setDay(day.get(Calendar.DAY_OF_MONTH));
        run.setStart_time(600);
        run.setSport_type(SportType.RUNNING.getSportId());
        run.setDeviceType(DeviceType.WIMATE_LITE);
        // Step and minute counts go into the JSON detail string as quoted strings; they come back
        // as the running-steps cell and the formatted active time.
        run.setDetail_data("{\"step\":\"" + steps + "\",\"activity\":\"" + minutes + "\",\"distance\":\"800\"}");
        run.generateKey();
        app.getDatabaseController().store(run);
    }

    private static int sports(GoalScreen screen) {
        // Number of items in the tracked-activities list.
        return ((RecyclerView) screen.activity.findViewById(R.id.tracked_activities_recyclerview)).getAdapter().getItemCount();
    }
}
