/*
 * Builds the dashboard over stored records and checks its cards: today's steps, last night's
 * sleep, the next alarm, and the paired band with its battery. It also checks the empty state of
 * each card, and the stale-sync snackbar together with its sync action. Each test stores what it
 * needs before opening `DashboardActivity`, then polls with `eventually`, because data arrives
 * from io threads and the main looper. `setUp` resets the band and marks the terms screen and the
 * wizard as done in shared preferences before any screen opens.
 */
package pl.draletor.wiko.screens.dashboard;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmenex.android_pelmenex_ble.model.CurrData_0x29;
import com.pelmenex.android_pelmenex_ble.model.Power;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ce.com.wimatesdk.standin.StandInBand;
import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.device.DeviceController;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Alarm;
import pl.draletor.wiko.model.AlarmsEntity;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SynchronizationStatusEntity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DatabaseController db;

    @Before
    public void setUp() {
        StandInBand.reset();
        SharedPreferencesController prefs = new SharedPreferencesController(app);
        prefs.setFirstCGUdisplay();
        prefs.setWizardDone();
        db = Injector.get().getDatabaseController();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void dashboardShowsTodaysRecords() {
        Calendar now = Calendar.getInstance();
        CurrDataEntity today = new CurrDataEntity();
        today.setYear(now.get(Calendar.YEAR));
        today.setMonth(now.get(Calendar.MONTH) + 1);
        today.setDay(now.get(Calendar.DAY_OF_MONTH));
        today.setSportSteps("4000");
        today.generateKey();
        // The record is keyed to today's date, so it is the one the steps card shows.
        db.store(today);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        SleepEntity sleep = new SleepEntity();
        sleep.generateKey();
        sleep.setYear(yesterday.get(Calendar.YEAR));
        sleep.setMonth(yesterday.get(Calendar.MONTH) + 1);
        sleep.setDay(yesterday.get(Calendar.DAY_OF_MONTH));
        // The sleep starts yesterday at minute 23 × 60 = 1380, that is 23:00.
        sleep.setStart_time(23 * 60);
        sleep.setSleep_type(2);
        sleep.setActivity(360);
        // One deep segment of 21600000 ms (6 h), matching the 360 minutes of activity that the
        // card formats.
        sleep.setData_from("[{\"state\":\"DEEP\",\"start\":0,\"duration\":21600000}]");
        db.store(sleep, DeviceType.WIMATE_LITE);

        Alarm alarm = new Alarm();
        Calendar wakeUp = Calendar.getInstance();
        wakeUp.set(Calendar.HOUR_OF_DAY, 7);
        wakeUp.set(Calendar.MINUTE, 30);
        alarm.setTime(wakeUp);
        alarm.setEnabled(true);
        AlarmsEntity alarms = new AlarmsEntity();
        alarms.updateAlarmsFromList(Collections.singletonList(alarm));
        // A single enabled alarm at 07:30 today, expected as the next alarm.
        db.saveAlarms(alarms).toBlocking().single();

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInBand band = StandInBand.get().setBattery(75);
        db.store(new SmartBandDevice(band.getAddress(), band.getName()));
        Power power = new Power();
        // The stored power level matches the band's 75 %, which the battery label shows.
        power.setKeyCode(75);
        db.store(power);

        Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View device = activity.findViewById(R.id.dashboard_device_container);
        View alarmCard = activity.findViewById(R.id.dashboard_alarm_container);
        eventually(() -> {
            assertEquals("4000", text(activity, R.id.activity_steps));
            // 4000 steps give 50%, which puts the step goal in force at 8000.
            assertEquals("50%", text(activity, R.id.activity_goal));
            assertEquals(Utils.formatDuration(app, 360), text(activity, R.id.last_night));
            // The sleep page has its own activity_goal next to last_night: 360 of the default 480 min.
            assertEquals("75%", text((View) activity.findViewById(R.id.last_night).getParent(), R.id.activity_goal));
            assertEquals(Utils.formatTime(wakeUp), text(alarmCard, R.id.header_text));
            assertEquals(app.getString(R.string.label_next_alarm), text(alarmCard, R.id.subheader_text));
            // With a stored band, the device card shows its name and battery and hides the add
            // button.
            assertEquals(band.getName(), text(device, R.id.header_text));
            assertEquals(View.VISIBLE, device.findViewById(R.id.battery_percent_container).getVisibility());
            assertEquals(app.getString(R.string.label_battery_level, 75), text(device, R.id.battery_percent_level));
            assertEquals(View.GONE, device.findViewById(R.id.plus_container).getVisibility());
        });
    }

    @Test
    public void withoutRecordsOrBandTheCardsShowTheirEmptyStates() {
        Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View device = activity.findViewById(R.id.dashboard_device_container);
        eventually(() -> {
            // With nothing stored, the goal is 0%, the device card offers to add a band, the alarm
            // card says there is none, and the activities list is swapped for its empty view.
            assertEquals("0%", text(activity, R.id.activity_goal));
            assertEquals(app.getString(R.string.label_no_device), text(device, R.id.header_text));
            assertEquals(View.VISIBLE, device.findViewById(R.id.plus_container).getVisibility());
            assertEquals(app.getString(R.string.label_no_alarm),
                    text(activity.findViewById(R.id.dashboard_alarm_container), R.id.header_text));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.dashboard_no_activities_container).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.dashboard_activities_container).getVisibility());
        });
    }

    @Test
    public void staleSyncShowsTheSnackbarWhoseSyncActionEndsInSuccess() {
        TestScheduler time = new TestScheduler();
        // The stale-data check uses computation timers, which now run on this clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInBand band = StandInBand.get();
        DeviceController controller = Injector.get().getDeviceManager().getDeviceController();
        controller.connect(new SmartBandDevice(band.getAddress(), band.getName()));
        // Two seconds of looper time let the connection commands go out, so the sync action has a
        // connected band.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        SynchronizationStatusEntity status = new SynchronizationStatusEntity();
        Calendar tenMinutesAgo = Calendar.getInstance();
        tenMinutesAgo.add(Calendar.MINUTE, -10);
        // The last sync was ten minutes ago, which the test treats as stale.
        status.setLastCurrData(tenMinutesAgo);
        db.storeSynchronizationStatus(status);

        Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The 45 s check runs on the test's clock, so nothing shows before it is advanced.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(android.support.design.R.id.snackbar_text) == null);

        // Advancing exactly 45 s runs the check that shows the stale snackbar.
        time.advanceTimeBy(45, TimeUnit.SECONDS);
        eventually(() -> {
            assertEquals(app.getString(R.string.dashboard_sync_stale_data),
                    text(activity, android.support.design.R.id.snackbar_text));
            assertEquals(app.getString(R.string.dashboard_sync_action_sync),
                    text(activity, android.support.design.R.id.snackbar_action));
        });

        // The band sends today's totals once the tapped snackbar is gone.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The band's current totals, with 4321 steps, arrive only after the action was tapped, and
        // they end the sync.
        band.addCurrent(new CurrData_0x29(0, 1, 0, 0, 0, 60, 10, "4321", "3000", "150"));
        eventually(() -> {
            assertEquals(app.getString(R.string.dashboard_sync_successful),
                    text(activity, android.support.design.R.id.snackbar_text));
            assertEquals(app.getString(R.string.dashboard_sync_action_hide),
                    text(activity, android.support.design.R.id.snackbar_action));
        });
    }

    /** Lets the io threads and the main looper run until the checks pass (at most ~30 s). */
    private static void eventually(Runnable checks) {
        // `i` runs from 0 to 600, so the checks get 601 tries with 50 ms sleeps between them.
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                checks.run();
                return;
            } catch (AssertionError | RuntimeException e) {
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

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // A missing view fails here, and inside `eventually` that failure counts as not yet shown.
        assertNotNull(view);
        return view.getText().toString();
    }
}
