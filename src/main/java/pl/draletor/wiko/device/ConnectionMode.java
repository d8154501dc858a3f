package pl.draletor.wiko.device;

/**
 * Whether the next connection is a first pairing or a plain reconnect.
 */
enum ConnectionMode {
    /**
     * Package-private, so only classes in this package can use it.
     */
    DEFAULT, PAIRING
}
