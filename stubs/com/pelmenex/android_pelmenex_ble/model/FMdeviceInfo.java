// Stand-in for the pelmenex BLE SDK's FMdeviceInfo: the band's address, model and firmware version (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

public class FMdeviceInfo extends Result {
    private String bleAddr;
    private String model;
    private String swversion;

    public void setBleAddr(String bleAddr) {
        this.bleAddr = bleAddr;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSwversion() {
        return swversion;
    }

    public void setSwversion(String swversion) {
        this.swversion = swversion;
    }
}
