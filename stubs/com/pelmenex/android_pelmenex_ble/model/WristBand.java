// Stand-in for the pelmenex BLE SDK's WristBand: a band seen by a scan (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class WristBand extends Result {
    private final String name;
    private final String address;

    public WristBand(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
