/*
 * Connects the app to a smart band through a vendor BLE SDK, sends it the user's profile,
 * settings, alarms and time, and turns each event the SDK posts back into database records or
 * phone-side actions. Subclasses supply the device-specific SDK calls through the abstract hooks,
 * and this class decides when to call them. Control runs from startScan, through the scanner
 * callback to onSmartBandDetected, then connect and connectDev; the SDK reports state changes and
 * data through blueHandler, which on CONNECTED stores the device and runs syncOnConnect. The state
 * they share is connectedDevice, the superclass's connection state and connectionMode, and the
 * dirty flags in the profile and settings controllers, which decide what is written to the band.
 */
package pl.draletor.wiko.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import ce.com.wimatesdk.entity.wimate.WiMateAlarmInfoStruct;
import ce.com.wimatesdk.entity.wimate.WiMateCycling;
import ce.com.wimatesdk.entity.wimate.WiMateDailyActivity;
import ce.com.wimatesdk.entity.wimate.WiMateDevInfoStruct;
import ce.com.wimatesdk.entity.wimate.WiMateDumbbells;
import ce.com.wimatesdk.entity.wimate.WiMateExercise;
import ce.com.wimatesdk.entity.wimate.WiMateFastWalking;
import ce.com.wimatesdk.entity.wimate.WiMateGPS;
import ce.com.wimatesdk.entity.wimate.WiMateHeartStruct;
import ce.com.wimatesdk.entity.wimate.WiMateLiteGoal;
import ce.com.wimatesdk.entity.wimate.WiMateMessageControl;
import ce.com.wimatesdk.entity.wimate.WiMateRunning;
import ce.com.wimatesdk.entity.wimate.WiMateSitUp;
import ce.com.wimatesdk.entity.wimate.WiMateSittingRemind;
import ce.com.wimatesdk.entity.wimate.WiMateSleep;
import ce.com.wimatesdk.entity.wimate.WiMateSleepItem;
import ce.com.wimatesdk.entity.wimate.WiMateSport;
import ce.com.wimatesdk.entity.wimate.WiMateSwim;
import ce.com.wimatesdk.entity.wimate.WiMateSwimming;
import ce.com.wimatesdk.entity.wimate.WiMateUserInfo;
import ce.com.wimatesdk.proxy.BleFactory;
import ce.com.wimatesdk.scan.CEScanDevBase;
import ce.com.wimatesdk.scan.CEScanDev_4;
import ce.com.wimatesdk.uitl.sleep.SleepRawData;

import com.pelmenex.android_pelmenex_ble.model.FMdeviceInfo;
import com.pelmenex.android_pelmenex_ble.model.Power;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sport_data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import pl.draletor.wiko.Mapper;
import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Alarm;
import pl.draletor.wiko.model.AlarmsEntity;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.Gender;
import pl.draletor.wiko.model.Handedness;
import pl.draletor.wiko.model.PrimeHeartRateType;
import pl.draletor.wiko.model.QuickReply;
import pl.draletor.wiko.model.RawGpsEntity;
import pl.draletor.wiko.model.RawSleepEntity;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

abstract class CommonLitePrimeDeviceController extends DeviceController {

    @NonNull
    private final Context context;
    @NonNull
    protected final DatabaseController databaseController;
    @NonNull
    protected final ProfileController profileController;
    @NonNull
    protected final ExceptionController exceptionController;
    @NonNull
    private final SettingsController settingsController;
    @NonNull
    private final LitePrimeSleepController sleepController;

    /**
     * The band most recently passed to connect; it is set before connectDev and cleared by
     * removePairing. Handler branches that store the device or build device info read its address
     * from here.
     */
    @Nullable
    private SmartBandDevice connectedDevice;

    /**
     * Scanner created once in the constructor and shared by startScan and stopScan.
     */
    private final CEScanDevBase ceScanDevBase;

    CommonLitePrimeDeviceController(@NonNull Context context, @NonNull DatabaseController databaseController,
                                    @NonNull ProfileController profileController, @NonNull SettingsController settingsController,
                                    @NonNull ExceptionController exceptionController,
                                    @NonNull LitePrimeSleepController sleepController) {
        this.context = context;
        this.databaseController = databaseController;
        this.profileController = profileController;
        this.exceptionController = exceptionController;
        this.settingsController = settingsController;
        this.sleepController = sleepController;
        // The SDK factory is initialised before initProxy so the proxy can be built. blueHandler
        // is a field initializer, so Java has already assigned it before this constructor body
        // runs and it is not null here.
        BleFactory.init(context);
        initProxy(blueHandler);

        // Scan callback: devices with no advertised name are skipped. Otherwise the name is
        // matched by substring against the subclass's pattern, so a name such as "X-Lite-01"
        // matches a pattern of "Lite".
        ceScanDevBase = new CEScanDev_4(context, (device, rssi, scanRecord) -> {
            String name = device.getName();

            if (name != null) {
                Timber.d("XXX found %s address %s", name, device.getAddress());

                if (name.contains(getMatchingDeviceName())) {
                    SmartBandDevice smartBandDevice = Mapper.mapToSmartBand(device);

                    onSmartBandDetected(smartBandDevice);
                }
            }
        });
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @Override
    public void releaseDevice() {
        removePairing();

        Utils.showGeneralToast(context, R.string.label_toaster_pairing_released);
    }

    /**
     * Raw sleeps from the last week are reprocessed through the injector's sleep controller on
     * every refresh, even when the band is disconnected. Band reads are then requested only when
     * connected; otherwise a reconnect is attempted.
     */
    @Override
    public void pullToRefreshSync() {
        Injector.get().getSleepController().processRawSleepsFromLastWeek();

        if (isConnectedAndValid()) {
            getBattery();
            getRealSport();
            getDevInfo();
        } else {
            reconnectIfNotConnected();
        }
    }

    /**
     * PAIRING and every other state count as not connected; only the exact CONNECTED state returns
     * true.
     */
    @Override
    public boolean isConnectedForService() {
        return getConnectionState() == DeviceState.CONNECTED;
    }

    /**
     * Same test as isConnectedForService, so a band still pairing is not treated as valid for
     * sync.
     */
    @Override
    public boolean isConnectedAndValid() {
        return getConnectionState() == DeviceState.CONNECTED;
    }

    @Override
    public void switchToDfuMode(boolean elevateProtocol) {
    }

    @Override
    public void startDFU() {
    }

    @Override
    public void dfuProcessEnded() {
    }

    @Override
    public void stopScan() {
        ceScanDevBase.stopScan();
    }

    /**
     * Disconnects first, then clears the stored pairing and finally forgets the in-memory device,
     * so later reconnect attempts find no paired band in the database.
     */
    @Override
    public void removePairing() {
        disconnectDev();
        databaseController.removePairing();

        connectedDevice = null;
    }

    /**
     * Only enabled alarms are sent, so the switch byte is always 1 and disabled alarms are simply
     * left out of the list. If none are enabled, an empty list is still passed to setAlarm. Hour
     * and minute are narrowed to bytes.
     */
    @Override
    public void setAlarms(AlarmsEntity alarms) {
        ArrayList<WiMateAlarmInfoStruct> alarmList = new ArrayList<>();

        for (Alarm alarm : alarms.getAlarmsAsList()) {
            if (alarm.isEnabled()) {
                WiMateAlarmInfoStruct alarmInfoStruct = new WiMateAlarmInfoStruct(alarm.getDaySetAsByte(),
                        (byte) alarm.getHour(), (byte) alarm.getMinutes(), (byte) (alarm.isEnabled() ? 1 : 0));
                alarmList.add(alarmInfoStruct);
            }
        }
        setAlarm(alarmList);
    }

    /**
     * Both dirty flags are set to true, and the zip waits for both, before the writes run.
     * writeUserProfileIfDirty and writeSettingsIfDirty filter on those flags, so this forces a
     * full profile and settings push. The subscriber runs on the io scheduler, while each write
     * observes its own result on the main thread.
     */
    @Override
    public void initSmartband() {
        Observable.zip(
                Observable.fromCallable(() -> {
                    profileController.setDirty(true);
                    return true;
                }),
                Observable
                        .fromCallable(() -> {
                            settingsController.setDirty(true);
                            return true;
                        }),
                (first, second) -> true
        ).subscribeOn(Schedulers.io()).subscribe(next -> {
            writeUserProfileIfDirty();
            writeSettingsIfDirty();
            sendTime();
            getBattery();
            getDevInfo();
            enableGsData();
        });
    }

    @Override
    public void startScan() {
        ceScanDevBase.startScan();
    }

    /**
     * Scanning stops before connecting. The device is remembered before connectDev, because the
     * handler's CONNECTED branch stores connectedDevice and reads its address. The outcome arrives
     * later as a state message to blueHandler.
     */
    @Override
    public void connect(SmartBandDevice smartBandDevice) {
        stopScan();
        Timber.d("XXX connect address=%s mode=%s", smartBandDevice.getAddress(), connectionMode);
        this.connectedDevice = smartBandDevice;
        connectDev(smartBandDevice.getAddress());
    }

    /**
     * Picks the first threshold the level does not exceed: 20 gives the 25 icon, 26 gives 50, 75
     * gives 75, and anything above 75 gives 100. Negative values fall into the 25 icon.
     */
    @Override
    public int getBatteryStatusIcon(BraceletEntity braceletEntity) {
        int battery = braceletEntity.getBattery();

        return battery <= 25
                ? R.drawable.ic_battery_25
                : battery <= 50
                ? R.drawable.ic_battery_50
                : battery <= 75
                ? R.drawable.ic_battery_75
                : R.drawable.ic_battery_100;
    }

    /**
     * Scheduler backed by one thread, so work submitted to it runs one task at a time in
     * submission order.
     */
    final Scheduler syncScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * Substring the scanner looks for in advertised names; see the constructor callback.
     */
    protected abstract String getMatchingDeviceName();

    protected abstract void connectDev(String address);

    protected abstract void disconnectDev();

    protected abstract void setBtAddress(String address);

    /**
     * Called once from the constructor with blueHandler, which then receives every SDK event
     * dispatched below.
     */
    protected abstract void initProxy(Handler handler);

    protected abstract void enableHeartRateData();

    protected abstract void enableGsData();

    /**
     * Requested one second after a Prime band first reports CONNECTED while in pairing mode; see
     * initPairing.
     */
    protected abstract void setPairMode();

    protected abstract void getDevInfo();

    protected abstract void getBattery();

    protected abstract void sendTime();

    protected abstract void sendUserInfo(WiMateUserInfo userInfo);

    protected abstract void sendGoal(int steps, int sleep);

    protected abstract void sendSittingRemind(WiMateSittingRemind sittingRemind);

    protected abstract void setDevSettings(SettingsEntity settings);

    protected abstract void sendSwimMode(boolean isSwimmingMode, int length);

    /**
     * Receives only the enabled alarms built by setAlarms.
     */
    protected abstract void setAlarm(ArrayList<WiMateAlarmInfoStruct> alarms);

    protected abstract void getRealSport();

    /**
     * Triggered when the band sends its GPS argument event.
     */
    protected abstract void fetchAndUploadGpsData();

    protected abstract void muteIncomingCall();

    protected abstract void hangupCall();

    protected abstract void musicControlPlay();

    protected abstract void musicControlSkip();

    protected abstract void findMyPhone();

    @SuppressLint("HandlerLeak")
    private final Handler blueHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Connection-state messages carry the new state in arg1, and Mapper turns it into a
            // DeviceState. Every other event is identified by comparing what with
            // String.hashCode() of an SDK event name. The chain is evaluated top to bottom and
            // only the first match runs.
            if (msg.what == 6) {
                DeviceState newDeviceState = Mapper.mapToDeviceState(msg.arg1);
                Timber.d("XXX got connection change deviceState=%s newDeviceState=%s mode=%s on %s", getConnectionState(), newDeviceState, connectionMode,
                        Thread.currentThread());

                // A Prime band in pairing mode is not treated as connected yet. A raw CONNECTED
                // becomes PAIRING and pair mode is requested. Storing and syncing wait for the
                // pair-finish event. Other states are passed through unchanged.
                if (connectionMode == ConnectionMode.PAIRING && getDeviceType() == DeviceType.WIMATE_PRIME) {
                    if (newDeviceState == DeviceState.CONNECTED) {
                        setConnectionState(DeviceState.PAIRING);
                        initPairing();
                    } else {
                        setConnectionState(newDeviceState);
                    }
                } else {
                    // Lite bands, and Prime bands outside pairing mode, store the device and sync
                    // as soon as they connect.
                    setConnectionState(newDeviceState);

                    if (newDeviceState == DeviceState.CONNECTED) {
                        storeConnectedDeviceAndSync();
                    }
                }
            } else if (msg.what == "RCVD_pair_finish".hashCode()) {
                Timber.d("XXX got RCVD_PAIR_FINISH");
                connectionMode = ConnectionMode.DEFAULT;
                setConnectionState(DeviceState.CONNECTED);
                storeConnectedDeviceAndSync();
            } else if (msg.what == "RCVD_devInfo_wimate".hashCode()) {
                // The model string is "Wimate-Lite " followed by the band's customer id, e.g. id 7
                // gives "Wimate-Lite 7". The BLE address comes from connectedDevice.
                WiMateDevInfoStruct devInfoStruct = msg.getData().getParcelable("data");
                FMdeviceInfo deviceInfo = new FMdeviceInfo();
                deviceInfo.setBleAddr(connectedDevice.getAddress());
                deviceInfo.setModel("Wimate-Lite " + devInfoStruct.getCustomer_id());
                deviceInfo.setSwversion(devInfoStruct.getSoftwareVer());

                Timber.d("XXX got RCVD_DEVINFO softwareVer=%s devInfoStruct=%s", devInfoStruct.getSoftwareVer(), devInfoStruct);

                databaseController.store(deviceInfo);
            } else if (msg.what == "RCVD_battery_wimate".hashCode()) {
                Power power = new Power();

                if (getDeviceType() == DeviceType.WIMATE_LITE) {
                    // Lite reports the battery level in quarters, convert to percent
                    int batteryValue = (int) (((float) msg.arg1 / 4f) * 100);
                    // Worked example of the conversion above: arg1 of 3 gives 3/4*100 = 75, and 4
                    // gives 100. Prime values are stored as received.
                    power.setKeyCode(batteryValue);
                } else {
                    power.setKeyCode(msg.arg1);
                }

                Timber.d("XXX got power=%s arg1=%s", power.getKeyCode(), msg.arg1);

                databaseController.store(power);
            } else if (msg.what == "RCVD_userinfo".hashCode()) {
                WiMateUserInfo userInfo = msg.getData().getParcelable("data");
                Timber.d("XXX got user info id: %d", userInfo.getUserid());
                Timber.d("XXX got user info sex: %d", userInfo.getSex());
                Timber.d("XXX got user info height: %d", userInfo.getHeight());
                Timber.d("XXX got user info weight: %d", userInfo.getWeight());
                Timber.d("XXX got user info hand: %d", userInfo.getLrHand());
            } else if (msg.what == "RCVD_setting".hashCode()) {
                Timber.d("XXX got settings");
            } else if (msg.what == "RCVD_history_sport".hashCode()) {
                Timber.d("XXX got RCVD_HISTORY_SPORT");
                // History and real-time sport lists both go through the same pedometer path; each
                // entry becomes one daily record.
                processRealDataSportData(SportType.PEDOMETER, (ArrayList<WiMateSport>) msg.getData().getSerializable("data"));
            } else if (msg.what == "RCVD_real_sport".hashCode()) {
                Timber.d("XXX got RCVD_REAL_SPORT");
                processRealDataSportData(SportType.PEDOMETER, (ArrayList<WiMateSport>) msg.getData().getSerializable("data"));
            } else if (msg.what == "RCVD_daily_activity_data".hashCode()) {
                Timber.d("XXX got RCVD_DAILY_ACTIVITY_DATA");
                ArrayList<WiMateDailyActivity> data = (ArrayList<WiMateDailyActivity>) msg.getData().getSerializable("data");
                for (int i = 0; i < data.size(); i++) {
                    WiMateDailyActivity activity = data.get(i);
                }

            } else if (msg.what == "RCVD_goal_info".hashCode()) {
                Timber.d("XXX got RCVD_GOAL_INFO");
                WiMateLiteGoal liteGoal = msg.getData().getParcelable("data");
                Timber.d("XXX got goal step %d sleep time %d", liteGoal.getStep(), liteGoal.getSleep());
            } else if (msg.what == "RCVD_sitting_remind".hashCode()) {
                WiMateSittingRemind remind = msg.getData().getParcelable("data");
                String str = "Sedentary reminder information(久坐提醒信息):\n" +
                        "Switch(开关)———" + remind.getSwitch_flag() + "\n" +
                        "week repeat———" + remind.getWeek_repeat() + "\n" +
                        "start time———" + remind.getStart_time_hour() + "\n" +
                        "end time———" + remind.getEnd_time_hour() + "\n";

                Timber.d("XXX got remind %s", str);

            } else if (msg.what == "RCVD_user_change".hashCode()) {
                Timber.d("XXX got RCVD_USER_CHANGE");
            } else if (msg.what == "RCVD_exercises_list".hashCode()) {
                Timber.d("XXX got RCVD_EXERCISES_LIST");
            } else if (msg.what == "RCVD_exercise_data".hashCode()) {
                Timber.d("XXX got RCVD_EXERCISE_DATA");
                ArrayList<WiMateExercise> exercises = (ArrayList<WiMateExercise>) msg.getData().getSerializable("data");
                if (exercises != null) {
                    processExerciseData(exercises);
                }
            } else if (msg.what == "RCVD_navgation_items".hashCode()) {
                Timber.d("XXX got RCVD_NAVIGATION_ITEMS");
            } else if (msg.what == "RCVD_statistic_items".hashCode()) {
                Timber.d("XXX got RCVD_STATISTIC_ITEMS");
            } else if (msg.what == "RCVD_dev_mode".hashCode()) {
                Timber.d("XXX got RCVD_DEV_MODE");
            } else if (msg.what == "RCVD_Sleep_data".hashCode()) {
                Timber.d("XXX got RCVD_SLEEP_DATA on %s", getDeviceType());
                DeviceType deviceType = getDeviceType();

                // Lite sends a list of raw records. Each is stored, then today's and yesterday's
                // raw sleeps are reprocessed so the new records are included. Prime sends one
                // object whose items are iterated up to getItems().
                if (deviceType == DeviceType.WIMATE_LITE) {
                    @SuppressWarnings("unchecked") ArrayList<SleepRawData> sleeps = (ArrayList<SleepRawData>) msg.getData().getSerializable("data");
                    if (sleeps != null) {
                        for (SleepRawData sleepRawData : sleeps) {
                            processSleepData(sleepRawData);
                        }

                        sleepController.processRawSleepsFromTodayAndYesterday();
                    }
                } else if (deviceType == DeviceType.WIMATE_PRIME) {
                    WiMateSleep sleep = (WiMateSleep) msg.getData().getSerializable("data");
                    if (sleep != null) {
                        for (int i = 0; i < sleep.getItems(); i++) {
                            WiMateSleepItem item = (WiMateSleepItem) sleep.getTimeItems().get(i);
                            processPrimeSleepData(item);
                        }
                    }
                }
            } else if (msg.what == "RCVD_HourlySportDat_wimate".hashCode()) {
                Timber.d("XXX got RCVD_HOURLY_SPORT_DAT");
            } else if (msg.what == "RCVD_mix_sport_data".hashCode()) {
                Timber.d("XXX got RCVD_MIX_SPORT_DAT");
            } else if (msg.what == "RCVD_FAST_WALKING".hashCode()) {
                Timber.d("XXX got RCVD_FAST_WALKING");
                WiMateFastWalking walking = (WiMateFastWalking) msg.getData().getSerializable("data");

                if (walking != null) {
                    // The band sends durations in milliseconds and calories scaled by 1000;
                    // processSportData converts both. Fields this activity lacks are passed as 0.
                    processSportData(SportType.FAST_WALKING, walking.getStartTime(), walking.getEndTime(), walking.getDuration(), walking.getAverSpeed(), 0,
                            walking.getDistance(), walking.getCalories(), walking.getAvgHeartRate(),
                            walking.getMaxHeartRate(), walking.getSteps(), 0, 0);
                }
            } else if (msg.what == "RCVD_RUNNING".hashCode()) {
                Timber.d("XXX got RCVD_RUNNING");
                WiMateRunning wiMateRunning = (WiMateRunning) msg.getData().getSerializable("data");

                if (wiMateRunning != null) {
                    processSportData(SportType.RUNNING, wiMateRunning.getStartTime(), wiMateRunning.getEndTime(), wiMateRunning.getDuration(),
                            wiMateRunning.getAverSpeed(), wiMateRunning.getMaxSpeed(), wiMateRunning.getDistance(),
                            wiMateRunning.getCalories(), wiMateRunning.getAvgHeartRate(), wiMateRunning.getMaxHeartRate(),
                            wiMateRunning.getSteps(), 0, 0);
                }
            } else if (msg.what == "RCVD_DUMBBELLS".hashCode()) {
                Timber.d("XXX got RCVD_DUMBBELLS");
                WiMateDumbbells dumbbell = (WiMateDumbbells) msg.getData().getSerializable("data");

                if (dumbbell != null) {
                    processSportData(SportType.DUMBBELL, dumbbell.getStartTime(), 0, dumbbell.getDuration(), 0,
                            0, 0, dumbbell.getCalories(), dumbbell.getAvgHeartRate(), 0, 0, 0,
                            dumbbell.getTimes());
                }
            } else if (msg.what == "RCVD_SITUP".hashCode()) {
                Timber.d("XXX got RCVD_SITUP");
                WiMateSitUp sitUp = (WiMateSitUp) msg.getData().getSerializable("data");

                if (sitUp != null) {
                    processSportData(SportType.SIT_UP, sitUp.getStartTime(), 0, sitUp.getDuration(), 0, 0,
                            0, sitUp.getCalories(), sitUp.getAvgHeartRate(), 0, 0, 0, sitUp.getTimes());
                }
            } else if (msg.what == "RCVD_swim_data".hashCode()) {
                Timber.d("XXX got RCVD_SWIM_SPORT_DAT");
                ArrayList<WiMateSwim> swims = (ArrayList<WiMateSwim>) msg.getData().getSerializable("data");
                if (swims != null) {
                    for (WiMateSwim swimming : swims) {
                        Timber.d("XXX processing swim %s", swimming);
                        // This list reports duration in seconds, so it is multiplied by 1000 to
                        // match the millisecond unit processSportData divides back out. For
                        // example, 900 s becomes 900000 ms and then 900 s again.
                        processSportData(SportType.SWIMMING, swimming.getStartSecs(), 0, swimming.getDurationTime() * 1000,
                                0, 0, swimming.getDistance(), swimming.getCalories(), 0, 0, 0, swimming.getLane(), 0);
                    }
                }
            } else if (msg.what == "RCVD_SWIMMING".hashCode()) {
                Timber.d("XXX got RCVD_SWIMMING");
                WiMateSwimming swimming = (WiMateSwimming) msg.getData().getSerializable("data");

                if (swimming != null) {
                    Timber.d("XXX processing swim %s", swimming);
                    processSportData(SportType.SWIMMING, swimming.getStartTime(), 0, swimming.getDuration(),
                            swimming.getAverSpeed(), 0, swimming.getDistance(), swimming.getCalories(), 0, 0, 0,
                            swimming.getLane(), 0);
                }

            } else if (msg.what == "RCVD_CYCLING".hashCode()) {
                Timber.d("XXX got RCVD_CYCLING");
                WiMateCycling cycling = (WiMateCycling) msg.getData().getSerializable("data");

                if (cycling != null) {
                    processSportData(SportType.CYCLING, cycling.getStartTime(), cycling.getEndTime(),
                            cycling.getDuration(), cycling.getAverSpeed(), cycling.getMaxSpeed(),
                            cycling.getDistance(), cycling.getCalories(), cycling.getAverHeartRate(),
                            cycling.getMaxHeartRate(), 0, 0, 0);
                }
            } else if (msg.what == "RCVD_swim_data".hashCode()) {
                Timber.d("XXX got RCVD_SWIM_SPORT_DAT");
            } else if (msg.what == "RCVD_Watch_Face_And_Notification_Set_wimate".hashCode()) {
                Timber.d("XXX got RCVD_WATCH_FACE_AND_NOTIFICATION_SET");
            } else if (msg.what == "RCVD_DEV_SET_wimate".hashCode()) {
                Timber.d("XXX got RCVD_DEV_SET");
            } else if (msg.what == "RCVD_ALARM_wimate".hashCode()) {
                Timber.d("XXX got RCVD_ALARM");
                ArrayList<WiMateAlarmInfoStruct> alarmInfoStructs = (ArrayList<WiMateAlarmInfoStruct>) msg.getData()
                        .getSerializable("data");
                if (alarmInfoStructs != null) {
                    for (int i = 0; i < alarmInfoStructs.size(); i++) {
                        WiMateAlarmInfoStruct alarm = alarmInfoStructs.get(i);

                        Timber.d("XXX alarm %s repeat: %s hour %s:%s enabled %s", i,
                                alarm.getWeek_repeat(),
                                alarm.getHour(),
                                alarm.getMin(),
                                alarm.getSwitchState() == 0 ? "off(关闭)" : "open(打开)"
                        );
                    }
                }
            } else if (msg.what == "RCVD_daily_heart".hashCode()) {
                Timber.d("XXX got RCVD_DAILY_HEART");
                // Daily, static, real-time and sport heart rates share one store loop and differ
                // only in the type tag.
                processHeartRate(PrimeHeartRateType.DAILY, (ArrayList<WiMateHeartStruct>) msg.getData().getSerializable("data"));
            } else if (msg.what == "RCVD_static_heart".hashCode()) {
                Timber.d("XXX got RCVD_STATIC_HEART");
                processHeartRate(PrimeHeartRateType.STATIC, (ArrayList<WiMateHeartStruct>) msg.getData().getSerializable("data"));
            } else if (msg.what == "RCVD_real_heart".hashCode()) {
                Timber.d("XXX got RCVD_REAL_HEART");
                processHeartRate(PrimeHeartRateType.REAL, (ArrayList<WiMateHeartStruct>) msg.getData().getSerializable("data"));
            } else if (msg.what == "RCVD_GPS_argument".hashCode()) {
                Timber.d("XXX got RCVD_GPS_ARGUMENT");
                // The band's GPS argument event starts the subclass's fetch; the points themselves
                // arrive later as mixed GPS messages.
                fetchAndUploadGpsData();
            } else if (msg.what == "RCVD_GPS_ARG_PROGRESS".hashCode()) {
                int progress = msg.arg1;

                Timber.d("XXX got RCVD_GPS_ARG_PROGRESS %s", progress);
            } else if (msg.what == "RCVD_sport_heart".hashCode()) {
                Timber.d("XXX got RCVD_SPORT_HEART");
                processHeartRate(PrimeHeartRateType.SPORT, (ArrayList<WiMateHeartStruct>) msg.getData().getSerializable("data"));
            } else if (msg.what == "RCVD_mix_GPS".hashCode()) {
                Timber.d("XXX got RCVD_MIX_GPS");
                ArrayList<WiMateGPS> wiMateGPSList = (ArrayList<WiMateGPS>) msg.getData().getSerializable("data");

                if (wiMateGPSList != null) {
                    for (int i = 0; i < wiMateGPSList.size(); i++) {
                        WiMateGPS wiMateGPS = wiMateGPSList.get(i);
                        // Each point is mapped with the current device type and stored
                        // individually.
                        RawGpsEntity rawGpsEntity = Mapper.toRawGps(wiMateGPS, getDeviceType());

                        databaseController.store(rawGpsEntity, getDeviceType());
                    }
                }
            } else if (msg.what == "RCVD_call_control".hashCode()) {
                Timber.d("XXX got RCVD_CALL_CONTROL %d", msg.arg1);
                // arg1 of 2 hangs up and 3 mutes. Other values are only logged.
                if (msg.arg1 == 2) {
                    hangupCall();
                } else if (msg.arg1 == 3) {
                    muteIncomingCall();
                }
            } else if (msg.what == "RCVD_message_control".hashCode()) {
                WiMateMessageControl mateMessageControl = (WiMateMessageControl) msg.getData()
                        .getSerializable("data");
                Timber.d("XXX got RCVD_MESSAGE_CONTROL %s", mateMessageControl);
                if (mateMessageControl != null) {
                    processMessageControl(mateMessageControl);
                }
            } else if (msg.what == "RCVD_music_control".hashCode()) {
                int musicControl = msg.arg1;

                Timber.d("XXX got RCVD_MUSIC_CONTROL %s", musicControl);

                // Value 1 triggers play and 6 triggers skip. Other values are ignored.
                if (musicControl == 1) {
                    musicControlPlay();
                } else if (musicControl == 6) {
                    musicControlSkip();
                }
            } else if (msg.what == "RCVD_find_phone".hashCode()) {
                Timber.d("XXX got RCVD_FIND_PHONE");

                findMyPhone();
            } else if (msg.what == "RCVD_type_photograph".hashCode()) {
                Timber.d("XXX got RCVD_TYPE_PHOTOGRAPH");
            } else if (msg.what == "RCVD_type_app_launch".hashCode()) {
                Timber.d("XXX got RCVD_TYPE_APP_LAUNCH");
            } else if (msg.what == "RCVD_sdnn_data".hashCode()) {
                Timber.d("XXX got RCVD_SDNN_DATA");
            } else if (msg.what == "RCVD_OTA_INFO".hashCode()) {
                Timber.d("XXX got RCVD_OTA_INFO");
            } else if (msg.what == "RCVD_OTA_NO_NEED_UPGRADE".hashCode()) {
                Timber.d("XXX got RCVD_OTA_NO_NEED_UPGRADE");
                Toast.makeText(context, "RCVD_OTA_NO_NEED_UPGRADE", Toast.LENGTH_LONG).show();
            } else if (msg.what == "RCVD_OTA_PROGRESS".hashCode()) {
                int progress = msg.arg1;

                Timber.d("XXX got RCVD_OTA_PROGRESS progress=%d", progress);
                // Progress is forwarded to the DFU controller, and any value of 100 or more also
                // marks the update as successful.
                getDfuController().updateProgress(progress);

                if (progress >= 100) {
                    getDfuController().success();
                }
            } else {
                Timber.d("XXX got ???: %s", msg.what);
            }
        }
    };

    /**
     * Reads the settings once and sends them only if they are dirty. Device settings go out first,
     * then swim mode with the pool size, and only after both is the flag cleared, so settings that
     * were never read stay dirty for the next attempt.
     */
    void writeSettingsIfDirty() {
        databaseController.getSettingsFromDatabaseOnce()
                .doOnNext(settingsEntity -> Timber.d("XXX writeSettingsIfDirty dirty:%s", settingsEntity.isDirty()))
                .filter(settingsEntity -> settingsEntity.isDirty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settingsEntity -> {
                    setDevSettings(settingsEntity);
                    sendSwimMode(settingsEntity.isSwimmingMode(), settingsEntity.getPoolSize());
                    settingsController.setDirty(false);
                });
    }

    /**
     * Sends nothing until the setup wizard is finished and the profile is dirty. The dirty flag is
     * cleared only after user info, goal and sitting reminder have all been sent; errors are
     * logged and leave the flag set.
     */
    void writeUserProfileIfDirty() {
        profileController.getUserProfileFromDatabase()
                .doOnNext(userProfileEntity -> Timber.d("XXX writeUserProfileIfDirty dirty:%s wizardFinished:%s",
                        userProfileEntity.isDirty(), userProfileEntity.isWizardFinished()))
                .filter(UserProfileEntity::isWizardFinished)
                .filter(userProfileEntity -> userProfileEntity.isDirty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileEntity -> {
                    // The user id is fixed at 1. Gender maps MALE to 0 and anything else to 1, and
                    // handedness maps LEFT to 0 and anything else to 1.
                    WiMateUserInfo userInfo = new WiMateUserInfo(1,
                            profileEntity.getGender() == Gender.MALE ? 0 : 1,
                            profileEntity.getAge(),
                            profileEntity.getHeight(),
                            profileEntity.getWeight(),
                            profileEntity.getHandedness() == Handedness.LEFT ? 0 : 1
                    );

                    sendUserInfo(userInfo);

                    sendGoal(profileEntity.getSteps(), profileEntity.getSleep());

                    // Repeat value 0xff has all eight bits set. Only the hour of the reminder
                    // start and end is sent, with minutes fixed at 0, so 08:45 to 18:30 goes out
                    // as 8:00 to 18:00.
                    WiMateSittingRemind sittingRemind = new WiMateSittingRemind(profileEntity.isReminderEnabled() ? 1 : 0, 0xff,
                            profileEntity.getReminderStart().get(Calendar.HOUR_OF_DAY), 0,
                            profileEntity.getReminderEnd().get(Calendar.HOUR_OF_DAY), 0
                    );

                    sendSittingRemind(sittingRemind);

                    profileController.setDirty(false);
                }, exceptionController::logException);
    }

    void reconnectIfNotConnected() {
        Timber.d("XXX reconnectIfNotConnected connectionState=%s device=%s mode=%s btEnabled=%s", getConnectionState(), connectedDevice, connectionMode,
                isBluetoothEnabled());

        // Reconnects only when Bluetooth is on, no pairing is in progress, and the state is
        // exactly DISCONNECTED; states such as PAIRING or CONNECTED are left alone.
        if (isBluetoothEnabled() && connectionMode != ConnectionMode.PAIRING && getConnectionState() == DeviceState.DISCONNECTED) {
            // firstOrDefault(null) turns an empty paired-band stream into null, which the next
            // filter drops, so no paired band means no connect. The connection state is checked
            // again after the database read, so a connection made in the meantime is not
            // duplicated.
            databaseController.getPairedBandStream()
                    .firstOrDefault(null)
                    .filter(braceletEntity -> braceletEntity != null)
                    .filter(braceletEntity -> !isConnectedAndValid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(braceletEntity -> {
                        Timber.d("reconnectIfNotConnected connected %s braceletEntity %s", isConnectedAndValid(), braceletEntity);

                        connect(braceletEntity.asSmartBand());
                    }, exceptionController::logException);
        }
    }

    /**
     * The message-control number is mapped to a quick reply. An unknown number yields null and
     * shows nothing; a known one shows a short toast with the reply text and the phone number.
     */
    private void processMessageControl(WiMateMessageControl messageControl) {
        QuickReply quickReply = QuickReply.fromMessageControlType(messageControl.getNum());

        if (quickReply != null) {
            String phoneNumber = messageControl.getPhoneNum();
            Toast.makeText(getContext(), "Quick reply: " + getContext()
                    .getString(quickReply.getReplyId()) + " to " + phoneNumber, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One heart-rate record is stored per struct, tagged with the given type.
     */
    private void processHeartRate(PrimeHeartRateType type, ArrayList<WiMateHeartStruct> data) {
        for (int i = 0; i < data.size(); i++) {
            WiMateHeartStruct heartStruct = data.get(i);

            databaseController.store(type, Mapper.mapToHeartRate(type, heartStruct));
        }
    }

    /**
     * The Handler is created on the calling thread, the blueHandler thread in the pairing branch.
     * Pair mode is requested there after a 1000 ms delay rather than straight after the connect
     * event.
     */
    private void initPairing() {
        new Handler().postDelayed(() -> {
            Timber.d("XXX initPairing ...");
            setPairMode();
        }, 1000);
    }

    /**
     * The device is stored and its address handed to the SDK before syncing, so the sync requests
     * go to a known address.
     */
    private void storeConnectedDeviceAndSync() {
        databaseController.store(connectedDevice);

        setBtAddress(connectedDevice.getAddress());
        syncOnConnect();
    }

    /**
     * Runs only once the wizard is finished. It requests device info, sends time, enables data,
     * reads current sport, pushes the profile if it is dirty, and then hands over to the periodic
     * sync.
     */
    private void syncOnConnect() {
        profileController.getUserProfileFromDatabase()
                .doOnNext(userProfileEntity -> Timber.d("XXX syncOnConnect wizardFinished:%s connectionMode: %s",
                        userProfileEntity.isWizardFinished(), connectionMode))
                .filter(UserProfileEntity::isWizardFinished)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userProfileEntity -> {
                    getDevInfo();
                    sendTime();
                    enableGsData();
                    getRealSport();

                    writeUserProfileIfDirty();

                    onPeriodicSync(this);
                });
    }

    /**
     * A null list is ignored. Each entry's start time is in seconds and is multiplied by 1000 for
     * Calendar. Calories use integer division by 1000, so 12345 becomes "12". Distance is written
     * as a float string, so 1500 becomes "1500.0". Calendar months are zero-based, hence the +1.
     */
    private void processRealDataSportData(SportType sportType, ArrayList<WiMateSport> sports) {
        if (sports != null) {
            for (int i = 0; i < sports.size(); i++) {
                WiMateSport sport = sports.get(i);
                int calories = sport.getCalories();
                int distance = sport.getDistance();
                int walkSteps = sport.getWalkSteps();
                long startTime = sport.getStarTime();
                int duration = sport.getDuration();

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTime * 1000);

                CurrDataEntity currDataEntity = new CurrDataEntity();
                currDataEntity.setActivityTime(duration);
                currDataEntity.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                currDataEntity.setMonth(calendar.get(Calendar.MONTH) + 1);
                currDataEntity.setYear(calendar.get(Calendar.YEAR));
                // The end time is a fixed sentinel rather than a computed value.
                currDataEntity.setEndTime(9999999);
                currDataEntity.setSportCalories(String.valueOf(calories / 1000));
                currDataEntity.setSportDistances(new Float(distance).toString());
                currDataEntity.setSportSteps(String.valueOf(walkSteps));
                currDataEntity.generateKey();
                currDataEntity.setSportType(sportType.getSportId());

                Timber.d("XXX adding sport %s with distance %s steps %s date %s",
                        sportType,
                        distance,
                        walkSteps,
                        Utils.formatDate(calendar));

                databaseController.store(currDataEntity);
            }
        }
    }

    /**
     * The raw record's own calendar dates the log line. The record is mapped and stored with the
     * device type; aggregation happens later in the sleep controller.
     */
    private void processSleepData(SleepRawData sleepRawData) {
        Calendar calendar = sleepRawData.getCalendar();

        Timber.d("XXX got sleep for %s -> %s", Utils.formatDate(calendar), sleepRawData);

        RawSleepEntity rawSleepEntity = Mapper.toRawSleep(sleepRawData);

        databaseController.store(rawSleepEntity, getDeviceType());
    }

    private void processPrimeSleepData(WiMateSleepItem wiMateSleepItem) {
        long startTimeSec = wiMateSleepItem.getStart_time();
        long endTimeSec = wiMateSleepItem.getEnd_time();
        // Band times are epoch seconds. For example, a start of 23:00 and an end of 06:30 the next
        // day are 27000 s apart, which gives 450 minutes.
        long sleepTimeMinutes = (endTimeSec - startTimeSec) / 60;

        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTimeSec * 1000);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTimeSec * 1000);

        SleepEntity sleepEntity = new SleepEntity();

        // The key is the MD5 of the start time in milliseconds, so the same sleep received again
        // gets the same key. If hashing returns null, a generated key is used instead.
        String key = Utils.md5(String.valueOf(startTimeSec * 1000));

        if (key == null) {
            sleepEntity.generateKey();
        } else {
            sleepEntity.setKey(key);
        }

        sleepEntity.setSleep_type(2);
        sleepEntity.setData_from(Mapper.mapSleepTimeToJson(1000 * startTimeSec, wiMateSleepItem.getTime_info()));
        sleepEntity.setDay(startCal.get(Calendar.DAY_OF_MONTH));
        sleepEntity.setMonth(startCal.get(Calendar.MONTH) + 1);
        sleepEntity.setYear(startCal.get(Calendar.YEAR));
        // Start and end are stored as minutes since midnight: 23:00 gives 1380 and 06:30 gives
        // 390. A sleep that crosses midnight therefore has an end time below its start time, while
        // the date fields follow the start.
        sleepEntity.setStart_time(startCal.get(Calendar.HOUR_OF_DAY) * 60 + startCal.get(Calendar.MINUTE));
        sleepEntity.setEnd_time(endCal.get(Calendar.HOUR_OF_DAY) * 60 + endCal.get(Calendar.MINUTE));
        sleepEntity.setActivity((int) sleepTimeMinutes);

        databaseController.store(sleepEntity, getDeviceType());
    }

    private void processExerciseData(ArrayList<WiMateExercise> exercises) {
        for (int i = 0; i < exercises.size(); i++) {
            WiMateExercise exercise = exercises.get(i);

            SportType sportType = SportType.UNKNOWN;

            // Type 1 maps to fast walking and 2 to running; any other type is stored as UNKNOWN.
            if (exercise.getType() == 1) {
                sportType = SportType.FAST_WALKING;
            } else if (exercise.getType() == 2) {
                sportType = SportType.RUNNING;
            }

            // Duration and calories are divided and truncated: a duration of 3599 becomes 59, and
            // 12345 calories become 12.
            long duration = (long) (exercise.getDuration() / 60f);
            int calories = (int) (exercise.getCalories() / 1000f);
            int distance = exercise.getDistance();
            long startTime = exercise.getStarTime() * 1000L;

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            calendar.setTimeInMillis(startTime);

            JSONObject detailData = new JSONObject();
            try {
                detailData.put("distance", String.valueOf((float) distance));
                detailData.put("count", String.valueOf(exercise.getSteps()));
                detailData.put("step", String.valueOf(exercise.getSteps()));
                detailData.put("activity", String.valueOf(duration));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Timber.d("XXX storing sport %s, date: %s, detailData: %s",
                    sportType,
                    Utils.formatTime(calendar),
                    detailData
            );

            TB_v3_sport_data sportData = new TB_v3_sport_data();
            sportData.setCalorie(calories);
            sportData.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            sportData.setMonth(calendar.get(Calendar.MONTH) + 1);
            sportData.setYear(calendar.get(Calendar.YEAR));
            sportData.setStart_time(calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE));
            sportData.setDetail_data(detailData.toString());
            sportData.setEnd_time(999999999);
            sportData.setSport_type(sportType.getSportId());


            SportEntity sportEntity = Mapper.mapToSportEntity(sportData);
            sportEntity.setDeviceType(getDeviceType());
            // The key is derived from the start time in milliseconds, so entries with the same
            // start share a key. A null hash falls back to a generated key.
            String key = Utils.md5(String.valueOf(startTime));

            if (key == null) {
                sportEntity.generateKey();
            } else {
                sportEntity.setKey(key);
            }

            databaseController.store(sportEntity);
        }
    }

    /**
     * Shared by every activity event. Duration comes in milliseconds, calories scaled by 1000, max
     * speed in hundredths and start in epoch seconds, and all are normalised here. For example,
     * 125500 ms gives 125 s and 2 minutes of activity, 45678 gives 45 kcal, and a max speed of
     * 1234 gives 12.34.
     */
    private void processSportData(SportType sportType, long startTimeTimestamp, long endTimeTimestamp, long duration, int avgSpeed, int maxSpeedRaw,
                                  int distance, int calories, int avgHeartRate, int maxHeartRate, int steps, int lane, int times) {
        long durationSeconds = (long) (duration / 1000f);
        int kcal = (int) (calories / 1000f);
        long startTime = startTimeTimestamp * 1000;
        float maxSpeed = maxSpeedRaw / 100f;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(startTime);

        JSONObject detailData = new JSONObject();
        try {
            detailData.put("distance", String.valueOf((float) distance));
            detailData.put("count", String.valueOf(steps));
            detailData.put("step", String.valueOf(steps));
            // The raw epoch-second start and end are kept alongside the minute-of-day start set on
            // the record below, so exact times survive.
            detailData.put("startTime", String.valueOf(startTimeTimestamp));
            detailData.put("endTime", String.valueOf(endTimeTimestamp));
            detailData.put("activity", String.valueOf((long) (durationSeconds / 60f)));
            detailData.put("activityInSeconds", String.valueOf(durationSeconds));
            detailData.put("lane", String.valueOf(lane));
            detailData.put("avgHeartRate", String.valueOf(avgHeartRate));
            detailData.put("maxHeartRate", String.valueOf(maxHeartRate));
            detailData.put("maxSpeed", String.valueOf(maxSpeed));
            detailData.put("avgSpeed", String.valueOf(avgSpeed));
            detailData.put("times", String.valueOf(times));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Timber.d("XXX storing sport %s, date: %s %s, startTIme %s detailData: %s",
                sportType,
                Utils.formatDate(calendar),
                Utils.formatTime(calendar),
                startTimeTimestamp,
                detailData
        );

        TB_v3_sport_data sportData = new TB_v3_sport_data();
        sportData.setCalorie(kcal);
        sportData.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        sportData.setMonth(calendar.get(Calendar.MONTH) + 1);
        sportData.setYear(calendar.get(Calendar.YEAR));
        // The start is stored as minutes since midnight in the default time zone, so 14:35 gives
        // 875.
        sportData.setStart_time(calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE));
        sportData.setDetail_data(detailData.toString());
        sportData.setEnd_time(999999999);
        sportData.setSport_type(sportType.getSportId());

        // Swimming first removes any stored swim with the same start minute. The new one is stored
        // only in the completion callback, so if the removal fails nothing is stored and the error
        // is logged.
        if (sportType == SportType.SWIMMING) {
            databaseController.removeSwimmingSport(sportData.getStart_time())
                    .subscribe(next -> {

                    }, exceptionController::logException,
                            () -> databaseController.store(sportData, getDeviceType()));
        } else if (sportType == SportType.RUNNING) {
            // Running is compared with the last stored run: if the entity says the two should be
            // consolidated, the merged old entity is stored; otherwise the new record is stored as
            // its own entry. A null last run always takes the second path.
            databaseController.getLastSportOfType(sportType)
                    .flatMap(lastTrackedSport -> Observable.fromCallable(() -> {
                        SportEntity newSport = Mapper.mapToSportEntity(sportData);

                        if (lastTrackedSport != null && lastTrackedSport.shouldConsolidateWith(newSport)) {
                            lastTrackedSport.consolidate(lastTrackedSport, newSport);

                            databaseController.store(lastTrackedSport);
                        } else {
                            databaseController.store(sportData, getDeviceType());
                        }

                        return true;
                    })).subscribe(next -> {
            }, exceptionController::logException);
        } else {
            // All other sport types are stored directly, with no check for duplicates or merging.
            databaseController.store(sportData, getDeviceType());
        }
    }
}
