package pl.draletor.wiko.model;

import java.util.Calendar;
import java.util.List;

/**
 * Sleep of one night (or the average of one week) against the user's sleep target, in minutes.
 */
public class SleepGoalData implements GoalData {
    public int minutes;
    public int trend;
    public int trackedDays;
    public int userTarget;
    public int weekAvg;
    public int awakeDuration;
    public int lightSleep;
    public int deepSleep;
    public List<RawSleep.SleepPart> sleepParts;
    public boolean showExtraData;

    /**
     * Null until setDate is called.
     */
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
        // There is no percentage for an empty entry or for a zero or negative target, which also
        // avoids dividing by zero.
        if (isEmpty() || userTarget <= 0) {
            return null;
        }
        // Rounded percent of the target: 390 minutes against a 480 target gives 81.
        return Math.round(minutes * 100f / userTarget);
    }

    @Override
    public Integer getValue() {
        // Null when empty, even if minutes holds a number.
        return isEmpty() ? null : minutes;
    }

    // Start of the first sleep part, or null without parts.
    public Calendar getStartTime() {
        // Assumes sleepParts is in time order.
        if (sleepParts == null || sleepParts.isEmpty()) {
            return null;
        }
        Calendar ret = Calendar.getInstance();
        ret.setTimeInMillis(sleepParts.get(0).start);
        return ret;
    }

    // End of the last sleep part, or null without parts.
    public Calendar getEndTime() {
        if (sleepParts == null || sleepParts.isEmpty()) {
            return null;
        }
        RawSleep.SleepPart last = sleepParts.get(sleepParts.size() - 1);
        Calendar ret = Calendar.getInstance();
        // start and duration are in milliseconds, so this is the instant the last part ends.
        ret.setTimeInMillis(last.start + last.duration);
        return ret;
    }
}
