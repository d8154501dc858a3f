/*
 * Requery entity for a paired band's identity, status and software details, with a converter
 * persisting lastSeen. asSmartBand turns the stored address and name into a SmartBandDevice.
 */
package pl.draletor.wiko.model;

import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;

import java.util.Calendar;

import pl.draletor.wiko.Utils;
import pl.draletor.wiko.device.SmartBandDevice;

@Entity
@SuppressWarnings("unused")
public abstract class Bracelet {

    public static final int DEFAULT_ID = 0;
    String name;
    String address;
    String pairCode;
    /**
     * The key is not generated, so every new instance has id 0 until a caller assigns another.
     */
    @Key int id = DEFAULT_ID;
    int rssi = -1;
    int battery = -1;
    String model = "";
    int oadMode = -1;
    String swVersion = "";
    long intSwVersion = -1;
    /**
     * Stored through CalendarConverter and set to the moment the object is created.
     */
    @Convert(CalendarConverter.class)
    Calendar lastSeen = Calendar.getInstance();

    public SmartBandDevice asSmartBand() {
        // Creates a new device object on each call.
        return new SmartBandDevice(address, name);
    }

    @Override
    public String toString() {
        return "Bracelet{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", pairCode='" + pairCode + '\'' +
                ", battery=" + battery +
                ", model=" + model +
                ", oadMode=" + oadMode +
                ", swVersion=" + swVersion +
                ", intSwVersion=" + intSwVersion +
                ", lastSeen=" + Utils.formatDate(lastSeen) +
                '}';
    }

}
