/*
 * Shows a date picker for a DatePreference. newInstance stores the preference key in the fragment
 * arguments. onBindDialogView finds the picker by R.id.edit and loads the stored date into it. On
 * a positive close, the picked year, month and day are written back to the preference.
 */
package de.quatarex.preferences;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.view.View;
import android.widget.DatePicker;

import com.wiko.wimate.R;

import java.util.Calendar;

/**
 * Dialog displays a date picker dialog.
 * 
 */
public class DatePreferenceDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    /**
     * Assigned in onBindDialogView and read in onDialogClosed, so the view must be bound before a
     * positive close.
     */
    private DatePicker datePicker;

    public static DatePreferenceDialogFragmentCompat newInstance(
            String key) {
        DatePreferenceDialogFragmentCompat fragment = new DatePreferenceDialogFragmentCompat();
        Bundle b = new Bundle(1);
        // The base class looks up the preference by this key.
        b.putString(PreferenceDialogFragmentCompat.ARG_KEY, key);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        builder.setTitle("");
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        datePicker = (DatePicker)view.findViewById(R.id.edit);
        DialogPreference preference = getPreference();
        // If the preference is not a DatePreference, the picker keeps its own default date.
        if (preference instanceof DatePreference) {
            Calendar date = ((DatePreference)preference).getDate();
            // Calendar months and DatePicker months are both zero-based, so no offset is needed.
            // No date-change listener is set.
            datePicker.init(date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH),null);
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // The Calendar starts at the current moment and only its date fields are replaced, so
            // the time of day is that of the close.
            Calendar newDate = Calendar.getInstance();
            newDate.set(Calendar.YEAR, datePicker.getYear());
            newDate.set(Calendar.MONTH, datePicker.getMonth());
            newDate.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
            DatePreference preference = (DatePreference)getPreference();
            // The listener's boolean result is not checked: setDate runs whatever it returns.
            preference.callChangeListener(newDate);
            preference.setDate(newDate);
        }
    }
}
