/*
 * Describes each supported device model by its alarm limit, the string that labels that limit, a
 * name prefix, and the drawables and message shown for the device and during pairing. WIMATE_LITE
 * and WIMATE_PRIME allow three alarms, while WIMATE allows six. Every value is fixed per constant
 * and read only through getters.
 */
package pl.draletor.wiko.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import pl.draletor.wiko.R;

public enum DeviceType {

    WIMATE_LITE(
        3, R.string.label_alarm_limit_3, "Wimate-Lite", R.drawable.img_illustration_3,
        R.drawable.img_illustration_3, R.string.screen_pairing_in_progress_message
    ),
    WIMATE(
        6, R.string.label_alarm_limit, "WiMATE", R.drawable.img_illustration_1,
        R.drawable.img_illustration_1, R.string.screen_pairing_in_progress_message
    ),
    WIMATE_PRIME(
        3, R.string.label_alarm_limit_3, "Wimate_Prime", R.drawable.img_illustration_2,
        R.drawable.img_illustration_pairing_2, R.string.screen_pairing_interaction_Prime_message
    );

    /**
     * Kept in step with alarmsLimitLabelId: constants with 3 use label_alarm_limit_3 and the one
     * with 6 uses label_alarm_limit, so a new limit needs a matching label.
     */
    private final int alarmsLimit;
    private final int alarmsLimitLabelId;
    private final String namePrefix;
    private final int deviceImageRes;
    /**
     * Only WIMATE_PRIME has a pairing image distinct from its device image; the other two reuse
     * one drawable.
     */
    private final int pairingImageRes;
    private final int pairingLabelRes;

    DeviceType(int alarmsLimit, @StringRes int alarmsLimitLabelId, String namePrefix, @DrawableRes int deviceImageRes, @DrawableRes int pairingImageRes, @StringRes int pairingLabelRes) {
        this.alarmsLimit = alarmsLimit;
        this.alarmsLimitLabelId = alarmsLimitLabelId;
        this.namePrefix = namePrefix;
        this.deviceImageRes = deviceImageRes;
        this.pairingImageRes = pairingImageRes;
        this.pairingLabelRes = pairingLabelRes;
    }

    public int getAlarmsLimit() {
        return alarmsLimit;
    }

    public int getDeviceImageRes() {
        return deviceImageRes;
    }

    public int getDevicePairingImageRes() {
        return pairingImageRes;
    }

    public int getPairingLabelRes() {
        return pairingLabelRes;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public int getAlarmsLimitLabelId() {
        return alarmsLimitLabelId;
    }
}
