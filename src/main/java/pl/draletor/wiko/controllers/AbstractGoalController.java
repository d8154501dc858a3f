package pl.draletor.wiko.controllers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

import java.util.Calendar;

import pl.draletor.wiko.Utils;
import pl.draletor.wiko.model.ChartMode;
import pl.draletor.wiko.model.GoalData;
import pl.draletor.wiko.screens.activity_goal.AbstractChartAdapter;
import pl.draletor.wiko.screens.activity_goal.AbstractGoalChartFragment;
import pl.draletor.wiko.screens.activity_goal.GoalController;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shared part of the goal history screens: the chart pager (one page per seven days or seven
 * weeks, back to the oldest record), the chart mode and the selected date.
 */
public abstract class AbstractGoalController implements GoalController {

    private ChartMode chartMode = ChartMode.DAY;
    private Calendar selectedDate;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private Subscription extraDataSubscription;

    abstract Observable<Calendar> getOldestDateObservable();

    abstract AbstractChartAdapter createChartAdapter(FragmentManager childFragmentManager, int calendarPages);

    protected abstract void hideDetailsView();

    protected abstract void updateDetailsView(GoalData goalData);

    public abstract Subscription loadExtraData(ChartMode chartMode, Calendar selectedDate);

    public void onModeSelected(String mode) {
        chartMode = ChartMode.fromString(mode);
        selectedDate = null;
        if (viewPager != null) {
            setupPager();
        }
    }

    @Override
    public ChartMode getChartMode() {
        return chartMode;
    }

    @Override
    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void onResume(ViewPager viewPager, FragmentManager fragmentManager) {
        this.viewPager = viewPager;
        this.fragmentManager = fragmentManager;
        setupPager();
    }

    public void onPause() {
        compositeSubscription.clear();
        unsubscribeExtraData();
        viewPager = null;
        fragmentManager = null;
    }

    public void onDestroy() {
        onPause();
        selectedDate = null;
        chartMode = ChartMode.DAY;
    }

    public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A tooltip would otherwise stay where it was while the chart scrolls away.
        if (scrollY != oldScrollY && fragmentManager != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof AbstractGoalChartFragment) {
                    ((AbstractGoalChartFragment) fragment).hideTooltip();
                }
            }
        }
    }

    @Override
    public void onValueSelected(DataPoint dataPoint) {
        GoalData goalData = (GoalData) dataPoint.getDataItem();
        selectedDate = goalData.getDate();
        updateDetailsView(goalData);
        if (fragmentManager != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof AbstractGoalChartFragment) {
                    AbstractGoalChartFragment chartFragment = (AbstractGoalChartFragment) fragment;
                    chartFragment.showSelectedLine(selectedDate);
                    if (chartFragment.getUserVisibleHint()) {
                        chartFragment.showTooltip(selectedDate);
                    }
                }
            }
        }
        reloadExtraData();
    }

    @Override
    public void onChartSelected(DataPoint dataPoint) {
        if (dataPoint != null) {
            onValueSelected(dataPoint);
        } else if (selectedDate != null) {
            hideDetailsView();
        }
    }

    @Override
    public void onEmptyDateSelected(Calendar date) {
        selectedDate = date;
        hideDetailsView();
        reloadExtraData();
    }

    private void reloadExtraData() {
        unsubscribeExtraData();
        extraDataSubscription = loadExtraData(chartMode, selectedDate);
    }

    private void unsubscribeExtraData() {
        if (extraDataSubscription != null) {
            extraDataSubscription.unsubscribe();
            extraDataSubscription = null;
        }
    }

    private void setupPager() {
        compositeSubscription.clear();
        Subscription sub = getOldestDateObservable()
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oldestDate -> {
                    if (viewPager != null) {
                        int pages = countPages(oldestDate);
                        viewPager.setAdapter(createChartAdapter(fragmentManager, pages));
                    }
                }, Throwable::printStackTrace);
        compositeSubscription.add(sub);
    }

    // Weeks from the oldest record's week to the current one, seven of them a page in WEEK mode.
    private int countPages(Calendar oldestDate) {
        Calendar week = Utils.getBeginningOfWeek(0);
        int weeks = 1;
        while (oldestDate.before(week)) {
            week.add(Calendar.DATE, -7);
            weeks++;
        }
        return chartMode == ChartMode.DAY ? weeks : (weeks + 6) / 7;
    }
}
