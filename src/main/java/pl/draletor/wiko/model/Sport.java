/*
 * Models one recorded sport session as a persisted entity: fixed columns hold the date, start
 * minute, type and device, while most measurements live as string values inside the JSON text in
 * detail_data. Getters parse that JSON on every call and return 0 (or -1 for internal lookups)
 * when the text or key is missing or unparsable, and setters rewrite the whole JSON string. Start
 * and end times come from JSON timestamps when present and otherwise from the date columns plus
 * the activity duration. shouldConsolidateWith and consolidate together merge a session into the
 * previous one when the gap between them is short.
 */
package pl.draletor.wiko.model;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.PostLoad;
import io.requery.meta.Attribute;
import io.requery.proxy.PropertyState;

import java.util.Calendar;
import java.util.UUID;

import org.json.JSONObject;

import pl.draletor.wiko.Utils;

@Entity
public abstract class Sport {

    /**
     * Largest gap in whole minutes between one session's end and the next one's start for which
     * shouldConsolidateWith still merges them.
     */
    private static final long CONSOLIDATE_TIME_GAP_IN_MINUTES = 1L;

    @Key
    String key;

    @Column(name = "idx")
    int index;

    int year;

    int month;

    int sport_type;

    int day;

    int start_time;

    int end_time;

    long uid;

    int _uploaded;

    int week;

    double calorie;

    int reserved;

    int complete_progress;

    @Column("false")
    boolean syncedWithFit = false;

    String detail_data;

    DeviceType deviceType;

    String data_from;

    @PostLoad
    void afterLoad() {
        // Runs after each load, so rows stored without a device type read back as WIMATE instead
        // of null.
        if (deviceType == null) {
            deviceType = DeviceType.WIMATE;
        }
    }

    public boolean isEmpty() {
        // A session without a key has not been assigned an identity yet; generateKey gives it a
        // random UUID.
        return (key == null || key.length() == 0);
    }

    public void generateKey() {
        key = UUID.randomUUID().toString();
    }

    public boolean isValid() {
        // Returns false only when the year column holds 255.
        return year != 255;
    }

    public boolean isSupported() {
        return (sport_type != SportType.FOOTBALL.getSportId());
    }

    public Calendar getStartDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the stored one-based month is shifted down by one.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        // start_time counts minutes since midnight, e.g. 605 becomes hour 10, minute 5.
        cal.set(Calendar.HOUR_OF_DAY, start_time / 60);
        cal.set(Calendar.MINUTE, start_time % 60);
        cal.set(Calendar.SECOND, 0);
        return cal;
    }

    // returns start time in seconds (since java epoch)
    public long getStartTimestamp() {
        // getDetailData returns -1 when the JSON has no usable "startTime", which triggers the
        // date-based fallback.
        long start = getDetailData("startTime");
        if (start == -1) {
            start = getStartDate().getTimeInMillis() / 1000;
        }
        return start;
    }

    // returns end time in seconds (since java epoch)
    public long getEndTimestamp() {
        long end = getDetailData("endTime");
        if (end == -1) {
            end = getEndDate().getTimeInMillis() / 1000;
        }
        return end;
    }

    /**
     * Reads both arguments only: the sums of calories, distance, steps and activity are written
     * into lastTrackedSport, which is returned, while newSport is left unchanged.
     */
    public SportEntity consolidate(SportEntity lastTrackedSport, SportEntity newSport) {
        double calories = lastTrackedSport.getCalorie() + newSport.getCalorie();
        float distance = lastTrackedSport.getDistance() + newSport.getDistance();
        int steps = lastTrackedSport.getSteps() + newSport.getSteps();
        int activity = lastTrackedSport.getActivity() + newSport.getActivity();

        lastTrackedSport.setCalorie(calories);
        lastTrackedSport.setDistance(distance);
        lastTrackedSport.setSteps(steps);
        lastTrackedSport.setActivity(activity);

        // mark every attribute of the entity as modified
        for (Attribute<SportEntity, ?> attr : SportEntity.$TYPE.getAttributes()) {
            attr.getPropertyState().set(lastTrackedSport, PropertyState.MODIFIED);
        }

        return lastTrackedSport;
    }

    // is the otherSportEntity gap too small to separate (start a new session)
    public boolean shouldConsolidateWith(SportEntity otherSportEntity) {
        long thisEndTimeMs = getEndDate().getTimeInMillis();
        long otherStartTimeMs = otherSportEntity.getStartDate().getTimeInMillis();
        // Integer division truncates, so an end at 10:30:00 and a start at 10:31:30 give 90000 ms,
        // hence 1 minute, which still merges; an overlapping session gives a negative difference
        // and also merges.
        long diffInMinutes = (otherStartTimeMs - thisEndTimeMs) / 1000 / 60;
        return diffInMinutes <= CONSOLIDATE_TIME_GAP_IN_MINUTES;
    }

    public Calendar getEndDate() {
        Calendar cal = getStartDate();
        // Duration comes from getActivityInSeconds, so the end is the start date plus the
        // JSON-stored activity.
        cal.add(Calendar.SECOND, getActivityInSeconds());
        return cal;
    }

    public float getDistance() {
        try {
            JSONObject jo = new JSONObject(detail_data);
            String distanceStr = jo.getString("distance");
            return Utils.string2float(distanceStr);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public void setDistance(float distance) {
        try {
            // If detail_data cannot be parsed as a JSON object, the exception is printed and
            // detail_data keeps its old value; the same holds for the other setters.
            JSONObject jo = new JSONObject(detail_data);
            jo.put("distance", String.valueOf(distance));
            detail_data = jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getDetailData(String dataName) {
        // -1 marks a missing or non-integer value so getStartTimestamp and getEndTimestamp can
        // tell it apart from a real timestamp.
        int value = -1;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString(dataName);
            value =  Integer.parseInt(dataString);
        } catch (Exception ignored) {
        }
        return value;
    }

    // returns the number of steps done in this session
    public int getSteps() {
        int steps = 0;
        try {
            JSONObject jo = new JSONObject(detail_data);
            // The step count is read from "count" for this sport type and from "step" for every
            // other type.
            steps =  sport_type == SportType.MOUNTAINEERING.ordinal() ?
                    Integer.parseInt(jo.getString("count")) :
                    Integer.parseInt(jo.getString("step"));
        } catch (Exception ignored) {
        }
        return steps;
    }

    public void setSteps(int value) {
        try {
            JSONObject jo = new JSONObject(detail_data);
            // Both keys are written so getSteps reads back the value whichever key it chooses for
            // this sport type.
            jo.put("count", String.valueOf(value));
            jo.put("step", String.valueOf(value));
            detail_data = jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getActivity() {
        int value = 0;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString("activity");
            value =  Integer.parseInt(dataString);
        } catch (Exception ignored) {
        }
        return value;
    }

    // recalculate activity to seconds
    public int getActivityInSeconds() {
        int value = -1;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString("activityInSeconds");
            value =  Integer.parseInt(dataString);
        } catch (Exception ignored) {
        }
        // Used only when "activityInSeconds" is absent or unparsable; e.g. activity "25" gives
        // 1500 seconds, and no activity at all gives 0.
        if (value == -1) {
            // fall back to activity given in minutes
            value = getActivity() * 60; // in seconds
        }
        return value;
    }

    public void setActivity(int value) {
        try {
            JSONObject jo = new JSONObject(detail_data);
            jo.put("activity", String.valueOf(value));
            detail_data = jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getLanes() {
        int value = 0;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString("lane");
            value =  Integer.parseInt(dataString);
        } catch (Exception ignored) {
        }
        return value;
    }

    public int getTimes() {
        int value = 0;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString("times");
            value =  Integer.parseInt(dataString);
        } catch (Exception ignored) {
        }
        return value;
    }

    // average speed (km/h)
    public float getAvgSpeed() {
        // Distance is divided by 1000 to get kilometres and the duration in seconds by 3600 to get
        // hours; e.g. 5000 over 1800 s gives 5 km in 0.5 h, so 10 km/h.
        float km = getDistance() / 1000.0f;
        float h  = getActivityInSeconds() / 60.0f / 60.0f;

        // A zero duration returns 0 instead of dividing by zero.
        if (h != 0) {
            return km / h;
        } else {
            return 0;
        }
    }

    public float getMaxSpeed() {
        float maxspd = 0;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString("maxSpeed");
            maxspd =  Float.parseFloat(dataString);
        } catch (Exception ignored) {
        }
        return maxspd;
    }

    public SportType getSportType() {
        // Maps the stored numeric id back to the enum through SportType.fromId.
        return SportType.fromId(sport_type);
    }

    @Override
    public String toString() {
        return "Sport{" + "key=" + key +
                ", sportType=" + getSportType() +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", start_time=" + start_time/60 + ":" + start_time % 60 + "(" + start_time + ")" +
                ", deviceType=" + deviceType +
                ", data=" + detail_data + '}';
    }

    public int getAvgHeartRate() {
        // Returns 0 when the JSON lacks "avgHeartRate" or its value is not an integer, as
        // getMaxHeartRate does for "maxHeartRate".
        int value = 0;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString("avgHeartRate");
            value = Integer.parseInt(dataString);
        } catch (Exception ignored) {
        }
        return value;
    }

    public int getMaxHeartRate() {
        int value = 0;
        try {
            JSONObject jo = new JSONObject(detail_data);
            String dataString = jo.getString("maxHeartRate");
            value = Integer.parseInt(dataString);
        } catch (Exception ignored) {
        }
        return value;
    }
}
