// Stand-in for the pelmenex BLE SDK's Result, the base of every record the band hands back (no registry serves it).
package com.pelmenex.android_pelmenex_ble.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class Result implements Serializable {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
