// Stand-in for the wimatesdk's WiMateAlarmInfoStruct: one alarm (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateAlarmInfoStruct implements Serializable {
    private final byte week_repeat;
    private final byte hour;
    private final byte min;
    private final byte switchState;

    public WiMateAlarmInfoStruct(byte week_repeat, byte hour, byte min, byte switchState) {
        this.week_repeat = week_repeat;
        this.hour = hour;
        this.min = min;
        this.switchState = switchState;
    }

    public int getWeek_repeat() {
        return week_repeat & 0xff;
    }

    public int getHour() {
        return hour & 0xff;
    }

    public int getMin() {
        return min & 0xff;
    }

    public int getSwitchState() {
        return switchState & 0xff;
    }

    @Override
    public String toString() {
        return getWeek_repeat() + " " + getHour() + ":" + getMin() + " " + getSwitchState();
    }
}
