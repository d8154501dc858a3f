/*
 * Adapts the shared Lite/Prime device controller to the Prime watch by routing each device hook to
 * the wimate SDK proxy's send helper. It also performs phone-side actions: find-my-phone, killing
 * or muting calls, and media key presses. initProxy must run before any method that touches the
 * proxy, since the field stays null until then. Notifications pass through the writeMessage
 * overloads, which choose the sendMessageNotice argument order per app. reconnectOrSync drives
 * periodic work: when connected it queries the device, enables data streams and pushes dirty
 * profile, settings and goal; otherwise it triggers a reconnect. Dashboard heart-rate figures are
 * computed from the last hour of stored readings.
 */
package pl.draletor.wiko.device;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import ce.com.wimatesdk.entity.wimate.WiMateAlarmInfoStruct;
import ce.com.wimatesdk.entity.wimate.WiMateDevSettingStruct;
import ce.com.wimatesdk.entity.wimate.WiMateGoal;
import ce.com.wimatesdk.entity.wimate.WiMateGpsArgument;
import ce.com.wimatesdk.entity.wimate.WiMateSittingRemind;
import ce.com.wimatesdk.entity.wimate.WiMateUserInfo;
import ce.com.wimatesdk.proxy.BleFactory;
import ce.com.wimatesdk.proxy.CEDevWiMateProxy;
import ce.com.wimatesdk.uitl.TimeUtil;

import java.io.File;
import java.util.ArrayList;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.model.DashboardHeartRate;
import pl.draletor.wiko.model.DeviceLanguage;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.PrimeHeartRateEntity;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.model.Watchface;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class PrimeDeviceControllerImpl extends CommonLitePrimeDeviceController {

    @NonNull
    private final FindMyPhoneController findMyPhoneController;
    @NonNull
    private final PrimeDfuController dfuController;

    private final AudioManager audioManager;
    /**
     * Null until initProxy assigns it; every device call below dereferences it, so calling any of
     * them earlier throws a NullPointerException.
     */
    private CEDevWiMateProxy proxy;

    PrimeDeviceControllerImpl(@NonNull Context context, @NonNull DatabaseController databaseController, @NonNull ProfileController profileController, @NonNull SettingsController settingsController, @NonNull ExceptionController exceptionController, @NonNull LitePrimeSleepController sleepController, @NonNull FindMyPhoneController findMyPhoneController) {
        super(context, databaseController, profileController, settingsController, exceptionController, sleepController);
        this.findMyPhoneController = findMyPhoneController;
        // The DFU controller is created eagerly and given this instance, so getDfuController never
        // returns null, even before the proxy exists.
        dfuController = new PrimeDfuController(context, databaseController, this);
        // Used only by the music control methods to dispatch media key events to the phone.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public DfuController getDfuController() {
        return dfuController;
    }

    @Override
    protected void findMyPhone() {
        findMyPhoneController.start();
    }

    @Override
    protected String getMatchingDeviceName() {
        return DeviceType.WIMATE_PRIME.getNamePrefix();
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
    public DeviceType getDeviceType() {
        return DeviceType.WIMATE_PRIME;
    }

    @Override
    protected void initProxy(Handler blueHandler) {
        // Obtains the SDK's proxy from its singleton factory and attaches the handler through
        // which the SDK reports back.
        proxy = BleFactory.getInstance().getWimateProxy();
        proxy.setHandler(blueHandler);
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String message) {
        //Only supported for CALL
        Timber.d("NL writeMessage %s -> message ='%s'", app, message);
        // Only a non-null CALL message is forwarded; every other app is silently dropped here. The
        // message fills both the third and fourth notice slots, and the second is empty.
        if (message == null || app != NotificationApp.CALL) return;
        proxy.getSendHelper().sendMessageNotice(TimeUtil.now(), "", message, message, (byte) app.getPrimeNotificationType().getValue());
    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String sender, @Nullable String message) {
        Timber.d("NL writeMessage %s -> sender '%s' message ='%s'", app, sender, message);
        // Delegates with empty extras; the four-argument version uses extras only for logging.
        writeMessage(app, sender, message, "");

    }

    @Override
    public void writeMessage(@NonNull NotificationApp app, @Nullable String sender, @Nullable String message, @Nullable String extras) {
        Timber.d("NL writeMessage %s -> sender '%s' message ='%s' extras='%s'", app, sender, message, extras);
        // A null message drops the notification, but a null sender is still forwarded to the SDK.
        if (message == null) {
            Timber.d("NL message is NULL");
            return;
        }
        switch (app) {
            case SMS:
                // SMS puts the sender in the second and fourth slots and the message in the third.
                // The other apps below put the message second, leave the third empty and put the
                // sender fourth.
                proxy.getSendHelper().sendMessageNotice(TimeUtil.now(), sender, message, sender, (byte) app.getPrimeNotificationType().getValue());
                break;
            case EMAIL:
            case GMAIL:
            case FACEBOOK:
            case TWITTER:
            case WHATSAPP:
            case SKYPE:
            case CALENDAR:
                // Apps not listed, CALL included, reach default and send nothing; calls are only
                // sent through the two-argument overload.
                proxy.getSendHelper().sendMessageNotice(TimeUtil.now(), message, "", sender, (byte) app.getPrimeNotificationType().getValue());
            default:
                break;
        }
    }

    @Override
    public void sendCallHangUp() {
        proxy.getSendHelper().sendCallControl(2);
    }

    @Override
    public void sendCallAnswered() {
        proxy.getSendHelper().sendCallControl(1);
    }

    @Override
    protected void getBattery() {
        proxy.getSendHelper().getBattery();
    }

    @Override
    protected void hangupCall() {
        // Ends the call on the phone itself, unlike sendCallHangUp, which sends a call-control
        // command to the watch.
        Utils.killCall(getContext());
    }

    @Override
    protected void muteIncomingCall() {
        Utils.muteIncomingCall(getContext());
    }

    @Override
    protected void setAlarm(ArrayList<WiMateAlarmInfoStruct> alarmList) {
        proxy.getSendHelper().sendAlarmInfo(alarmList);
        // The alarm list is requested back from the device right after it is written.
        proxy.getSendHelper().getAlarm();
    }

    @Override
    protected void disconnectDev() {
        proxy.disConnect();
        proxy.releaseDevice();
    }

    @Override
    protected void connectDev(String address) {
        proxy.connectDev(address);
    }

    @Override
    protected void sendSwimMode(boolean isEnabled, int poolSize) {
        // isEnabled is ignored; only the pool length reaches the device.
        proxy.getSendHelper().setPoolLength(poolSize);
    }

    @Override
    protected void sendSittingRemind(WiMateSittingRemind sittingRemind) {
        //Not supported
    }

    @Override
    protected void fetchAndUploadGpsData() {
        // Downloads GPS assistance data on an IO thread and sends it from the main thread. Any
        // failure in the download or conversion goes to the exception logger instead of the
        // device.
        Observable
            .just(getContext().getString(R.string.gps_assistance_url))
            .flatMap(url -> Observable.fromCallable(() -> {
                // Returns null when the download yields nothing. The filter below discards that
                // null, so no GPS argument is sent.
                byte[] byteFileFromServer = Utils.getByteFileFromServer(url);
                if (byteFileFromServer != null) {
                    return Utils.byteToObject(byteFileFromServer);
                }
                return null;
            }))
            .filter(bytes -> bytes != null)
            .map(bytes -> Utils.objectToByte(bytes))
            .map(bytes -> new WiMateGpsArgument(bytes, 1, TimeUtil.now()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(argument -> proxy.getSendHelper().sendGpsArg(argument), exceptionController::logException);
    }

    @Override
    protected void sendGoal(int steps, int sleep) {
        Timber.d("XXX sendGoal steps:%s sleep:%s", steps, sleep);
        // Only the step and sleep goals vary; every other field of the goal is a fixed constant.
        proxy.getSendHelper().sendGoal(new WiMateGoal(1, steps, 0, 127, 0, 0, 23, 59, sleep, 0, 0, 23, 59));
    }

    @Override
    public Observable<DashboardHeartRate> getDashboardHeartRate() {
        return databaseController.getPrimeHeartRateFromLastHour()
            .map(primeHeartRateEntities -> {
                if (primeHeartRateEntities.size() == 0) {
                    // With no readings in the last hour, the shared EMPTY value is returned rather
                    // than zeros.
                    return DashboardHeartRate.EMPTY;
                } else {
                    // min starts at 1000, so any lower reading replaces it. If every reading were
                    // 1000 or more, min would stay at 1000.
                    int min = 1000;
                    int max = 0;
                    int avg = 0;
                    for (PrimeHeartRateEntity primeHeartRateEntity : primeHeartRateEntities) {
                        if (primeHeartRateEntity.getValue() < min) {
                            min = primeHeartRateEntity.getValue();
                        }
                        if (primeHeartRateEntity.getValue() > max) {
                            max = primeHeartRateEntity.getValue();
                        }
                        avg += primeHeartRateEntity.getValue();
                    }
                    // The average is truncated, not rounded. Readings 60, 61 and 100 give min 60,
                    // max 100 and sum 221, and 221 / 3 = 73.67 becomes 73.
                    avg = (int) ((float) avg / primeHeartRateEntities.size());
                    return new DashboardHeartRate(min, avg, max);
                }
            });
    }

    @Override
    public void reconnectOrSync() {
        // The work is scheduled on syncScheduler, but the body runs on the main thread, where the
        // connection check and every proxy call happen.
        Observable.just(true)
            .subscribeOn(syncScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                          Timber.d("XXX reconnectOrSync start connectionStatus: %s", isConnectedAndValid());
                          if (isConnectedAndValid()) {
                              // Runs only when connected. The base periodic sync comes first, then
                              // queries for battery and live sport, then heart-rate and gs
                              // streams, then any dirty profile and settings, and finally the
                              // goal.
                              onPeriodicSync(this);
                              getBattery();
                              getRealSport();
                              enableHeartRateData();
                              enableGsData();
                              writeUserProfileIfDirty();
                              writeSettingsIfDirty();
                              writeGoal();
                          } else {
                              // When not connected, nothing is sent; the next call of this method
                              // re-checks the connection.
                              reconnectIfNotConnected();
                          }
                      }, exceptionController::logException,
            () -> Timber.d("XXX reconnectOrSync done")
        );
    }

    private void writeGoal() {
        // The goal is sent only once the profile's wizard is finished. An unfinished profile emits
        // nothing, so the device keeps its previous goal.
        profileController.getUserProfileFromDatabase()
            .filter(UserProfileEntity::isWizardFinished)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(profileEntity -> sendGoal(profileEntity.getSteps(), profileEntity.getSleep()), exceptionController::logException);
    }

    @Override
    protected void musicControlPlay() {
        // While music plays, a PLAY_PAUSE press is sent, which toggles playback off; otherwise an
        // explicit PLAY is sent. Each key goes out as a DOWN followed by an UP so that receivers
        // see a complete press.
        if (audioManager.isMusicActive()) {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        } else {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY));
        }
    }

    @Override
    protected void musicControlSkip() {
        // Skip is ignored when no music is active.
        if (audioManager.isMusicActive()) {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
        }
    }

    @Override
    protected void setDevSettings(SettingsEntity settingsEntity) {
        DeviceLanguage deviceLanguage = settingsEntity.getDeviceLanguage();
        // A missing language falls back to the phone locale, and a missing watchface falls back to
        // the default, so sendSetting never receives nulls from these two fields.
        if (deviceLanguage == null) {
            deviceLanguage = DeviceLanguage.getFromLocale();
        }

        Watchface watchface = settingsEntity.getWatchface();
        if (watchface == null) {
            watchface = Watchface.DEFAULT;
        }
        Timber.d("XXX setDevSettings isPalmingGestures:%s", settingsEntity.isPalmingGestures());
        // Only the 24-hour clock, language, palming gestures and watchface come from the settings;
        // the other struct fields are fixed constants.
        proxy.getSendHelper().sendSetting(new WiMateDevSettingStruct(
            (byte) (settingsEntity.isClock24hMode() ? 1 : 0),
            (byte) 0,
            (byte) 0,
            (byte) (deviceLanguage.getPrimeValue()),
            (byte) (settingsEntity.isPalmingGestures() ? 1 : 0),
            (byte) 1,
            (byte) watchface.getPrimeValue(),
            (byte) -1,
            (byte) -1,
            (byte) -1,
            (byte) -1
        ));
    }

    @Override
    protected void sendUserInfo(WiMateUserInfo wiMateUserInfo) {
        proxy.getSendHelper().sendUserInfo(wiMateUserInfo);
    }

    @Override
    protected void setBtAddress(String address) {
        proxy.setBlueAddress(address);
    }

    @Override
    protected void setPairMode() {
        // Puts the device into pairing mode by sending the pair-start flag as true.
        proxy.getSendHelper().sendPairStart(true);
    }

    @Override
    protected void getRealSport() {
        proxy.getSendHelper().getRealSport();
    }

    @Override
    protected void enableGsData() {
        proxy.getSendHelper().setEnableGsDataTrans(true);
    }

    @Override
    protected void enableHeartRateData() {
        proxy.getSendHelper().sendHeartSwitch(true);
    }

    @Override
    protected void sendTime() {
        proxy.getSendHelper().sendTime();
    }

    @Override
    protected void getDevInfo() {
        proxy.getSendHelper().getDevInfo();
    }

}
