/*
 * Stores one activity record keyed by a date string. Its numeric totals are held as text and
 * parsed on demand, and a parse failure yields zero.
 */
package pl.draletor.wiko.model;

import android.text.TextUtils;

import io.requery.Entity;
import io.requery.Key;

import java.util.Calendar;

import pl.draletor.wiko.Utils;

@Entity
public abstract class CurrData {

    @Key
    String key;

    long activityTime;

    long startTime;

    long endTime;

    long sportType;

    String sportSteps = "0";

    long uid;

    String sportDistances = "0";

    String sportCalories = "0";

    long year;

    long day;

    long month;


    long count;

    public float getSportDistance() {
        try {
            return Utils.string2float(sportDistances);
        } catch (NumberFormatException nfe) {
            return 0f;
        }
    }

    /**
     * Non-integer text such as "12.5" throws NumberFormatException here and so returns 0.
     */
    public int getSportStepsAsInt() {
        try {
            return Integer.valueOf(sportSteps);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public float getSportCaloriesAsFloat() {
        try {
            return Utils.string2float(sportCalories);
        } catch (NumberFormatException nfe) {
            return 0f;
        }
    }

    /**
     * The key depends on getCalendar, so year, month and day must be set first.
     */
    public void generateKey() {
        key = Utils.calendarToString(getCalendar());
    }

    public Calendar getCalendar() {
        Calendar ret = Calendar.getInstance();
        // The date fields are applied only when year, month and day are all nonzero; otherwise the
        // current time is kept. Month is 1-based, so month 3 sets Calendar.MONTH to 2.
        if (year != 0 && month != 0 && day != 0) {
            ret.set(Calendar.YEAR, (int) year);
            ret.set(Calendar.MONTH, (int) month - 1);
            ret.set(Calendar.DAY_OF_MONTH, (int) day);
        }
        return ret;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(key);
    }
}
