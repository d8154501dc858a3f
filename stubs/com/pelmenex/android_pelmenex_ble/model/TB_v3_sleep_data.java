// Stand-in for the pelmenex BLE SDK's TB_v3_sleep_data: one sleep record (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class TB_v3_sleep_data extends Result {
    private final long uid;
    private final int sleep_type;
    private final String data_from;
    private final int year;
    private final int month;
    private final int day;
    private final int week;
    /** Minutes since midnight. */
    private final int start_time;
    private final int end_time;
    /** Sleep length in minutes. */
    private final int activity;
    private int _uploaded;
    private int reserved;
    private int index;

    public TB_v3_sleep_data(long uid, int sleep_type, String data_from, int year, int month, int day, int week,
                            int start_time, int end_time, int activity) {
        this.uid = uid;
        this.sleep_type = sleep_type;
        this.data_from = data_from;
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.start_time = start_time;
        this.end_time = end_time;
        this.activity = activity;
    }

    public long getUid() {
        return uid;
    }

    public int getSleep_type() {
        return sleep_type;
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

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getActivity() {
        return activity;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public int getReserved() {
        return reserved;
    }

    public int getIndex() {
        return index;
    }
}
