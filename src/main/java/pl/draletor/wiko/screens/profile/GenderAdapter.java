/*
 * Presents the two Gender constants as profile list rows in declaration order, so a row's position
 * equals the constant's ordinal; the current gender must be non-null because both the current
 * position and the row check read its ordinal.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;

import pl.draletor.wiko.model.Gender;

public class GenderAdapter extends ListPreferenceAdapter<Gender> {

    private final Gender currentGender;

    GenderAdapter(Context context, Gender gender) {
        super(context);
        this.currentGender = gender;
    }

    @Override
    int getCurrentItemPosition() {
        return currentGender.ordinal();
    }

    @Override
    String getValueForPosition(int position) {
        return getContext().getString(getItem(position).getLabelId());
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        return currentGender.ordinal() == position;
    }

    @Override
    public Gender getItem(int position) {
        return Gender.values()[position];
    }
}
