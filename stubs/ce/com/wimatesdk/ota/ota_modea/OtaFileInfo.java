// Stand-in for the wimatesdk's OtaFileInfo: a parsed firmware image cut into packets (no registry serves
// it).
package ce.com.wimatesdk.ota.ota_modea;

import java.util.Arrays;
import java.util.Map;

public final class OtaFileInfo {

    public int maxPacketSize = 280;

    private final byte[] body;
    private final int crc16;
    private Map<Integer, Integer> versionMap;

    OtaFileInfo(byte[] body, int crc16, Map<Integer, Integer> versionMap) {
        this.body = body;
        this.crc16 = crc16;
        this.versionMap = versionMap;
    }

    public int getFileLength() {
        return body.length;
    }

    public int getPacketLength() {
        return maxPacketSize;
    }

    public int getCrc16() {
        return crc16;
    }

    /** The packet starting at pos (shorter at the end of the image). */
    public byte[] getPacket(int pos) {
        return Arrays.copyOfRange(body, pos, Math.min(pos + maxPacketSize, body.length));
    }

    public Map<Integer, Integer> getVersionMap() {
        return versionMap;
    }

    public void setVersionMap(Map<Integer, Integer> versionMap) {
        this.versionMap = versionMap;
    }
}
