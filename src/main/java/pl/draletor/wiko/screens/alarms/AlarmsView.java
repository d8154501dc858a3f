/*
 * Custom row layout for a single alarm. After inflation it builds one checkbox per Day value, in
 * enum order, and starts collapsed: the summary row is shown, and the day toggles and delete row
 * are hidden. setAlarm ticks each toggle for the alarm's days and writes the summary. Ticking a
 * day reports the change to the injected controller, then rebuilds the summary from the alarm's
 * day set. The expand and collapse buttons only switch which rows are visible.
 */
package pl.draletor.wiko.screens.alarms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Alarm;
import pl.draletor.wiko.model.Day;

/**
 * Row of one alarm (root of view_alarm): a collapsed summary of its days, or the expanded day
 * toggles with the delete button.
 */
public class AlarmsView extends LinearLayout {

    /**
     * Receives day toggles; stays null in the layout editor, where injection is skipped.
     */
    @Inject
    AlarmsController alarmsController;

    private TextView detailsTv;
    private View detailsRow;
    private LinearLayout daysGroup;
    private View deleteRow;
    /**
     * The alarm this row shows; null until setAlarm is first called.
     */
    private Alarm alarm;

    public AlarmsView(Context context) {
        super(context);
        init();
    }

    public AlarmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlarmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout editor preview has no dependency graph, so injection is skipped there.
        if (!isInEditMode()) {
            Injector.get().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views only exist once inflation has finished, so they are looked up here and
        // not in the constructors.
        detailsTv = findViewById(R.id.details_tv);
        detailsRow = findViewById(R.id.alarms_details_row);
        daysGroup = findViewById(R.id.alarms_days_group);
        deleteRow = findViewById(R.id.alarms_delete_row);
        findViewById(R.id.alarms_expand_btn).setOnClickListener(v -> setExpanded(true));
        findViewById(R.id.alarms_collapse_btn).setOnClickListener(v -> setExpanded(false));

        // The toggles are added in Day.values() order, so the row always lists the days in enum
        // order.
        for (Day day : Day.values()) {
            CheckBox toggle = new CheckBox(getContext());
            // Each toggle keeps its Day as a tag, so setAlarm can match it to the alarm's day set.
            toggle.setText(day.asLetter(getContext()));
            toggle.setTextColor(getResources().getColor(R.color.alarms_text));
            toggle.setTag(day);
            toggle.setOnClickListener(v -> {
                // The state sent is the checked state after the click. The summary rebuilt
                // afterwards reflects the change only if the controller has updated the alarm's
                // day set.
                alarmsController.onToggleDay(alarm, day, ((CheckBox) v).isChecked());
                showDetails();
            });
            // Zero width with weight 1 spreads the toggles evenly across the row.
            daysGroup.addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // A freshly inflated row always starts collapsed.
        setExpanded(false);
    }

    public void setAlarm(Alarm alarm) {
        // A recycled row bound to another alarm starts collapsed.
        if (this.alarm != null && this.alarm.getId() != alarm.getId()) {
            setExpanded(false);
        }
        this.alarm = alarm;
        for (int i = 0; i < daysGroup.getChildCount(); i++) {
            CheckBox toggle = (CheckBox) daysGroup.getChildAt(i);
            // Each child is cast to CheckBox and read by its Day tag, which holds while daysGroup
            // contains only the toggles added above.
            toggle.setChecked(alarm.getDaySet().contains((Day) toggle.getTag()));
        }
        showDetails();
    }

    private void showDetails() {
        String days = alarm.getDaySet().asString(getContext());
        // An empty day text is shown as the every-day string, for example when no day is ticked.
        detailsTv.setText(days.isEmpty() ? getContext().getString(R.string.alarms_every_day) : days);
    }

    private void setExpanded(boolean expanded) {
        // The two states exclude each other: the summary shows only when collapsed, and the
        // toggles and delete row only when expanded.
        detailsRow.setVisibility(expanded ? GONE : VISIBLE);
        daysGroup.setVisibility(expanded ? VISIBLE : GONE);
        deleteRow.setVisibility(expanded ? VISIBLE : GONE);
    }
}
