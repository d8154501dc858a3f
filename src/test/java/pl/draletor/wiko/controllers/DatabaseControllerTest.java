/*
 * Exercises DatabaseController on the application's database, which it fetches from the Injector
 * before each test. Each test stores band, sport, sleep, daily-total or alarm records and reads
 * them back through the controller's Rx streams and blocking calls. The checks cover duplicate
 * handling, which record counts as the newest, and what the streams emit when data changes. Three
 * helpers build sport, raw-sleep and sleep records for today or for a given day.
 */
package pl.draletor.wiko.controllers;

import com.pelmenex.android_pelmenex_ble.model.FMdeviceInfo;
import com.pelmenex.android_pelmenex_ble.model.Power;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sport_data;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.draletor.wiko.SleepGoalUtils;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.model.AlarmsEntity;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.RawSleepEntity;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SleepGoalData;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseControllerTest {

    private DatabaseController db;

    @Before
    public void setUp() {
        db = Injector.get().getDatabaseController();
    }

    @Test
    public void emptyDatabaseAnswersWhatItsCallersWaitFor() {
        // Callers get an answer even from an empty store: the paired-band stream emits null, and
        // the sport lookup emits exactly one item, which is null, as the toList size of 1 shows.
        assertNull(db.getPairedBandStream().toBlocking().first());
        assertEquals(1, db.getLastSportOfType(SportType.RUNNING).toList().toBlocking().single().size());
        assertNull(db.getLastSportOfType(SportType.RUNNING).toBlocking().single());
        assertTrue(db.getCurrDataObservableForDate(Calendar.getInstance()).toBlocking().first().isEmpty());
        assertTrue(db.getLatestHeartRateStream().toBlocking().first().isEmpty());
        assertTrue(db.getPrimeHeartRateFromLastHour().toBlocking().first().isEmpty());
        assertTrue(db.getSynchronizationStatusStream().toBlocking().first() == null);
        // Even with no alarms row yet, the load returns an AlarmsEntity whose list is empty.
        assertEquals(0, db.loadAlarms().toBlocking().single().getAlarmsAsList().size());
    }

    @Test
    public void pairedBandIsStoredUpdatedAndReleased() {
        TestSubscriber<BraceletEntity> band = new TestSubscriber<>();
        db.getPairedBandStream().subscribe(band);

        // Storing a SmartBandDevice makes it the paired band, and the later Power and FMdeviceInfo
        // stores fill in that band's battery and software version.
        db.store(new SmartBandDevice("AA:BB", "WiMate 1"));
        Power power = new Power();
        power.setKeyCode(75);
        db.store(power);
        FMdeviceInfo info = new FMdeviceInfo();
        info.setModel("W1");
        info.setSwversion("1.2.4.3");
        db.store(info);

        // The stream answers at once and again on each of the three changes.
        assertTrue(band.awaitValueCount(4, 5, TimeUnit.SECONDS));
        BraceletEntity stored = db.getPairedBandStream().toBlocking().first();
        assertEquals("AA:BB", stored.getAddress());
        // Key code 75 is kept as the battery level.
        assertEquals(75, stored.getBattery());
        assertEquals("1.2.4.3", stored.getSwVersion());

        // Another band: nothing read from the first one is kept.
        db.store(new SmartBandDevice("CC:DD", "WiMate 2"));
        stored = db.getPairedBandStream().toBlocking().first();
        assertEquals("WiMate 2", stored.getName());
        // The reset values are -1 for the battery and an empty string for the software version.
        assertEquals(-1, stored.getBattery());
        assertEquals("", stored.getSwVersion());

        db.removePairing();
        assertNull(db.getPairedBandStream().toBlocking().first());
        // Releasing the pairing also marks the stored settings dirty.
        assertTrue(db.getSettingsFromDatabaseOnce().toBlocking().single().isDirty());
    }

    @Test
    public void sportsAreKeptOnceAndTheNewestOfATypeIsFound() {
        TestSubscriber<SportEntity> newSports = new TestSubscriber<>();
        db.observeNewSportsStream().subscribe(newSports);

        db.store(sport(SportType.RUNNING, 600), DeviceType.WIMATE);
        // The identical second store of the 600 run is dropped, so five stores give four
        // emissions.
        db.store(sport(SportType.RUNNING, 600), DeviceType.WIMATE);
        db.store(sport(SportType.RUNNING, 900), DeviceType.WIMATE);
        db.store(sport(SportType.SWIMMING, 700), DeviceType.WIMATE_PRIME);
        db.store(sport(SportType.PEDOMETER, 1000), DeviceType.WIMATE);

        assertEquals(4, newSports.getOnNextEvents().size());
        // Among the day's running records, start time 900 beats 600.
        assertEquals(900, db.getLastSportOfType(SportType.RUNNING).toBlocking().single().getStart_time());
        // Pedometer records are no tracked sport.
        assertEquals(900, db.getLastTrackedSportStream().toBlocking().first().getStart_time());

        // The record is removed by its start time, and single() blocks until the removal has
        // finished, before the lookup runs.
        db.removeSwimmingSport(700).toBlocking().single();
        assertNull(db.getLastSportOfType(SportType.SWIMMING).toBlocking().single());
    }

    @Test
    public void sleepIsKeptOncePerNightAndRawSamplesSpanTheNight() {
        DateTime today = new DateTime();
        // Two stores of the same raw sample are kept as one.
        db.store(rawSleep(today.minusDays(1), 80000), DeviceType.WIMATE_LITE);
        db.store(rawSleep(today.minusDays(1), 80000), DeviceType.WIMATE_LITE);
        db.store(rawSleep(today, 3600), DeviceType.WIMATE_LITE);
        db.store(rawSleep(today.minusDays(3), 3600), DeviceType.WIMATE_LITE);

        // Reading today's night returns yesterday's 80000 sample and today's 3600 sample, in that
        // order; the sample from three days back falls outside.
        List<RawSleepEntity> night = db.getRawSleepsBlocking(today);
        assertEquals(2, night.size());
        assertEquals(80000, night.get(0).getStartTime());

        // Last night from 23:00, stored twice under new keys, read the way the dashboard reads it.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -1);
        // The first store holds 2 h deep and 4 h shallow sleep; the second replaces it with 3 h
        // deep, so the read gives 180 deep minutes rather than 120.
        db.store(sleep(start, "[{\"state\":\"DEEP\",\"start\":0,\"duration\":7200000},"
                + "{\"state\":\"SHALLOW\",\"start\":7200000,\"duration\":14400000}]"), DeviceType.WIMATE_LITE);
        db.store(sleep(start, "[{\"state\":\"DEEP\",\"start\":0,\"duration\":10800000}]"), DeviceType.WIMATE_LITE);

        SleepGoalData lastNight = SleepGoalUtils.getSleepDataForDay(Calendar.getInstance()).toBlocking().first();
        assertFalse(lastNight.isEmpty());
        // Both stores carry 360 minutes of activity, and 360 is 75 % of a 480-minute target.
        assertEquals(360, lastNight.minutes);
        assertEquals(180, lastNight.deepSleep);
        assertEquals(Integer.valueOf(75), lastNight.getGoal());
    }

    @Test
    public void storedTotalsAreAnnounced() {
        TestSubscriber<CurrDataEntity> newCurrData = new TestSubscriber<>();
        db.observeNewCurrDataStream().subscribe(newCurrData);
        CurrDataEntity today = new CurrDataEntity();
        today.generateKey();
        db.store(today);

        // One stored totals record brings exactly one announcement.
        assertEquals(1, newCurrData.getOnNextEvents().size());
    }

    @Test
    public void alarmsStayInOneRow() {
        // saveAlarms returns the saved row, and saving that same object again updates the row
        // instead of adding a second one.
        AlarmsEntity alarms = db.saveAlarms(new AlarmsEntity()).toBlocking().single();
        alarms.setDirty(true);
        db.saveAlarms(alarms).toBlocking().single();

        // The row count is read straight from the database, not through the controller.
        assertEquals(1, (int) Injector.get().getDatabase().count(AlarmsEntity.class).get().value());
        assertTrue(db.loadAlarms().toBlocking().single().isDirty());
    }

    private static TB_v3_sport_data sport(SportType type, int startTime) {
        Calendar now = Calendar.getInstance();
        TB_v3_sport_data sport = new TB_v3_sport_data();
        sport.setYear(now.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0 while these records take months from 1, hence the +1;
        // sleep() applies the same shift.
        sport.setMonth(now.get(Calendar.MONTH) + 1);
        sport.setDay(now.get(Calendar.DAY_OF_MONTH));
        sport.setStart_time(startTime);
        sport.setSport_type(type.getSportId());
        sport.setDetail_data("{}");
        return sport;
    }

    private static RawSleepEntity rawSleep(DateTime day, long startTime) {
        RawSleepEntity raw = new RawSleepEntity();
        raw.generateKey();
        raw.setYear(day.getYear());
        // Joda months already count from 1, so no shift is needed here.
        raw.setMonth(day.getMonthOfYear());
        raw.setDay(day.getDayOfMonth());
        raw.setStartTime(startTime);
        return raw;
    }

    private static SleepEntity sleep(Calendar day, String parts) {
        SleepEntity sleep = new SleepEntity();
        sleep.generateKey();
        sleep.setYear(day.get(Calendar.YEAR));
        sleep.setMonth(day.get(Calendar.MONTH) + 1);
        sleep.setDay(day.get(Calendar.DAY_OF_MONTH));
        // Start time is in minutes after midnight, so 23 * 60 is 23:00.
        sleep.setStart_time(23 * 60);
        sleep.setSleep_type(2);
        // 360 minutes of activity matches the 2 h + 4 h of the first night the test builds.
        sleep.setActivity(360);
        sleep.setData_from(parts);
        return sleep;
    }
}
