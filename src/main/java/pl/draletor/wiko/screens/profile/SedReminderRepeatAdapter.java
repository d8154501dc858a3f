/*
 * Shows one checkbox row per Day, checked when the shared DaySet contains that day, and sends each
 * toggle straight to the injected ProfileController. Unlike the single-choice adapters beside it,
 * no row is marked current. The controller is injected in the constructor right after super, so it
 * is set before any row view is built.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Day;
import pl.draletor.wiko.model.DaySet;

public class SedReminderRepeatAdapter extends ListPreferenceAdapter<Day> {

    @Inject
    ProfileController profileController;

    private final DaySet reminderDays;

    SedReminderRepeatAdapter(Context context, DaySet reminderDays) {
        super(context);
        this.reminderDays = reminderDays;
        // Injection has to happen here because getView's listeners dereference profileController.
        Injector.get().inject(this);
    }

    @Override
    int getCurrentItemPosition() {
        // No single row is current, since several days can be checked at once.
        return -1;
    }

    @Override
    String getValueForPosition(int position) {
        // Rows follow Day declaration order, the same order getItem and getCount use, so position
        // 0 is the first declared Day.
        return Day.values()[position].asStr(getContext());
    }

    @Override
    int getLayoutId() {
        return R.layout.view_profile_day_row;
    }

    @Override
    public int getCount() {
        return Day.values().length;
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        return false;
    }

    @Override
    public Day getItem(int position) {
        return Day.values()[position];
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        final Day dayAtPosition = getItem(position);
        final CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        // The old listener is detached before the checked state is set, so a recycled row's
        // previous listener cannot fire for this day's state.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(reminderDays.contains(dayAtPosition));
        // The lambda captures this row's day, so a toggle reports that day and its new state to
        // the controller; the adapter itself never modifies reminderDays.
        checkbox.setOnCheckedChangeListener((button, checked) ->
                profileController.setReminderDay(dayAtPosition, checked));
        return view;
    }
}
