package pl.draletor.wiko.screens.dashboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The dashboard's two daily pages: today's activity first, last night's sleep second.
 */
public class DailyAdapter extends FragmentPagerAdapter {

    public DailyAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the sleep page. getItem runs only when the manager holds
        // no fragment for that position.
        return position == 0 ? new DailyActivityFragment() : new DailySleepFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
