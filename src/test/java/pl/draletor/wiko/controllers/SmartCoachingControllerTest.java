/*
 * Runs the coaching check the way the sync alarm does and inspects the notifications it posts.
 * Setup shifts the default zone, makes Rx IO work run on the calling thread, enables Bluetooth,
 * names the band, stores a finished profile with three coaching options on, and pairs the band.
 * Teardown undoes the hooks, the band and the zone. The test stores Tuesday's steps and sleep,
 * gives the band today's steps, fires the next scheduled alarm and checks three notification ids.
 */
package pl.draletor.wiko.controllers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

import ce.com.wimatesdk.entity.wimate.WiMateSport;
import ce.com.wimatesdk.standin.StandInBand;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.draletor.wiko.R;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.UserProfileEntity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coaching as the sync alarm runs it, on a Friday: the default zone is moved so that it is Friday noon now. */
@RunWith(RobolectricTestRunner.class)
public class SmartCoachingControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is read when the instance is created, before setUp changes the default, so tearDown
     * restores the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ApplicationComponent app;
    private StandInBand band;

    @Before
    public void setUp() {
        TimeZone.setDefault(fridayNoon());
        // Work scheduled on the IO scheduler runs at once on the calling thread, so the stores
        // finish before the next statement.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        band = StandInBand.reset().setName("Wimate_Prime 01");
        app = Injector.get();
        UserProfileEntity profile = new UserProfileEntity();
        profile.setWizardFinished(true);
        profile.setBirthday(Calendar.getInstance());
        profile.setSmartCoachingActGoal(true);
        profile.setSmartCoachingActWeekly(true);
        profile.setSmartCoachingSleepWeekly(true);
        // Blocking on first() ensures the profile is stored before the band is paired.
        app.getProfileController().storeInDatabase(profile).toBlocking().first();
        app.getDatabaseController().store(new SmartBandDevice(band.getAddress(), band.getName()));
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        StandInBand.reset();
        TimeZone.setDefault(zone);
    }

    @Test
    public void fridaySyncCoachesTheReachedDailyGoalAndTheStepsAndSleepOfTheWholeWeek() throws Exception {
        // Tuesday: 27000 steps and a full night; today the band counts 9000 (goals: 8000 a day, 480 min).
        Calendar tuesday = Calendar.getInstance();
        // TUESDAY minus FRIDAY is 3 - 6, which is -3 days from today.
        tuesday.add(Calendar.DATE, Calendar.TUESDAY - Calendar.FRIDAY);
        CurrDataEntity steps = new CurrDataEntity();
        steps.setYear(tuesday.get(Calendar.YEAR));
        steps.setMonth(tuesday.get(Calendar.MONTH) + 1);
        steps.setDay(tuesday.get(Calendar.DAY_OF_MONTH));
        steps.setSportSteps("27000");
        steps.generateKey();
        app.getDatabase().insert(steps).toBlocking().value();
        SleepEntity night = new SleepEntity();
        night.generateKey();
        night.setYear(tuesday.get(Calendar.YEAR));
        night.setMonth(tuesday.get(Calendar.MONTH) + 1);
        night.setDay(tuesday.get(Calendar.DAY_OF_MONTH));
        night.setSleep_type(2);
        night.setStart_time(60);
        // 480 minutes of activity equals the 480-minute sleep goal.
        night.setActivity(480);
        app.getDatabase().insert(night).toBlocking().value();
        Calendar morning = Calendar.getInstance();
        // 08:00 today in the shifted zone is earlier than the Friday noon it now reads.
        morning.set(Calendar.HOUR_OF_DAY, 8);
        band.addCurrent(new WiMateSport(morning.getTimeInMillis() / 1000, 3600, 9000, 3000, 150000));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Sending the PendingIntent of the next scheduled alarm starts the sync as the alarm
        // would, and two seconds of main-looper idling let the posted work run.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Today's 9000 steps pass the 8000-step daily goal. For the week, 36000 of 40000 steps is
        // 90 %, and 27000 alone is 67.5 %.
        assertShown(100, R.array.smart_coaching_act_goal_achieve);
        // 27000 + 9000 of 5 x 8000 steps, whether today's steps are in yet or not: 66 to 99 %.
        assertShown(200, R.array.smart_coaching_act_week_66_99);
        assertShown(300, R.array.smart_coaching_sleep_week_95_inf);
    }

    private void assertShown(int id, int messages) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric keeps posted notifications by id, and null means nothing was posted under
        // this id.
        Notification notification = shadowOf(manager).getNotification(id);
        assertTrue("no notification " + id, notification != null);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);
        // The text only has to be one of the variants in the given string array.
        assertTrue(text, Arrays.asList(context.getResources().getStringArray(messages)).contains(text));
    }

    /** A zone in which it is now Friday 12:00. */
    private static TimeZone fridayNoon() {
        // Monday as the first day keeps set(DAY_OF_WEEK, FRIDAY) within the current
        // Monday-to-Sunday week. The offset is Friday noon UTC minus now: at Wednesday 10:00 UTC
        // it is 50 h, so the new zone reads Friday 12:00. Offsets range from about -2.5 to +4.5
        // days, which fits an int of milliseconds. Seconds are left as they are.
        long now = System.currentTimeMillis();
        Calendar friday = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        friday.setFirstDayOfWeek(Calendar.MONDAY);
        friday.setTimeInMillis(now);
        friday.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        friday.set(Calendar.HOUR_OF_DAY, 12);
        friday.set(Calendar.MINUTE, 0);
        return new SimpleTimeZone((int) (friday.getTimeInMillis() - now), "Friday");
    }
}
