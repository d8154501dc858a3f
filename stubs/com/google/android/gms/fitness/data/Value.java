// Stand-in for Google Fit's field value (play-services-fitness is not served).
package com.google.android.gms.fitness.data;

public final class Value {

    private Object value;

    Value() {
    }

    /**
     * There is no field-format check here, unlike Google Fit, which throws IllegalStateException.
     */
    public void setInt(int value) {
        this.value = value;
    }

    public void setFloat(float value) {
        this.value = value;
    }

    /** The activity is one of Fit's activity names, e.g. "running". */
    public void setActivity(String activity) {
        value = activity;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
