/*
 * Shows a time picker for a TimePreference. newInstance packs the key and a 24-hour flag into the
 * fragment arguments. onBindDialogView loads the stored hour and minute into the picker found by
 * R.id.edit. Any change the user makes saves the new time and closes the dialog at once, with no
 * wait for a button. onDialogClosed is the shared step that writes the picked time back to the
 * preference.
 */
package de.quatarex.preferences;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.view.View;
import android.widget.TimePicker;

import com.wiko.wimate.R;

import java.util.Calendar;

/**
 * Dialog displays a time picker dialog.
 * 
 */
public class TimePreferenceDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    /**
     * Argument key for the 24-hour display flag that newInstance writes.
     */
    private static final String ARG_IS24HMODE = "ARG_IS24HMODE";
    private TimePicker mTimePicker;

    public static TimePreferenceDialogFragmentCompat newInstance(
            String key, boolean is24hMode) {
        TimePreferenceDialogFragmentCompat fragment = new TimePreferenceDialogFragmentCompat();
        Bundle b = new Bundle(1);
        b.putString(PreferenceDialogFragmentCompat.ARG_KEY, key);
        b.putBoolean(ARG_IS24HMODE, is24hMode);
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
        mTimePicker = (TimePicker)view.findViewById(R.id.edit);
        // The cast is unconditional, so a preference of another type throws here.
        TimePreference preference = (TimePreference) getPreference();

        int hours = preference.getTime().get(Calendar.HOUR_OF_DAY);
        int minutes = preference.getTime().get(Calendar.MINUTE);
        // Falls back to the 12-hour view when the flag is absent.
        boolean is24hour = getArguments().getBoolean(ARG_IS24HMODE, false);
        mTimePicker.setIs24HourView(is24hour);
        mTimePicker.setCurrentHour(hours);
        // The picker opens at the stored hour and minute.
        mTimePicker.setCurrentMinute(minutes);
        // The listener is registered only after the initial hour and minute are set, so that
        // seeding the picker does not trigger a save and a close.
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
                //立即关闭窗口
                onDialogClosed(true);
                dismiss();

            }
        });
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Only the hour and minute are replaced on a Calendar for the current moment. The date
            // and seconds come from the close time.
            Calendar newTime = Calendar.getInstance();
            newTime.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
            newTime.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
            TimePreference preference = (TimePreference)getPreference();
            // The listener's boolean result is not checked before setTime stores the value.
            preference.callChangeListener(newTime);
            preference.setTime(newTime);
        }
    }
}
