/*
 * Defines chart modes, each tied to a label string resource. fromString maps a displayed label
 * back to its mode by comparing localized text.
 */
package pl.draletor.wiko.model;

import android.content.Context;

import pl.draletor.wiko.R;
import pl.draletor.wiko.di.Injector;

public enum ChartMode {
    DAY(R.string.label_day),
    WEEK(R.string.label_week);


    private int labelId;

    ChartMode(int labelId) {
        this.labelId = labelId;
    }

    /**
     * Unmatched or null input returns DAY.
     */
    public static ChartMode fromString(String mode) {
        Context context = Injector.get().getContext();
        for (ChartMode chartMode : values()) {
            if (context.getString(chartMode.labelId).equals(mode)) {
                return chartMode;
            }
        }
        return DAY;
    }

    public int getLabelId() {
        return labelId;
    }
}
