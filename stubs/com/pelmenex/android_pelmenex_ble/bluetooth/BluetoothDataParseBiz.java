// Stand-in for the pelmenex BLE SDK's BluetoothDataParseBiz: the callback Handler the app subclasses; WristBandDevice posts the band's
// answers to it on the main looper (no registry serves it).
package com.pelmenex.android_pelmenex_ble.bluetooth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelmenex.android_pelmenex_ble.model.Result;
import com.pelmenex.android_pelmenex_ble.model.WristBand;

public class BluetoothDataParseBiz extends Handler {

    public BluetoothDataParseBiz(Context context) {
        super(Looper.getMainLooper());
    }

    /** A write to the band succeeded. */
    public void onCharacteristicWriteData() {
    }

    public void connectStatue(boolean isConnect) {
    }

    public void discoveredServices(int status) {
    }

    /** A scan found a band. */
    public void onWristBandFindNewAgreement(WristBand wristBand) {
    }

    /** A record from the band; header 0xff with no result means an SDK failure. */
    public void getData(int headerStatus, Result result) {
    }
}
