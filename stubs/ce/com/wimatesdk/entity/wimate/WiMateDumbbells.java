// Stand-in for the wimatesdk's WiMateDumbbells: a dumbbell session; start in epoch seconds, duration in ms (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateDumbbells implements Serializable {
    private final long startTime;
    private final long duration;
    private final int calories;
    private final int avgHeartRate;
    private final int times;

    public WiMateDumbbells(long startTime, long duration, int calories, int avgHeartRate, int times) {
        this.startTime = startTime;
        this.duration = duration;
        this.calories = calories;
        this.avgHeartRate = avgHeartRate;
        this.times = times;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getCalories() {
        return calories;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getTimes() {
        return times;
    }
}
