// Stand-in for the wimatesdk's WiMateGoal: the Prime band's goal block (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.util.Arrays;

public class WiMateGoal {
    private final int[] values;

    /** switch, steps, -, week mask, start h, start min, end h, end min, sleep min, then the sleep window. */
    public WiMateGoal(int stepSwitch, int steps, int a, int weekMask, int startHour, int startMin, int endHour, int endMin,
                      int sleep, int b, int c, int sleepEndHour, int sleepEndMin) {
        values = new int[]{stepSwitch, steps, a, weekMask, startHour, startMin, endHour, endMin, sleep, b, c, sleepEndHour, sleepEndMin};
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
