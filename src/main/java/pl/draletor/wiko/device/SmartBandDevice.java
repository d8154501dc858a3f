/*
 * Holds a band's Bluetooth address and name, with equality and hashing based on the address alone.
 */
package pl.draletor.wiko.device;

import android.support.annotation.NonNull;

public class SmartBandDevice {
    @NonNull private String address;
    @NonNull private String name;

    public SmartBandDevice(@NonNull String address, @NonNull String name) {
        this.address = address;
        this.name = name;
    }

    @NonNull
    public String getAddress() {
        return address;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartBandDevice that = (SmartBandDevice) o;

        // The name is ignored, so the same address under two names counts as one device, for
        // example in a HashSet.
        return address.equals(that.address);

    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public String toString() {
        return "SmartBandDevice{" +
                "address='" + address + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
