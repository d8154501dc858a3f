/*
 * Offers eleven sleep values from 300 to 600 in steps of 30, shown through Utils.formatDuration,
 * and marks the one equal to the stored value.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;

import pl.draletor.wiko.Utils;

class SleepAdapter extends ListPreferenceAdapter<Integer> {

    private final int sleep;

    SleepAdapter(Context context, int sleep) {
        super(context);
        this.sleep = sleep;
    }

    @Override
    int getCurrentItemPosition() {
        // Inverse of getItem: a stored 420 gives (420 - 300) / 30 = 4. An off-grid value such as
        // 435 truncates to 4 as well.
        return (sleep - 300) / 30;
    }

    @Override
    String getValueForPosition(int position) {
        final Integer val = getItem(position);
        return val == null ? "(null)" : Utils.formatDuration(getContext(), val).toString();
    }

    @Override
    public int getCount() {
        return 11;
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        final Integer val = getItem(position);
        return val != null && sleep == val;
    }

    @Override
    public Integer getItem(int position) {
        return 300 + 30 * position;
    }
}
