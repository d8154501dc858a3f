/*
 * A dashboard card for the paired wristband. It shows the device name, its last-seen time and a
 * connection icon, plus either a battery percentage or a battery gauge image depending on the
 * device type. Two inputs drive it, the paired BraceletEntity and the DeviceState. Each setter
 * stores its value and redraws through updateUI, so the two can arrive in either order after
 * inflation. Card taps start a sync, and plus taps open the pairing wizard, each after sending an
 * analytics event.
 */
package pl.draletor.wiko.screens.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.DeviceState;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DeviceType;

public class DashboardDeviceView extends LinearLayout {
    private TextView headerText;
    private TextView subheaderText;
    private View plusContainer;
    private View progressContainer;
    private ImageView icon;
    private TextView batteryPercentLevel;
    private ImageView batteryGaugeLevel;
    private View batteryContainer;
    /**
     * Null means no paired device. In that case updateUI ignores state and shows the connect
     * prompt.
     */
    private BraceletEntity pairedDevice = null;
    @Inject
    DashboardController dashboardController;
    @Inject
    DeviceManager deviceManager;
    @Inject
    GaController gaController;
    /**
     * Starts as DISCONNECTED, so a device set before any setState call shows the plus prompt
     * rather than battery or progress.
     */
    private DeviceState state = DeviceState.DISCONNECTED;

    public DashboardDeviceView(Context context) {
        super(context);

        init();
    }

    public DashboardDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DashboardDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        if (!isInEditMode()) {
            Injector.get().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerText = findViewById(R.id.header_text);
        subheaderText = findViewById(R.id.subheader_text);
        plusContainer = findViewById(R.id.plus_container);
        progressContainer = findViewById(R.id.progress_container);
        icon = findViewById(R.id.icon);
        plusContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlusClicked();
            }
        });
        View deviceContainer = findViewById(R.id.device_container);
        deviceContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClicked();
            }
        });

        batteryPercentLevel = findViewById(R.id.battery_percent_level);
        batteryGaugeLevel = findViewById(R.id.battery_gauge_level);

        // Only one of the two battery layouts is kept: the other is hidden, and batteryContainer
        // points at the kept one. This lets updateUI toggle it without checking the type again.
        // The choice is made once, from the type the device controller reports at inflation time.
        if(deviceManager.getDeviceController().getDeviceType() == DeviceType.WIMATE_LITE){
            findViewById(R.id.battery_percent_container).setVisibility(GONE);
            batteryContainer = findViewById(R.id.battery_gauge_container);
        }else{
            batteryContainer = findViewById(R.id.battery_percent_container);
            findViewById(R.id.battery_gauge_container).setVisibility(GONE);
        }

        // The chosen container starts visible. updateUI hides it again unless a connected device
        // with a battery value other than -1 is shown.
        batteryContainer.setVisibility(VISIBLE);
    }

    private void onCardClicked() {
        gaController.sendEvent(R.string.tag_category_dashboard_device, R.string.tag_action_tap, R.string.tap_label_dashboard_device_block);
        deviceManager.getDeviceController().pullToRefreshSync();
    }

    private void onPlusClicked() {
        gaController.sendEvent(R.string.tag_category_dashboard_device, R.string.tag_action_tap, R.string.tap_label_dashboard_device_pair_smartband);
        dashboardController.showWizard(getContext());
    }

    void setPairedDevice(BraceletEntity pairedDevice) {
        this.pairedDevice = pairedDevice;
        updateUI();
    }

    /**
     * Needs onFinishInflate to have run first, since it writes to the child views. Example: a
     * paired device with battery 80, in state CONNECTED and of a non-lite type, gets the connected
     * icon and label_battery_level text built from 80. The battery container is shown and the plus
     * and progress areas are hidden. The same device with battery -1 hides the battery container
     * instead.
     */
    public void updateUI() {
        if (pairedDevice != null) {
            if (state == DeviceState.CONNECTED) {
                icon.setImageResource(R.drawable.ico_smartband_connected);
                if(pairedDevice.getBattery() != -1){
                    // Lite devices get a gauge image chosen by the device controller for this
                    // entity; the other types get the level as text.
                    if(deviceManager.getDeviceType() == DeviceType.WIMATE_LITE){
                        batteryGaugeLevel.setImageResource(deviceManager.getDeviceController().getBatteryStatusIcon(pairedDevice));
                    }else{
                        batteryPercentLevel.setText(getContext().getString(R.string.label_battery_level, pairedDevice.getBattery()));
                    }
                    batteryContainer.setVisibility(VISIBLE);
                }else{
                    batteryContainer.setVisibility(GONE);
                }
                plusContainer.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
            } else if (state == DeviceState.CONNECTING) {
                icon.setImageResource(R.drawable.ico_smartband_disconnected);
                batteryContainer.setVisibility(GONE);
                progressContainer.setVisibility(View.VISIBLE);
                plusContainer.setVisibility(View.GONE);
                // This display event is sent on every redraw while the state is CONNECTING. A
                // setPairedDevice call or a repeated setState during a connection therefore sends
                // it again.
                gaController.sendEvent(R.string.tag_category_dashboard_device, R.string.tag_action_display, R.string.tap_label_dashboard_device_connection_in_progress);
            } else {
                icon.setImageResource(R.drawable.ico_smartband_disconnected);
                batteryContainer.setVisibility(GONE);
                plusContainer.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.GONE);
            }
            // Once a device is paired, the name and last-seen line are set in every state;
            // Utils.getTimeAgo turns the last-seen value into relative text.
            headerText.setText(pairedDevice.getName());
            subheaderText.setText(getContext().getString(R.string.label_last_seen, Utils.getTimeAgo(pairedDevice.getLastSeen(), getContext())));
        } else {
            headerText.setText(R.string.label_no_device);
            subheaderText.setText(R.string.label_connect_now);
            icon.setImageResource(R.drawable.ico_smartband_disconnected);
            batteryContainer.setVisibility(GONE);
            plusContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.GONE);
        }
    }

    public void setState(DeviceState state) {
        this.state = state;
        updateUI();
    }
}
