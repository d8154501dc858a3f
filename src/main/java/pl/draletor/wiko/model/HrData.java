/*
 * Holds one timestamped reading: a long time and a nullable Long value. Only the value can change
 * after construction, and toString prints both fields.
 */
package pl.draletor.wiko.model;

public class HrData {
    long timestamp;
    Long value;

    public HrData(long timestamp, Long hr) {
        this.timestamp = timestamp;
        this.value = hr;
    }

    public Long getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "HrData{" +
                "timestamp=" + timestamp +
                ", value=" + value +
                '}';
    }
}
