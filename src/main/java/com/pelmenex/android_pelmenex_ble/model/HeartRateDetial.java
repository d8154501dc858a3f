/*
 * Decodes one fixed-layout byte packet into a heart-rate detail record: an exercise type, a start
 * and an end time, a total energy, and five groups of time, energy and heart-rate values. parse
 * reads each field at a fixed offset by copying a slice with Arrays.copyOfRange, turning it into
 * an int with ByteUtil.bytesToInt, and storing it through the matching setter. The rest of the
 * class is plain getters and setters, plus a toString that lists every field. parse does not read
 * its Context argument.
 */
package com.pelmenex.android_pelmenex_ble.model;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.utils.ByteUtil;

import java.util.Arrays;

/**
 * @Title: HeartRateDetial.java
 * @todo 心率详细
 */
public class HeartRateDetial extends Result {
    private static final long serialVersionUID = 1L;
    private int sport_type;     //运动类型
    private int start_time;     //开始时间
    private int end_time;       //结束时间
    private float energy;       //能量
    private int r1Time;         //时间
    private int r2Time;
    private int r3Time;
    private int r4Time;
    private int r5Time;
    private float r1Energy;     //能量
    private float r2Energy;
    private float r3Energy;
    private float r4Energy;
    private float r5Energy;
    private int r1Hr;           //心率
    private int r2Hr;
    private int r3Hr;
    private int r4Hr;
    private int r5Hr;

    /**
     * Offsets 9 to 40 are read, and bytes 0 to 8 are skipped. Arrays.copyOfRange pads a slice that
     * runs past the array end with zeros, but throws if a slice starts beyond the end. So a packet
     * shorter than 41 bytes gives zeroed trailing fields or an exception, depending on its length.
     */
    public static HeartRateDetial parse(byte[] bytes, Context context) {
        HeartRateDetial detial = new HeartRateDetial();

        // The exercise type is a single byte at offset 9. The start and end times that follow are
        // two bytes each.
        int sport_type = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 9, 10));
        detial.setSport_type(sport_type);

        int start_time = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 10, 12));
        detial.setStart_time(start_time);

        int end_time = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 12, 14));
        detial.setEnd_time(end_time);

        // The raw value is in tenths. Multiplying by 0.1 and then by 10 gives back the raw count
        // in double, Math.round turns it into a long, and the cast to float happens before the
        // division by 10, so the division is not integer division. For raw 1234: 1234 * 0.1 * 10
        // rounds to 1234, and 1234f / 10 gives 123.4.
        float energy = (float) Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 14, 16)) * 0.1 * 10) / 10;
        detial.setEnergy(energy);

        // The five time values sit in consecutive 2-byte slots from offset 16 through 25, in order
        // r1 to r5.
        int r1Time = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 16, 18));
        detial.setR1Time(r1Time);

        int r2Time = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 18, 20));
        detial.setR2Time(r2Time);

        int r3Time = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 20, 22));
        detial.setR3Time(r3Time);

        int r4Time = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 22, 24));
        detial.setR4Time(r4Time);

        int r5Time = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 24, 26));
        detial.setR5Time(r5Time);

        // The five energies use the same tenths scaling as the total energy, with 2-byte slots
        // from offset 26 through 35.
        float r1calorie = (float) Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 26, 28)) * 0.1 * 10) / 10;
        detial.setR1Energy(r1calorie);

        float r2calorie = (float) Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 28, 30)) * 0.1 * 10) / 10;
        detial.setR2Energy(r2calorie);

        float r3calorie = (float) Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 30, 32)) * 0.1 * 10) / 10;
        detial.setR3Energy(r3calorie);

        float r4calorie = (float) Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 32, 34)) * 0.1 * 10) / 10;
        detial.setR4Energy(r4calorie);

        float r5calorie = (float) Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 34, 36)) * 0.1 * 10) / 10;
        detial.setR5Energy(r5calorie);

        // Each heart rate is one byte, at offsets 36 through 40.
        int r1Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 36, 37));
        detial.setR1Hr(r1Hr);

        int r2Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 37, 38));
        detial.setR2Hr(r2Hr);

        int r3Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 38, 39));
        detial.setR3Hr(r3Hr);

        int r4Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 39, 40));
        detial.setR4Hr(r4Hr);

        int r5Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 40, 41));
        detial.setR5Hr(r5Hr);

        return detial;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public float getEnergy() {
        return energy;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public int getR1Time() {
        return r1Time;
    }

    public void setR1Time(int r1Time) {
        this.r1Time = r1Time;
    }

    public int getR2Time() {
        return r2Time;
    }

    public void setR2Time(int r2Time) {
        this.r2Time = r2Time;
    }

    public int getR3Time() {
        return r3Time;
    }

    public void setR3Time(int r3Time) {
        this.r3Time = r3Time;
    }

    public int getR4Time() {
        return r4Time;
    }

    public void setR4Time(int r4Time) {
        this.r4Time = r4Time;
    }

    public int getR5Time() {
        return r5Time;
    }

    public void setR5Time(int r5Time) {
        this.r5Time = r5Time;
    }

    public float getR1Energy() {
        return r1Energy;
    }

    public void setR1Energy(float r1Energy) {
        this.r1Energy = r1Energy;
    }

    public float getR2Energy() {
        return r2Energy;
    }

    public void setR2Energy(float r2Energy) {
        this.r2Energy = r2Energy;
    }

    public float getR3Energy() {
        return r3Energy;
    }

    public void setR3Energy(float r3Energy) {
        this.r3Energy = r3Energy;
    }

    public float getR4Energy() {
        return r4Energy;
    }

    public void setR4Energy(float r4Energy) {
        this.r4Energy = r4Energy;
    }

    public float getR5Energy() {
        return r5Energy;
    }

    public void setR5Energy(float r5Energy) {
        this.r5Energy = r5Energy;
    }

    public int getR1Hr() {
        return r1Hr;
    }

    public void setR1Hr(int r1Hr) {
        this.r1Hr = r1Hr;
    }

    public int getR2Hr() {
        return r2Hr;
    }

    public void setR2Hr(int r2Hr) {
        this.r2Hr = r2Hr;
    }

    public int getR3Hr() {
        return r3Hr;
    }

    public void setR3Hr(int r3Hr) {
        this.r3Hr = r3Hr;
    }

    public int getR4Hr() {
        return r4Hr;
    }

    public void setR4Hr(int r4Hr) {
        this.r4Hr = r4Hr;
    }

    public int getR5Hr() {
        return r5Hr;
    }

    public void setR5Hr(int r5Hr) {
        this.r5Hr = r5Hr;
    }

    /**
     * Static accessor for the serialization id constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Lists all nineteen data fields in declaration order, for logging.
        return "HeartRateDetial [sport_type=" + sport_type + ", start_time="
                + start_time + ", end_time=" + end_time + ", energy=" + energy
                + ", r1Time=" + r1Time + ", r2Time=" + r2Time + ", r3Time="
                + r3Time + ", r4Time=" + r4Time + ", r5Time=" + r5Time
                + ", r1Energy=" + r1Energy + ", r2Energy=" + r2Energy
                + ", r3Energy=" + r3Energy + ", r4Energy=" + r4Energy
                + ", r5Energy=" + r5Energy + ", r1Hr=" + r1Hr + ", r2Hr="
                + r2Hr + ", r3Hr=" + r3Hr + ", r4Hr=" + r4Hr + ", r5Hr=" + r5Hr
                + "]";
    }

}
