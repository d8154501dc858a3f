package pl.draletor.wiko;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import pl.draletor.wiko.device.DeviceManager;

/**
 * Follows the phone's Bluetooth: reconnects or syncs the band when Bluetooth comes on and drops the
 * connection when it goes off.
 */
public class BluetoothReceiver extends BroadcastReceiver {

    @Inject
    DeviceManager deviceManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.applicationComponent.inject(this);
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            deviceManager.getDeviceController().reconnectOrSync();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            deviceManager.getDeviceController().disconnect();
        }
    }
}
