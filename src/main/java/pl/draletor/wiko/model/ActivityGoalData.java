/*
 * Holds one day's step activity and turns it into goal progress for the GoalData interface.
 * Callers fill the counts and the user's target through the public fields, and set the date and
 * emptiness through setters. getGoal derives a rounded percentage of the target from totalSteps.
 */
package pl.draletor.wiko.model;

import java.util.Calendar;

import pl.draletor.wiko.Utils;

public class ActivityGoalData implements GoalData {
    public int runningSteps;
    public int trekkingSteps;
    public int walkingSteps;
    /**
     * Starts at -1, so an unfilled record reports -1 from getValue, and a goal clamped to 0 when
     * it is not marked empty.
     */
    public int totalSteps = -1;
    public float distance;
    public int calories;
    public int duration;
    public int userTarget;
    public int otherSteps;
    private Calendar date;
    private boolean empty = false;

    public void setDate(Calendar date) {
        this.date = date;
    }

    @Override
    public Calendar getDate() {

        return date;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }

    @Override
    public Integer getGoal() {
        if (isEmpty()) {
            return null;
        }
        // Example: 7500 steps against a 10000 target gives 0.75 * 100 = 75; float division keeps
        // the fraction that integer division would drop.
        float ret = ((float) totalSteps / (float) userTarget) * 100.0F;
        if (ret < 0.0F) {
            ret = 0;
        }
        return Math.round(ret);
    }

    @Override
    public Integer getValue() {
        return totalSteps;
    }

    @Override
    public String toString() {
        return "ActivityGoalData{" +
                "runningSteps=" + runningSteps +
                ", trekkingSteps=" + trekkingSteps +
                ", walkingSteps=" + walkingSteps +
                ", totalSteps=" + totalSteps +
                ", calories=" + calories +
                ", distance=" + distance +
                ", getGoal=" + getGoal() +
                ", getValue=" + getValue() +
                ", duration=" + duration +
                ", date=" + Utils.formatDate(date) +
                ", isEmpty=" + isEmpty() +
                '}';
    }
}
