/*
 * Drives a Bluetooth LE wristband through the singleton WristBandDevice from the wristband
 * library. App requests such as connect, sync, alarms, notifications and firmware update become
 * command byte arrays. Most of these are wrapped in WriteOneDataTask and queued on the shared
 * NewAgreementBackgroundThreadManager, while a few are written through direct library calls.
 * Replies and link events come back through the inner WristBandCallbackHandler. It updates the
 * connection state, stores parsed results through DatabaseController and starts the post-connect
 * sync. connect, disconnect and connectStatue share one lock, and the DFU and error flags are
 * plain fields read and written by both sides.
 */
package pl.draletor.wiko.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.pelmenex.android_pelmenex_ble.bluetooth.BluetoothDataParseBiz;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.Queue;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.pelmenex.android_pelmenex_ble.model.CurrData_0x29;
import com.pelmenex.android_pelmenex_ble.model.DeviceSetting;
import com.pelmenex.android_pelmenex_ble.model.FMdeviceInfo;
import com.pelmenex.android_pelmenex_ble.model.HeartRateDetial;
import com.pelmenex.android_pelmenex_ble.model.KeyModel;
import com.pelmenex.android_pelmenex_ble.model.Power;
import com.pelmenex.android_pelmenex_ble.model.Result;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_heartRate_data_hours;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sleep_data;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sport_data;
import com.pelmenex.android_pelmenex_ble.model.WristBand;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import pl.draletor.wiko.Mapper;
import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.model.Alarm;
import pl.draletor.wiko.model.AlarmsEntity;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DashboardHeartRate;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.Gender;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Package-private DeviceController for one band type. The constructor takes the library singleton
 * from WristBandDevice.getInstance and registers its own callback handler on it, so every library
 * event for this band reaches the inner handler below.
 */
class WimateDeviceControllerImpl extends DeviceController {

    /**
     * Scan filter used in onWristBandFindNewAgreement. A name must start with this prefix, or
     * contain the DFU prefix below anywhere.
     */
    private static final String WRIST_BAND_NAME_PREFIX = "WiMATE";
    private static final String WRIST_BAND_DFU_NAME_PREFIX = "DFU";
    private static final int ERROR_LOW_PRIORITY = 1;
    private static final int ERROR_MEDIUM_PRIORITY = 2;
    private static final int ERROR_HIGH_PRIORITY = 3;
    private static final int ERRRO_MAX_ATTEMPTS = 4;
    /**
     * Seconds that delayConnect waits before it retries a connection.
     */
    private static final long RECONNECT_TIMEOUT = 10L;
    private final Context context;
    private final DatabaseController databaseController;
    private final SettingsController settingsController;
    private final ExceptionController exceptionController;
    private final WimateDfuController dfuController;
    private final ProfileController profileController;
    /**
     * Monitor held by connect, disconnect and connectStatue, so that a state check and the change
     * that follows it are not interleaved by another thread.
     */
    private final Object lock = new Object();
    private WristBandDevice wristBandDevice;
    /**
     * Set by switchToDfuMode(true). While set, syncPeriodically and syncAfterConnect queue
     * nothing, so no sync commands follow the DFU command.
     */
    private boolean switchDfuOnSync = false;
    /**
     * Set by startDFU and cleared by dfuProcessEnded. While set, connect makes no attempt and
     * connectStatue ignores both connect and disconnect events, so there is no automatic reconnect
     * or sync during an update.
     */
    private boolean isDFUcmdExecuted = false;
    /**
     * Set by isConnected when the controller's own state says CONNECTED but the library reports no
     * link.
     */
    private boolean isErrorConnectionLowPriority = false;
    /**
     * Set by discoveredServices when it receives status 133.
     */
    private boolean isErrorConnectionMediumPriority = false;
    /**
     * Set by discoveredServices when it receives status 129.
     */
    private boolean isErrorConnectionHighPriority = false;
    /**
     * Reset to false on every connectStatue event and set to true in onCharacteristicWriteData.
     * isConnectedAndValid requires it, so a new link counts as usable only after its first
     * completed characteristic write.
     */
    private boolean isConnectionReady = false;
    private FindMyPhoneController findMyPhoneController;
    WimateDeviceControllerImpl(Context context, DatabaseController databaseController, SettingsController settingsController, ProfileController profileController, ExceptionController exceptionController, FindMyPhoneController findMyPhoneController) {
        this.context = context;
        this.databaseController = databaseController;
        this.settingsController = settingsController;
        this.profileController = profileController;
        this.exceptionController = exceptionController;
        this.findMyPhoneController = findMyPhoneController;
        // The DFU controller gets this instance, so it can call back into startDFU and
        // dfuProcessEnded.
        dfuController = new WimateDfuController(context, databaseController, this);
        wristBandDevice = WristBandDevice.getInstance(context);
        wristBandDevice.setCallbackHandler(new WristBandCallbackHandler(context));
    }

    @Override
    public void startScan() {
        // Listeners are told about the scan before the library starts it.
        onScanStarted();
        wristBandDevice.startLeScan();
    }

    @Override
    public void stopScan() {
        // Stops only an active scan, so calling stopScan while idle is a no-op.
        if (wristBandDevice.isScanning()) {
            wristBandDevice.stopLeScan();
        }
    }

    @Override
    public void removePairing() {
        // Drops the link first, then deletes the stored pairing through the database controller.
        disconnect();
        databaseController.removePairing();
    }

    @Override
    public DfuController getDfuController() {
        return dfuController;
    }

    @Override
    public void releaseDevice() {
        // Clears the LE device held by the library. delayConnect checks that device before it
        // reconnects. Then the pairing is removed and a toast is shown.
        wristBandDevice.setLeDevice(null);
        removePairing();
        Utils.showGeneralToast(context, R.string.label_toaster_pairing_released);
    }

    @Override
    public int getBatteryStatusIcon(BraceletEntity device) {
        return R.drawable.ic_battery_100;
    }

    private void reconnectAfterError() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (wristBandDevice != null && wristBandDevice.getLeDevice() != null) {
                wristBandDevice.connect(wristBandDevice.getLeDevice());
            } else {
                Timber.d("NOT ABLE TO RECONNECT AFTER ERROR_LOW_PRIORITY %s, %s", wristBandDevice, wristBandDevice.getLeDevice());
            }
        }, 2000);
    }

    @Override
    public void pullToRefreshSync() {
        // Only when connected and valid. The current-day data request is queued at once, and the
        // daily data request is queued one second later. getData calls this again after every
        // stored sport record, so each such record leads to another pair of requests.
        if (isConnectedAndValid()) {
            setupDailyDataSync();

            // A Handler built with no arguments uses the calling thread's Looper, so this must be
            // called on a thread that has one.
            Handler timeHandler = new Handler();
            timeHandler.postDelayed(() -> setupDailySync(), 1000);
        }
    }

    @Override
    public boolean isConnectedForService() {
        return wristBandDevice.isConnected();
    }

    @Override
    public boolean isConnectedAndValid() {
        // isConnected is evaluated first and can set the low-priority error flag as a side effect.
        // Readiness and the Bluetooth state are checked only when it returns true.
        return isConnected() && isConnectionValid() && isBluetoothEnabled();
    }

    private boolean isConnected() {
        // The controller's own state and the library's link flag must both agree before the band
        // counts as connected.
        boolean callbackConnection = getConnectionState() == DeviceState.CONNECTED;
        boolean deviceConnection = wristBandDevice.isConnected();
        boolean connected = callbackConnection && deviceConnection;
        // Case: the state still says CONNECTED but the library has lost the link. The low-priority
        // error flag is set and false is returned.
        if (callbackConnection && !deviceConnection) {
            isErrorConnectionLowPriority = true;
        }
        Timber.d("isConnected callback:%s device:%s -> %s", callbackConnection, deviceConnection, connected);
        return connected;
    }

    private boolean isConnectionValid() {
        return isConnectionReady;
    }

    private void setIsConnectionReady(boolean isReady) {
        isConnectionReady = isReady;
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String message) {
        Timber.d("NL writeMessage %s -> message ='%s'", app, message);

        if (isConnectedAndValid()) {
            // The text is sent only while connected and valid. Otherwise it is dropped and not
            // kept for later.
            wristBandDevice.writeWristBandFontLibrary(context, 2, message);
        }
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String sender, @Nullable String message, @Nullable String extras) {
        Timber.d("NL writeMessage %s -> sender '%s' message ='%s' extras='%s'", app, sender, message, extras);
        // extras is only logged and is not part of the text sent to the band.
        writeMessage(app, sender, message);
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String sender, @Nullable String message) {
        Timber.d("NL writeMessage %s -> sender '%s' message ='%s'", app, sender, message);

        // A null message sends nothing, even when a sender is given.
        if (message != null) {
            // Example: with sender S and message "hi", the text is the padded app label followed
            // by "S : hi". With no sender, it is the padded label followed by "hi".
            message = NotificationApp.padString(context.getString(app.getAppNameLabelId())) + ((sender != null) ? sender + " : " + message : message);
            writeMessage(app, message);
        }
    }

    @Override
    public void sendCallHangUp() {
    }

    @Override
    public void sendCallAnswered() {
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.WIMATE;
    }

    @Override
    public void switchToDfuMode(boolean enabled) {
        Timber.d("DFU switchToDfuMode %s isConnected: %s", enabled, isConnectedAndValid());

        // Disabling only clears the flag. Enabling sets it and queues the DFU command at once,
        // whether or not the band is connected.
        if (!enabled) {
            switchDfuOnSync = false;
        } else {
            switchDfuOnSync = true;
            writeDfuMode();
        }
    }

    @Override
    public void dfuProcessEnded() {
        // Cleared first, so that connect is allowed again after the update.
        isDFUcmdExecuted = false;
        setConnectionState(DeviceState.DISCONNECTED);
        wristBandDevice.disconnect();
        wristBandDevice.unbindWristband();
        // removePairing also calls disconnect again, which sets DISCONNECTED under the lock before
        // the stored pairing is deleted.
        removePairing();
    }

    @Override
    public void startDFU() {
        // Only raises the flag. connect and connectStatue check it to suspend connection handling.
        isDFUcmdExecuted = true;
    }

    @Override
    public void startOta(File file) {
    }

    @Override
    public Observable<DashboardHeartRate> getDashboardHeartRate() {
        // An empty hourly entity maps to DashboardHeartRate.EMPTY. Any other entity maps to its
        // min, average and max values, and the database read is subscribed on the IO scheduler.
        return databaseController.getLatestHeartRateStream()
                .map(hourlyHeartRateEntity -> hourlyHeartRateEntity.isEmpty() ? DashboardHeartRate.EMPTY :
                        new DashboardHeartRate(hourlyHeartRateEntity.getMinHbpm(), hourlyHeartRateEntity.getAvgHbpm(), hourlyHeartRateEntity.getMaxHbpm()))
                .subscribeOn(Schedulers.io());
    }

    private void delayConnect() {
        // Waits RECONNECT_TIMEOUT seconds and then, on the main thread, calls connect with the
        // device currently held by the library rather than the one passed earlier. When that
        // device is null, nothing happens. The subscription is not kept, so every call schedules
        // its own independent attempt.
        Observable.timer(RECONNECT_TIMEOUT, TimeUnit.SECONDS)
                .doOnNext(tick -> Timber.d("Triggering delayed connect LeDevice %s", wristBandDevice.getLeDevice()))
                .filter(tick -> wristBandDevice.getLeDevice() != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> connect(toSmartBandDevice(wristBandDevice.getLeDevice())));
    }

    private SmartBandDevice toSmartBandDevice(@NonNull WristBand w) {
        // A null name becomes an empty string, so SmartBandDevice always gets a non-null name from
        // here.
        return new SmartBandDevice(w.getAddress(), w.getName() != null ? w.getName() : "");
    }

    @Override
    public void disconnect() {
        // Holding the lock keeps the link teardown and the state change from interleaving with
        // connect or connectStatue.
        synchronized (lock) {
            Timber.d("disconnect isConnected %s state %s", isConnectedAndValid(), getConnectionState());
            wristBandDevice.disconnect();
            setConnectionState(DeviceState.DISCONNECTED);
        }
    }

    @Override
    public void connect(@NonNull SmartBandDevice smartBandDevice) {
        synchronized (lock) {
            Timber.d("connect isConnected %s bt: %s addr: %s thread: %s", isConnectedAndValid(), isBluetoothEnabled(),
                    smartBandDevice.getAddress(), Thread.currentThread());
            // Skips when already connected and valid, or when an attempt is already in progress.
            // With Bluetooth off, it only schedules delayConnect, which later reuses the library's
            // stored device. If no device has been stored yet, that retry does nothing.
            if (!isConnectedAndValid() && getConnectionState() != DeviceState.CONNECTING) {
                if (!isBluetoothEnabled()) {
                    delayConnect();
                } else if (!TextUtils.isEmpty(smartBandDevice.getAddress()) && !isDFUcmdExecuted) {
                    final WristBand w = new WristBand(smartBandDevice.getName(), smartBandDevice.getAddress());
                    Log.d("DeviceController", "Connect to " + w.getName());
                    // The target is stored in the library before connecting, because delayConnect
                    // and connectStatue later read it back through getLeDevice.
                    wristBandDevice.setLeDevice(w);
                    boolean ret = wristBandDevice.connect(w);
                    Log.d("DeviceController", " wristBandDevice.connect " + ret);
                    // CONNECTING is set only when the library accepts the request. A refused
                    // attempt leaves the state unchanged, so a later call can try again.
                    if (ret) {
                        setConnectionState(DeviceState.CONNECTING);
                    }
                }
            }
        }
    }

    @Override
    public void reconnectOrSync() {
        Timber.d("reconnectOrSync isConnected %s", isConnectedAndValid());
        // A valid link gets a periodic sync. Otherwise a reconnect is tried from the stored
        // pairing.
        if (isConnectedAndValid()) {
            syncPeriodically();
        } else {
            reconnectIfNotConnected();
        }
    }

    private void reconnectIfNotConnected() {
        // Takes the first paired band on the IO scheduler and rechecks the link on the main
        // thread, because it may have connected in the meantime. It connects only when the band is
        // paired, not connected and Bluetooth is on. Errors are logged through Timber and passed
        // to exceptionController.
        databaseController.getPairedBandStream()
                .take(1)
                .subscribeOn(Schedulers.io())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "reconnectIfNotConnected");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BraceletEntity>() {
                               @Override
                               public void call(BraceletEntity braceletEntity) {
                                   // A null entity means no band is paired, so no connection is
                                   // attempted.
                                   boolean paired = braceletEntity != null;
                                   Timber.d("reconnectIfNotConnected connected %s paired %s bluetooth %b bracelet %s",
                                           isConnectedAndValid(), paired, isBluetoothEnabled(), braceletEntity);
                                   if (!isConnectedAndValid() && paired && isBluetoothEnabled()) {
                                       connect(braceletEntity.asSmartBand());
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                exceptionController.logException(throwable);
                            }
                        }
                );
    }

    private int retrieveConnectionErrors() {
        return isErrorConnectionLowPriority ? ERROR_LOW_PRIORITY : isErrorConnectionMediumPriority ? ERROR_MEDIUM_PRIORITY : isErrorConnectionHighPriority ? ERROR_HIGH_PRIORITY : 0;
    }

    private void handleConnectionErrors() {
        switch (retrieveConnectionErrors()) {
            case ERROR_LOW_PRIORITY:
                Timber.d("ERROR_LOW_PRIORITY");
                removePairing();
                isErrorConnectionLowPriority = false;
                break;

            case ERROR_MEDIUM_PRIORITY:
                Timber.d("ERROR_MEDIUM_PRIORITY");
                wristBandDevice.unbindWristband();
                removePairing();
                reconnectAfterError();
                isErrorConnectionMediumPriority = false;
                break;

            case ERROR_HIGH_PRIORITY:
                Timber.d("ERROR_HIGH_PRIORITY");
                wristBandDevice.unbindWristband();
                removePairing();
                isErrorConnectionHighPriority = false;
                break;

            default:
                Timber.d("ERROR_DEFAULT");
                break;
        }
    }

    private void syncPeriodically() {
        // Nothing runs in DFU mode. The filter drops the profile until its wizard is finished, so
        // until then the battery, time, settings and profile writes are not queued.
        Timber.d("SYNC syncPeriodically DFU %s", switchDfuOnSync);
        if (!switchDfuOnSync) {
            profileController.getUserProfileFromDatabase()
                    .filter(profileEntity -> profileEntity.isWizardFinished())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profileEntity -> {
                        Timber.d("SYNC syncPeriodically finished: %s", profileEntity.isWizardFinished());
                        // The base class is notified before the commands are queued.
                        onPeriodicSync(this);
                        readBatteryStatus();
                        setSmartBandTime();
                        setSettings();
                        writeUserProfileIfDirty();
                    });
        }
    }

    private void syncAfterConnect() {
        // executeDelayedCmd runs whatever the profile's wizard state is. Only the daily,
        // heart-rate and profile steps below wait for a finished wizard.
        Timber.d("SYNC syncAfterConnect DFU: %s", switchDfuOnSync);
        if (!switchDfuOnSync) {
            // Posts its commands on Handlers of the calling thread, so the caller must have a
            // Looper.
            executeDelayedCmd();
            profileController.getUserProfileFromDatabase()
                    .filter(profileEntity -> profileEntity.isWizardFinished())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profileEntity -> {
                        Timber.d("SYNC syncAfterConnect finished: %s", profileEntity.isWizardFinished());
                        setupDailySync();
                        setupHeartRateSync();
                        writeUserProfileIfDirty();
                    });
        }
    }

    private void executeDelayedCmd() {
        Handler timeHandler = new Handler();
        // The time write and the current-day data request both wait 200 ms. The time write is
        // posted first, so it is handled no later than the data request.
        timeHandler.postDelayed(() -> setSmartBandTime(), 200);

        Handler setSettings = new Handler();
        // Settings at 500 ms and the firmware read at 1000 ms, so these are queued after the time
        // write and the data request.
        setSettings.postDelayed(() -> setSettings(), 500);

        Handler readFirmware = new Handler();
        readFirmware.postDelayed(() -> readFirmware(), 1000);

        Handler setupDailyDataSync = new Handler();
        setupDailyDataSync.postDelayed(() -> setupDailyDataSync(), 200);
    }

    void setSmartBandTime() {
        Timber.d("SYNC setSmartBandTime");
        // Shared pattern: the library builds the command bytes, a WriteOneDataTask wraps them, and
        // the background manager sends them later. The method returns before the band has received
        // anything.
        byte[] bs = wristBandDevice.writeWristBandDateNew();
        WriteOneDataTask task = new WriteOneDataTask(context, bs);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    void setSettings() {
        {
            // Reads the settings once and acts only when they are marked dirty. It queues two
            // tasks in order: the gesture and light flags built by Utils.setSettingsArray with the
            // bounds 8 and 13, then a data write whose header comes from form_Header(1, 9).
            databaseController.getSettingsFromDatabaseOnce()
                    .filter(settings -> settings.isDirty())
                    .subscribe(settings -> {
                        Timber.d("SYNC setSettings %s", settings);
                        byte[] bs;
                        bs = wristBandDevice.setWristBandGestureAndLight(Utils.setSettingsArray(settings.isPalmingGestures(), settings.isClock24hMode(), settings.isAutoSleep()), 8, 13);
                        WriteOneDataTask task = new WriteOneDataTask(context, bs);
                        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
                        byte headerStatues = wristBandDevice.form_Header(1, 9);
                        byte[] datas3 = wristBandDevice.writeWristBandData(true, headerStatues, null);
                        WriteOneDataTask task3 = new WriteOneDataTask(context, datas3);
                        NewAgreementBackgroundThreadManager.getInstance().addTask(task3);
                    }, throwable -> exceptionController.logException(throwable));
        }
    }

    void readFirmware() {
        Timber.d("SYNC readFirmware");
        // The band's reply arrives in getData as FMdeviceInfo and is stored.
        byte[] bs = wristBandDevice.getFmVersionInfo();
        WriteOneDataTask task = new WriteOneDataTask(context, bs);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    private void writeUserProfileIfDirty() {
        // Acts only on a dirty profile. It queues the height, weight, male flag, age and step
        // values, then writes the reminder setup directly through writeDataToPedomater, outside
        // the task queue.
        Timber.d("SYNC writeUserProfileIfDirty");
        profileController.getUserProfileFromDatabase()
                .filter(userProfileEntity -> userProfileEntity.isDirty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userProfileEntity -> {
                    Timber.d("SYNC writeUserProfileIfDirty %s", userProfileEntity);
                    byte[] s = wristBandDevice.writeWristBandUserNew(userProfileEntity.getHeight(), userProfileEntity.getWeight(), userProfileEntity.getGender() == Gender.MALE, userProfileEntity.getAge(), userProfileEntity.getSteps());
                    WriteOneDataTask task = new WriteOneDataTask(context, s);
                    NewAgreementBackgroundThreadManager.getInstance().addTask(task);
                    if (userProfileEntity.isReminderEnabled()) {
                        // Only the hour is used. Example: a reminder from 9:30 to 17:45 sends
                        // start 9 and end 17, together with the day mask from Utils.daySet2int.
                        int start = userProfileEntity.getReminderStart().get(Calendar.HOUR_OF_DAY);
                        int end = userProfileEntity.getReminderEnd().get(Calendar.HOUR_OF_DAY);
                        wristBandDevice.writeDataToPedomater(Utils.daySet2int(userProfileEntity.getReminderDays()), start, end);
                    } else {
                        // With reminders disabled, the day mask is 0 and the fixed hours 13 and 14
                        // are sent.
                        wristBandDevice.writeDataToPedomater(0, 13, 14);
                    }
                    // The profile is marked clean once the commands are queued, without waiting
                    // for any reply from the band.
                    profileController.setDirty(false);
                });
    }

    void setupDailyDataSync() {
        Log.d("DEVICE CONTROLLER ", "SYNC setupDailyDataSync");
        // The reply arrives in getData as CurrData_0x29.
        byte[] data = wristBandDevice.setWristBand_3BVersion_DialydataCurr(1);
        WriteOneDataTask task = new WriteOneDataTask(context, data);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    void setupDailySync() {
        Log.d("DEVICE CONTROLLER ", "SYNC setupDailySync");
        // Replies come back through getData. Stored sport records there trigger pullToRefreshSync,
        // which requests again.
        byte[] data = wristBandDevice.setWristBand_3BVersion_Dialydata(1, true, 0);
        WriteOneDataTask task = new WriteOneDataTask(context, data);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    private void setupHeartRateSync() {
        Timber.d("fetching heart rate");
        // The reply arrives as TB_v3_heartRate_data_hours and is stored.
        byte[] bs = wristBandDevice.syncHeartRateHoursData(1);
        WriteOneDataTask task = new WriteOneDataTask(context, bs);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    @Override
    public void setAlarms(AlarmsEntity alarms) {
        // Every slot up to the type's alarm limit is closed first, so a disabled or deleted alarm
        // does not stay on the band. Then only enabled alarms are written, each to the slot given
        // by its id. These are direct library calls, not queued tasks.
        int limit = DeviceType.WIMATE.getAlarmsLimit();
        for (int i = 0; i < limit; i++) {
            wristBandDevice.closeAlarm(i);
        }
        for (Alarm a : alarms.getAlarmsAsList()) {
            if (a.isEnabled()) {
                wristBandDevice.writeAlarm(a.getId(), Utils.daySet2int(a.getDaySet()), a.getHour(), a.getMinutes(), a.getLabel());
            }
        }
    }

    /**
     * Builds the goal list for one sport mode. Modes 1 to 7 put a type byte at index 0: mode 1
     * gives 0, and modes 2 to 7 give 6 down to 1. Any other mode adds no type byte. The same 15
     * goal bytes always follow, so the list has 16 bytes for modes 1 to 7 and 15 otherwise.
     * Example: mode 4 yields 0x04 followed by the 15 fixed bytes.
     */
    private ArrayList<Byte> createSportArray(int sportMode) {
        ArrayList<Byte> infoArray = new ArrayList<Byte>();

        //Sport Type
        if (sportMode == 1) {
            infoArray.add(0, Byte.valueOf((byte) 0));
        } else if (sportMode == 2) {
            infoArray.add(0, Byte.valueOf((byte) 0x06));
        } else if (sportMode == 3) {
            infoArray.add(0, Byte.valueOf((byte) 0x05));
        } else if (sportMode == 4) {
            infoArray.add(0, Byte.valueOf((byte) 0x04));
        } else if (sportMode == 5) {
            infoArray.add(0, Byte.valueOf((byte) 0x03));
        } else if (sportMode == 6) {
            infoArray.add(0, Byte.valueOf((byte) 0x02));
        } else if (sportMode == 7) {
            infoArray.add(0, Byte.valueOf((byte) 0x01));
        }

        // goal values as low/high byte pairs, each followed by a target type byte
        infoArray.add(Byte.valueOf((byte) 0x70));
        infoArray.add(Byte.valueOf((byte) 0x17));
        infoArray.add(Byte.valueOf((byte) 0x01));

        infoArray.add(Byte.valueOf((byte) 0x10));
        infoArray.add(Byte.valueOf((byte) 0x27));

        infoArray.add(Byte.valueOf((byte) 0x88));
        infoArray.add(Byte.valueOf((byte) 0x10));
        infoArray.add(Byte.valueOf((byte) 0x27));

        infoArray.add(Byte.valueOf((byte) 0x82));
        infoArray.add(Byte.valueOf((byte) 0x10));
        infoArray.add(Byte.valueOf((byte) 0x27));

        infoArray.add(Byte.valueOf((byte) 0x8f));
        infoArray.add(Byte.valueOf((byte) 0x10));
        infoArray.add(Byte.valueOf((byte) 0x27));

        infoArray.add(Byte.valueOf((byte) 0x8d));
        return infoArray;
    }

    @Override
    public void initSmartband() {
        Timber.d("SYNC initSmartband");
        // Queues the heart-rate parameters first, with the values 0, 0 and 1, ahead of the rest of
        // the setup.
        byte[] bytesTmp = wristBandDevice.setHeartRate_params(0, 0, 1);
        WriteOneDataTask taskTmp = new WriteOneDataTask(context, bytesTmp);
        NewAgreementBackgroundThreadManager.getInstance().addTask(taskTmp);

        setSmartBandTime();
        setSupportedSports();
        setSettings();

        // Fixed switch values for indices 0 to 7, where only 1, 3 and 4 are on. They are sent with
        // the bounds 14 and 18.
        SparseBooleanArray switches = new SparseBooleanArray();
        switches.put(0, false);
        switches.put(1, true);
        switches.put(2, false);
        switches.put(3, true);
        switches.put(4, true);
        switches.put(5, false);
        switches.put(6, false);
        switches.put(7, false);

        int begin = 14;
        int end = 18;

        bytesTmp = wristBandDevice.setWristBandGestureAndLight(switches, begin, end);
        taskTmp = new WriteOneDataTask(context, bytesTmp);
        NewAgreementBackgroundThreadManager.getInstance().addTask(taskTmp);

        // Clears every alarm slot, so the band starts with no alarms until setAlarms writes them.
        int limit = DeviceType.WIMATE.getAlarmsLimit();
        for (int i = 0; i < limit; i++) {
            wristBandDevice.closeAlarm(i);
        }

        // Direct write with day mask 0 and hours 1 and 2, outside the task queue.
        wristBandDevice.writeDataToPedomater(0, 1, 2);
    }

    private void setSupportedSports() {
        Timber.d("SYNC setSupportedSports");
        // One goal task for each of modes 1 to 7, queued in that order.
        for (int i = 1; i <= 7; i++) {
            ArrayList<Byte> TRACKING_PROFILE = createSportArray(i);
            byte[] bytesTmp = wristBandDevice.setSportGole(TRACKING_PROFILE);
            WriteOneDataTask taskTmp = new WriteOneDataTask(context, bytesTmp);
            NewAgreementBackgroundThreadManager.getInstance().addTask(taskTmp);
        }
    }

    private void readBatteryStatus() {
        Timber.d("SYNC readBatteryStatus");
        // The reply arrives in getData as Power and is stored.
        byte[] bs = wristBandDevice.getPower();
        WriteOneDataTask task = new WriteOneDataTask(context, bs);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    private void writeDfuMode() {
        Timber.d("SYNC writeDfuMode");
        // Goes through the same queue, so it is sent only after any tasks already waiting.
        byte[] downloadCmd = wristBandDevice.updateDevice();
        WriteOneDataTask dldCmdTask = new WriteOneDataTask(context, downloadCmd);
        NewAgreementBackgroundThreadManager.getInstance().addTask(dldCmdTask);
    }

    @SuppressLint("HandlerLeak")
    private class WristBandCallbackHandler extends BluetoothDataParseBiz {

        WristBandCallbackHandler(Context mContext) {
            super(mContext);
        }

        @Override
        public void onCharacteristicWriteData() {
            // The library's handling runs first. Then the link is marked ready, which
            // isConnectedAndValid requires.
            super.onCharacteristicWriteData();
            setIsConnectionReady(true);
            Log.d("onCharacteristicWriteDa", "SMARTBAND IS READY TO RECEIVE CMD FROM SDK ");
        }

        private void clearQueue() {
            // The size is read only for this log line. Then every pending command is dropped.
            Timber.d("XXX clear queue len=%s", getQueueSize());
            NewAgreementBackgroundThreadManager.getInstance().clearQueue();
        }

        // reads the SDK's private task queue via reflection; -1 when unavailable
        private int getQueueSize() {
            // Follows the manager's field "queue" to that object's field "mQueue" and returns the
            // list's size. A missing field or denied access leaves the result at -1.
            int q = -1;
            try {
                final NewAgreementBackgroundThreadManager mgr = NewAgreementBackgroundThreadManager.getInstance();
                Field queue = mgr.getClass().getDeclaredField("queue");
                queue.setAccessible(true);
                final Queue<ITask> o = (Queue) queue.get(mgr);
                queue = o.getClass().getDeclaredField("mQueue");
                queue.setAccessible(true);
                final LinkedList<ITask> t = (LinkedList) queue.get(o);
                q = t.size();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // ignore
            }
            return q;
        }

        @Override
        public void connectStatue(boolean isConnect) {
            // The library's handling runs first. Then the state is updated under the shared lock.
            super.connectStatue(isConnect);
            synchronized (lock) {
                // Every link event, up or down, makes the link not ready until the next completed
                // characteristic write.
                setIsConnectionReady(false);
                Timber.d("connectStatue isConnect: %b", isConnect);
                // Outside DFU, a lost link sets DISCONNECTED and drops the pending commands, so
                // they are not sent on the next link. It then schedules a delayed reconnect.
                if (!isConnect && !isDFUcmdExecuted) {
                    setConnectionState(DeviceState.DISCONNECTED);
                    clearQueue();
                    delayConnect();
                } else if (isConnect && !isDFUcmdExecuted) {
                    // Outside DFU, a new link is marked CONNECTED, the device is stored and the
                    // post-connect sync starts. This relies on getLeDevice having been set, which
                    // connect does before it connects.
                    setConnectionState(DeviceState.CONNECTED);
                    WristBand leDevice = wristBandDevice.getLeDevice();
                    SmartBandDevice smartBandDevice = new SmartBandDevice(leDevice.getAddress(), leDevice.getName());
                    databaseController.store(smartBandDevice);
                    syncAfterConnect();
                }
            }
        }

        @Override
        public void discoveredServices(int status) {
            super.discoveredServices(status);
            Timber.d("XXX discoveredServices %s", status);
            // Only the statuses 129 and 133 set a flag. Any other status just passes through.
            if (status == 129) {
                isErrorConnectionHighPriority = true;
            }
            if (status == 133) {
                isErrorConnectionMediumPriority = true;
            }
        }

        @Override
        public void onWristBandFindNewAgreement(final WristBand wristBand) {
            // Null names are ignored. A name containing the DFU prefix anywhere, such as one
            // ending in it, is reported even without the main prefix.
            if (wristBand.getName() != null
                    && (wristBand.getName().startsWith(WRIST_BAND_NAME_PREFIX) || wristBand.getName().contains(WRIST_BAND_DFU_NAME_PREFIX))) {
                SmartBandDevice smartBandDevice = new SmartBandDevice(wristBand.getAddress(), wristBand.getName());
                onSmartBandDetected(smartBandDevice);
            }
        }

        @Override
        public void getData(int headerStatus, Result result) {
            super.getData(headerStatus, result);

            // Header 0xff with no result releases the band. The method does not return here: a
            // null result then matches no type below and reaches the final log line.
            if (headerStatus == 0xff && result == null) {
                Timber.d("SDK Exception Handled RELEASE SMARTBAND");
                releaseDevice();
            }

            if (result instanceof Power) {
                Power power = (Power) result;
                Timber.d("getData Power %s", power.toJson());
                databaseController.store(power);
            } else if (result instanceof FMdeviceInfo) {
                FMdeviceInfo fmDeviceInfo = (FMdeviceInfo) result;
                Timber.d("getData FMdeviceInfo %s", fmDeviceInfo.toJson());
                databaseController.store(fmDeviceInfo);
            } else if (result instanceof CurrData_0x29) {
                CurrData_0x29 currData = (CurrData_0x29) result;
                Timber.d("getData CurrData_0x29 %s", currData.toJson());

                // Copies the band's fields, but day, month and end time are overwritten below.
                CurrDataEntity data = new CurrDataEntity();
                data.setCount(currData.getCount());
                data.setActivityTime(currData.getActivityTime());
                data.setDay(currData.getDay());
                data.setEndTime(currData.getEndTime());
                data.setMonth(currData.getMonth());
                data.setUid(currData.getUid());
                data.setSportCalories(currData.getSportCalories());
                data.setSportDistances(currData.getSportDistances());
                data.setSportSteps(currData.getSportSteps());
                data.setSportType(currData.getSportType());

                // The phone's current date and time replace the band's values. Calendar.MONTH is
                // zero-based, hence the +1. Example: at 14:35 the end time is 14*60+35 = 875
                // minutes after midnight.
                Calendar cal = Calendar.getInstance();

                data.setYear(cal.get(Calendar.YEAR));
                data.setMonth(cal.get(Calendar.MONTH) + 1);
                data.setDay(cal.get(Calendar.DAY_OF_MONTH));
                data.setEndTime(cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE));

                // Called only after the date fields are set.
                data.generateKey();
                databaseController.store(data);
            } else if (result instanceof TB_v3_sport_data) {
                TB_v3_sport_data sportData = (TB_v3_sport_data) result;
                Timber.d("getData TB_v3_sport_data %s", sportData.toJson());
                // A record whose day is 0xff is neither stored nor followed by a request. Every
                // other record is stored, and pullToRefreshSync then queues another pair of
                // requests.
                if (sportData.getDay() != 0xff) {
                    databaseController.store(sportData, DeviceType.WIMATE);
                    pullToRefreshSync();
                }
            } else if (result instanceof HeartRateDetial) {
                HeartRateDetial heartRateDetial = (HeartRateDetial) result;
                Timber.d("getData HeartRateDetial %s", heartRateDetial.toJson());
                databaseController.store(heartRateDetial);
            } else if (result instanceof TB_v3_sleep_data) {
                TB_v3_sleep_data tb_v3_sleep_data = (TB_v3_sleep_data) result;
                Timber.d("getData TB_v3_sleep_data %s", tb_v3_sleep_data.toJson());
                // Sleep data is converted through Mapper before it is stored.
                SleepEntity sleepEntity = Mapper.toSleepEntity(tb_v3_sleep_data);
                databaseController.store(sleepEntity, DeviceType.WIMATE);
            } else if (result instanceof DeviceSetting) {
                DeviceSetting deviceSetting = (DeviceSetting) result;
                Timber.d("getData DeviceSetting %s", deviceSetting.toJson());
                // Device settings are passed to settingsController rather than stored here.
                settingsController.onReceivedSettingsFromDevice(deviceSetting);
            } else if (result instanceof TB_v3_heartRate_data_hours) {
                TB_v3_heartRate_data_hours heartRateHours = (TB_v3_heartRate_data_hours) result;
                Timber.d("getData TB_v3_heartRate_data_hours %s", heartRateHours.toJson());
                databaseController.store(heartRateHours);
            } else if (result instanceof KeyModel) {
                KeyModel keyModel = (KeyModel) result;
                Timber.d("getData KeyMode %s", keyModel.toJson());
                // Key code 2 starts find-my-phone. Every other key code goes to Utils.killCall.
                if(keyModel.getKeyCode() == 2){
                    findMyPhoneController.start();
                }
                else{
                    Utils.killCall(context);
                }
            } else {
                // Fallback for unhandled result types, and for a null result.
                Timber.d("getData %d -> %s", headerStatus, result);
            }
        }
    }
}
