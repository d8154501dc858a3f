package pl.draletor.wiko.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.requery.Entity;
import io.requery.Key;
import io.requery.PostLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A night of sleep as analysed by the band or by the app. data_from holds the sleep parts as
 * JSON when they are known.
 */
@Entity
public abstract class Sleep {
    @Key
    String key;
    String data_from;
    int year;
    int month;
    int day;
    int week;
    int idx;
    int reserved;
    int _uploaded;
    // sleep minutes
    int activity;
    int start_time;
    int end_time;
    int sleep_type;
    long uid;
    DeviceType deviceType;

    @PostLoad
    void afterLoad() {
        // Rows saved without a device type came from the WIMATE band.
        if (deviceType == null) {
            deviceType = DeviceType.WIMATE;
        }
    }

    /**
     * Each call replaces the key with a new random UUID, so calling it on a saved row gives that
     * row a different key.
     */
    public void generateKey() {
        key = UUID.randomUUID().toString();
    }

    public int getSleepTimeMin() {
        return activity;
    }

    /**
     * The parsed sleep parts, or null when data_from holds no JSON list of parts (the WIMATE band
     * stores its own format there). Parts with an unknown state are left out.
     */
    public List<RawSleep.SleepPart> getSleepParts() {
        if (data_from == null) {
            return null;
        }
        try {
            // Gson returns null for empty text or a JSON null, and the check below catches that.
            List<RawSleep.SleepPart> parts = new Gson().fromJson(data_from,
                    new TypeToken<List<RawSleep.SleepPart>>() {
                    }.getType());
            if (parts == null) {
                return null;
            }
            List<RawSleep.SleepPart> ret = new ArrayList<>();
            for (RawSleep.SleepPart part : parts) {
                // Null entries and parts whose state did not parse are dropped.
                if (part != null && part.state != null) {
                    ret.add(part);
                }
            }
            return ret;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
