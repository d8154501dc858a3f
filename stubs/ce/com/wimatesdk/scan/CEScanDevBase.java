// Stand-in for the wimatesdk's CEScanDevBase: a scan that reports the stand-in band
// (ce.com.wimatesdk.standin.StandInBand) when it is in range, on the main looper (no registry serves it).
package ce.com.wimatesdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ce.com.wimatesdk.standin.StandInBand;

public abstract class CEScanDevBase {

    private final BluetoothAdapter.LeScanCallback callback;
    private boolean scanning;

    protected CEScanDevBase(Context context, BluetoothAdapter.LeScanCallback callback) {
        this.callback = callback;
    }

    public void startScan() {
        scanning = true;
        StandInBand band = StandInBand.get();
        if (band.isInRange()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (scanning) {
                    // Empty scan record here; real LE scans pass advertised bytes.
                    callback.onLeScan(band.toBluetoothDevice(), band.getRssi(), new byte[0]);
                }
            });
        }
    }

    public void stopScan() {
        scanning = false;
    }
}
