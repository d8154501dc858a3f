// Stand-in for the pelmenex BLE SDK's KeyModel: a key pressed on the band (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class KeyModel extends Result {
    private final int keyCode;

    public KeyModel(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
