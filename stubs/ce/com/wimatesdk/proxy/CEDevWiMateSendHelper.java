// Stand-in for the wimatesdk's send helper of the Lite and Prime proxies: each command goes to the stand-in
// band (ce.com.wimatesdk.standin.StandInBand), which logs it and answers through the proxy with the records
// it holds. Commands sent while not connected are dropped and return false (no registry serves it).
package ce.com.wimatesdk.proxy;

import ce.com.wimatesdk.entity.wimate.WiMateAlarmInfoStruct;
import ce.com.wimatesdk.entity.wimate.WiMateCycling;
import ce.com.wimatesdk.entity.wimate.WiMateDailyActivity;
import ce.com.wimatesdk.entity.wimate.WiMateDevInfoStruct;
import ce.com.wimatesdk.entity.wimate.WiMateDevSettingStruct;
import ce.com.wimatesdk.entity.wimate.WiMateDumbbells;
import ce.com.wimatesdk.entity.wimate.WiMateExercise;
import ce.com.wimatesdk.entity.wimate.WiMateFastWalking;
import ce.com.wimatesdk.entity.wimate.WiMateGPS;
import ce.com.wimatesdk.entity.wimate.WiMateGoal;
import ce.com.wimatesdk.entity.wimate.WiMateGpsArgument;
import ce.com.wimatesdk.entity.wimate.WiMateHeartStruct;
import ce.com.wimatesdk.entity.wimate.WiMateLiteGoal;
import ce.com.wimatesdk.entity.wimate.WiMateRunning;
import ce.com.wimatesdk.entity.wimate.WiMateSitUp;
import ce.com.wimatesdk.entity.wimate.WiMateSittingRemind;
import ce.com.wimatesdk.entity.wimate.WiMateSleep;
import ce.com.wimatesdk.entity.wimate.WiMateSport;
import ce.com.wimatesdk.entity.wimate.WiMateSwim;
import ce.com.wimatesdk.entity.wimate.WiMateSwimming;
import ce.com.wimatesdk.entity.wimate.WiMateUserInfo;
import ce.com.wimatesdk.standin.StandInBand;
import ce.com.wimatesdk.uitl.sleep.SleepRawData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CEDevWiMateSendHelper {

    /** History records the band sends one by one, each with its message name. */
    private static final Map<Class<?>, String> SINGLE = new LinkedHashMap<>();
    /** History records the band sends as a list per message name. */
    private static final Map<Class<?>, String> LISTED = new LinkedHashMap<>();

    static {
        SINGLE.put(WiMateSleep.class, "RCVD_Sleep_data");
        SINGLE.put(WiMateFastWalking.class, "RCVD_FAST_WALKING");
        SINGLE.put(WiMateRunning.class, "RCVD_RUNNING");
        SINGLE.put(WiMateDumbbells.class, "RCVD_DUMBBELLS");
        SINGLE.put(WiMateSitUp.class, "RCVD_SITUP");
        SINGLE.put(WiMateSwimming.class, "RCVD_SWIMMING");
        SINGLE.put(WiMateCycling.class, "RCVD_CYCLING");
        LISTED.put(WiMateSport.class, "RCVD_history_sport");
        LISTED.put(WiMateDailyActivity.class, "RCVD_daily_activity_data");
        LISTED.put(WiMateExercise.class, "RCVD_exercise_data");
        LISTED.put(SleepRawData.class, "RCVD_Sleep_data");
        LISTED.put(WiMateSwim.class, "RCVD_swim_data");
        LISTED.put(WiMateHeartStruct.class, "RCVD_daily_heart");
        LISTED.put(WiMateGPS.class, "RCVD_mix_GPS");
    }

    private final CEDevBaseProxy proxy;

    CEDevWiMateSendHelper(CEDevBaseProxy proxy) {
        this.proxy = proxy;
    }

    public boolean getBattery() {
        if (!send("getBattery", "")) {
            return false;
        }
        Integer battery = band().getBattery();
        if (battery != null) {
            proxy.post("RCVD_battery_wimate", battery, null);
        }
        return true;
    }

    public boolean getDevInfo() {
        if (!send("getDevInfo", "")) {
            return false;
        }
        String firmware = band().getFirmwareVersion();
        if (firmware != null) {
            proxy.post("RCVD_devInfo_wimate", 0, new WiMateDevInfoStruct("", firmware));
        }
        return true;
    }

    public boolean getRealSport() {
        if (!send("getRealSport", "")) {
            return false;
        }
        ArrayList<WiMateSport> sports = new ArrayList<>();
        for (Serializable record : band().getCurrent()) {
            if (record instanceof WiMateSport) {
                sports.add((WiMateSport) record);
            }
        }
        if (!sports.isEmpty()) {
            proxy.post("RCVD_real_sport", 0, sports);
        }
        return true;
    }

    /** Turning the transfer on makes the band hand over its history, and later records as they are added. */
    public boolean setEnableGsDataTrans(boolean enable) {
        if (!send("setEnableGsDataTrans", String.valueOf(enable))) {
            return false;
        }
        proxy.dataTrans = enable;
        if (enable) {
            sendHistory();
        }
        return true;
    }

    /** With the transfer on, a record added to the band is sent at once: today's totals as a real-time sport. */
    void sendRecord(boolean current, Serializable record) {
        if (!current) {
            sendHistory();
        } else if (record instanceof WiMateSport) {
            proxy.post("RCVD_real_sport", 0, new ArrayList<>(Collections.singletonList((WiMateSport) record)));
        }
    }

    /** Hands over the history records the band holds. */
    private void sendHistory() {
        List<Class<?>> types = new ArrayList<>(SINGLE.keySet());
        types.addAll(LISTED.keySet());
        Map<String, ArrayList<Serializable>> lists = new LinkedHashMap<>();
        List<Map.Entry<String, Serializable>> singles = new ArrayList<>();
        for (Map.Entry<String, Serializable> entry : band().takeHistory(types.toArray(new Class<?>[0]))) {
            Serializable record = entry.getValue();
            String single = SINGLE.get(record.getClass());
            if (single != null) {
                singles.add(new java.util.AbstractMap.SimpleEntry<>(entry.getKey() != null ? entry.getKey() : single, record));
            } else {
                String name = entry.getKey() != null ? entry.getKey() : LISTED.get(record.getClass());
                if (!lists.containsKey(name)) {
                    lists.put(name, new ArrayList<>());
                }
                lists.get(name).add(record);
            }
        }
        for (Map.Entry<String, ArrayList<Serializable>> list : lists.entrySet()) {
            proxy.post(list.getKey(), 0, list.getValue());
        }
        for (Map.Entry<String, Serializable> single : singles) {
            proxy.post(single.getKey(), 0, single.getValue());
        }
    }

    public boolean sendAlarmInfo(ArrayList<WiMateAlarmInfoStruct> alarms) {
        if (!send("sendAlarmInfo", String.valueOf(alarms))) {
            return false;
        }
        band().storeAlarms(new ArrayList<>(alarms));
        return true;
    }

    public boolean getAlarm() {
        if (!send("getAlarm", "")) {
            return false;
        }
        if (band().getAlarms() != null) {
            proxy.post("RCVD_ALARM_wimate", 0, band().getAlarms());
        }
        return true;
    }

    public boolean sendPairStart(boolean start) {
        if (!send("sendPairStart", String.valueOf(start))) {
            return false;
        }
        if (start) {
            proxy.post("RCVD_pair_finish", 0, null);
        }
        return true;
    }

    public boolean sendTime() {
        return send("sendTime", "");
    }

    public boolean sendUserInfo(WiMateUserInfo userInfo) {
        return send("sendUserInfo", String.valueOf(userInfo));
    }

    public boolean sendSetting(WiMateDevSettingStruct setting) {
        return send("sendSetting", String.valueOf(setting));
    }

    /** Lite: the notification type only. */
    public boolean sendMessageNotice(int type) {
        return send("sendMessageNotice", String.valueOf(type));
    }

    /** Prime: time, title, text, sender, type. */
    public boolean sendMessageNotice(long time, String title, String text, String sender, byte type) {
        return send("sendMessageNotice", type + " " + title + " | " + text + " | " + sender);
    }

    public boolean sendGoal(WiMateLiteGoal goal) {
        return send("sendGoal", String.valueOf(goal));
    }

    public boolean sendGoal(WiMateGoal goal) {
        return send("sendGoal", String.valueOf(goal));
    }

    public boolean sendSittingRemind(WiMateSittingRemind remind) {
        return send("sendSittingRemind", String.valueOf(remind));
    }

    public boolean sendSwinSwitch(boolean on, int poolLength) {
        return send("sendSwinSwitch", on + " " + poolLength);
    }

    public boolean setPoolLength(int poolLength) {
        return send("setPoolLength", String.valueOf(poolLength));
    }

    public boolean sendCallControl(int control) {
        return send("sendCallControl", String.valueOf(control));
    }

    public boolean sendGpsArg(WiMateGpsArgument argument) {
        return send("sendGpsArg", String.valueOf(argument));
    }

    public boolean sendHeartSwitch(boolean on) {
        return send("sendHeartSwitch", String.valueOf(on));
    }

    public boolean getOTAState() {
        if (!send("getOTAState", "")) {
            return false;
        }
        proxy.onOtaStateRequest();
        return true;
    }

    public boolean sendOTAData(int crc16, int fileLength, int position, byte[] packet) {
        if (!send("sendOTAData", position + "/" + fileLength)) {
            return false;
        }
        if (proxy instanceof CEDevWiMateLiteProxy) {
            ((CEDevWiMateLiteProxy) proxy).rememberOtaCrc(crc16);
        }
        band().receiveOta(packet);
        int done = Math.min(position + packet.length, fileLength);
        proxy.post("RCVD_OTA_PROGRESS", fileLength == 0 ? 100 : (int) (done * 100L / fileLength), null);
        proxy.onOtaDataSent();
        return true;
    }

    public boolean sendOTAFinish() {
        if (!send("sendOTAFinish", "")) {
            return false;
        }
        proxy.onOtaFinish();
        return true;
    }

    public boolean sendNoNeedUpgrade() {
        if (!send("sendNoNeedUpgrade", "")) {
            return false;
        }
        proxy.post("RCVD_OTA_NO_NEED_UPGRADE", 0, null);
        return true;
    }

    private boolean send(String command, String detail) {
        if (!proxy.isConnectOK()) {
            return false;
        }
        band().receive(detail.isEmpty() ? command : command + ": " + detail);
        return true;
    }

    private static StandInBand band() {
        return StandInBand.get();
    }
}
