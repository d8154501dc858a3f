// Stand-in for the wimatesdk's ConfigStore: keeps the name of the last firmware file written (no registry
// serves it).
package ce.com.wimatesdk.uitl;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
    private static final String PREFS = "wimatesdk_config";
    private static final String KEY_FIRMWARE_FILE = "firmware_file";

    private final SharedPreferences preferences;

    private ConfigStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        return new ConfigStore(context);
    }

    public void update(String fileName) {
        preferences.edit().putString(KEY_FIRMWARE_FILE, fileName).apply();
    }
}
