// Stand-in for the pelmenex BLE SDK's TB_v3_sport_data: one sport record (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class TB_v3_sport_data extends Result {
    private long uid;
    private int sport_type;
    private String data_from;
    private double calorie;
    private int complete_progress;
    private int year;
    private int month;
    private int day;
    private int week;
    /** Minutes since midnight. */
    private int start_time;
    private int end_time;
    private String detail_data;
    private int _uploaded;
    private int reserved;
    private int index;

    public long getUid() {
        return uid;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public String getData_from() {
        return data_from;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public int getComplete_progress() {
        return complete_progress;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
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

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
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
