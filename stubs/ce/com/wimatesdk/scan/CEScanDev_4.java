// Stand-in for the wimatesdk's CEScanDev_4, the BLE scanner of the WiMate bands (no registry serves it).
package ce.com.wimatesdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class CEScanDev_4 extends CEScanDevBase {

    public CEScanDev_4(Context context, BluetoothAdapter.LeScanCallback callback) {
        super(context, callback);
    }
}
