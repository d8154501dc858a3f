/*
 * A requery entity for one raw GPS sample, with coordinates, their tags, speed, start time and
 * device type. The string key is not marked as generated, so it stays null until generateKey
 * assigns a random UUID. Calling generateKey again replaces the key, and toString leaves the key
 * out.
 */
package pl.draletor.wiko.model;

import io.requery.Entity;
import io.requery.Key;

import java.util.UUID;

@Entity
public abstract class RawGps {
    @Key
    String key;

    long startTime;
    DeviceType deviceType;

    double longitude;
    int lonTag;

    double latitude;
    int latTag;

    double speed;

    public void generateKey() {
        key = UUID.randomUUID().toString();
    }

    @Override
    public String toString() {
        return "RawGps{" +
                "startTime=" + startTime +
                ", deviceType=" + deviceType +
                ", longitude=" + longitude +
                ", lonTag=" + lonTag +
                ", latitude=" + latitude +
                ", latTag=" + latTag +
                ", speed=" + speed +
                '}';
    }
}
