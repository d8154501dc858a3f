/*
 * Offers 421 whole weights from 30 to 450 and marks the one equal to the current weight.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;

import pl.draletor.wiko.R;

public class WeightAdapter extends ListPreferenceAdapter<Integer> {

    private int currentWeight;

    WeightAdapter(Context context, int weight) {
        super(context);
        this.currentWeight = weight;
    }

    @Override
    int getCurrentItemPosition() {
        // Inverse of getItem: a weight of 75 gives position 45; a weight below 30 gives a negative
        // position.
        return currentWeight - 30;
    }

    @Override
    String getValueForPosition(int position) {
        return getContext().getString(R.string.unit_weight, getItem(position));
    }

    @Override
    public int getCount() {
        return 421;
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        return getItem(position) == currentWeight;
    }

    @Override
    public Integer getItem(int position) {
        return 30 + position;
    }
}
