/*
 * Lists heights from 90 to 270 as 181 rows, mapping position p to the value p + 90 and back; for a
 * stored height of 175 the current row is 85.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;

import pl.draletor.wiko.R;

public class HeightAdapter extends ListPreferenceAdapter<Integer> {

    private final int currentHeight;

    HeightAdapter(Context context, final int height) {
        super(context);
        this.currentHeight = height;
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        return getItem(position) == currentHeight;
    }

    @Override
    String getValueForPosition(int position) {
        return getContext().getString(R.string.unit_height, getItem(position));
    }

    @Override
    public int getCount() {
        return 181;
    }

    @Override
    public Integer getItem(int position) {
        return position + 90;
    }

    @Override
    public int getCurrentItemPosition() {
        // Assumes a height within 90..270; a smaller one gives a negative position.
        return currentHeight - 90;
    }
}
