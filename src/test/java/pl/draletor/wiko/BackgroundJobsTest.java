/*
 * Runs the app's background jobs on their triggers against a StandInBand that each test first
 * pairs through the sync alarm. Covered triggers are the sync alarm, posted and removed
 * notifications, phone-state changes, band events, and the Fit sync setting. Each test checks what
 * reached the band or the database. Every test shares the same `setUp`: io work runs on the
 * calling thread, a profile with the wizard finished is stored, and the band is stored as the
 * paired device. `fireSyncAlarm` must run before any band event, because it is what brings the
 * connection up.
 */
package pl.draletor.wiko;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import ce.com.wimatesdk.entity.wimate.WiMateHeartStruct;
import ce.com.wimatesdk.entity.wimate.WiMateMessageControl;
import ce.com.wimatesdk.entity.wimate.WiMateSleep;
import ce.com.wimatesdk.entity.wimate.WiMateSleepItem;
import ce.com.wimatesdk.entity.wimate.WiMateSleepTime;
import ce.com.wimatesdk.entity.wimate.WiMateSport;
import ce.com.wimatesdk.standin.StandInBand;

import com.sun.net.httpserver.HttpServer;
import io.requery.Persistable;
import java.net.InetSocketAddress;
import java.net.URL;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import pl.draletor.wiko.device.DeviceState;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.PrimeHeartRateEntity;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.settings.SettingsActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that run without a screen, each from its trigger, against a paired Prime stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /** FindMyPhoneController's notification id. */
    private static final int FIND_MY_PHONE_NOTIFICATION_ID = 6633;

    private final Context context = RuntimeEnvironment.getApplication();
    private ApplicationComponent app;
    private StandInBand band;

    @Before
    public void setUp() {
        // Io work runs at once on the calling thread, so stores and sync steps finish before the
        // next statement; the Fit test undoes this because it needs real io threads.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // `reset` hands back the fresh band, named here with the Prime-style name the app sees
        // when it scans or reconnects.
        band = StandInBand.reset().setName("Wimate_Prime 01");
        app = Injector.get();
        UserProfileEntity profile = new UserProfileEntity();
        profile.setWizardFinished(true);
        profile.setBirthday(Calendar.getInstance());
        // Stored blocking, so the profile is in the database before any job can read it.
        app.getProfileController().storeInDatabase(profile).toBlocking().first();
        // Storing the band's address and name makes it the paired device that the sync alarm
        // reconnects to.
        app.getDatabaseController().store(new SmartBandDevice(band.getAddress(), band.getName()));
    }

    @After
    public void tearDown() {
        // Both resets run after every test, so no test sees another test's scheduler hooks or band
        // contents.
        RxJavaHooks.reset();
        StandInBand.reset();
    }

    @Test
    public void syncAlarmReconnectsThePairedBandAndStoresItsStepsSleepAndHeartRate() throws Exception {
        // Today at 01:00 as epoch seconds, used as the start of the night for the sleep and heart
        // records.
        long night = seconds(today(1, 0));
        // Only the 4321 steps of this current-day record is checked after the sync.
        band.addCurrent(new WiMateSport(seconds(today(8, 0)), 3600, 4321, 3000, 150000));
        // One sleep item from 01:00 to 06:00, that is 5 × 3600 = 18000 s; its two segments, 7200 +
        // 10800, also total 18000 s, which is the 300 minutes asserted below.
        band.addHistory(new WiMateSleep(new ArrayList<>(Arrays.asList(new WiMateSleepItem(night, night + 5 * 3600,
                new ArrayList<>(Arrays.asList(new WiMateSleepTime(2, 7200), new WiMateSleepTime(3, 10800))))))));
        // A single heart record, so exactly one `PrimeHeartRateEntity` is expected.
        band.addHistory(new WiMateHeartStruct(night, 58));

        fireSyncAlarm();

        // The first item of the connection stream is its current state, so this checks that the
        // band is connected now.
        assertEquals(DeviceState.CONNECTED, app.getDeviceManager().getConnectionStateStream().toBlocking().first());
        // Steps come back as a string, taken from the first stored current-data row.
        assertEquals("4321", all(CurrDataEntity.class).get(0).getSportSteps());
        assertEquals(300, all(SleepEntity.class).get(0).getActivity());
        assertEquals(1, all(PrimeHeartRateEntity.class).size());
        // Recorded as a sync although no dashboard has been shown.
        assertTrue(System.currentTimeMillis() - app.getDatabaseController().getSynchronizationStatusStream()
                .toBlocking().first().getLastCurrData().getTimeInMillis() < 60000);
    }

    @Test
    public void notificationOfAnEnabledAppReachesTheBandAndOneOfADisabledAppDoesNot() throws Exception {
        // Only Twitter is added to the enabled apps; WhatsApp is not added, so its notice must be
        // dropped.
        enable(NotificationApp.TWITTER);
        // The band has to be connected first, or no notice could reach it.
        fireSyncAlarm();
        // `setupService` creates the listener and runs its start-up callbacks.
        NotificationsListener listener = Robolectric.setupService(NotificationsListener.class);
        // Running only the tasks that are due now lets the listener finish starting before
        // anything is posted.
        idle(0);

        listener.onNotificationPosted(posted("com.whatsapp", "Bob", "Lunch?"));
        listener.onNotificationPosted(posted("com.twitter.android", "Ann", "New tweet"));
        // Moving the looper clock 1 s ahead lets any delayed send run.
        idle(1);

        // Each `sendMessageNotice` command the band got is one string, in order of arrival.
        List<String> sent = band.getReceived("sendMessageNotice");
        assertEquals(1, sent.size());
        // The notice carries both the text and the title of the notification.
        assertTrue(sent.get(0), sent.get(0).contains("New tweet") && sent.get(0).contains("Ann"));
    }

    @Test
    public void aDismissedNotificationIsNotSentAndAChatMessageWithoutBigTextSendsItsText() throws Exception {
        enable(NotificationApp.TWITTER);
        enable(NotificationApp.WHATSAPP);
        fireSyncAlarm();
        NotificationsListener listener = Robolectric.setupService(NotificationsListener.class);
        idle(0);

        // Both apps are enabled here, so only the removal can keep the Twitter notice off the
        // band.
        listener.onNotificationPosted(posted("com.twitter.android", "Ann", "New tweet"));
        // The system hands the removal over as another object with the same key.
        listener.onNotificationRemoved(posted("com.twitter.android", "Ann", "New tweet"));
        listener.onNotificationPosted(posted("com.whatsapp", "Bob", "Lunch?"));
        // The removal came before the looper ran, and the expected single notice shows that this
        // is enough to cancel the pending Twitter send.
        idle(1);

        List<String> sent = band.getReceived("sendMessageNotice");
        assertEquals(1, sent.size());
        // `posted` sets no big text, so the WhatsApp notice must be built from `EXTRA_TEXT` and
        // the title.
        assertTrue(sent.get(0), sent.get(0).contains("Lunch?") && sent.get(0).contains("Bob"));
    }

    @Test
    public void ringingCallSendsTheCallersNameAndItsEndHangsUpTheBand() throws Exception {
        // Calls must be enabled as a notification app, or no caller notice is expected.
        enable(NotificationApp.CALL);
        fireSyncAlarm();
        // The content resolver returns this cursor for queries, so looking up the number yields
        // one row with the display name Ann.
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Collections.singletonList(ContactsContract.PhoneLookup.DISPLAY_NAME));
        contacts.setResults(new Object[][]{{"Ann"}});
        shadowOf(context.getContentResolver()).setCursor(contacts);

        // The phone tells both the listener App registered and the manifest's receiver.
        String number = "+33600000001";
        // Setting the call state on the shadow notifies the phone-state listener registered with
        // the `TelephonyManager`.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        context.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, number));
        // One second lets the ringing handlers send before the call ends.
        idle(1);
        // Idle carries no number, so the extra is null.
        context.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));
        idle(0);

        // The listener and the receiver each send the caller on ringing.
        List<String> sent = band.getReceived("sendMessageNotice");
        // Two notices: one from the listener and one from the receiver, both for the same ringing.
        assertEquals(2, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("Ann") && sent.get(1).contains("Ann"));
        // The end of the call sends exactly one call-control command, with the value 2.
        assertEquals(Collections.singletonList("2"), band.getReceived("sendCallControl"));
    }

    @Test
    public void findMyPhoneRingsAtFullVolumeUntilItsNotificationIsDismissed() throws Exception {
        // The find-phone event only reaches the app once the band is connected.
        fireSyncAlarm();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A known low volume, 3, so the test can check that it is restored after the ring stops.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Giving every data source empty media info lets a `ShadowMediaPlayer` prepare and start
        // without a media error.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every player the app creates, so its state can be read later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        band.event("RCVD_find_phone", 0, null);
        idle(0);

        // The music stream is pushed to its maximum while the phone rings.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        // On Fridays the sync also posts the weekly coaching notifications, so the find-my-phone one is taken by its id.
        Notification shown = shadowOf(notifications).getNotification(FIND_MY_PHONE_NOTIFICATION_ID);

        // `deleteIntent` is what the system fires when the user dismisses the notification;
        // sending it plays that dismissal.
        shown.deleteIntent.send();
        idle(0);

        // After the dismissal the volume is back to 3, the player has been released, and the
        // notification is gone.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertNull(shadowOf(notifications).getNotification(FIND_MY_PHONE_NOTIFICATION_ID));
    }

    @Test
    public void musicKeysOnTheBandPlayWhenSilentAndSkipOnlyWhilePlaying() throws Exception {
        // Music-control events only reach the app once the band is connected.
        fireSyncAlarm();
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

        // Both events come while no music is active, and the expected list shows they yield just
        // one press-and-release of the play key.
        band.event("RCVD_music_control", 6, null);
        band.event("RCVD_music_control", 1, null);
        idle(0);
        // From here the shadow reports music as playing, so the same event that gave nothing
        // useful while silent must now skip.
        audio.setIsMusicActive(true);
        band.event("RCVD_music_control", 6, null);
        idle(0);

        List<String> keys = new ArrayList<>();
        // Each dispatched key becomes "down N" or "up N", so both the order and the pairing of
        // presses are checked.
        for (KeyEvent key : audio.getDispatchedMediaKeyEvents()) {
            keys.add((key.getAction() == KeyEvent.ACTION_DOWN ? "down " : "up ") + key.getKeyCode());
        }
        int play = KeyEvent.KEYCODE_MEDIA_PLAY;
        int next = KeyEvent.KEYCODE_MEDIA_NEXT;
        // The play key comes from the silent phase and the next key from the playing phase, each
        // as a down then an up.
        assertEquals(Arrays.asList("down " + play, "up " + play, "down " + next, "up " + next), keys);
    }

    @Test
    public void quickReplyChosenOnTheBandIsShownWithItsTextAndNumber() throws Exception {
        fireSyncAlarm();

        // The expected toast ties reply choice 1 to the `quick_reply_late` text, with the number
        // echoed back.
        band.event("RCVD_message_control", 0, new WiMateMessageControl(1, "+33600000001"));
        idle(0);

        assertEquals("Quick reply: " + context.getString(R.string.quick_reply_late) + " to +33600000001",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsAssistanceAskedByTheBandIsDownloadedAndSent() throws Exception {
        // The download address comes from the app's resource, so the server below must listen
        // exactly on its host, port and path.
        URL url = new URL(context.getString(R.string.gps_assistance_url));
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        // Serves 2048 zero bytes with a matching declared length.
        server.createContext(url.getPath(), exchange -> {
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[2048]);
            exchange.close();
        });
        server.start();
        try {
            fireSyncAlarm();
            band.event("RCVD_GPS_argument", 0, null);
            // Polls for up to 30 s, because the band only gets `sendGpsArg` after the download
            // finishes.
            waitFor(() -> !band.getReceived("sendGpsArg").isEmpty(), 30);
        } finally {
            // Stopping in `finally` frees the port even when the band event or the wait throws.
            server.stop(0);
        }
        // The command sent to the band ends with the size of the data it received, here the 2048
        // bytes served.
        assertTrue(band.getReceived("sendGpsArg").get(0).endsWith(" 2048 bytes"));
    }

    @Test
    public void fitExportFollowsTheSettingAndMarksTheSentSessionsSynced() throws Exception {
        // The Fit client may not be awaited on the main thread: io runs on its own threads here.
        RxJavaHooks.reset();
        // Two runs stored today, starting at minute 420 (07:00) and minute 600 (10:00); each is
        // 1800 s, 5000 distance and 6000 steps.
        insertRun(420);
        insertRun(600);
        // The settings screen is opened, but the Fit setting is still off.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // The condition never holds, so this just runs the main looper for about one second.
        waitFor(() -> false, 1);
        // With the setting off, neither run has been exported.
        assertEquals(2, unsynced());

        // Connecting runs on the client's thread and reports to the main looper; the upload runs on io.
        app.getSettingsController().setFitSync(true);
        // Up to 30 s of polling, because connecting and uploading happen on other threads.
        waitFor(() -> unsynced() == 0, 30);

        assertEquals(0, unsynced());
    }

    /**
     * Relies on the app having scheduled an alarm by the time the test runs; that alarm's
     * `PendingIntent` is sent as if it had gone off.
     */
    private void fireSyncAlarm() throws Exception {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        // Two seconds of looper time let the sync start and begin connecting.
        idle(2);
        // The band answers from its own thread, later on a busy machine.
        for (int i = 0; i < 100 && app.getDeviceManager().getConnectionStateStream().toBlocking().first() != DeviceState.CONNECTED; i++) {
            Thread.sleep(50);
            idle(1);
        }
    }

    private void enable(NotificationApp notificationApp) {
        // The first item of the settings read, changed and stored back blocking, so the app sees
        // the new app before the next step.
        SettingsEntity settings = app.getDatabaseController().getSettingsFromDatabaseOnce().toBlocking().first();
        settings.getNotificationApps().add(notificationApp);
        app.getDatabaseController().store(settings).toBlocking().first();
    }

    /**
     * Id 1, a null tag and the same package give equal keys on every call for that package, which
     * is how a later removal matches an earlier post.
     */
    private static StatusBarNotification posted(String packageName, String title, String text) {
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putString(Notification.EXTRA_TEXT, text);
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /**
     * The phone-state broadcast that manifest receivers get, carrying the state and, when given,
     * the number.
     */
    private Intent phoneState(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    private void insertRun(int startMinute) {
        Calendar day = Calendar.getInstance();
        SportEntity sport = new SportEntity();
        // Each run gets its own key, so the two inserts are separate rows.
        sport.generateKey();
        sport.setSport_type(SportType.RUNNING.getSportId());
        sport.setYear(day.get(Calendar.YEAR));
        // `Calendar.MONTH` counts from 0, while the entity stores months from 1.
        sport.setMonth(day.get(Calendar.MONTH) + 1);
        sport.setDay(day.get(Calendar.DAY_OF_MONTH));
        sport.setStart_time(startMinute);
        sport.setDetail_data("{\"activityInSeconds\":\"1800\",\"distance\":\"5000\",\"steps\":\"6000\"}");
        // Inserted blocking, so both rows exist before the count is taken.
        app.getDatabase().insert(sport).toBlocking().value();
    }

    private int unsynced() {
        // Counts the runs not yet marked as exported, from 2 down to 0 in the Fit test.
        return app.getDatabase().count(SportEntity.class).where(SportEntity.SYNCED_WITH_FIT.eq(false)).get().value();
    }

    /**
     * Every row of the given type, in the order the database returns them.
     */
    private <T extends Persistable> List<T> all(Class<T> type) {
        return app.getDatabase().select(type).get().toList();
    }

    /** Runs the main looper until the condition holds or the seconds have passed. */
    private static void waitFor(java.util.function.BooleanSupplier condition, int seconds) throws InterruptedException {
        // Does not fail on timeout; callers check their own condition afterwards.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs the main looper's due tasks, then sleeps 20 ms so other threads can
            // progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Calendar today(int hour, int minute) {
        // Today at the given local hour and minute, with seconds and milliseconds cleared, so the
        // times it produces are exact.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long seconds(Calendar calendar) {
        // Integer division drops the milliseconds; the band records take epoch seconds.
        return calendar.getTimeInMillis() / 1000;
    }

    private static void idle(int seconds) {
        // `idle(0)` runs only tasks that are due now, while `idle(n)` also moves the looper clock
        // n seconds ahead and runs what falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
