// Stand-in for the pelmenex BLE SDK's WristBandDevice: scans for, connects to and writes commands to the
// stand-in band (ce.com.wimatesdk.standin.StandInBand), and posts its answers to the callback handler on
// the main looper (no registry serves it).
package com.pelmenex.android_pelmenex_ble.bluetooth;

import android.content.Context;
import android.util.SparseBooleanArray;

import ce.com.wimatesdk.standin.StandInBand;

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

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WristBandDevice implements StandInBand.Link {

    /** A band event carrying a key press; arg1 is the key code. */
    public static final String EVENT_KEY = "key";

    private static final String[] COMMANDS = {"", "date", "gestureAndLight", "data", "fmVersionInfo", "user",
            "dailyDataCurr", "dailyData", "heartRateHours", "heartRateParams", "sportGoal", "power", "updateDevice"};
    private static final int DATE = 1, GESTURE = 2, DATA = 3, FW_VERSION = 4, USER = 5, CURR = 6, DAILY = 7,
            HR_HOURS = 8, HR_PARAMS = 9, SPORT_GOAL = 10, POWER = 11, DFU = 12;
    /** form_Header action that reads an item back, and the settings item. */
    private static final int ACTION_READ = 1, ITEM_SETTINGS = 9;

    private static WristBandDevice instance;

    private BluetoothDataParseBiz callbackHandler;
    private WristBand leDevice;
    private boolean scanning;
    /** Data commands switched on (argument 1) on this connection: the band then sends today's totals or history as added. */
    private final Set<Integer> transfers = new HashSet<>();

    public static synchronized WristBandDevice getInstance(Context context) {
        if (instance == null) {
            instance = new WristBandDevice();
        }
        return instance;
    }

    public void setCallbackHandler(BluetoothDataParseBiz callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public void startLeScan() {
        scanning = true;
        StandInBand band = StandInBand.get();
        if (band.isInRange()) {
            WristBand found = new WristBand(band.getName(), band.getAddress());
            post(() -> {
                if (scanning) {
                    callbackHandler.onWristBandFindNewAgreement(found);
                }
            });
        }
    }

    public void stopLeScan() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setLeDevice(WristBand leDevice) {
        this.leDevice = leDevice;
    }

    public WristBand getLeDevice() {
        return leDevice;
    }

    public boolean connect(WristBand wristBand) {
        if (!StandInBand.get().connect(this, wristBand.getAddress())) {
            return false;
        }
        transfers.clear();
        post(() -> {
            callbackHandler.connectStatue(true);
            callbackHandler.discoveredServices(0);
        });
        return true;
    }

    public boolean isConnected() {
        return StandInBand.get().isConnectedTo(this);
    }

    public void disconnect() {
        if (isConnected()) {
            StandInBand.get().disconnect(this);
            post(() -> callbackHandler.connectStatue(false));
        }
    }

    public void unbindWristband() {
        StandInBand.get().receive("unbindWristband");
    }

    public boolean writeWristBandFontLibrary(Context context, int type, String text) {
        return direct("message: " + type + " " + text);
    }

    public boolean writeDataToPedomater(int dayMask, int startHour, int endHour) {
        return direct("sedentaryReminder: " + dayMask + " " + startHour + " " + endHour);
    }

    public boolean closeAlarm(int slot) {
        return direct("closeAlarm: " + slot);
    }

    public boolean writeAlarm(int id, int dayMask, int hour, int minutes, String label) {
        return direct("alarm: " + id + " " + dayMask + " " + hour + ":" + minutes + " " + label);
    }

    public byte[] writeWristBandDateNew() {
        Calendar now = Calendar.getInstance();
        return command(DATE, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }

    public byte[] setWristBandGestureAndLight(SparseBooleanArray switches, int begin, int end) {
        int mask = 0;
        for (int i = 0; i < switches.size(); i++) {
            if (switches.valueAt(i)) {
                mask |= 1 << switches.keyAt(i);
            }
        }
        return command(GESTURE, mask, begin, end);
    }

    public byte form_Header(int action, int item) {
        return (byte) ((action << 4) | (item & 0x0f));
    }

    public byte[] writeWristBandData(boolean flag, byte header, byte[] data) {
        return command(DATA, flag ? 1 : 0, header & 0xff, data == null ? 0 : data.length);
    }

    public byte[] getFmVersionInfo() {
        return command(FW_VERSION);
    }

    public byte[] writeWristBandUserNew(int heightCm, int weightKg, boolean male, int age, int stepGoal) {
        return command(USER, heightCm, weightKg, male ? 1 : 0, age, stepGoal);
    }

    public byte[] setWristBand_3BVersion_DialydataCurr(int arg) {
        return command(CURR, arg);
    }

    public byte[] setWristBand_3BVersion_Dialydata(int arg, boolean flag, int arg2) {
        return command(DAILY, arg, flag ? 1 : 0, arg2);
    }

    public byte[] syncHeartRateHoursData(int arg) {
        return command(HR_HOURS, arg);
    }

    public byte[] setHeartRate_params(int a, int b, int c) {
        return command(HR_PARAMS, a, b, c);
    }

    public byte[] setSportGole(ArrayList<Byte> profile) {
        int[] args = new int[profile.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = profile.get(i) & 0xff;
        }
        return command(SPORT_GOAL, args);
    }

    public byte[] getPower() {
        return command(POWER);
    }

    public byte[] updateDevice() {
        return command(DFU);
    }

    /** Sends a built command to the band (called by WriteOneDataTask); false when not connected. */
    public boolean write(byte[] bytes) {
        if (!isConnected()) {
            return false;
        }
        StandInBand band = StandInBand.get();
        int cmd = bytes[0];
        int[] args = new int[(bytes.length - 1) / 4];
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 1, bytes.length - 1);
        for (int i = 0; i < args.length; i++) {
            args[i] = buffer.getInt();
        }
        band.receive(COMMANDS[cmd] + ": " + Arrays.toString(args));
        post(() -> callbackHandler.onCharacteristicWriteData());

        if (cmd == CURR || cmd == DAILY) {
            if (args[0] == 1) {
                transfers.add(cmd);
            } else {
                transfers.remove(cmd);
            }
        }
        switch (cmd) {
            case POWER:
                if (band.getBattery() != null) {
                    Power power = new Power();
                    power.setKeyCode(band.getBattery());
                    answer(cmd, power);
                }
                break;
            case FW_VERSION:
                if (band.getFirmwareVersion() != null) {
                    FMdeviceInfo info = new FMdeviceInfo();
                    info.setBleAddr(band.getAddress());
                    info.setModel(band.getName());
                    info.setSwversion(band.getFirmwareVersion());
                    answer(cmd, info);
                }
                break;
            case CURR:
                for (Serializable record : band.getCurrent()) {
                    if (record instanceof CurrData_0x29) {
                        answer(cmd, (Result) record);
                    }
                }
                break;
            case DAILY:
                answerHistory(band, cmd, TB_v3_sport_data.class, TB_v3_sleep_data.class, HeartRateDetial.class);
                break;
            case HR_HOURS:
                answerHistory(band, cmd, TB_v3_heartRate_data_hours.class);
                break;
            case DATA:
                if (args[0] == 1 && args[1] == (((ACTION_READ << 4) | ITEM_SETTINGS) & 0xff)) {
                    for (Serializable record : band.getCurrent()) {
                        if (record instanceof DeviceSetting) {
                            answer(cmd, (Result) record);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBandEvent(String event, int arg1, Serializable data) {
        if (EVENT_KEY.equals(event)) {
            answer(0, new KeyModel(arg1));
        } else if (StandInBand.EVENT_LOST.equals(event)) {
            post(() -> callbackHandler.connectStatue(false));
        } else if (StandInBand.EVENT_RECORD.equals(event)) {
            if (arg1 == 1 && data instanceof CurrData_0x29 && transfers.contains(CURR)) {
                answer(CURR, (Result) data);
            } else if (arg1 == 0 && transfers.contains(DAILY)) {
                answerHistory(StandInBand.get(), DAILY, TB_v3_sport_data.class, TB_v3_sleep_data.class, HeartRateDetial.class);
            }
        }
    }

    private void answerHistory(StandInBand band, int cmd, Class<?>... types) {
        for (Map.Entry<String, Serializable> entry : band.takeHistory(types)) {
            answer(cmd, (Result) entry.getValue());
        }
    }

    private boolean direct(String command) {
        if (!isConnected()) {
            return false;
        }
        StandInBand.get().receive(command);
        post(() -> callbackHandler.onCharacteristicWriteData());
        return true;
    }

    private void answer(int header, Result result) {
        post(() -> callbackHandler.getData(header, result));
    }

    private void post(Runnable runnable) {
        if (callbackHandler != null) {
            callbackHandler.post(runnable);
        }
    }

    private static byte[] command(int cmd, int... args) {
        ByteBuffer buffer = ByteBuffer.allocate(1 + 4 * args.length);
        buffer.put((byte) cmd);
        for (int arg : args) {
            buffer.putInt(arg);
        }
        return buffer.array();
    }
}
