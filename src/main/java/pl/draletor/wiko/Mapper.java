/*
 * Static conversions from SDK and BLE objects to the app's types. They turn bracelet names into
 * device types, Bluetooth devices into SmartBandDevice, connection codes into DeviceState, and
 * sport, sleep, GPS and heart-rate records into entities. They also parse comma-separated raw
 * sleep strings into SleepRawData and turn sleep-state lists into JSON arrays of SleepPart. The
 * sport, sleep, raw-sleep and GPS mappers call generateKey on each new entity before copying
 * fields. The only shared state is the static counter cnt, which createFakeSport advances to vary
 * its synthetic values.
 */
package pl.draletor.wiko;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ce.com.wimatesdk.entity.wimate.WiMateGPS;
import ce.com.wimatesdk.entity.wimate.WiMateHeartStruct;
import ce.com.wimatesdk.entity.wimate.WiMateSleepTime;
import ce.com.wimatesdk.uitl.sleep.SleepRawData;
import ce.com.wimatesdk.uitl.sleep.WiMateSleepState;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sleep_data;
import com.pelmenex.android_pelmenex_ble.model.TB_v3_sport_data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.draletor.wiko.device.DeviceState;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.PrimeHeartRateEntity;
import pl.draletor.wiko.model.PrimeHeartRateType;
import pl.draletor.wiko.model.RawGpsEntity;
import pl.draletor.wiko.model.RawSleep;
import pl.draletor.wiko.model.RawSleepEntity;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;

public class Mapper {

    /**
     * Only createFakeSport reads and increments this counter; its values matter only modulo 3.
     */
    static int cnt;

    /**
     * Tests the name with contains() in the order LITE, WIMATE, PRIME, so the first prefix found
     * wins. A null entity, a null name, or a name matching none of the prefixes yields WIMATE.
     */
    public static DeviceType mapToDeviceType(BraceletEntity braceletEntity) {
        if (braceletEntity != null && braceletEntity.getName() != null) {
            if (braceletEntity.getName().contains(DeviceType.WIMATE_LITE.getNamePrefix()))
                return DeviceType.WIMATE_LITE;
            else if (braceletEntity.getName().contains(DeviceType.WIMATE.getNamePrefix()))
                return DeviceType.WIMATE;
            else if (braceletEntity.getName().contains(DeviceType.WIMATE_PRIME.getNamePrefix()))
                return DeviceType.WIMATE_PRIME;
            else
                return DeviceType.WIMATE;
        }

        return DeviceType.WIMATE;
    }

    /**
     * When the device reports no name, the address is used as the display name too.
     */
    public static SmartBandDevice mapToSmartBand(BluetoothDevice device) {
        return new SmartBandDevice(device.getAddress(),
                device.getName() == null ? device.getAddress() : device.getName());
    }

    /**
     * Maps 1 to CONNECTED, 2 to CONNECTING and 0 to DISCONNECTED. Any other value, such as 3 or
     * -1, is also treated as CONNECTING.
     */
    public static DeviceState mapToDeviceState(int val) {
        if (val == 1) {
            return DeviceState.CONNECTED;
        }
        else if (val == 2) {
            return DeviceState.CONNECTING;
        }
        else if (val == 0) {
            return DeviceState.DISCONNECTED;
        } else {
            return DeviceState.CONNECTING;
        }
    }

    /**
     * Generates a fresh key, then copies each field of the sport record, including its uploaded
     * flag and index.
     */
    public static SportEntity mapToSportEntity(TB_v3_sport_data sportData) {
        SportEntity sportEntity = new SportEntity();
        sportEntity.generateKey();
        sportEntity.setUid(sportData.getUid());
        sportEntity.setSport_type(sportData.getSport_type());
        sportEntity.setData_from(sportData.getData_from());
        sportEntity.setCalorie(sportData.getCalorie());
        sportEntity.setComplete_progress(sportData.getComplete_progress());
        sportEntity.setYear(sportData.getYear());
        sportEntity.setMonth(sportData.getMonth());
        sportEntity.setDay(sportData.getDay());
        sportEntity.setWeek(sportData.getWeek());
        sportEntity.setStart_time(sportData.getStart_time());
        sportEntity.setEnd_time(sportData.getEnd_time());
        sportEntity.setDetail_data(sportData.getDetail_data());
        sportEntity.setUploaded(sportData.get_uploaded());
        sportEntity.setReserved(sportData.getReserved());
        sportEntity.setIndex(sportData.getIndex());
        return sportEntity;
    }

    @NonNull
    public static SleepEntity toSleepEntity(TB_v3_sleep_data sleepData) {
        SleepEntity sleepEntity = new SleepEntity();
        sleepEntity.generateKey();
        sleepEntity.setUid(sleepData.getUid());
        sleepEntity.setSleep_type(sleepData.getSleep_type());
        sleepEntity.setData_from(sleepData.getData_from());
        sleepEntity.setYear(sleepData.getYear());
        sleepEntity.setMonth(sleepData.getMonth());
        sleepEntity.setDay(sleepData.getDay());
        sleepEntity.setWeek(sleepData.getWeek());
        sleepEntity.setStart_time(sleepData.getStart_time());
        sleepEntity.setEnd_time(sleepData.getEnd_time());
        sleepEntity.setActivity(sleepData.getActivity());
        sleepEntity.setUploaded(sleepData.get_uploaded());
        sleepEntity.setReserved(sleepData.getReserved());
        sleepEntity.setIdx(sleepData.getIndex());
        return sleepEntity;
    }

    @Nullable
    public static SleepRawData toSleepRawData(RawSleepEntity rawSleepEntity) {
        // String.split drops trailing empty strings, so a record ending in empty fields can count
        // 12 or fewer parts and yield null.
        String[] result = rawSleepEntity.getData().split(",");
        SleepRawData sleepRawData = null;
        // Indexes up to 12 are read. Non-numeric fields throw NumberFormatException. Returns null
        // for 12 or fewer fields.
        if (result.length > 12) {
            sleepRawData = new SleepRawData();
            sleepRawData.setUserId("");
            // Field 0 is parsed as a long and field 1 is kept as a trimmed string; fields 2 to 12
            // are parsed as ints in the order of the setters below.
            sleepRawData.setTimeMili(Long.parseLong(result[0].trim()));
            sleepRawData.setStartSecsStr(result[1].trim());
            sleepRawData.setStepsTotalNum(Integer.parseInt(result[2].trim()));
            sleepRawData.setWalkTimes(Integer.parseInt(result[3].trim()));
            sleepRawData.setWalkOnceMaxSteps(Integer.parseInt(result[4].trim()));
            sleepRawData.setSlopeTotalNum(Integer.parseInt(result[5].trim()));
            sleepRawData.setSlopeOnceMaxNum(Integer.parseInt(result[6].trim()));
            sleepRawData.setNoMotionTotalNum(Integer.parseInt(result[7].trim()));
            sleepRawData.setxAxisSameTotalNum(Integer.parseInt(result[8].trim()));
            sleepRawData.setxAxisSameOnceMaxNum(Integer.parseInt(result[9].trim()));
            sleepRawData.setxAxisSameAvgData(Integer.parseInt(result[10].trim()));
            sleepRawData.setDevStatus(Integer.parseInt(result[11].trim()));
            sleepRawData.setReserveChars(Integer.parseInt(result[12].trim()));
        }
        return sleepRawData;
    }

    /**
     * Keeps the whole raw record as its toString text in data, next to the year, month, day and
     * start seconds taken from it.
     */
    public static RawSleepEntity toRawSleep(SleepRawData sleepRawData) {
        RawSleepEntity rawSleepEntity = new RawSleepEntity();
        rawSleepEntity.generateKey();
        rawSleepEntity.setYear(sleepRawData.getRawYear());
        rawSleepEntity.setMonth(sleepRawData.getRawMonth());
        rawSleepEntity.setDay(sleepRawData.getRawDay());
        rawSleepEntity.setStartTime(sleepRawData.getStartSecs());
        rawSleepEntity.setData(sleepRawData.toString());
        return rawSleepEntity;
    }

    /**
     * Copies the GPS fix and tags it with the device type supplied by the caller.
     */
    public static RawGpsEntity toRawGps(WiMateGPS wiMateGPS, DeviceType deviceType) {
        RawGpsEntity rawGpsEntity = new RawGpsEntity();
        rawGpsEntity.generateKey();
        rawGpsEntity.setStartTime(wiMateGPS.getTime());
        rawGpsEntity.setDeviceType(deviceType);
        rawGpsEntity.setLatitude(wiMateGPS.getLatitude());
        rawGpsEntity.setLatTag(wiMateGPS.getLatTag());
        rawGpsEntity.setLongitude(wiMateGPS.getLongitude());
        rawGpsEntity.setLonTag(wiMateGPS.getLonTag());
        rawGpsEntity.setSpeed(wiMateGPS.getSpeed());
        return rawGpsEntity;
    }

    @Nullable
    public static String mapSleepStatesToJson(List<WiMateSleepState> sleepStates) {
        List<RawSleep.SleepPart> sleepParts = new ArrayList<>();
        for (int i = 0; i < sleepStates.size(); i++) {
            WiMateSleepState wiMateSleepState = sleepStates.get(i);
            RawSleep.SleepPart sleepPart = new RawSleep.SleepPart();
            sleepPart.state = RawSleep.SleepState.fromId(wiMateSleepState.getSleepState());
            sleepPart.start = wiMateSleepState.getStartSec();
            if ((sleepPart.state == RawSleep.SleepState.BEGIN) || (sleepPart.state == RawSleep.SleepState.END)) {
                sleepPart.duration = 1;
            } else {
                sleepPart.duration = wiMateSleepState.getStateKeepmin() * 60 * 1000;
            }
            sleepParts.add(sleepPart);
        }
        // An empty input list produces the JSON text [].
        return new Gson().toJson(sleepParts);
    }

    @Nullable
    public static String mapSleepTimeToJson(long sleepStartTimeMs, List<WiMateSleepTime> sleepTimes) {
        List<RawSleep.SleepPart> sleepParts = new ArrayList<>();
        long elapsedMs = 0;
        for (int i = 0; i < sleepTimes.size(); i++) {
            WiMateSleepTime wiMateSleepTime = sleepTimes.get(i);
            RawSleep.SleepPart sleepPart = new RawSleep.SleepPart();
            sleepPart.state = RawSleep.SleepState.fromId(wiMateSleepTime.getSleep_type());
            // Each start is sleepStartTimeMs plus the durations of all the parts before it. With
            // parts of 600 s and 300 s the second starts at start+600000 ms, the third at
            // start+900000 ms.
            sleepPart.start = sleepStartTimeMs + elapsedMs;
            sleepPart.duration = wiMateSleepTime.getSustain_time() * 1000;  //sec -> ms
            elapsedMs += sleepPart.duration;
            sleepParts.add(sleepPart);
        }
        return new Gson().toJson(sleepParts);
    }

    /**
     * Builds a synthetic running session for today. Duration and steps cycle with cnt: at 0, 1, 2
     * they are 5, 10, 15 and 100, 200, 300, then repeat at 3.
     */
    public static SportEntity createFakeSport() {
        SportType type = SportType.RUNNING;
        int distanceMeters = 1000;
        long duration = (cnt % 3 + 1) * 5;
        int steps = (cnt % 3 + 1) * 100;
        int kcal = 400;
        cnt++;

        Calendar calendar = Calendar.getInstance();

        JSONObject detailData = new JSONObject();
        try {
            // Distance is written as a float string, "1000.0". step and count both hold the step
            // total, and activity holds the duration.
            detailData.put("distance", String.valueOf((float) distanceMeters));
            detailData.put("step", String.valueOf(steps));
            detailData.put("count", String.valueOf(steps));
            detailData.put("activity", String.valueOf(duration));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TB_v3_sport_data sportData = new TB_v3_sport_data();
        sportData.setCalorie(kcal);
        sportData.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        sportData.setMonth(calendar.get(Calendar.MONTH) + 1);
        sportData.setYear(calendar.get(Calendar.YEAR));
        // Start time is minutes since midnight: 14:30 gives 14 * 60 + 30 = 870.
        sportData.setStart_time(calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE));
        sportData.setDetail_data(detailData.toString());
        sportData.setEnd_time(999999999);
        sportData.setSport_type(type.getSportId());
        return Mapper.mapToSportEntity(sportData);
    }

    /**
     * Copies the time and heart count and tags the record with the given type; unlike the other
     * entity mappers, it generates no key here.
     */
    public static PrimeHeartRateEntity mapToHeartRate(PrimeHeartRateType heartRateType, WiMateHeartStruct heartStruct) {
        PrimeHeartRateEntity primeHeartRate = new PrimeHeartRateEntity();
        primeHeartRate.setTime(heartStruct.getTime());
        primeHeartRate.setValue(heartStruct.getHeartNums());
        primeHeartRate.setType(heartRateType);
        return primeHeartRate;
    }
}
