/*
 * Pager adapter whose pages are ActivityGoalChartFragments. Each position maps to the negated
 * getOffset(position), so an offset of 2 becomes page offset -2.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ActivityChartAdapter extends AbstractChartAdapter {

    public ActivityChartAdapter(final FragmentManager fm, final int calendarPages) {
        super(fm, calendarPages);
    }

    @Override
    public Fragment getItem(final int position) {
        return ActivityGoalChartFragment.newInstance(getOffset(position) * -1);
    }
}
