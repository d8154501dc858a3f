/*
 * A requery converter that stores a NotificationAppSet as a JSON array string of enum constant
 * names and rebuilds the set from that string. Writing a null set stores an empty array. The
 * element order follows HashSet iteration, so it can differ between writes of the same set.
 * Reading skips names that fromString does not recognise. Malformed JSON is printed as a stack
 * trace, and the method returns whatever apps were collected before the failure, possibly none.
 */
package pl.draletor.wiko.model;

import android.support.annotation.Nullable;

import io.requery.Converter;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationAppSetConverter implements Converter<NotificationAppSet, String> {
    @Override
    public Class<NotificationAppSet> getMappedType() {
        return NotificationAppSet.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    @Nullable
    public Integer getPersistedSize() {
        // Returning null declares no fixed size for the stored string.
        return null;
    }

    @Override
    public String convertToPersisted(final NotificationAppSet value) {
        JSONArray jsonArray = new JSONArray();

        if (value != null) {
            for (NotificationApp app : value) {
                jsonArray.put(app.name());
            }
        }

        return jsonArray.toString();
    }

    @Override
    public NotificationAppSet convertToMapped(Class<? extends NotificationAppSet> type, final String value) {
        NotificationAppSet ret = new NotificationAppSet();

        try {
            JSONArray jsonArray = new JSONArray(value);

            int size = jsonArray.length();

            for (int i = 0; i < size; i++) {
                String appName = jsonArray.getString(i);
                // Unknown names come back as null and are dropped, so a renamed or removed
                // constant silently disappears from the set.
                NotificationApp app = NotificationApp.fromString(appName);

                if (app != null) {
                    ret.add(app);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
