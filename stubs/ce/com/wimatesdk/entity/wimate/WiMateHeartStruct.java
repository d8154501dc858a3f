// Stand-in for the wimatesdk's WiMateHeartStruct: a heart-rate sample; time in epoch seconds (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateHeartStruct implements Serializable {
    private final long time;
    private final int heartNums;

    public WiMateHeartStruct(long time, int heartNums) {
        this.time = time;
        this.heartNums = heartNums;
    }

    public long getTime() {
        return time;
    }

    public int getHeartNums() {
        return heartNums;
    }
}
