// Stand-in for the wimatesdk's WiMateSleepTime: one phase of a night (0 begin, 1 wake, 2 light, 3 deep, 4 end), length in seconds (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateSleepTime implements Serializable {
    private final int sleep_type;
    private final long sustain_time;

    public WiMateSleepTime(int sleep_type, long sustain_time) {
        this.sleep_type = sleep_type;
        this.sustain_time = sustain_time;
    }

    public int getSleep_type() {
        return sleep_type;
    }

    public long getSustain_time() {
        return sustain_time;
    }
}
