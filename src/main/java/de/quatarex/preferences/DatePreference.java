package de.quatarex.preferences;

import android.content.Context;
import android.support.v7.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.wiko.wimate.R;

import java.util.Calendar;

/**
 * Preference holding a date, persisted as epoch milliseconds and shown as its summary; edited in
 * DatePreferenceDialogFragmentCompat.
 */
public class DatePreference extends DialogPreference {

    private final Calendar date = Calendar.getInstance();

    public DatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.pref_dialog_date);
    }

    public Calendar getDate() {
        return (Calendar) date.clone();
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        persistLong(date.getTimeInMillis());
        setSummary(DateFormat.getDateFormat(getContext()).format(date.getTime()));
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            Calendar persisted = Calendar.getInstance();
            persisted.setTimeInMillis(getPersistedLong(date.getTimeInMillis()));
            setDate(persisted);
        }
    }
}
