// Stand-in for the wimatesdk's WiMateCycling: a cycling session; start/end in epoch seconds, duration in ms (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateCycling implements Serializable {
    private final long startTime;
    private final long endTime;
    private final long duration;
    private final int averSpeed;
    private final int maxSpeed;
    private final int distance;
    private final int calories;
    private final int averHeartRate;
    private final int maxHeartRate;

    public WiMateCycling(long startTime, long endTime, long duration, int averSpeed, int maxSpeed, int distance, int calories, int averHeartRate, int maxHeartRate) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.averSpeed = averSpeed;
        this.maxSpeed = maxSpeed;
        this.distance = distance;
        this.calories = calories;
        this.averHeartRate = averHeartRate;
        this.maxHeartRate = maxHeartRate;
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

    public int getAverHeartRate() {
        return averHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }
}
