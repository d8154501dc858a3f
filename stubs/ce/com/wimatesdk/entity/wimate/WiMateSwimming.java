// Stand-in for the wimatesdk's WiMateSwimming: a swimming session; start in epoch seconds, duration in ms (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateSwimming implements Serializable {
    private final long startTime;
    private final long duration;
    private final int averSpeed;
    private final int distance;
    private final int calories;
    private final int lane;

    public WiMateSwimming(long startTime, long duration, int averSpeed, int distance, int calories, int lane) {
        this.startTime = startTime;
        this.duration = duration;
        this.averSpeed = averSpeed;
        this.distance = distance;
        this.calories = calories;
        this.lane = lane;
    }

    public long getStartTime() {
        return startTime;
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

    public int getLane() {
        return lane;
    }
}
