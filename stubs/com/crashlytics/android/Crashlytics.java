// Stand-in for the Crashlytics kit (no registry serves the SDK): reported exceptions go to the
// device log only.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    /**
     * Unlike Crashlytics, which records a non-fatal report for upload, this stub only writes the
     * exception to the log.
     */
    public static void logException(Throwable throwable) {
        Log.w(TAG, "logException", throwable);
    }
}
