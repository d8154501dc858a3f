/*
 * Robolectric tests that a DatePreference and a TimePreference store their value under their key.
 * Each test writes through one preference, then attaches a second preference with the same key and
 * checks that it reads the same value back. Both preferences use the one application context, so
 * they share storage.
 */
package de.quatarex.preferences;

import android.app.Application;
import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

/**
 * A plain Application replaces the manifest's application class, so no app startup code runs in
 * these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimePreferenceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Adds the preference to a screen, which makes it read its persisted value. */
    private void attach(Preference preference, String key) {
        preference.setKey(key);
        // A fresh manager per call; sharing the same context is what lets the second preference
        // see the first one's value.
        PreferenceManager manager = new PreferenceManager(context);
        manager.createPreferenceScreen(context).addPreference(preference);
    }

    @Test
    public void datePreferenceRestoresThePersistedDate() {
        DatePreference preference = new DatePreference(context, null);
        attach(preference, "birthday");
        Calendar birthday = new GregorianCalendar(1990, Calendar.MARCH, 14);
        preference.setDate(birthday);

        DatePreference restored = new DatePreference(context, null);
        attach(restored, "birthday");

        // Millisecond equality also requires the time of day to survive, here midnight. The
        // summary check covers the text derived from the restored date.
        assertEquals(birthday.getTimeInMillis(), restored.getDate().getTimeInMillis());
        assertEquals(preference.getSummary(), restored.getSummary());
    }

    @Test
    public void timePreferenceRestoresThePersistedTime() {
        TimePreference preference = new TimePreference(context, null);
        attach(preference, "reminder_start");
        // Only hour and minute are asserted below, so the date part of this value does not matter
        // to the test.
        Calendar time = new GregorianCalendar(2020, Calendar.JANUARY, 1, 7, 30);
        preference.setTime(time);

        TimePreference restored = new TimePreference(context, null);
        attach(restored, "reminder_start");

        assertEquals(7, restored.getTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, restored.getTime().get(Calendar.MINUTE));
    }
}
