package pl.draletor.wiko.dfu;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuServiceInitiator;

/**
 * Nordic DFU service that flashes a firmware zip to a band found in DFU mode; its notification
 * opens the DFU screen.
 */
public class DfuService extends DfuBaseService {

    /**
     * device must not be null. Its address picks the target band, and its name is passed to the
     * library as the display name.
     */
    public static void start(Context context, String firmwareZipPath, BluetoothDevice device) {
        // The service runs in the foreground, which needs the library's notification channel.
        DfuServiceInitiator.createDfuNotificationChannel(context);
        new DfuServiceInitiator(device.getAddress())
                .setDeviceName(device.getName())
                .setZip(firmwareZipPath)
                .start(context, DfuService.class);
    }

    /**
     * Tapping the service's notification opens DfuActivity.
     */
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DfuActivity.class;
    }
}
