// Stand-in for the wimatesdk's WiMateOTAStateInfo: the band's firmware-transfer state (status 0 none, 1 partly, 2 done, 3.. error) (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateOTAStateInfo implements Serializable {
    private final int status;
    private final int file_pos;
    private final int file_crc16;

    public WiMateOTAStateInfo(int status, int file_pos, int file_crc16) {
        this.status = status;
        this.file_pos = file_pos;
        this.file_crc16 = file_crc16;
    }

    public int getStatus() {
        return status;
    }

    public int getFile_pos() {
        return file_pos;
    }

    public int getFile_crc16() {
        return file_crc16;
    }

    @Override
    public String toString() {
        return "WiMateOTAStateInfo{" +
                "status=" + status +
                ", file_pos=" + file_pos +
                ", file_crc16=" + file_crc16 +
                '}';
    }
}
