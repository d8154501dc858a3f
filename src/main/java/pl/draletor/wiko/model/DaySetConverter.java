/*
 * Converts a day set to and from a JSON text column for requery. Writing puts each day's constant
 * name into a JSON array. Reading parses that array back and skips names that don't map to a day.
 * A null on either side is accepted, and stored text that fails to parse gives the days read
 * before the failure, or an empty set.
 */
package pl.draletor.wiko.model;

import android.support.annotation.Nullable;

import io.requery.Converter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores the day set as a JSON array of day names, for example ["MONDAY","FRIDAY"].
 */
public class DaySetConverter implements Converter<DaySet, String> {

    @Override
    public Class<DaySet> getMappedType() {
        return DaySet.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    @Nullable
    public Integer getPersistedSize() {
        // Null declares no column size for the stored text.
        return null;
    }

    @Override
    public String convertToPersisted(final DaySet value) {
        JSONArray jsonArray = new JSONArray();
        // A null set is written as an empty array, so this side never stores null.
        if (value != null) {
            for (Day day : value) {
                jsonArray.put(day.name());
            }
        }
        return jsonArray.toString();
    }

    @Override
    public DaySet convertToMapped(Class<? extends DaySet> type, final String value) {
        DaySet ret = new DaySet();
        if (value == null) {
            // A null column reads back as an empty set, never as null.
            return ret;
        }
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                Day day = Day.fromString(jsonArray.getString(i));
                // Day.fromString gives null for a name it can't map, and such entries are dropped
                // instead of failing the whole row.
                if (day != null) {
                    ret.add(day);
                }
            }
        } catch (JSONException e) {
            // The exception is only printed; the method still returns a set.
            e.printStackTrace();
        }
        return ret;
    }
}
