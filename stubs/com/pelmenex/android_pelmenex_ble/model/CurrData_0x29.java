// Stand-in for the pelmenex BLE SDK's CurrData_0x29: the band's current-day totals (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class CurrData_0x29 extends Result {
    private final long uid;
    private final long sportType;
    private final long month;
    private final long day;
    private final long endTime;
    private final long activityTime;
    private final long count;
    private final String sportSteps;
    private final String sportDistances;
    private final String sportCalories;

    public CurrData_0x29(long uid, long sportType, long month, long day, long endTime, long activityTime, long count,
                         String sportSteps, String sportDistances, String sportCalories) {
        this.uid = uid;
        this.sportType = sportType;
        this.month = month;
        this.day = day;
        this.endTime = endTime;
        this.activityTime = activityTime;
        this.count = count;
        this.sportSteps = sportSteps;
        this.sportDistances = sportDistances;
        this.sportCalories = sportCalories;
    }

    public long getUid() {
        return uid;
    }

    public long getSportType() {
        return sportType;
    }

    public long getMonth() {
        return month;
    }

    public long getDay() {
        return day;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getActivityTime() {
        return activityTime;
    }

    public long getCount() {
        return count;
    }

    public String getSportSteps() {
        return sportSteps;
    }

    public String getSportDistances() {
        return sportDistances;
    }

    public String getSportCalories() {
        return sportCalories;
    }
}
