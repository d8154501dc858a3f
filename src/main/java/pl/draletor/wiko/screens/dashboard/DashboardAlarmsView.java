/*
 * A dashboard card that shows the next alarm's time, or prompts to create an alarm. Taps become an
 * analytics event followed by navigation through DashboardController. Dependencies are injected
 * from every constructor, child views are looked up once inflation finishes, and setAlarm fills
 * the texts after that.
 */
package pl.draletor.wiko.screens.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Alarm;

public class DashboardAlarmsView extends LinearLayout {
    private TextView headerText;
    private TextView subheaderText;
    private View plusContainer;
    private View alarmContainer;
    @Inject
    DashboardController dashboardController;
    @Inject
    GaController gaController;

    public DashboardAlarmsView(Context context) {
        super(context);

        init();
    }

    public DashboardAlarmsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DashboardAlarmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Injection is skipped in the layout editor preview, so there dashboardController and
     * gaController stay null.
     */
    private void init() {
        if (!isInEditMode()) {
            Injector.get().inject(this);
        }
    }

    /**
     * Child views only exist once the XML children are inflated. If the layout lacks one of these
     * ids, the lookup returns null and the listener setup that follows throws.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerText = findViewById(R.id.header_text);
        subheaderText = findViewById(R.id.subheader_text);
        plusContainer = findViewById(R.id.plus_container);
        alarmContainer = findViewById(R.id.alarm_container);
        plusContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlusClicked();
            }
        });
        alarmContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClicked();
            }
        });

    }

    /**
     * The event is sent before navigating, so the tap is recorded even if showAlarms throws.
     */
    private void onCardClicked() {
        gaController.sendEvent(R.string.tag_category_dashboard_alarms, R.string.tag_action_tap, R.string.tap_label_dashboard_alarms_list);
        dashboardController.showAlarms(getContext());
    }

    private void onPlusClicked() {
        gaController.sendEvent(R.string.tag_category_dashboard_alarms, R.string.tag_action_tap, R.string.tap_label_dashboard_add_alarm);
        dashboardController.addAlarm(getContext());
    }

    /**
     * Must run after onFinishInflate, because the text views are null until then. A null alarm
     * switches both texts to the no-alarm prompts. Otherwise the header shows the alarm's time as
     * formatted by Utils.formatTime, under the next-alarm label.
     */
    public void setAlarm(Alarm nextAlarm) {
        if (nextAlarm == null) {
            headerText.setText(R.string.label_no_alarm);
            subheaderText.setText(R.string.label_create_alarm);
        } else {
            headerText.setText(Utils.formatTime(nextAlarm.getTime()));
            subheaderText.setText(R.string.label_next_alarm);
        }
    }
}
