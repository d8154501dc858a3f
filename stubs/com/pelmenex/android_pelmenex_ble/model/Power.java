// Stand-in for the pelmenex BLE SDK's Power: battery level in percent (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class Power extends Result {
    private int keyCode;

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }
}
