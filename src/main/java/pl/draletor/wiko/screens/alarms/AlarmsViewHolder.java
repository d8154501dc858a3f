package pl.draletor.wiko.screens.alarms;

import android.support.v7.widget.RecyclerView;

import javax.inject.Inject;

import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.databinding.ViewAlarmBinding;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Alarm;

/**
 * Wires one alarm row's time, switch and delete button to the controller; the row view handles the
 * days and the expanded state.
 */
public class AlarmsViewHolder extends RecyclerView.ViewHolder {

    @Inject
    AlarmsController presenter;

    private final ViewAlarmBinding binding;

    private Alarm alarm;

    public AlarmsViewHolder(ViewAlarmBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Listeners below read the alarm field, so they act on whichever alarm is bound at the
        // time.
        Injector.get().inject(this);

        binding.timeTv.setOnClickListener(v -> presenter.onTimeClicked(v.getContext(), alarm));
        binding.enabledSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Set by bind as well; only a change by the user reaches the controller.
            if (alarm != null && alarm.isEnabled() != checked) {
                presenter.onToggleEnabled(alarm, checked);
            }
        });
        binding.alarmsDeleteBtn.setOnClickListener(v -> presenter.onDelete(alarm));
    }

    public void bind(Alarm alarm) {
        // Set before setChecked, so the switch listener compares against the new alarm. Its
        // matching state keeps bind from calling the controller.
        this.alarm = alarm;
        binding.timeTv.setText(alarm.getLabel());
        binding.enabledSwitch.setChecked(alarm.isEnabled());
        binding.alarmsView.setAlarm(alarm);
    }
}
