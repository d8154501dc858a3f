/*
 * Hosts the firmware-update screen and ties the DFU controller to its lifecycle. On resume it
 * registers the sensor listeners of two bound views and passes the binding to the controller. On
 * pause it unregisters those listeners and pauses the controller.
 */
package pl.draletor.wiko.dfu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.databinding.ActivityDfuBinding;
import pl.draletor.wiko.device.DeviceManager;

public class DfuActivity extends Activity {

    ActivityDfuBinding binding;

    @Inject
    DeviceManager deviceManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, DfuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before onResume and onPause, which both reach the controller
        // through deviceManager.
        App.applicationComponent.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dfu);
    }

    @Override
    protected void onPause() {
        binding.secondary.unregisterSensorManager();
        binding.background.unregisterSensorManager();
        deviceManager.getDeviceController().getDfuController().pause();
        super.onPause();
    }

    /**
     * super is not called, so the back key never finishes this activity.
     */
    @Override
    public void onBackPressed() {
        //Disable back button
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.secondary.registerSensorManager();
        binding.background.registerSensorManager();
        deviceManager.getDeviceController().getDfuController().resume(binding);
    }

    /**
     * NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP brings an existing
     * instance to the top by finishing the activities above it.
     */
    public static void bringToFront(Context context) {
        Intent intent = new Intent(context, DfuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
