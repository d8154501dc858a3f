// Stand-in for the wimatesdk's WiMateSleepState: one phase of an analysed night (no registry serves it).
package ce.com.wimatesdk.uitl.sleep;

public class WiMateSleepState {
    public static final int BEGIN = 0, WAKE = 1, LIGHT = 2, DEEP = 3, END = 4;

    private final int sleepState;
    /** Start of the phase in epoch ms, despite the name. */
    private final long startSec;
    private final int stateKeepmin;

    public WiMateSleepState(int sleepState, long startSec, int stateKeepmin) {
        this.sleepState = sleepState;
        this.startSec = startSec;
        this.stateKeepmin = stateKeepmin;
    }

    public int getSleepState() {
        return sleepState;
    }

    public long getStartSec() {
        return startSec;
    }

    public int getStateKeepmin() {
        return stateKeepmin;
    }
}
