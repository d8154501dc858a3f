package pl.draletor.wiko.screens.activity_goal;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager of chart pages, one per period of seven days or seven weeks. Page 0 holds the current
 * period and each later page the one before it.
 */
public abstract class AbstractChartAdapter extends FragmentStatePagerAdapter {

    private final int calendarPages;

    public AbstractChartAdapter(FragmentManager fm, int calendarPages) {
        super(fm);
        this.calendarPages = calendarPages;
    }

    /**
     * How many periods the page lies back from the current one.
     */
    public int getOffset(int position) {
        // Maps positions one to one: page 2 is two periods back.
        return position;
    }

    @Override
    public int getCount() {
        // Fixed at construction; pages past this count of periods cannot be reached.
        return calendarPages;
    }
}
