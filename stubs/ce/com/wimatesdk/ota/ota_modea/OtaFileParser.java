// Stand-in for the wimatesdk's OtaFileParser (no registry serves it). Image layout read here: three
// version bytes (major, minor, patch), one reserved byte, the body length as a 4-byte little-endian
// number, then the body; the CRC is CRC-16/CCITT (0x1021, start 0xFFFF) of the body.
package ce.com.wimatesdk.ota.ota_modea;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class OtaFileParser {

    private static final int HEADER = 8;

    private final OtaFileInfo fileInfo;

    OtaFileParser(byte[] data) throws OtaParseException {
        if (data == null || data.length < HEADER) {
            throw new OtaParseException("image too short");
        }
        int length = (data[4] & 0xff) | (data[5] & 0xff) << 8 | (data[6] & 0xff) << 16 | (data[7] & 0xff) << 24;
        if (length < 0 || length != data.length - HEADER) {
            throw new OtaParseException("body length " + length + " does not match the image");
        }
        Map<Integer, Integer> version = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            version.put(i + 1, data[i] & 0xff);
        }
        byte[] body = Arrays.copyOfRange(data, HEADER, data.length);
        fileInfo = new OtaFileInfo(body, crc16(body), version);
    }

    OtaFileInfo getFileInfo() {
        return fileInfo;
    }

    private static int crc16(byte[] bytes) {
        int crc = 0xffff;
        for (byte b : bytes) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }
}
