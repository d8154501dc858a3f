/*
 * Drives the activity-goal chart screen and its details panel. Between onResume and onPause it
 * holds the details binding and sports adapter, and the details methods dereference them only in
 * that window. loadData builds seven per-day or per-week observables, depending on the chart mode.
 * It zips them on an IO thread and hands the list, with y-axis bounds, to the chart fragment on
 * the main thread. updateDetailsView and hideDetailsView fill or collapse the detail rows. The
 * y-axis and tooltip converters treat 100 as the goal value, which getGoalValue also returns.
 */
package pl.draletor.wiko.controllers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrato.android.common.Function;
import com.fenrato.widget.chart.engine.axes.MajorTickModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.draletor.wiko.ActivityGoalUtils;
import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.databinding.ViewActivityGoalBinding;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.ActivityGoalData;
import pl.draletor.wiko.model.ChartMode;
import pl.draletor.wiko.model.GoalData;
import pl.draletor.wiko.screens.activity_goal.AbstractChartAdapter;
import pl.draletor.wiko.screens.activity_goal.AbstractGoalChartFragment;
import pl.draletor.wiko.screens.activity_goal.ActivityChartAdapter;
import pl.draletor.wiko.screens.tracked_activities.SportsAdapter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityGoalController extends AbstractGoalController {


    /**
     * Ceiling for the chart's lower bound: getMinimum never returns more than 30, so the axis
     * always starts at 30 or below.
     */
    private static final int MIN_GOAL = 30;
    @NonNull
    private final DatabaseController databaseController;
    @NonNull
    private final GaController gaController;
    @NonNull
    private final TrackedActivitiesController trackedActivitiesController;
    /**
     * Set in onResume and cleared in onPause; loadExtraData passes whatever is held at call time,
     * which is null after onPause.
     */
    private SportsAdapter sportsAdapter;
    /**
     * Same lifetime as sportsAdapter; onModeSelected, hideDetailsView and updateDetailsView
     * dereference it, so they must run between onResume and onPause.
     */
    private ViewActivityGoalBinding detailsContainer;

    public ActivityGoalController(@NonNull final DatabaseController databaseController, @NonNull final GaController gaController, @NonNull final TrackedActivitiesController trackedActivitiesController) {
        this.databaseController = databaseController;
        this.gaController = gaController;
        this.trackedActivitiesController = trackedActivitiesController;
    }


    @Override
    public void onModeSelected(final String mode) {
        super.onModeSelected(mode);

        // Only DAY and WEEK send an analytics event; any other mode sends nothing but still
        // updates the header.
        switch (ChartMode.fromString(mode)) {
            case DAY:
                gaController.sendEvent(R.string.tag_category_activity_data_block, R.string.tag_action_tap, R.string.tag_label_activity_details_day);
                break;
            case WEEK:
                gaController.sendEvent(R.string.tag_category_activity_data_block, R.string.tag_action_tap, R.string.tag_label_activity_details_week);
                break;
        }

        // The header label is taken from getChartMode() after the base call rather than from the
        // raw mode string.
        detailsContainer.headerText.setText(getChartMode().getLabelId());
    }

    public void onResume(final ViewPager chartViewPager, final ViewActivityGoalBinding detailsContainer, final SportsAdapter sportsAdapter, final FragmentManager childFragmentManager) {
        super.onResume(chartViewPager, childFragmentManager);

        // Kept until onPause clears them, so they are not held while the screen is paused.
        this.sportsAdapter = sportsAdapter;
        this.detailsContainer = detailsContainer;

    }

    @Override
    Observable<Calendar> getOldestDateObservable() {
        return databaseController.getOldestActivityDateObservable();
    }

    @Override
    AbstractChartAdapter createChartAdapter(final FragmentManager childFragmentManager, final int calendarPages) {
        return new ActivityChartAdapter(childFragmentManager, calendarPages);
    }

    @Override
    public void onPause() {
        // Cleared before the base pause logic runs.
        detailsContainer = null;
        sportsAdapter = null;

        super.onPause();
    }

    private void setDateInDetailsView(final Calendar date) {
        String dateString;

        switch (getChartMode()) {
            case DAY:
                String dayName = Utils.formatDate(date);
                // Upper-cases only the first character and keeps the rest; a formatted date
                // starting "monday" becomes "Monday".
                dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
                dateString = dayName;
                break;

            // Every mode other than DAY is shown as a week range starting at date.
            default:

                // Works on a copy so the caller's date, often the selected date, is not shifted by
                // the add below.
                final Calendar weekEndDate = Calendar.getInstance();
                weekEndDate.setTimeInMillis(date.getTimeInMillis());
                // Adding 6 days gives an inclusive seven-day span; a week starting on the 1st is
                // shown as ending on the 7th.
                weekEndDate.add(Calendar.DAY_OF_WEEK, 6);

                dateString = String.format("%s - %s", Utils.formatDateWithoutDay(date), Utils.formatDateWithoutDay(weekEndDate));
                break;
        }

        detailsContainer.subheaderText.setText(dateString);
    }

    @Override
    protected void hideDetailsView() {
        // Collapsing the details still refreshes the subheader with the selected date, so the date
        // stays visible with all rows hidden.
        setDateInDetailsView(getSelectedDate());

        detailsContainer.detailRow1.setVisibility(View.GONE);
        detailsContainer.detailRow2.setVisibility(View.GONE);
        detailsContainer.detailRow3.setVisibility(View.GONE);
    }

    @Override
    protected void updateDetailsView(final GoalData goalData) {
        // The cast requires that the data came from this controller's loadData, which produces
        // only ActivityGoalData.
        final ActivityGoalData chartGoalData = (ActivityGoalData) goalData;
        final Context context = detailsContainer.getRoot().getContext();
        setDateInDetailsView(chartGoalData.getDate());

        // Detail 1 and 2 are filled even for empty data; in that case the rows holding them are
        // hidden just below.
        detailsContainer.detail1.headerText.setText(Utils.formatDuration(context, chartGoalData.duration));
        detailsContainer.detail1.subheaderText.setText(R.string.active_time);
        detailsContainer.detail1.detailIcon.setImageResource(R.drawable.ic_timer_orange);

        detailsContainer.detail2.headerText.setText(Utils.formatDistance(context, chartGoalData.distance));
        detailsContainer.detail2.subheaderText.setText(R.string.label_distance);
        detailsContainer.detail2.detailIcon.setImageResource(R.drawable.ic_distance_orange);

        if (chartGoalData.isEmpty()) {
            detailsContainer.detailRow1.setVisibility(View.GONE);
            detailsContainer.detailRow2.setVisibility(View.GONE);
            detailsContainer.detailRow3.setVisibility(View.GONE);
        } else {
            detailsContainer.detailRow1.setVisibility(View.VISIBLE);
            detailsContainer.detailRow2.setVisibility(View.VISIBLE);

            // With no running or trekking steps, only two rows show: duration and distance, then
            // walking steps and calories in detail 3 and 4. Otherwise row 3 also shows, and
            // calories move to detail 6.
            if (chartGoalData.runningSteps <= 0 && chartGoalData.trekkingSteps <= 0) {
                detailsContainer.detailRow3.setVisibility(View.GONE);

                detailsContainer.detail3.headerText.setText(String.valueOf(chartGoalData.walkingSteps));
                detailsContainer.detail3.subheaderText.setText(R.string.label_walking);
                detailsContainer.detail3.detailIcon.setImageResource(R.drawable.ic_steps_walk_orange);

                detailsContainer.detail4.headerText.setText(Utils.formatKcal(context, chartGoalData.calories));
                detailsContainer.detail4.subheaderText.setText(R.string.label_burned_calories);
                detailsContainer.detail4.detailIcon.setImageResource(R.drawable.ic_calories_orange);
            } else {
                detailsContainer.detailRow3.setVisibility(View.VISIBLE);

                detailsContainer.detail3.headerText.setText(String.valueOf(chartGoalData.totalSteps));
                detailsContainer.detail3.subheaderText.setText(R.string.label_total_steps);
                detailsContainer.detail3.detailIcon.setImageResource(R.drawable.ic_steps_orange);

                detailsContainer.detail4.headerText.setText(String.valueOf(chartGoalData.walkingSteps));
                detailsContainer.detail4.subheaderText.setText(R.string.label_walking);
                detailsContainer.detail4.detailIcon.setImageResource(R.drawable.ic_steps_walk_orange);

                // The two counts are summed into one cell; running 500 and trekking 0 shows 500.
                detailsContainer.detail5.headerText.setText(String.valueOf(chartGoalData.runningSteps + chartGoalData.trekkingSteps));

                // The label names whichever kind is present: trekking when running is 0, running
                // when trekking is 0, and "others" when both are positive, e.g. 300 running plus
                // 200 trekking shows 500 as others.
                if (chartGoalData.runningSteps == 0) {
                    detailsContainer.detail5.subheaderText.setText(R.string.label_trekking);
                    detailsContainer.detail5.detailIcon.setImageResource(R.drawable.ic_steps_orange);
                } else if (chartGoalData.trekkingSteps == 0) {
                    detailsContainer.detail5.subheaderText.setText(R.string.label_sport_type_running);
                    detailsContainer.detail5.detailIcon.setImageResource(R.drawable.ic_steps_run_orange);
                } else {
                    detailsContainer.detail5.subheaderText.setText(R.string.label_others);
                    detailsContainer.detail5.detailIcon.setImageResource(R.drawable.ic_steps_orange);
                }

                detailsContainer.detail6.headerText.setText(Utils.formatKcal(context, chartGoalData.calories));
                detailsContainer.detail6.subheaderText.setText(R.string.label_burned_calories);
                detailsContainer.detail6.detailIcon.setImageResource(R.drawable.ic_calories_orange);
            }
        }
    }

    @Override
    public Subscription loadData(final AbstractGoalChartFragment chartFragment, final int offset) {
        final List<Observable<ActivityGoalData>> observables;

        // DAY loads seven days; any other mode loads seven weeks, both positioned by offset.
        if (getChartMode() == ChartMode.DAY) {
            observables = loadSevenDays(offset);
        } else {
            observables = loadSevenWeeks(offset);
        }

        // zip waits for one item from each of the seven sources and passes them in list order, so
        // the chart gets one point per day or week in the order Utils returned the dates.
        return Observable.zip(
                observables,
                values -> {
                    final List<ActivityGoalData> ret = new ArrayList<>();
                    for (final Object value : values) {
                        final ActivityGoalData data = (ActivityGoalData) value;
                        ret.add(data);
                    }

                    return ret;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(chartFragment::showLoadingProgress)
                .subscribe(o -> {
                    // The cast matches the list built by the zip function above.
                    final List<ActivityGoalData> activityGoalDailyDatas = (List<ActivityGoalData>) o;

                    // Convert to the data ChartFragment can cope with
                    final List<GoalData> goalDatas = new ArrayList<>();
                    for (final ActivityGoalData activityGoalData : activityGoalDailyDatas) {
                        goalDatas.add(activityGoalData);
                    }

                    // The lower bound comes from the goal values; the upper bound comes from
                    // Utils.getMaximum over the same list.
                    final double goalMinimum = getMinimum(goalDatas);
                    final double goalMaximum = Utils.getMaximum(goalDatas);

                    chartFragment.showData(goalDatas, goalMinimum, goalMaximum);
                });
    }

    @Override
    public Subscription loadExtraData(final ChartMode chartMode, final Calendar selectedDate) {
        // The tracked-sports list is filled through the adapter stored in onResume for the given
        // mode and date.
        return trackedActivitiesController.loadTrackedSports(sportsAdapter, chartMode, selectedDate);
    }

    /**
     * Rounds each non-null goal down to a multiple of 10 and keeps the smallest non-negative one,
     * starting from 100. Goals 57 and 23 give 50 and 20, so the result is 20. A single goal of 45
     * gives 40, which is then capped to 30. Integer division truncates toward zero, so -5 rounds
     * to 0 and counts, while -15 becomes -10 and is skipped.
     */
    private int getMinimum(final List<GoalData> goals) {
        int min = 100;

        for (final GoalData goalData : goals) {
            final Integer goal = goalData.getGoal();
            if (goal != null) {
                final int roundedGoal = (goal / 10) * 10;
                if (roundedGoal >= 0 && roundedGoal < min) min = roundedGoal;
            }
        }

        if (min > MIN_GOAL) min = MIN_GOAL;

        return min;
    }

    private List<Observable<ActivityGoalData>> loadSevenWeeks(final int offset) {
        // Each calendar from Utils.getSevenWeeks yields one weekly observable, in the same order.
        final List<Calendar> sevenWeeks = Utils.getSevenWeeks(offset);
        final List<Observable<ActivityGoalData>> observables = new ArrayList<>();

        for (final Calendar c : sevenWeeks) {
            observables.add(ActivityGoalUtils.getActivityGoalDataForWeek(c));
        }
        return observables;
    }

    private List<Observable<ActivityGoalData>> loadSevenDays(final int offset) {
        // Each calendar from Utils.getSevenDays yields one daily observable, in the same order.
        final List<Calendar> wholeWeek = Utils.getSevenDays(offset);
        final List<Observable<ActivityGoalData>> observables = new ArrayList<>();

        for (final Calendar c : wholeWeek) {
            observables.add(ActivityGoalUtils.getActivityGoalDataForDayStream(c));
        }
        return observables;
    }


    @Override
    public int getYaxisStep() {
        return 0;
    }

    @Override
    public Function<Object, String> getYaxisLabelConverter() {
        return argument -> {
            final Double labelValue = ((MajorTickModel) argument).value();
            // Only a tick at exactly 100 shows the goal text; other ticks are truncated to whole
            // numbers, so 50.0 shows "50".
            return labelValue == 100 ? Injector.get().getContext().getString(R.string.label_goal) : String.valueOf(labelValue.intValue());
        };
    }

    @Override
    public int getGoalValue() {
        // Matches the tick value that the y-axis label converter replaces with the goal label.
        return 100;
    }

    @Override
    public String getValueKey() {
        return "Goal";
    }

    @Override
    public Function<Object, String> getTooltipValueConverter() {
        return o -> {
            // The tooltip value is truncated, not rounded, before formatting, so 87.6 is shown as
            // 87.
            final Double value = (Double) o;

            final Context context = Injector.get().getContext();
            return context.getString(R.string.unit_impact_goal, value.intValue());
        };
    }
}
