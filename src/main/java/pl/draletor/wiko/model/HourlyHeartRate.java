/*
 * Holds one hour of heart-rate readings for a calendar day as a requery entity, with the readings
 * kept as a JSON array string in samples. generateKey builds the key from the date fields and
 * hour, so those must be set first, and isEmpty reports whether it has run. The average, maximum
 * and minimum getters reparse samples on every call.
 */
package pl.draletor.wiko.model;

import android.text.TextUtils;

import io.requery.Entity;
import io.requery.Key;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import pl.draletor.wiko.Utils;

@Entity
public abstract class HourlyHeartRate  {

    public static final float ERROR_THRESHOLD = 75f;
    public static final int MIN_HR = 40;
    public static final int MAX_HR = 200;


    long uid;
    String data_from;
    int year;
    int month;
    int day;
    int week;
    int hours;
    String samples = "";
    int _uploaded;
    String reserved;
    long time_stamp;

    @Key
    String key;


    public Calendar getCalendar() {
        Calendar ret = Calendar.getInstance();
        // Keeps today's date unless year, month and day are all non-zero; month is 1-based here,
        // so 3 becomes Calendar.MONTH 2 (March). The time of day stays the current time.
        if (year != 0 && month != 0 && day != 0) {
            ret.set(Calendar.YEAR, year);
            ret.set(Calendar.MONTH, month - 1);
            ret.set(Calendar.DAY_OF_MONTH, day);
        }
        return ret;
    }

    public void generateKey() {
        key = Utils.calendarToString(getCalendar());
        // Appends a two-digit hour after the date string, so hours 7 adds a "-07" suffix.
        key += String.format(Locale.getDefault(), "-%02d", hours);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(key);
    }

    @Override
    public String toString() {
        return "HourlyHeartRate{" +
                "uid=" + uid +
                ", data_from='" + data_from + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", week=" + week +
                ", hours=" + hours +
                ", samples='" + samples + '\'' +
                ", _uploaded=" + _uploaded +
                ", reserved='" + reserved + '\'' +
                ", time_stamp=" + time_stamp +
                ", key='" + key + '\'' +
                '}';
    }

    /**
     * Unparseable samples are logged and yield whatever readings parsed before the failure,
     * possibly an empty list, never null; the default empty string gives an empty list.
     */
    private List<Integer> getSamplesAsInts() {
        List<Integer> ret = new ArrayList<>(60);
        try {
            JSONArray jsonArray = new JSONArray(samples);
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                ret.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public int getAvgHbpm() {
        int ret;
        List<Integer> integers = getSamplesAsInts();
        if (integers.size() == 0) {
            ret = 0;
        } else {
            int sum = 0;
            for (Integer sample : integers) {
                sum += sample;
            }
            // The sum is divided as a float and truncated, so samples 70 and 71 give 70.
            ret = (int) (sum / ((float) integers.size()));
        }

        return ret;
    }

    public int getMaxHbpm() {
        // Starts at 0, so empty samples give 0.
        int ret = 0;
        List<Integer> integers = getSamplesAsInts();
        for (Integer sample : integers) {
            if (sample > ret) {
                ret = sample;
            }
        }

        return ret;
    }

    public int getMinHbpm() {
        int ret = 0;
        List<Integer> integers = getSamplesAsInts();
        if (integers.size() != 0) {
            // Seeded from the first sample rather than 0 so the minimum is not stuck at 0.
            ret = integers.get(0);
            for (Integer sample : integers) {
                if (sample < ret) {
                    ret = sample;
                }
            }
        }

        return ret;
    }
}
