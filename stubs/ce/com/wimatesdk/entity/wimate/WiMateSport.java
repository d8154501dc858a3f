// Stand-in for the wimatesdk's WiMateSport: a pedometer record; times in epoch seconds, calories in thousandths of kcal (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateSport implements Serializable {
    private final long starTime;
    private final int duration;
    private final int walkSteps;
    private final int distance;
    private final int calories;

    public WiMateSport(long starTime, int duration, int walkSteps, int distance, int calories) {
        this.starTime = starTime;
        this.duration = duration;
        this.walkSteps = walkSteps;
        this.distance = distance;
        this.calories = calories;
    }

    public long getStarTime() {
        return starTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }
}
