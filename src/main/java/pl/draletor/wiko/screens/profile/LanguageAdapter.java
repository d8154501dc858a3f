/*
 * Presents every DeviceLanguage constant as a profile list row, with the count taken from
 * values().length so new constants appear without other changes, and each row's position equal to
 * the constant's ordinal.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;
import android.support.annotation.Nullable;

import pl.draletor.wiko.model.DeviceLanguage;

class LanguageAdapter extends ListPreferenceAdapter<DeviceLanguage> {

    private final DeviceLanguage deviceLanguage;

    LanguageAdapter(final Context context, DeviceLanguage deviceLanguage) {
        super(context);
        // A null language is replaced by DeviceLanguage.getFromLocale(), so getCurrentItemPosition
        // and the row check always have a value to compare with.
        if (deviceLanguage == null) {
            this.deviceLanguage = DeviceLanguage.getFromLocale();
        } else {
            this.deviceLanguage = deviceLanguage;
        }
    }

    @Override
    String getValueForPosition(final int position) {
        return getContext().getString(DeviceLanguage.values()[position].getLanguageId());
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        return DeviceLanguage.values()[position] == deviceLanguage;
    }

    @Override
    int getCurrentItemPosition() {
        return deviceLanguage.ordinal();
    }

    @Override
    public int getCount() {
        return DeviceLanguage.values().length;
    }

    @Nullable
    @Override
    public DeviceLanguage getItem(int position) {
        return DeviceLanguage.values()[position];
    }
}
