// Stand-in for the wimatesdk's WiMateSleep: the nights a Prime band sends (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WiMateSleep implements Serializable {
    private final ArrayList<WiMateSleepItem> timeItems;

    public WiMateSleep(ArrayList<WiMateSleepItem> timeItems) {
        this.timeItems = timeItems;
    }

    public int getItems() {
        return timeItems.size();
    }

    public List getTimeItems() {
        return timeItems;
    }
}
