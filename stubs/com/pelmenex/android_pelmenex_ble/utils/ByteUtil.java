// Stand-in for the pelmenex BLE SDK's ByteUtil (no registry serves it).
package com.pelmenex.android_pelmenex_ble.utils;

public class ByteUtil {

    /** Unsigned big-endian value of up to four bytes. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
}
