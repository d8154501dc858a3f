// Stand-in for the pelmenex BLE SDK's WriteOneDataTask: writes one command to the band (no registry serves it).
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;

public class WriteOneDataTask implements ITask {
    private final Context context;
    private final byte[] data;

    public WriteOneDataTask(Context context, byte[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void execute() {
        WristBandDevice.getInstance(context).write(data);
    }
}
