/*
 * Bundles one sport entity with its heart-rate samples and their min and max, the user profile and
 * optional map GPS data, filled in stages through setters after construction. hrData starts as an
 * empty list, so getHrData returns a list even before setHrData runs, while mapGpsData and
 * userProfileEntity stay null until set.
 */
package pl.draletor.wiko.model;

import java.util.Collections;
import java.util.List;

public class SportProfileHrAndGps {
    private SportEntity sportEntity;
    private List<HrData> hrData = Collections.emptyList();
    private long minHr;
    private long maxHr;
    private UserProfileEntity userProfileEntity;
    private MapGpsData mapGpsData = null;

    public SportProfileHrAndGps(SportEntity sportEntity) {
        this.sportEntity = sportEntity;
    }

    public void setUserProfileEntity(UserProfileEntity userProfileEntity) {
        this.userProfileEntity = userProfileEntity;
    }

    /**
     * minHr and maxHr are stored as passed, not computed from the list, so the caller has to keep
     * them consistent with the samples.
     */
    public void setHrData(List<HrData> hrData, long minHr, long maxHr) {
        this.hrData = hrData;
        this.minHr = minHr;
        this.maxHr = maxHr;
    }

    public SportEntity getSportEntity() {
        return sportEntity;
    }

    public List<HrData> getHrData() {
        return hrData;
    }

    public long getMinHr() {
        return minHr;
    }

    public long getMaxHr() {
        return maxHr;
    }

    public UserProfileEntity getUserProfileEntity() {
        return userProfileEntity;
    }

    public MapGpsData getMapGpsData() {
        return mapGpsData;
    }

    public void setMapGpsData(MapGpsData mapGpsData) {
        this.mapGpsData = mapGpsData;
    }
}
