package pl.draletor.wiko.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * App flags kept outside the database: wizard completion and the terms (CGU) and analytics
 * consents. Consent is false until the user gives it. They share the settings screen's
 * preferences, whose consent switch (pref_cgu) stores the analytics consent.
 */
public class SharedPreferencesController {

    private static final String KEY_WIZARD_DONE = "wizard_done";
    private static final String KEY_GA_STATUS = "pref_cgu";
    private static final String KEY_CGU_STATUS = "cgu_status";
    private static final String KEY_FIRST_CGU_DISPLAY = "first_cgu_display";

    private final SharedPreferences preferences;

    @Inject
    public SharedPreferencesController(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isWizardDone() {
        return preferences.getBoolean(KEY_WIZARD_DONE, false);
    }

    public void setWizardDone() {
        preferences.edit().putBoolean(KEY_WIZARD_DONE, true).apply();
    }

    public boolean getGaStatus() {
        return preferences.getBoolean(KEY_GA_STATUS, false);
    }

    public void setGaStatus(boolean enabled) {
        preferences.edit().putBoolean(KEY_GA_STATUS, enabled).apply();
    }

    public boolean getWikoCGUStatus() {
        return preferences.getBoolean(KEY_CGU_STATUS, false);
    }

    public void setWikoCGUStatus(boolean accepted) {
        preferences.edit().putBoolean(KEY_CGU_STATUS, accepted).apply();
    }

    // True until the terms dialog has been shown once.
    public boolean isFirstCGUdisplay() {
        return preferences.getBoolean(KEY_FIRST_CGU_DISPLAY, true);
    }

    public void setFirstCGUdisplay() {
        preferences.edit().putBoolean(KEY_FIRST_CGU_DISPLAY, false).apply();
    }
}
