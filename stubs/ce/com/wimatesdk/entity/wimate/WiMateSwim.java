// Stand-in for the wimatesdk's WiMateSwim: a swim record; start in epoch seconds, duration in seconds (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateSwim implements Serializable {
    private final long startSecs;
    private final long durationTime;
    private final int distance;
    private final int calories;
    private final int lane;

    public WiMateSwim(long startSecs, long durationTime, int distance, int calories, int lane) {
        this.startSecs = startSecs;
        this.durationTime = durationTime;
        this.distance = distance;
        this.calories = calories;
        this.lane = lane;
    }

    public long getStartSecs() {
        return startSecs;
    }

    public long getDurationTime() {
        return durationTime;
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
