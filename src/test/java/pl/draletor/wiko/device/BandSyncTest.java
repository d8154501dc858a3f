/*
 * Drives each band type from scan to stored records. Items are queued on the band object; pair()
 * scans, picks the detected band and connects through DeviceManager; then a sync call and
 * main-looper idling let the controller write to the database, which all() and paired() read back.
 * Setup makes Rx IO work synchronous, clears the shared BLE task queue, enables Bluetooth, resets
 * the band and stores a finished, non-dirty profile. The last test bypasses the band and feeds raw
 * windows straight to the sleep controller to check how phases are split.
 */
package pl.draletor.wiko.device;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import ce.com.wimatesdk.entity.wimate.WiMateExercise;
import ce.com.wimatesdk.entity.wimate.WiMateGPS;
import ce.com.wimatesdk.entity.wimate.WiMateHeartStruct;
import ce.com.wimatesdk.entity.wimate.WiMateRunning;
import ce.com.wimatesdk.entity.wimate.WiMateSleep;
import ce.com.wimatesdk.entity.wimate.WiMateSleepItem;
import ce.com.wimatesdk.entity.wimate.WiMateSleepTime;
import ce.com.wimatesdk.entity.wimate.WiMateSport;
import ce.com.wimatesdk.standin.StandInBand;
import ce.com.wimatesdk.uitl.sleep.SleepRawData;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.model.CurrData_0x29;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_heartRate_data_hours;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sleep_data;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sport_data;

import io.requery.Persistable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.draletor.wiko.Mapper;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.HeartRateEntity;
import pl.draletor.wiko.model.HourlyHeartRateEntity;
import pl.draletor.wiko.model.PrimeHeartRateEntity;
import pl.draletor.wiko.model.RawGpsEntity;
import pl.draletor.wiko.model.RawSleep;
import pl.draletor.wiko.model.RawSleepEntity;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.UserProfileEntity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each band type through DeviceManager and its controller against the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class BandSyncTest {

    private ApplicationComponent app;
    private StandInBand band;

    @Before
    public void setUp() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // The queue belongs to a singleton, so this drops tasks left over from an earlier test.
        NewAgreementBackgroundThreadManager.getInstance().clearQueue();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        band = StandInBand.reset();
        app = Injector.get();
        UserProfileEntity profile = new UserProfileEntity();
        profile.setWizardFinished(true);
        profile.setDirty(false);
        profile.setBirthday(Calendar.getInstance());
        app.getProfileController().storeInDatabase(profile).toBlocking().first();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void liteBandSyncsStepsExerciseAndItsNight() {
        // Battery level 3 on this band reads back as 75 in the bracelet record.
        band.setName("Wimate-Lite 01").setBattery(3).setFirmwareVersion("1.1.20");
        band.addCurrent(new WiMateSport(seconds(today(8, 0)), 3600, 4321, 3000, 150000));
        band.addHistory(new WiMateExercise(2, seconds(today(7, 0)), 1800, 3000, 4000, 250000));
        // The 33 ten-minute windows of night() are queued as history items.
        for (SleepRawData raw : night(today(0, 0))) {
            band.addHistory(raw);
        }

        DeviceController controller = pair(DeviceType.WIMATE_LITE);
        controller.pullToRefreshSync();
        idle(1);

        BraceletEntity bracelet = paired();
        assertEquals(75, bracelet.getBattery());
        assertEquals("1.1.20", bracelet.getSwVersion());
        assertEquals("4321", all(CurrDataEntity.class).get(0).getSportSteps());
        assertEquals(1, all(SportEntity.class).size());
        // Every window becomes a raw sleep record: 3 + 6 + 12 + 1 + 8 + 3 = 33. They merge into
        // one night of 270 minutes, running from the first light window to the last.
        assertEquals(33, all(RawSleepEntity.class).size());
        assertEquals(270, all(SleepEntity.class).get(0).getActivity());
    }

    @Test
    public void primeBandPairsOnTheBandThenSyncsSleepHeartRateGpsAndRuns() {
        band.setName("Wimate_Prime 01").setBattery(64);
        long start = seconds(today(1, 0));
        // One five-hour sleep item with segments of 7200 s and 10800 s, which add up to the 300
        // minutes asserted below.
        band.addHistory(new WiMateSleep(new ArrayList<>(Arrays.asList(new WiMateSleepItem(start, start + 5 * 3600,
                new ArrayList<>(Arrays.asList(new WiMateSleepTime(2, 7200), new WiMateSleepTime(3, 10800))))))));
        band.addHistory(new WiMateHeartStruct(start, 58));
        // A second heart sample is sent under another key, and both samples end up as prime
        // heart-rate records.
        band.addHistory("RCVD_sport_heart", new WiMateHeartStruct(start + 60, 120));
        band.addHistory(new WiMateGPS(start, 52.2, 0, 21.0, 0, 3.5));
        band.addHistory(new WiMateRunning(start, start + 1800, 1800000, 250, 400, 5000, 300000, 140, 170, 6000));

        DeviceController controller = pair(DeviceType.WIMATE_PRIME);
        ((PrimeDeviceControllerImpl) controller).getBattery();
        idle(1);

        assertEquals(1, band.getReceived("sendPairStart").size());
        // Prime battery 64 is stored unchanged, unlike the lite band's 3, which reads back as 75.
        assertEquals(64, paired().getBattery());
        assertEquals(300, all(SleepEntity.class).get(0).getActivity());
        assertEquals(2, all(PrimeHeartRateEntity.class).size());
        assertEquals(1, all(RawGpsEntity.class).size());
        assertEquals(1, all(SportEntity.class).size());
    }

    @Test
    public void wimateBandSyncsTotalsHistoryAndHourlyHeartRate() {
        Calendar now = Calendar.getInstance();
        band.setBattery(80).setFirmwareVersion("2.0.1");
        band.addCurrent(new CurrData_0x29(0, 1, 0, 0, 0, 60, 10, "4321", "3000", "150"));
        TB_v3_sport_data sport = new TB_v3_sport_data();
        sport.setYear(now.get(Calendar.YEAR));
        sport.setMonth(now.get(Calendar.MONTH) + 1);
        sport.setDay(now.get(Calendar.DAY_OF_MONTH));
        // 420 minutes after midnight is 07:00 today.
        sport.setStart_time(420);
        band.addHistory(sport);
        band.addHistory(new TB_v3_sleep_data(0, 1, "", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), 0, 60, 420, 360));
        band.addHistory(new TB_v3_heartRate_data_hours(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), 7, "[60,62]", 0));

        DeviceController controller = pair(DeviceType.WIMATE);
        // Here reconnectOrSync runs the sync, with two seconds of idling against one for the lite
        // band.
        controller.reconnectOrSync();
        idle(2);

        BraceletEntity bracelet = paired();
        assertEquals(80, bracelet.getBattery());
        assertEquals("2.0.1", bracelet.getSwVersion());
        assertEquals("4321", all(CurrDataEntity.class).get(0).getSportSteps());
        assertEquals(1, all(SportEntity.class).size());
        assertEquals(1, all(SleepEntity.class).size());
        assertEquals(1, all(HourlyHeartRateEntity.class).size());
    }

    @Test
    public void recordsAddedToAConnectedLiteOrWimateBandAreStoredByTheAlarmSync() {
        band.setName("Wimate-Lite 01");
        // Records are added after pairing, so the sync must read what the band holds at sync time.
        DeviceController controller = pair(DeviceType.WIMATE_LITE);
        band.addCurrent(new WiMateSport(seconds(today(8, 0)), 3600, 4321, 3000, 150000));
        band.addHistory(new WiMateExercise(2, seconds(today(7, 0)), 1800, 3000, 4000, 250000));
        controller.reconnectOrSync();
        idle(1);

        assertEquals("4321", all(CurrDataEntity.class).get(0).getSportSteps());
        assertEquals(1, all(SportEntity.class).size());

        // A fresh band holds 2000 steps before pairing as WIMATE, and 3500 is added afterwards.
        band = StandInBand.reset().addCurrent(new CurrData_0x29(0, 1, 0, 0, 0, 60, 10, "2000", "1400", "70"));
        controller = pair(DeviceType.WIMATE);
        band.addCurrent(new CurrData_0x29(0, 1, 0, 0, 0, 90, 15, "3500", "2450", "120"));
        Calendar now = Calendar.getInstance();
        band.addHistory(new TB_v3_sleep_data(0, 1, "", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), 0, 60, 420, 360));
        controller.reconnectOrSync();
        idle(2);

        // The first stored totals row must carry 3500, not the 2000 present at pairing.
        assertEquals("3500", all(CurrDataEntity.class).get(0).getSportSteps());
        assertEquals(1, all(SleepEntity.class).size());
    }

    @Test
    public void emptyBandOfEachTypeIsPairedButStoresNoRecord() {
        for (DeviceType type : DeviceType.values()) {
            // Each DeviceType in turn gets a freshly reset band named with its prefix.
            band = StandInBand.reset().setName(type.getNamePrefix() + " 01");
            DeviceController controller = pair(type);
            controller.pullToRefreshSync();
            idle(2);

            assertEquals(type.getNamePrefix() + " 01", paired().getName());
            // A battery of -1 means no level was read.
            assertEquals(-1, paired().getBattery());
            for (Class<? extends Persistable> records : Arrays.asList(CurrDataEntity.class, SportEntity.class,
                    SleepEntity.class, RawSleepEntity.class, PrimeHeartRateEntity.class, RawGpsEntity.class,
                    HourlyHeartRateEntity.class, HeartRateEntity.class)) {
                // The message names the type and the record class, so a failure shows which pair
                // broke.
                assertEquals(type + " " + records.getSimpleName(), 0, all(records).size());
            }
        }
    }

    @Test
    public void nightAcrossMidnightIsSplitIntoPhasesAndFiledUnderItsFirstDay() {
        Calendar start = today(22, 30);
        // The night starts at 22:30 yesterday.
        start.add(Calendar.DAY_OF_MONTH, -1);
        for (SleepRawData raw : night(start)) {
            // Mapper turns each window into a raw sleep record, stored as WIMATE_LITE.
            app.getDatabaseController().store(Mapper.toRawSleep(raw), DeviceType.WIMATE_LITE);
        }

        app.getSleepController().processRawSleepsFromTodayAndYesterday();

        List<SleepEntity> sleeps = all(SleepEntity.class);
        assertEquals(1, sleeps.size());
        SleepEntity sleep = sleeps.get(0);
        // The night is filed under yesterday, the day it began, even though it ends today.
        assertEquals(start.get(Calendar.DAY_OF_MONTH), sleep.getDay());
        // The first 30 minutes are awake, so sleep starts at 22:30 + 30 min = 23:00, which is 1380
        // minutes after midnight.
        assertEquals(23 * 60, sleep.getStart_time());
        // 23:00 plus 270 minutes is 03:30, so the trailing 30 awake minutes are left out.
        assertEquals(3 * 60 + 30, sleep.getEnd_time());
        assertEquals(270, sleep.getActivity());
        List<RawSleep.SleepState> states = new ArrayList<>();
        List<Long> minutes = new ArrayList<>();
        for (RawSleep.SleepPart part : new Gson().fromJson(sleep.getData_from(), RawSleep.SleepPart[].class)) {
            states.add(part.state);
            // Durations are stored in milliseconds, so dividing by 60000 gives whole minutes.
            minutes.add(part.duration / 60000);
        }
        // Zero-length BEGIN and END markers frame the phases, and the 10 awake minutes in the
        // middle show as WAKEUP.
        assertEquals(Arrays.asList(RawSleep.SleepState.BEGIN, RawSleep.SleepState.SHALLOW, RawSleep.SleepState.DEEP,
                RawSleep.SleepState.WAKEUP, RawSleep.SleepState.SHALLOW, RawSleep.SleepState.END), states);
        assertEquals(Arrays.asList(0L, 60L, 120L, 10L, 80L, 0L), minutes);
    }

    /** Scans for the band, picks it from the detected set and pairs with it. */
    private DeviceController pair(DeviceType type) {
        DeviceManager deviceManager = app.getDeviceManager();
        deviceManager.setDeviceType(type);
        List<Set<SmartBandDevice>> detected = new ArrayList<>();
        // Each emission is copied into a new HashSet, so later changes to the emitted set leave
        // the recorded snapshot as it was.
        deviceManager.getDetectedBandsStream().subscribe(bands -> detected.add(new java.util.HashSet<>(bands)));
        DeviceController controller = deviceManager.getDeviceController();

        controller.startScan();
        // idle(0) runs only the main-looper work that is already due.
        idle(0);
        // The last snapshot is used, and its first band must be the one the band object
        // advertises.
        SmartBandDevice found = detected.get(detected.size() - 1).iterator().next();
        assertEquals(band.getName(), found.getName());

        // Pairing mode is set before connect.
        controller.setPairingMode();
        controller.connect(found);
        idle(2);
        // After two seconds of idling, the state must be CONNECTED and the paired record must
        // carry the band's address.
        assertEquals(DeviceState.CONNECTED, deviceManager.getConnectionStateStream().toBlocking().first());
        assertEquals(band.getAddress(), paired().getAddress());
        return controller;
    }

    /**
     * Ten-minute windows from the given start: 30 min awake, 60 light, 120 deep, 10 awake, 80 light,
     * 30 awake.
     */
    private static List<SleepRawData> night(Calendar start) {
        // Each row gives the window count, the step total and the slope total per window. The
        // counts 3, 6, 12, 1, 8 and 3 give 33 windows, or 330 minutes.
        int[][] phases = {{3, 40, 0}, {6, 0, 4}, {12, 0, 0}, {1, 30, 0}, {8, 2, 3}, {3, 50, 0}};
        List<SleepRawData> raws = new ArrayList<>();
        long secs = seconds(start);
        for (int[] phase : phases) {
            // Each window lasts 600000 ms and starts 600 s after the previous one, so the windows
            // follow each other without gaps.
            for (int i = 0; i < phase[0]; i++, secs += 600) {
                SleepRawData raw = new SleepRawData();
                raw.setTimeMili(600000);
                raw.setStartSecsStr(String.valueOf(secs));
                raw.setStepsTotalNum(phase[1]);
                raw.setSlopeTotalNum(phase[2]);
                raws.add(raw);
            }
        }
        return raws;
    }

    private BraceletEntity paired() {
        return app.getDatabaseController().getPairedBandStream().toBlocking().first();
    }

    private <T extends Persistable> List<T> all(Class<T> type) {
        // Every row of the given type, read straight from the database.
        return app.getDatabase().select(type).get().toList();
    }

    private static Calendar today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Zeroing seconds and milliseconds puts timestamps on whole minutes, so that start times
        // such as 23:00 compare exactly.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long seconds(Calendar calendar) {
        // Converts milliseconds to whole seconds, truncating, which is the unit the band records
        // here take.
        return calendar.getTimeInMillis() / 1000;
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
