// Stand-in for the pelmenex BLE SDK's TB_v3_heartRate_data_hours: one hour of heart-rate samples (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class TB_v3_heartRate_data_hours extends Result {
    private long uid;
    private String data_from;
    private final int year;
    private final int month;
    private final int day;
    private int week;
    private final int hours;
    /** JSON array of the hour's samples (bpm). */
    private final String samples;
    private int _uploaded;
    private String reserved;
    private final long time_stamp;

    public TB_v3_heartRate_data_hours(int year, int month, int day, int hours, String samples, long time_stamp) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.samples = samples;
        this.time_stamp = time_stamp;
    }

    public long getUid() {
        return uid;
    }

    public String getData_from() {
        return data_from;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public int getHours() {
        return hours;
    }

    public String getSamples() {
        return samples;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public String getReserved() {
        return reserved;
    }

    public long getTime_stamp() {
        return time_stamp;
    }
}
