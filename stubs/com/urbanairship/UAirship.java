// Stand-in for the Urban Airship SDK's entry point (no registry serves the SDK): take-off makes the
// one instance and hands it to the callback; no push service is contacted.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship instance;

    private final PushManager pushManager = new PushManager();

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private UAirship() {
    }

    public static synchronized void takeOff(Application application, OnReadyCallback callback) {
        if (instance == null) {
            instance = new UAirship();
        }
        if (callback != null) {
            callback.onAirshipReady(instance);
        }
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
