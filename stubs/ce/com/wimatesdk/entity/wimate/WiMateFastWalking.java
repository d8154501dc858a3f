// Stand-in for the wimatesdk's WiMateFastWalking: a fast-walking session; start/end in epoch seconds, duration in ms (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateFastWalking implements Serializable {
    private final long startTime;
    private final long endTime;
    private final long duration;
    private final int averSpeed;
    private final int distance;
    private final int calories;
    private final int avgHeartRate;
    private final int maxHeartRate;
    private final int steps;

    public WiMateFastWalking(long startTime, long endTime, long duration, int averSpeed, int distance, int calories, int avgHeartRate, int maxHeartRate, int steps) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.averSpeed = averSpeed;
        this.distance = distance;
        this.calories = calories;
        this.avgHeartRate = avgHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.steps = steps;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getAverSpeed() {
        return averSpeed;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getSteps() {
        return steps;
    }
}
