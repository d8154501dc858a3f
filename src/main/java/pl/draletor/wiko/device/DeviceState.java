package pl.draletor.wiko.device;

/**
 * Connection state of the band as the app sees it.
 */
public enum DeviceState {
    /**
     * Reordering changes ordinal() and values() order for any code relying on them.
     */
    DISCONNECTED, CONNECTING, CONNECTED, PAIRING
}
