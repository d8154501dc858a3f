package de.quatarex.preferences;

import android.content.Context;
import android.support.v7.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.wiko.wimate.R;

import java.util.Calendar;

/**
 * Preference holding a time of day, persisted as epoch milliseconds and shown as its summary;
 * edited in TimePreferenceDialogFragmentCompat.
 */
public class TimePreference extends DialogPreference {

    private final Calendar time = Calendar.getInstance();

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.pref_dialog_time);
    }

    public Calendar getTime() {
        return (Calendar) time.clone();
    }

    public void setTime(Calendar time) {
        this.time.setTimeInMillis(time.getTimeInMillis());
        persistLong(time.getTimeInMillis());
        setSummary(DateFormat.getTimeFormat(getContext()).format(time.getTime()));
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            Calendar persisted = Calendar.getInstance();
            persisted.setTimeInMillis(getPersistedLong(time.getTimeInMillis()));
            setTime(persisted);
        }
    }
}
