// Stand-in for the Urban Airship SDK's entry point (no registry serves the SDK): take-off hands an
// instance to the callback; no push service is contacted.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public class UAirship {

    private final PushManager pushManager = new PushManager();

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private UAirship() {
    }

    /**
     * Accepts a null application; Airship throws.
     */
    public static void takeOff(Application application, OnReadyCallback callback) {
        callback.onAirshipReady(new UAirship());
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
