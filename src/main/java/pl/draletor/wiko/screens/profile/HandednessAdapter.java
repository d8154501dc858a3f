/*
 * Presents the two Handedness constants as profile list rows, with a row's position equal to the
 * constant's ordinal.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;
import android.support.annotation.Nullable;

import pl.draletor.wiko.model.Handedness;

class HandednessAdapter extends ListPreferenceAdapter<Handedness> {

    private final Handedness handedness;

    HandednessAdapter(final Context context, Handedness handedness) {
        super(context);
        this.handedness = handedness;
    }

    @Override
    String getValueForPosition(final int position) {
        return getContext().getString(Handedness.values()[position].getLabelId());
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        // Compared by identity, so a null handedness matches no row, while getCurrentItemPosition
        // needs it non-null.
        return Handedness.values()[position] == handedness;
    }

    @Override
    int getCurrentItemPosition() {
        return handedness.ordinal();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public Handedness getItem(int position) {
        // A position outside values() throws ArrayIndexOutOfBoundsException.
        return Handedness.values()[position];
    }
}
