// Stand-in for the pelmenex BLE SDK's DeviceSetting: settings read back from the band (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class DeviceSetting extends Result {
    private final int gesture;
    private final int is24Hour;

    public DeviceSetting(int gesture, int is24Hour) {
        this.gesture = gesture;
        this.is24Hour = is24Hour;
    }

    public int getGesture() {
        return gesture;
    }

    public int getIs24Hour() {
        return is24Hour;
    }
}
