// Stand-in for the wimatesdk's WiMateExercise: an exercise (type 1 fast walk, 2 run); start in epoch seconds, duration in seconds (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateExercise implements Serializable {
    private final int type;
    private final long starTime;
    private final int duration;
    private final int steps;
    private final int distance;
    private final int calories;

    public WiMateExercise(int type, long starTime, int duration, int steps, int distance, int calories) {
        this.type = type;
        this.starTime = starTime;
        this.duration = duration;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    public int getType() {
        return type;
    }

    public long getStarTime() {
        return starTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }
}
