/*
 * Keeps the stored settings record in step with user choices and with settings reported by the
 * device. Each public setter reads the record once on an io thread, changes one field and writes
 * it back through the database controller without waiting for the result. All but setFitSync also
 * set the dirty flag to true, and the device callback clears it only when the device matches the
 * stored values. The constructor also subscribes to a settings stream so that the 24-hour clock
 * flag can be read at once on the main thread.
 */
package pl.draletor.wiko.controllers;

import android.support.annotation.NonNull;

import com.pelmenex.android_pelmenex_ble.model.DeviceSetting;

import pl.draletor.wiko.model.DeviceLanguage;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.Watchface;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SettingsController{

    @NonNull
    private final DatabaseController databaseController;
    @NonNull
    private final ExceptionController exceptionController;
    /**
     * Starts false and is updated on the main thread each time the settings stream emits, so it
     * can lag behind a setter's write until the stream delivers the stored record.
     */
    private boolean clock24hModeCached;

    public SettingsController(@NonNull final DatabaseController databaseController, @NonNull final ExceptionController exceptionController) {
        this.clock24hModeCached = false;
        this.databaseController = databaseController;
        this.exceptionController = exceptionController;
        // Reads from the stream run on an io thread and results are delivered on the main thread,
        // so the cached field is only written there; stream errors go to the exception controller
        // and do not change the cache.
        databaseController.getSettingsFromDatabaseStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settingsEntity -> clock24hModeCached = settingsEntity.isClock24hMode(),
                        exceptionController::logException);
    }

    /**
     * Until the stream's first emission this returns false, so early callers see 12-hour mode
     * whatever is stored.
     */
    public boolean isClock24hModeCached() {
        return clock24hModeCached;
    }

    /**
     * Flips one app in the stored notification list and sets dirty, then stores the whole record;
     * subscribe() is given no callbacks, so the caller gets no result.
     */
    public void setAppNotification(NotificationApp app, boolean enabled) {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnError(throwable -> {
                    Timber.e(throwable, "setAppNotification");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<SettingsEntity, Observable<SettingsEntity>>() {
                    @Override
                    public Observable<SettingsEntity> call(SettingsEntity settingsEntity) {
                        settingsEntity.getNotificationApps().toggleApp(app, enabled);
                        settingsEntity.setDirty(true);
                        return databaseController.store(settingsEntity);
                    }
                }).subscribe();
    }

    /**
     * Unlike the other setters this leaves the dirty flag as it was.
     */
    public void setFitSync(boolean isEnabled) {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnError(throwable -> {
                    Timber.e(throwable, "setFitSync");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(settingsEntity -> {
                    settingsEntity.setFitSync(isEnabled);
                    return databaseController.store(settingsEntity);
                }).subscribe();
    }

    public void setClock24hMode(final boolean is24hMode) {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnError(throwable -> {
                    Timber.e(throwable, "setClock24hMode");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<SettingsEntity, Observable<SettingsEntity>>() {
                    @Override
                    public Observable<SettingsEntity> call(SettingsEntity settingsEntity) {
                        settingsEntity.setClock24hMode(is24hMode);
                        settingsEntity.setDirty(true);
                        return databaseController.store(settingsEntity);
                    }
                }).subscribe();
    }

    /**
     * Errors from both the read and the store reach the subscriber's error callback instead of a
     * doOnError step, so they are passed to the exception controller but not written to the Timber
     * log.
     */
    public void setPalmingGestures(final boolean isPalmingGestures) {
        databaseController.getSettingsFromDatabaseOnce()
                .subscribeOn(Schedulers.io())
                .flatMap(settingsEntity -> {
                    settingsEntity.setPalmingGestures(isPalmingGestures);
                    settingsEntity.setDirty(true);
                    return databaseController.store(settingsEntity);
                })
                .subscribe(settingsEntity -> {}, exceptionController::logException);
    }

    public void onReceivedSettingsFromDevice(final DeviceSetting deviceSetting) {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnError(throwable -> {
                    Timber.e(throwable, "onReceivedSettingsFromDevice");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<SettingsEntity, Observable<SettingsEntity>>() {
                    @Override
                    public Observable<SettingsEntity> call(SettingsEntity settingsEntity) {
                        // Any gesture value above zero counts as enabled, e.g. gesture 2 with
                        // palming stored as true gives a match.
                        boolean isSamePalming = settingsEntity.isPalmingGestures() == (deviceSetting.getGesture() > 0);
                        // An is24Hour value of 0 is compared as 24-hour mode, so is24Hour 1 with
                        // clock24hMode stored as true counts as a mismatch.
                        boolean isSameClock = settingsEntity.isClock24hMode() == (deviceSetting.getIs24Hour() == 0);
                        Timber.d("settings in db %s", settingsEntity);
                        Timber.d("settings device %s", deviceSetting.toJson());
                        // Only when both fields match is dirty cleared and the record stored; on
                        // any mismatch the record is passed on unchanged and never stored, so it
                        // keeps its dirty flag.
                        if(isSameClock && isSamePalming) {
                            settingsEntity.setDirty(false);
                            return databaseController.store(settingsEntity);
                        } else {
                            return Observable.just(settingsEntity);
                        }
                    }
                })
                .subscribe();
    }

    public void setDeviceLanguage(DeviceLanguage language) {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnError(exceptionController::logException)
                .subscribeOn(Schedulers.io())
                .flatMap(settingsEntity -> {
                    settingsEntity.setDeviceLanguage(language);
                    settingsEntity.setDirty(true);
                    return databaseController.store(settingsEntity);
                })
                .subscribe();
    }

    /**
     * Here doOnError comes after flatMap, so it also sees store failures; in the other setters it
     * sits before flatMap and only sees read failures.
     */
    public void setDirty(boolean dirty) {
        databaseController.getSettingsFromDatabaseOnce()
                .flatMap(settingsEntity -> {
                    settingsEntity.setDirty(dirty);
                    return databaseController.store(settingsEntity);
                })
                .doOnError(exceptionController::logException)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void setWatchface(final Watchface watchface) {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnError(exceptionController::logException)
                .subscribeOn(Schedulers.io())
                .flatMap(settingsEntity -> {
                    settingsEntity.setWatchface(watchface);
                    settingsEntity.setDirty(true);
                    return databaseController.store(settingsEntity);
                })
                .subscribe();
    }

    public void setSwimmingMode(final boolean swimmingModeEnabled) {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnError(exceptionController::logException)
                .subscribeOn(Schedulers.io())
                .flatMap(settingsEntity -> {
                    settingsEntity.setSwimmingMode(swimmingModeEnabled);
                    settingsEntity.setDirty(true);
                    return databaseController.store(settingsEntity);
                })
                .subscribe();

    }

    /**
     * The field change is made in map and the write in a separate flatMap, which gives the same
     * result as the other setters. Errors are printed with printStackTrace rather than sent to the
     * exception controller.
     */
    public void setPoolSize(int poolSize) {
        databaseController.getSettingsFromDatabaseOnce()
                .map(settingsEntity -> {
                    settingsEntity.setPoolSize(poolSize);
                    settingsEntity.setDirty(true);
                    return settingsEntity;
                })
                .flatMap(settingsEntity -> {
                    return databaseController.store(settingsEntity);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {}, Throwable::printStackTrace);
    }
}
