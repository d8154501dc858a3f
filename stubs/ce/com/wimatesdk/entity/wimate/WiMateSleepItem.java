// Stand-in for the wimatesdk's WiMateSleepItem: one night; start/end in epoch seconds (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;
import java.util.ArrayList;

public class WiMateSleepItem implements Serializable {
    private final long start_time;
    private final long end_time;
    private final ArrayList<WiMateSleepTime> time_info;

    public WiMateSleepItem(long start_time, long end_time, ArrayList<WiMateSleepTime> time_info) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.time_info = time_info;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public ArrayList<WiMateSleepTime> getTime_info() {
        return time_info;
    }
}
