/*
 * Offers nineteen step goals, 2000 to 20000 in steps of 1000, and marks the one equal to the
 * current goal.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;

import pl.draletor.wiko.R;

public class StepsAdapter extends ListPreferenceAdapter<Integer> {
    private final int currentSteps;

    StepsAdapter(Context context, int steps) {
        super(context);
        currentSteps = steps;
    }

    @Override
    String getValueForPosition(int position) {
        return getContext().getString(R.string.unit_steps, getItem(position));
    }

    @Override
    public int getCount() {
        return 19;
    }

    @Override
    public Integer getItem(int position) {
        return 2_000 + position * 1000;
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        // The Integer is unboxed against the int, so values are compared, not references.
        return getItem(position) == currentSteps;
    }

    @Override
    int getCurrentItemPosition() {
        // Inverse of getItem: 8000 steps gives (8000 - 2000) / 1000 = 6.
        return (currentSteps - 2_000) / 1_000;
    }

}
