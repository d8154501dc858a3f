// Stand-in for the band itself, shared by the two unserved band SDKs (wimatesdk and pelmenex): the
// in-memory device their scanners, proxies and task queue talk to. A run or a test gives it its records;
// by default it holds none.
package ce.com.wimatesdk.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StandInBand {

    /** A connected SDK side, told of things the band does by itself (key presses, find phone...). */
    public interface Link {
        void onBandEvent(String event, int arg1, Serializable data);
    }

    /** Event sent to the connected side when the band goes out of range. */
    public static final String EVENT_LOST = "lost";
    /** Event sent to the connected side when a record is added to the band: arg1 1 for a current record, 0 for history. */
    public static final String EVENT_RECORD = "record";

    private static StandInBand instance = new StandInBand();

    private String name = "WiMATE";
    private final String address = "C0:FF:EE:00:00:01";
    private boolean inRange = true;
    private final int rssi = -60;
    private Integer battery;
    private String firmwareVersion;
    private Serializable alarms;
    private final List<Serializable> current = new ArrayList<>();
    private final List<Map.Entry<String, Serializable>> history = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private final ByteArrayOutputStream otaImage = new ByteArrayOutputStream();
    private Link link;

    public static synchronized StandInBand get() {
        return instance;
    }

    /** Replaces the band by a fresh one that holds nothing (and drops any connection). */
    public static synchronized StandInBand reset() {
        instance = new StandInBand();
        return instance;
    }

    public synchronized StandInBand setName(String name) {
        this.name = name;
        return this;
    }

    /** Out of range, the band is not found and a connected app side is told it went away. */
    public StandInBand setInRange(boolean inRange) {
        synchronized (this) {
            this.inRange = inRange;
        }
        if (!inRange) {
            event(EVENT_LOST, 0, null);
            synchronized (this) {
                link = null;
            }
        }
        return this;
    }

    /** Battery level as this band type reports it (Lite: quarters 0..4, others: percent). */
    public synchronized StandInBand setBattery(int battery) {
        this.battery = battery;
        return this;
    }

    public synchronized StandInBand setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return this;
    }

    /** A record that stays on the band and is sent on every request (today's totals, settings), and when added. */
    public StandInBand addCurrent(Serializable record) {
        synchronized (this) {
            current.add(record);
        }
        event(EVENT_RECORD, 1, record);
        return this;
    }

    /** A history record (sport, sleep, heart rate, GPS...); handed over once, on the next history sync or when added. */
    public StandInBand addHistory(Serializable record) {
        return addHistory(null, record);
    }

    /** A history record sent on a given channel, e.g. "RCVD_static_heart" for a wimatesdk heart record. */
    public StandInBand addHistory(String channel, Serializable record) {
        synchronized (this) {
            history.add(new AbstractMap.SimpleEntry<>(channel, record));
        }
        event(EVENT_RECORD, 0, record);
        return this;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized String getAddress() {
        return address;
    }

    public synchronized boolean isInRange() {
        return inRange;
    }

    public synchronized int getRssi() {
        return rssi;
    }

    public synchronized Integer getBattery() {
        return battery;
    }

    public synchronized String getFirmwareVersion() {
        return firmwareVersion;
    }

    public synchronized Serializable getAlarms() {
        return alarms;
    }

    /** The band keeps the alarms it was last sent. */
    public synchronized void storeAlarms(Serializable alarms) {
        this.alarms = alarms;
    }

    public synchronized List<Serializable> getCurrent() {
        return new ArrayList<>(current);
    }

    /** Removes and returns the history records (channel, record) of the given types, oldest first. */
    public synchronized List<Map.Entry<String, Serializable>> takeHistory(Class<?>... types) {
        List<Map.Entry<String, Serializable>> taken = new ArrayList<>();
        for (Iterator<Map.Entry<String, Serializable>> it = history.iterator(); it.hasNext(); ) {
            Map.Entry<String, Serializable> entry = it.next();
            for (Class<?> type : types) {
                if (type.isInstance(entry.getValue())) {
                    taken.add(entry);
                    it.remove();
                    break;
                }
            }
        }
        return taken;
    }

    public synchronized boolean connect(Link link, String address) {
        if (!inRange || !this.address.equalsIgnoreCase(address)) {
            return false;
        }
        this.link = link;
        return true;
    }

    public synchronized void disconnect(Link link) {
        if (this.link == link) {
            this.link = null;
        }
    }

    public synchronized boolean isConnectedTo(Link link) {
        return link != null && this.link == link;
    }

    /** Something done on the band itself, passed to the connected app side; ignored when none is connected. */
    public void event(String event, int arg1, Serializable data) {
        Link target;
        synchronized (this) {
            target = link;
        }
        if (target != null) {
            target.onBandEvent(event, arg1, data);
        }
    }

    /** Logs a command the app sent, e.g. "sendAlarmInfo: ...". */
    public synchronized void receive(String command) {
        received.add(command);
    }

    /** Every command received so far, in order. */
    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }

    /** The commands received whose name is the given one (the text after "name: "). */
    public synchronized List<String> getReceived(String command) {
        List<String> ret = new ArrayList<>();
        for (String r : received) {
            if (r.equals(command)) {
                ret.add("");
            } else if (r.startsWith(command + ": ")) {
                ret.add(r.substring(command.length() + 2));
            }
        }
        return ret;
    }

    public synchronized void receiveOta(byte[] packet) {
        otaImage.write(packet, 0, packet.length);
    }

    /** The image transfer is complete: the band runs the image, whose header (major, minor, patch) gives its version. */
    public synchronized void runOta(byte[] image) {
        firmwareVersion = (image[0] & 0xff) + "." + (image[1] & 0xff) + "." + (image[2] & 0xff);
    }

    public synchronized byte[] getOtaImage() {
        return otaImage.toByteArray();
    }

    /** The band as a Bluetooth device, for scan results. */
    public BluetoothDevice toBluetoothDevice() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(getAddress());
        try {
            // Under Robolectric a device's name lives in its shadow.
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, getName());
        } catch (ReflectiveOperationException e) {
            // not under Robolectric: the system knows the name
        }
        return device;
    }
}
