// Stand-in for the wimatesdk's WiMateRunning: a running session; start/end in epoch seconds, duration in ms, maxSpeed in hundredths (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateRunning implements Serializable {
    private final long startTime;
    private final long endTime;
    private final long duration;
    private final int averSpeed;
    private final int maxSpeed;
    private final int distance;
    private final int calories;
    private final int avgHeartRate;
    private final int maxHeartRate;
    private final int steps;

    public WiMateRunning(long startTime, long endTime, long duration, int averSpeed, int maxSpeed, int distance, int calories, int avgHeartRate, int maxHeartRate, int steps) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.averSpeed = averSpeed;
        this.maxSpeed = maxSpeed;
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

    public int getMaxSpeed() {
        return maxSpeed;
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
