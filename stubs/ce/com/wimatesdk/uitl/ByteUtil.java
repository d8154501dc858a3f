// Stand-in for the wimatesdk's ByteUtil (no registry serves it).
package ce.com.wimatesdk.uitl;

import java.util.Arrays;

public class ByteUtil {

    public static byte[] subBytes(byte[] src, int offset, int length) {
        return Arrays.copyOfRange(src, offset, offset + length);
    }

    /** Unsigned little-endian value of up to four bytes. */
    public static int byteToInt(byte[] bytes) {
        int value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /** Each byte as an unsigned int. */
    public static int[] bytesToInt(byte[] bytes) {
        int[] ret = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ret[i] = bytes[i] & 0xff;
        }
        return ret;
    }
}
