/*
 * Exercises the alarms screen end to end. Alarms are added through the floating button's time
 * picker, then edited, switched off and deleted through the list rows, and after each step the
 * stored alarms are compared with the rows. The device type is chosen before the activity is
 * built; with WIMATE_LITE, adding stops at three alarms. One test pairs with StandInBand through
 * DeviceController's scan and connect, syncs, and checks the alarm commands the band received.
 * setUp makes Rx IO work synchronous, turns the shadow Bluetooth adapter on and resets
 * StandInBand.
 */
package pl.draletor.wiko.screens.alarms;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import ce.com.wimatesdk.standin.StandInBand;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.device.DeviceController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Alarm;
import pl.draletor.wiko.model.Day;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.UserProfileEntity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    private ApplicationComponent app;
    private AlarmsActivity activity;

    @Before
    public void setUp() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The shadow adapter reports Bluetooth as enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInBand.reset();
        app = Injector.get();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void addChangeSwitchOffAndDeleteKeepScreenAndDatabaseAlike() {
        open(DeviceType.WIMATE);
        // New alarms start enabled and with no days set, as the first check shows.
        add(7, 0);
        add(8, 30);
        assertAlarms("7:00 on []", "8:30 on []");

        // Tapping a row's time reopens the picker for that alarm, so 6:45 replaces 7:00.
        pickTime(row(0).findViewById(R.id.time_tv), 6, 45);
        // Day toggles are found by their Day tag, and each click changes the stored day set.
        row(0).findViewWithTag(Day.MONDAY).performClick();
        row(0).findViewWithTag(Day.FRIDAY).performClick();
        // Runs the work the clicks posted before comparing.
        idle();
        assertAlarms("6:45 on [MONDAY, FRIDAY]", "8:30 on []");

        // The switched-off second alarm stays stored but is marked off.
        row(1).findViewById(R.id.enabled_switch).performClick();
        idle();
        assertAlarms("6:45 on [MONDAY, FRIDAY]", "8:30 off []");

        // Expands the row first so its delete button is shown.
        row(0).findViewById(R.id.alarms_expand_btn).performClick();
        row(0).findViewById(R.id.alarms_delete_btn).performClick();
        idle();
        assertAlarms("8:30 off []");
        // The row that now shows the next alarm starts collapsed.
        assertEquals(View.GONE, row(0).findViewById(R.id.alarms_delete_row).getVisibility());
    }

    @Test
    public void addingPastTheBandLimitShowsTheLimitAndStoresNothing() {
        open(DeviceType.WIMATE_LITE);
        add(6, 0);
        add(7, 0);
        add(8, 0);
        // The third alarm's picker, kept to prove that a fourth click opens no new dialog.
        Dialog lastPicker = ShadowDialog.getLatestDialog();

        // A fourth add, past the WIMATE_LITE limit.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No new dialog appeared, since the latest is still the third picker.
        assertSame(lastPicker, ShadowDialog.getLatestDialog());
        assertEquals(3, stored().size());
        // The limit message is searched for anywhere under the coordinator layout.
        assertTrue(shows(activity.findViewById(R.id.coordinatorLayout), activity.getString(R.string.label_alarm_limit_3)));
    }

    @Test
    public void theNextSyncSendsTheEnabledAlarmsToTheBand() {
        pairBand();
        // null keeps the WIMATE type that pairBand set.
        open(null);
        add(7, 0);
        add(8, 30);
        // Switching off 8:30 leaves 7:00 as the only enabled alarm.
        row(1).findViewById(R.id.enabled_switch).performClick();
        idle();

        // Starts a sync over the paired connection.
        app.getDeviceManager().getDeviceController().reconnectOrSync();
        idle();

        List<String> received = StandInBand.get().getReceived();
        // Takes only the commands after the last "closeAlarm: 5", so only the latest alarm write
        // is checked and not the earlier ones.
        List<String> lastWrite = new ArrayList<>(received.subList(received.lastIndexOf("closeAlarm: 5") + 1, received.size()));
        lastWrite.removeIf(command -> !command.startsWith("alarm: "));
        assertEquals(1, lastWrite.size());
        // Expects slot 0 at 7:0, with minutes unpadded; the disabled 8:30 alarm is not in the
        // write. The command itself is the failure message.
        assertTrue(lastWrite.get(0), lastWrite.get(0).matches("alarm: 0 \\d+ 7:0 .*"));
        // After the sync the stored alarms are no longer marked dirty.
        assertFalse(app.getDatabaseController().loadAlarms().toBlocking().first().isDirty());
    }

    private void open(DeviceType type) {
        // null leaves the device type as it is.
        if (type != null) {
            app.getDeviceManager().setDeviceType(type);
        }
        // The type is set before the activity is built.
        activity = Robolectric.buildActivity(AlarmsActivity.class).setup().get();
        idle();
    }

    private void add(int hour, int minute) {
        pickTime(activity.findViewById(R.id.fab), hour, minute);
    }

    private void pickTime(View opener, int hour, int minute) {
        opener.performClick();
        // The picker is the latest dialog; the cast fails if the click opened anything else.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Sets the hour and minute, which the OK button then confirms.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.alarms_recycler);
        // A 4000 px height lets every row in these tests get a child view, so the child index
        // matches the alarm's position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    private List<Alarm> stored() {
        return app.getDatabaseController().loadAlarms().toBlocking().first().getAlarmsAsList();
    }

    /** Compares the stored alarms with the expected ones, then each screen row with its stored alarm. */
    private void assertAlarms(String... expected) {
        List<Alarm> alarms = stored();
        List<String> actual = new ArrayList<>();
        for (Alarm alarm : alarms) {
            // E.g. an enabled 6:45 alarm on Monday and Friday prints "6:45 on [MONDAY, FRIDAY]";
            // minutes are zero-padded, so 7:00 and not 7:0.
            actual.add(String.format("%d:%02d %s %s", alarm.getHour(), alarm.getMinutes(),
                    alarm.isEnabled() ? "on" : "off", alarm.getDaySet()));
        }
        assertEquals(Arrays.asList(expected), actual);

        // Lays the list out so its child count matches the stored alarms.
        row(0);
        assertEquals(alarms.size(), ((RecyclerView) activity.findViewById(R.id.alarms_recycler)).getChildCount());
        for (int i = 0; i < alarms.size(); i++) {
            Alarm alarm = alarms.get(i);
            View row = row(i);
            assertEquals(Utils.formatTime(alarm.getTime()), ((TextView) row.findViewById(R.id.time_tv)).getText().toString());
            assertEquals(alarm.isEnabled(), ((CompoundButton) row.findViewById(R.id.enabled_switch)).isChecked());
            for (Day day : Day.values()) {
                // Every day's toggle must match whether that day is in the set, the unchosen days
                // included.
                assertEquals(alarm.getDaySet().contains(day), ((CompoundButton) row.findViewWithTag(day)).isChecked());
            }
        }
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a TextView whose whole text equals the given one.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Scans for the stand-in band and pairs with it, with the profile's wizard done so it syncs. */
    private void pairBand() {
        UserProfileEntity profile = new UserProfileEntity();
        profile.setWizardFinished(true);
        profile.setBirthday(Calendar.getInstance());
        app.getProfileController().storeInDatabase(profile).toBlocking().first();

        DeviceManager deviceManager = app.getDeviceManager();
        deviceManager.setDeviceType(DeviceType.WIMATE);
        List<SmartBandDevice> found = new ArrayList<>();
        // Adds each batch of detected bands to found as the scan reports it.
        deviceManager.getDetectedBandsStream().subscribe(found::addAll);
        DeviceController controller = deviceManager.getDeviceController();
        // Idles after the scan so the detected band is in found before connecting; found.get(0)
        // throws if no band was detected.
        controller.startScan();
        idle();
        // Pairing mode is set before connect is called.
        controller.setPairingMode();
        controller.connect(found.get(0));
        idle();
    }

    private static void idle() {
        // Runs main-looper work due within one second of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
