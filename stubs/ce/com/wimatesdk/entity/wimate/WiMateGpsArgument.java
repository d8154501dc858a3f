// Stand-in for the wimatesdk's WiMateGpsArgument: GPS assistance data sent to a Prime band (no registry
// serves it).
package ce.com.wimatesdk.entity.wimate;

public class WiMateGpsArgument {
    private final byte[] data;
    private final int type;
    private final long time;

    public WiMateGpsArgument(byte[] data, int type, long time) {
        this.data = data;
        this.type = type;
        this.time = time;
    }

    @Override
    public String toString() {
        return type + " " + time + " " + data.length + " bytes";
    }
}
