// Stand-in for Google Fit's field value (play-services-fitness is not served).
package com.google.android.gms.fitness.data;

public final class Value {

    private final int format;
    private boolean set;
    private int intValue;
    private float floatValue;
    private String activity;

    Value(int format) {
        this.format = format;
    }

    public void setInt(int value) {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Attempting to set an int value to a field that is not in INT32 format");
        }
        intValue = value;
        set = true;
    }

    public void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Attempting to set a float value to a field that is not in FLOAT format");
        }
        floatValue = value;
        set = true;
    }

    /** The activity is one of Fit's activity names, e.g. "running". */
    public void setActivity(String activity) {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Attempting to set an activity to a field that is not in INT32 format");
        }
        this.activity = activity;
        set = true;
    }

    public boolean isSet() {
        return set;
    }

    @Override
    public String toString() {
        return !set ? "unset" : activity != null ? activity : format == Field.FORMAT_FLOAT ? String.valueOf(floatValue) : String.valueOf(intValue);
    }
}
