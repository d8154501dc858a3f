/*
 * Drives a WiMate Lite band through the SDK's CEDevWiMateLiteProxy, filling in the device-specific
 * hooks of CommonLitePrimeDeviceController. initProxy receives the Bluetooth handler and creates
 * the proxy. After that, nearly every override forwards one command to the proxy or its send
 * helper. Call control, music control and heart rate are left as empty overrides or a constant
 * empty stream. Firmware updates go through a LiteDfuController that holds a reference back to
 * this controller and calls startOta and related methods on it.
 */
package pl.draletor.wiko.device;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ce.com.wimatesdk.entity.wimate.WiMateAlarmInfoStruct;
import ce.com.wimatesdk.entity.wimate.WiMateDevSettingStruct;
import ce.com.wimatesdk.entity.wimate.WiMateLiteGoal;
import ce.com.wimatesdk.entity.wimate.WiMateSittingRemind;
import ce.com.wimatesdk.entity.wimate.WiMateUserInfo;
import ce.com.wimatesdk.proxy.BleFactory;
import ce.com.wimatesdk.proxy.CEDevWiMateLiteProxy;

import java.io.File;
import java.util.ArrayList;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.model.DashboardHeartRate;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

class LiteDeviceControllerImpl extends CommonLitePrimeDeviceController {

    /**
     * Set only in initProxy, so every method that uses it must run after that call. Before then it
     * is null and the call throws NullPointerException.
     */
    private CEDevWiMateLiteProxy proxy;
    private final LiteDfuController dfuController;

    LiteDeviceControllerImpl(
            @NonNull Context context,
            @NonNull DatabaseController databaseController,
            @NonNull ProfileController profileController,
            @NonNull SettingsController settingsController,
            @NonNull ExceptionController exceptionController,
            @NonNull LitePrimeSleepController sleepController
    ) {
        super(context, databaseController, profileController, settingsController, exceptionController, sleepController);
        // Created after super has finished. Passing this lets the DFU flow call startDFU, startOta
        // and dfuProcessEnded back on this controller.
        dfuController = new LiteDfuController(context, databaseController, this);
    }

    @Override
    protected void initProxy(Handler blueHandler) {
        // Takes the Lite proxy from the SDK factory singleton and gives it the handler passed in.
        proxy = BleFactory.getInstance().getWimateLiteProxy();
        proxy.setHandler(blueHandler);
    }

    @Override
    public DfuController getDfuController() {
        return dfuController;
    }

    @Override
    protected void findMyPhone() {
    }

    @Override
    public void reconnectOrSync() {
        // Emits a single value on syncScheduler but handles it on the main thread, so the sync or
        // reconnect work in onNext runs there. Any exception goes to
        // exceptionController.logException.
        Observable
                .just(true)
                .subscribeOn(syncScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (next) -> {
                            Timber.d("XXX reconnectOrSync start connectionStatus: %s", isConnectedAndValid());
                            // When connected, runs the periodic sync and then the profile and
                            // settings writers, in that order. Otherwise it only attempts a
                            // reconnect and skips syncing.
                            if (isConnectedAndValid()) {
                                // Inside the lambda this already refers to the outer controller,
                                // so the controller passes itself to onPeriodicSync.
                                LiteDeviceControllerImpl.this.onPeriodicSync(this);
                                writeUserProfileIfDirty();
                                writeSettingsIfDirty();
                            } else {
                                reconnectIfNotConnected();
                            }
                        },
                        exceptionController::logException,
                        () -> Timber.d("XXX reconnectOrSync done")
                );
    }

    /**
     * The call and music control hooks below are left empty, so invoking them does nothing on this
     * band.
     */
    @Override
    protected void musicControlPlay() {
    }

    @Override
    protected void hangupCall() {
    }

    @Override
    protected void muteIncomingCall() {
    }

    @Override
    protected void musicControlSkip() {
    }

    @Override
    public Observable<DashboardHeartRate> getDashboardHeartRate() {
        // Always returns a one-item stream holding DashboardHeartRate.EMPTY, and nothing is read
        // from the band.
        return Observable.just(DashboardHeartRate.EMPTY);
    }

    @Override
    protected void getBattery() {
        proxy.getSendHelper().getBattery();
    }

    @Override
    public void startOta(File firmwareFile) {
        proxy.startOta(firmwareFile);
    }

    @Override
    public void disconnect() {
        proxy.disConnect();
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String message) {
        Timber.d("NL writeMessage %s -> message ='%s'", app, message);
        // Only the app's Lite notification type value is sent. The sender and message text appear
        // in the log but are not passed to the proxy.
        proxy.getSendHelper().sendMessageNotice(app.getLiteNotificationType().getValue());
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String sender, @Nullable String message) {
        Timber.d("NL writeMessage %s -> sender '%s' message ='%s'", app, sender, message);
        proxy.getSendHelper().sendMessageNotice(app.getLiteNotificationType().getValue());
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String sender, @Nullable String message, @Nullable String extras) {
        Timber.d("NL writeMessage %s -> sender '%s' message ='%s' extras='%s'", app, sender, message, extras);
        // Logs the extras, then delegates to the three-argument overload, so only the notification
        // type reaches the band here too.
        writeMessage(app, sender, message);
    }

    @Override
    public void sendCallHangUp() {
    }

    @Override
    public void sendCallAnswered() {
    }

    @Override
    protected void setAlarm(ArrayList<WiMateAlarmInfoStruct> alarmList) {
        // Writes the whole alarm list, then immediately requests the alarms from the band.
        proxy.getSendHelper().sendAlarmInfo(alarmList);
        proxy.getSendHelper().getAlarm();
    }

    @Override
    protected String getMatchingDeviceName() {
        // Matching uses the WIMATE_LITE name prefix rather than a full device name.
        return DeviceType.WIMATE_LITE.getNamePrefix();
    }

    @Override
    protected void enableGsData() {
        proxy.getSendHelper().setEnableGsDataTrans(true);
    }

    @Override
    protected void enableHeartRateData() {
    }

    @Override
    protected void sendTime() {
        proxy.getSendHelper().sendTime();
    }

    @Override
    protected void getDevInfo() {
        proxy.getSendHelper().getDevInfo();
    }

    @Override
    protected void getRealSport() {
        proxy.getSendHelper().getRealSport();
    }

    @Override
    protected void setPairMode() {
        proxy.getSendHelper().sendPairStart(true);
    }

    @Override
    protected void fetchAndUploadGpsData() {
    }

    @Override
    protected void setBtAddress(String address) {
        proxy.setBlueAddress(address);
    }

    @Override
    protected void sendUserInfo(WiMateUserInfo userInfo) {
        proxy.getSendHelper().sendUserInfo(userInfo);
    }

    @Override
    protected void setDevSettings(SettingsEntity settingsEntity) {
        WiMateDevSettingStruct settingStruct = new WiMateDevSettingStruct((byte) 0x01, (byte) 0x01, (byte) 0xFF);
        proxy.getSendHelper().sendSetting(settingStruct);
    }

    @Override
    protected void sendGoal(int steps, int sleep) {
        // Only steps and sleep are filled, and the second and third goal fields are sent as 0. For
        // example, sendGoal(8000, 480) sends WiMateLiteGoal(8000, 0, 0, 480).
        proxy.getSendHelper().sendGoal(new WiMateLiteGoal(steps, 0, 0, sleep));
    }

    @Override
    protected void sendSittingRemind(WiMateSittingRemind sittingRemind) {
        proxy.getSendHelper().sendSittingRemind(sittingRemind);
    }

    @Override
    protected void sendSwimMode(boolean isEnabled, int poolSize) {
        proxy.getSendHelper().sendSwinSwitch(isEnabled, poolSize);
    }

    @Override
    protected void connectDev(String address) {
        proxy.connectDev(address);
    }

    @Override
    protected void disconnectDev() {
        // Disconnects first and then releases the device, whereas disconnect() above performs only
        // the first step.
        proxy.disConnect();
        proxy.releaseDevice();
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.WIMATE_LITE;
    }
}
