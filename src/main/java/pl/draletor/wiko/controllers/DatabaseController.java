package pl.draletor.wiko.controllers;

import android.support.annotation.NonNull;

import com.pelmenex.android_pelmenex_ble.model.FMdeviceInfo;
import com.pelmenex.android_pelmenex_ble.model.HeartRateDetial;
import com.pelmenex.android_pelmenex_ble.model.Power;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_heartRate_data_hours;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sport_data;

import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.meta.Type;
import io.requery.proxy.PropertyState;
import io.requery.query.Result;
import io.requery.rx.SingleEntityStore;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

import pl.draletor.wiko.Mapper;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.model.AlarmsEntity;
import pl.draletor.wiko.model.Bracelet;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.HeartRateEntity;
import pl.draletor.wiko.model.HourlyHeartRateEntity;
import pl.draletor.wiko.model.PrimeHeartRateEntity;
import pl.draletor.wiko.model.PrimeHeartRateType;
import pl.draletor.wiko.model.RawGpsEntity;
import pl.draletor.wiko.model.RawSleepEntity;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.model.SynchronizationStatusEntity;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Reads and writes everything the app keeps in its database. The void store(...) methods write at
 * once on the caller's thread, so writes keep their order; failures go to the exception controller.
 */
public class DatabaseController {

    private final SingleEntityStore<Persistable> entityStore;
    private final ExceptionController exceptionController;
    private final PublishSubject<CurrDataEntity> newCurrData = PublishSubject.create();
    private final PublishSubject<SportEntity> newSports = PublishSubject.create();

    public DatabaseController(@NonNull SingleEntityStore<Persistable> entityStore,
                              @NonNull ExceptionController exceptionController) {
        this.entityStore = entityStore;
        this.exceptionController = exceptionController;
    }

    // Settings (a single row with id 0)

    public Observable<SettingsEntity> getSettingsFromDatabaseOnce() {
        return entityStore.select(SettingsEntity.class).where(SettingsEntity.ID.eq(0)).get()
                .toObservable()
                .firstOrDefault(new SettingsEntity());
    }

    public Observable<SettingsEntity> getSettingsFromDatabaseStream() {
        return entityStore.select(SettingsEntity.class).where(SettingsEntity.ID.eq(0)).get()
                .toSelfObservable()
                .map(result -> result.firstOr(new SettingsEntity()));
    }

    public Observable<SettingsEntity> store(SettingsEntity settingsEntity) {
        markModified(settingsEntity, SettingsEntity.$TYPE);
        return entityStore.upsert(settingsEntity).toObservable();
    }

    // Paired band (a single row with id Bracelet.DEFAULT_ID)

    /**
     * Emits the paired band at once and again on every change; null while no band is paired.
     */
    public Observable<BraceletEntity> getPairedBandStream() {
        return entityStore.select(BraceletEntity.class).where(BraceletEntity.ID.eq(Bracelet.DEFAULT_ID)).get()
                .toSelfObservable()
                .map(Result::firstOrNull);
    }

    public void removePairing() {
        write(() -> {
            blocking().delete(BraceletEntity.class).get().value();
            // The next band gets the phone's settings.
            SettingsEntity settings = getSettingsFromDatabaseOnce().toBlocking().first();
            settings.setDirty(true);
            upsert(settings, SettingsEntity.$TYPE);
        });
    }

    public void store(SmartBandDevice smartBandDevice) {
        write(() -> {
            BraceletEntity bracelet = pairedBand();
            if (bracelet == null) {
                bracelet = new BraceletEntity();
                bracelet.setId(Bracelet.DEFAULT_ID);
            } else if (!smartBandDevice.getAddress().equals(bracelet.getAddress())) {
                // Another band: what was read from the old one no longer holds.
                bracelet.setBattery(-1);
                bracelet.setSwVersion("");
                bracelet.setModel("");
                bracelet.setIntSwVersion(-1);
            }
            bracelet.setAddress(smartBandDevice.getAddress());
            bracelet.setName(smartBandDevice.getName());
            bracelet.setLastSeen(Calendar.getInstance());
            upsert(bracelet, BraceletEntity.$TYPE);
        });
    }

    public void store(Power power) {
        write(() -> {
            BraceletEntity bracelet = pairedBand();
            if (bracelet != null) {
                bracelet.setBattery(power.getKeyCode());
                bracelet.setLastSeen(Calendar.getInstance());
                upsert(bracelet, BraceletEntity.$TYPE);
            }
        });
    }

    public void store(FMdeviceInfo deviceInfo) {
        write(() -> {
            BraceletEntity bracelet = pairedBand();
            if (bracelet != null) {
                bracelet.setModel(deviceInfo.getModel() == null ? "" : deviceInfo.getModel());
                bracelet.setSwVersion(deviceInfo.getSwversion() == null ? "" : deviceInfo.getSwversion());
                upsert(bracelet, BraceletEntity.$TYPE);
            }
        });
    }

    // Daily totals (one row per day, keyed by the date)

    public void store(CurrDataEntity currDataEntity) {
        write(() -> {
            upsert(currDataEntity, CurrDataEntity.$TYPE);
            newCurrData.onNext(currDataEntity);
        });
    }

    /**
     * The day's totals, re-emitted on every change; an empty entity while the day has none.
     */
    public Observable<CurrDataEntity> getCurrDataObservableForDate(Calendar date) {
        return entityStore.select(CurrDataEntity.class)
                .where(CurrDataEntity.YEAR.eq((long) date.get(Calendar.YEAR)))
                .and(CurrDataEntity.MONTH.eq((long) date.get(Calendar.MONTH) + 1))
                .and(CurrDataEntity.DAY.eq((long) date.get(Calendar.DAY_OF_MONTH)))
                .get()
                .toSelfObservable()
                .map(result -> result.firstOr(new CurrDataEntity()));
    }

    public Observable<CurrDataEntity> observeNewCurrDataStream() {
        return newCurrData;
    }

    // Sleep

    public void store(RawSleepEntity rawSleepEntity, DeviceType deviceType) {
        write(() -> {
            rawSleepEntity.setDeviceType(deviceType);
            // A sample sent again by the band is kept once.
            int same = blocking().count(RawSleepEntity.class)
                    .where(RawSleepEntity.YEAR.eq(rawSleepEntity.getYear()))
                    .and(RawSleepEntity.MONTH.eq(rawSleepEntity.getMonth()))
                    .and(RawSleepEntity.DAY.eq(rawSleepEntity.getDay()))
                    .and(RawSleepEntity.START_TIME.eq(rawSleepEntity.getStartTime()))
                    .and(RawSleepEntity.DEVICE_TYPE.eq(deviceType))
                    .get().value();
            if (same == 0) {
                blocking().insert(rawSleepEntity);
            }
        });
    }

    /**
     * The raw samples of the given day and of the day before (the night runs across midnight),
     * oldest first.
     */
    public List<RawSleepEntity> getRawSleepsBlocking(DateTime date) {
        DateTime dayBefore = date.minusDays(1);
        return blocking().select(RawSleepEntity.class)
                .where(RawSleepEntity.YEAR.eq(date.getYear())
                        .and(RawSleepEntity.MONTH.eq(date.getMonthOfYear()))
                        .and(RawSleepEntity.DAY.eq(date.getDayOfMonth())))
                .or(RawSleepEntity.YEAR.eq(dayBefore.getYear())
                        .and(RawSleepEntity.MONTH.eq(dayBefore.getMonthOfYear()))
                        .and(RawSleepEntity.DAY.eq(dayBefore.getDayOfMonth())))
                .orderBy(RawSleepEntity.YEAR.asc(), RawSleepEntity.MONTH.asc(), RawSleepEntity.DAY.asc(),
                        RawSleepEntity.START_TIME.asc())
                .get().toList();
    }

    public void store(SleepEntity sleepEntity, DeviceType deviceType) {
        write(() -> {
            sleepEntity.setDeviceType(deviceType);
            // A night sent again under a new random key replaces the stored one.
            SleepEntity same = blocking().select(SleepEntity.class)
                    .where(SleepEntity.YEAR.eq(sleepEntity.getYear()))
                    .and(SleepEntity.MONTH.eq(sleepEntity.getMonth()))
                    .and(SleepEntity.DAY.eq(sleepEntity.getDay()))
                    .and(SleepEntity.START_TIME.eq(sleepEntity.getStart_time()))
                    .and(SleepEntity.SLEEP_TYPE.eq(sleepEntity.getSleep_type()))
                    .get().firstOrNull();
            if (same != null && !same.getKey().equals(sleepEntity.getKey())) {
                blocking().delete(same);
            }
            upsert(sleepEntity, SleepEntity.$TYPE);
        });
    }

    public Observable<Calendar> getOldestSleepDateObservable() {
        return entityStore.select(SleepEntity.class)
                .orderBy(SleepEntity.YEAR.asc(), SleepEntity.MONTH.asc(), SleepEntity.DAY.asc())
                .limit(1)
                .get().toObservable()
                .map(sleep -> date(sleep.getYear(), sleep.getMonth(), sleep.getDay()))
                .firstOrDefault(Calendar.getInstance());
    }

    // GPS and heart rate

    public void store(RawGpsEntity rawGpsEntity, DeviceType deviceType) {
        write(() -> {
            rawGpsEntity.setDeviceType(deviceType);
            blocking().insert(rawGpsEntity);
        });
    }

    public void store(PrimeHeartRateType type, PrimeHeartRateEntity primeHeartRateEntity) {
        write(() -> {
            primeHeartRateEntity.setType(type);
            int same = blocking().count(PrimeHeartRateEntity.class)
                    .where(PrimeHeartRateEntity.TIME.eq(primeHeartRateEntity.getTime()))
                    .and(PrimeHeartRateEntity.TYPE.eq(type))
                    .get().value();
            if (same == 0) {
                blocking().insert(primeHeartRateEntity);
            }
        });
    }

    public void store(HeartRateDetial detail) {
        write(() -> {
            HeartRateEntity heartRate = new HeartRateEntity();
            heartRate.setSport_type(detail.getSport_type());
            heartRate.setStart_time(detail.getStart_time());
            heartRate.setEnd_time(detail.getEnd_time());
            heartRate.setEnergy(detail.getEnergy());
            heartRate.setR1Time(detail.getR1Time());
            heartRate.setR2Time(detail.getR2Time());
            heartRate.setR3Time(detail.getR3Time());
            heartRate.setR4Time(detail.getR4Time());
            heartRate.setR5Time(detail.getR5Time());
            heartRate.setR1Energy(detail.getR1Energy());
            heartRate.setR2Energy(detail.getR2Energy());
            heartRate.setR3Energy(detail.getR3Energy());
            heartRate.setR4Energy(detail.getR4Energy());
            heartRate.setR5Energy(detail.getR5Energy());
            heartRate.setR1Hr(detail.getR1Hr());
            heartRate.setR2Hr(detail.getR2Hr());
            heartRate.setR3Hr(detail.getR3Hr());
            heartRate.setR4Hr(detail.getR4Hr());
            heartRate.setR5Hr(detail.getR5Hr());
            blocking().insert(heartRate);
        });
    }

    public void store(TB_v3_heartRate_data_hours hours) {
        write(() -> {
            HourlyHeartRateEntity hourly = new HourlyHeartRateEntity();
            hourly.setUid(hours.getUid());
            hourly.setData_from(hours.getData_from());
            hourly.setYear(hours.getYear());
            hourly.setMonth(hours.getMonth());
            hourly.setDay(hours.getDay());
            hourly.setWeek(hours.getWeek());
            hourly.setHours(hours.getHours());
            hourly.setSamples(hours.getSamples());
            hourly.setUploaded(hours.get_uploaded());
            hourly.setReserved(hours.getReserved());
            hourly.setTime_stamp(hours.getTime_stamp());
            hourly.generateKey();
            upsert(hourly, HourlyHeartRateEntity.$TYPE);
        });
    }

    /**
     * Heart rate samples taken during the sport, oldest first. Completes.
     */
    public Observable<List<PrimeHeartRateEntity>> getPrimeHeartRateForSport(SportEntity sportEntity) {
        return entityStore.select(PrimeHeartRateEntity.class)
                .where(PrimeHeartRateEntity.TIME.between(sportEntity.getStartTimestamp(), sportEntity.getEndTimestamp()))
                .orderBy(PrimeHeartRateEntity.TIME.asc())
                .get().toObservable()
                .toList();
    }

    /**
     * GPS points recorded during the sport, oldest first. Completes.
     */
    public Observable<List<RawGpsEntity>> getGpsDataForSport(SportEntity sportEntity) {
        return entityStore.select(RawGpsEntity.class)
                .where(RawGpsEntity.START_TIME.between(sportEntity.getStartTimestamp(), sportEntity.getEndTimestamp()))
                .orderBy(RawGpsEntity.START_TIME.asc())
                .get().toObservable()
                .toList();
    }

    /**
     * Samples of the last hour, re-emitted on every change (an empty list when there are none).
     */
    public Observable<List<PrimeHeartRateEntity>> getPrimeHeartRateFromLastHour() {
        long hourAgo = System.currentTimeMillis() / 1000 - 3600;
        return entityStore.select(PrimeHeartRateEntity.class)
                .where(PrimeHeartRateEntity.TIME.gte(hourAgo))
                .orderBy(PrimeHeartRateEntity.TIME.asc())
                .get().toSelfObservable()
                .map(Result::toList);
    }

    /**
     * The most recent hour of heart rate stored (the dashboard shows it), re-emitted on every
     * change; an empty entity while there is none.
     */
    public Observable<HourlyHeartRateEntity> getLatestHeartRateStream() {
        return entityStore.select(HourlyHeartRateEntity.class)
                .orderBy(HourlyHeartRateEntity.YEAR.desc(), HourlyHeartRateEntity.MONTH.desc(),
                        HourlyHeartRateEntity.DAY.desc(), HourlyHeartRateEntity.HOURS.desc())
                .limit(1)
                .get().toSelfObservable()
                .map(result -> result.firstOr(new HourlyHeartRateEntity()));
    }

    // Sports

    public void store(SportEntity sportEntity) {
        write(() -> {
            upsert(sportEntity, SportEntity.$TYPE);
            newSports.onNext(sportEntity);
        });
    }

    public void store(TB_v3_sport_data sportData, DeviceType deviceType) {
        write(() -> {
            SportEntity sportEntity = Mapper.mapToSportEntity(sportData);
            sportEntity.setDeviceType(deviceType);
            // The band sends its history again after a re-sync; a known session is kept once.
            int same = blocking().count(SportEntity.class)
                    .where(SportEntity.YEAR.eq(sportEntity.getYear()))
                    .and(SportEntity.MONTH.eq(sportEntity.getMonth()))
                    .and(SportEntity.DAY.eq(sportEntity.getDay()))
                    .and(SportEntity.START_TIME.eq(sportEntity.getStart_time()))
                    .and(SportEntity.SPORT_TYPE.eq(sportEntity.getSport_type()))
                    .get().value();
            if (same == 0) {
                blocking().insert(sportEntity);
                newSports.onNext(sportEntity);
            }
        });
    }

    public Observable<SportEntity> observeNewSportsStream() {
        return newSports;
    }

    /**
     * Deletes the swim that started at this minute of the day. Completes when done.
     */
    public Observable<Integer> removeSwimmingSport(int startTime) {
        return entityStore.delete(SportEntity.class)
                .where(SportEntity.SPORT_TYPE.eq(SportType.SWIMMING.getSportId()))
                .and(SportEntity.START_TIME.eq(startTime))
                .get().toSingle().toObservable();
    }

    /**
     * Emits the newest sport of the type, or null when there is none, then completes.
     */
    public Observable<SportEntity> getLastSportOfType(SportType sportType) {
        return entityStore.select(SportEntity.class)
                .where(SportEntity.SPORT_TYPE.eq(sportType.getSportId()))
                .orderBy(SportEntity.YEAR.desc(), SportEntity.MONTH.desc(), SportEntity.DAY.desc(),
                        SportEntity.START_TIME.desc())
                .limit(1)
                .get().toObservable()
                .firstOrDefault(null);
    }

    /**
     * The newest tracked sport, re-emitted on every change; nothing while there is none.
     */
    public Observable<SportEntity> getLastTrackedSportStream() {
        return entityStore.select(SportEntity.class)
                .where(SportEntity.YEAR.gt(0xFF))
                .and(SportEntity.SPORT_TYPE.ne(SportType.PEDOMETER.getSportId()))
                .and(SportEntity.SPORT_TYPE.ne(SportType.BASKETBALL.getSportId()))
                .orderBy(SportEntity.YEAR.desc(), SportEntity.MONTH.desc(), SportEntity.DAY.desc(),
                        SportEntity.START_TIME.desc())
                .limit(1)
                .get().toSelfObservable()
                .map(Result::firstOrNull)
                .filter(sportEntity -> sportEntity != null);
    }

    /**
     * The earliest day with daily totals or a sport; today when there is neither.
     */
    public Observable<Calendar> getOldestActivityDateObservable() {
        Observable<Calendar> oldestCurrData = entityStore.select(CurrDataEntity.class)
                .where(CurrDataEntity.YEAR.gt(0xFFL))
                .orderBy(CurrDataEntity.YEAR.asc(), CurrDataEntity.MONTH.asc(), CurrDataEntity.DAY.asc())
                .limit(1)
                .get().toObservable()
                .map(c -> date((int) c.getYear(), (int) c.getMonth(), (int) c.getDay()));
        Observable<Calendar> oldestSport = entityStore.select(SportEntity.class)
                .where(SportEntity.YEAR.gt(0xFF))
                .orderBy(SportEntity.YEAR.asc(), SportEntity.MONTH.asc(), SportEntity.DAY.asc())
                .limit(1)
                .get().toObservable()
                .map(s -> date(s.getYear(), s.getMonth(), s.getDay()));
        return Observable.concat(oldestCurrData, oldestSport, Observable.just(Calendar.getInstance()))
                .reduce((a, b) -> a.before(b) ? a : b);
    }

    // Alarms (a single row)

    public Observable<AlarmsEntity> loadAlarms() {
        return entityStore.select(AlarmsEntity.class)
                .orderBy(AlarmsEntity.ID.asc())
                .limit(1)
                .get().toObservable()
                .firstOrDefault(new AlarmsEntity())
                .subscribeOn(Schedulers.io());
    }

    public Observable<AlarmsEntity> saveAlarms(AlarmsEntity alarmsEntity) {
        return Observable.fromCallable(() -> {
            // The id is generated on the first save.
            if (alarmsEntity.getId() == 0) {
                return blocking().insert(alarmsEntity);
            }
            markModified(alarmsEntity, AlarmsEntity.$TYPE);
            return blocking().update(alarmsEntity);
        }).subscribeOn(Schedulers.io());
    }

    // Synchronization status (a single row with key 0)

    public Observable<SynchronizationStatusEntity> getSynchronizationStatusStream() {
        return entityStore.select(SynchronizationStatusEntity.class)
                .where(SynchronizationStatusEntity.KEY.eq(0))
                .get().toSelfObservable()
                .map(Result::firstOrNull);
    }

    public void storeSynchronizationStatus(SynchronizationStatusEntity status) {
        write(() -> upsert(status, SynchronizationStatusEntity.$TYPE));
    }

    private BlockingEntityStore<Persistable> blocking() {
        return entityStore.toBlocking();
    }

    private BraceletEntity pairedBand() {
        return blocking().select(BraceletEntity.class)
                .where(BraceletEntity.ID.eq(Bracelet.DEFAULT_ID))
                .get().firstOrNull();
    }

    // Every attribute is written, not only those changed through the entity's setters.
    private static <E> void markModified(E entity, Type<E> type) {
        for (Attribute<E, ?> attribute : type.getAttributes()) {
            attribute.getPropertyState().set(entity, PropertyState.MODIFIED);
        }
    }

    private <E extends Persistable> void upsert(E entity, Type<E> type) {
        markModified(entity, type);
        blocking().upsert(entity);
    }

    private void write(Runnable write) {
        try {
            write.run();
        } catch (RuntimeException e) {
            Timber.e(e, "database write failed");
            exceptionController.logException(e);
        }
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }
}
