/*
 * Serializable holder for OTA progress that OtaUpgrader fills through setters: bytes sent, total
 * file length, per-mille progress and the device version string.
 */
package ce.com.wimatesdk.ota.ota_modea;

import java.io.Serializable;

public final class OtaProgressInfo implements Serializable {

    /**
     * Byte offset reached so far, copied from OtaUpgrader's otaPosition after each acknowledged
     * packet.
     */
    private int position;
    private int totalLength;

    /**
     * Progress in thousandths of the total length.
     */
    private long speed;

    private String version;

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
