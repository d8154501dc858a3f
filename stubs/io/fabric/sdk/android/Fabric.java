// Stand-in for the Fabric SDK's entry point (no registry serves the SDK): starts nothing; nothing
// leaves the device.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
