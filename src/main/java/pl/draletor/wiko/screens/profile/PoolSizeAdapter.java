/*
 * Offers thirteen fixed pool sizes, 5 to 15 followed by 25 and 50, as rows formatted with the
 * unit_pool_size string. The adapter marks the stored size and reports its row.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;
import android.support.annotation.Nullable;

import pl.draletor.wiko.R;

class PoolSizeAdapter extends ListPreferenceAdapter<Integer> {
    private Integer[] poolSizes = new Integer[] { 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 25, 50 };
    private final int poolSize;

    PoolSizeAdapter(Context context, int poolSize) {
        super(context);
        this.poolSize = poolSize;
    }

    @Override
    String getValueForPosition(int position) {
        return getContext().getString(R.string.unit_pool_size, poolSizes[position]);
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        // The Integer element is unboxed, so the comparison checks numeric values.
        return poolSizes[position] == poolSize;
    }

    @Override
    int getCurrentItemPosition() {
        for (int i = 0; i < poolSizes.length; i++) {
            if (poolSizes[i] == poolSize) {
                return i;
            }
        }
        // A stored size missing from the array falls back to the first row; for example, 25 gives
        // row 11 while 20 gives row 0.
        return 0;
    }

    @Override
    public int getCount() {
        return poolSizes.length;
    }

    @Nullable
    @Override
    public Integer getItem(int position) {
        return poolSizes[position];
    }
}
