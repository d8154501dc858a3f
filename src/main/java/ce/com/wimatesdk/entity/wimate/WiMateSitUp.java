/*
 * Parses a 15-byte sit-up record from device bytes. The fields are start time (bytes 0-3),
 * duration (4-7), unsigned average heart rate (byte 8), repetition count (9-12) and calories
 * (13-14). The constructor sets each field once, and the getters only read them.
 */
package ce.com.wimatesdk.entity.wimate;

import ce.com.wimatesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 仰卧起坐
 *
 */
public class WiMateSitUp implements Serializable {
    /**
     * 开始时间
     */
    private long startTime;

    /**
     * 持续时间
     */
    private int duration;
    /**
     * 用户平均心率
     */
    private int avgHeartRate;
    /**
     * 仰卧起坐次数
     */
    private int times;

    /**
     * 卡路里
     */
    private int calories;


    /**
     * data must hold at least 15 bytes, as getItemSize reports.
     */
    public WiMateSitUp(byte[] data) {
        // The value is decoded as an int and then widened to long.
        startTime = ByteUtil.byteToInt(ByteUtil.subBytes(data, 0, 4));
        duration = ByteUtil.byteToInt(ByteUtil.subBytes(data, 4, 4));
        // Masking keeps the heart rate in the range 0 to 255, so byte 0xB4 gives 180.
        avgHeartRate = (data[8] & 0xff);
        times = ByteUtil.byteToInt(ByteUtil.subBytes(data, 9, 4));
        calories = ByteUtil.byteToInt(ByteUtil.subBytes(data, 13, 2));
    }

    public long getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;

    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getTimes() {
        return times;
    }

    public int getCalories() {
        return calories;
    }

    @Override
    public String toString() {
        return "WiMateSitUp{" +
                "startTime=" + startTime +
                ", duration=" + duration +
                ", avgHeartRate=" + avgHeartRate +
                ", times=" + times +
                ", calories=" + calories +
                '}';
    }

    /**
     * 获取数据项长度,单位Byte
     */
    public static int getItemSize() {
        // The size is 4 + 4 + 1 + 4 + 2 = 15, which matches the offsets the constructor reads.
        return 15;
    }
}
