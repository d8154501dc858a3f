// Stand-in for the Fabric SDK's kit base (no registry serves the SDK).
package io.fabric.sdk.android;

public abstract class Kit {
}
