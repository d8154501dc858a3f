// Stand-in for the wimatesdk's WiMateGPS: a GPS point; time in epoch seconds (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateGPS implements Serializable {
    private final long time;
    private final double latitude;
    private final int latTag;
    private final double longitude;
    private final int lonTag;
    private final double speed;

    public WiMateGPS(long time, double latitude, int latTag, double longitude, int lonTag, double speed) {
        this.time = time;
        this.latitude = latitude;
        this.latTag = latTag;
        this.longitude = longitude;
        this.lonTag = lonTag;
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLatTag() {
        return latTag;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLonTag() {
        return lonTag;
    }

    public double getSpeed() {
        return speed;
    }
}
