package pl.draletor.wiko.screens.sleep_goal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import pl.draletor.wiko.screens.activity_goal.AbstractChartAdapter;

/**
 * Pager adapter for sleep charts.
 */
public class SleepChartAdapter extends AbstractChartAdapter {

    public SleepChartAdapter(FragmentManager fm, int calendarPages) {
        super(fm, calendarPages);
    }

    @Override
    public Fragment getItem(int position) {
        return SleepGoalChartFragment.newInstance(getOffset(position) * -1);
    }
}
