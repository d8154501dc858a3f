/*
 * Loads and shows sleep history on a goal screen: each chart page asks for seven days or seven
 * weeks of sleep data, which are fetched in parallel, zipped into one ordered list and handed to
 * the chart fragment along with y-axis bounds rounded to whole hours. Picking an entry fills the
 * details panel with durations, a time range and a coloured bar of sleep phases in day mode, or a
 * weekly average and trend in week mode. The panel binding is held only between onResume and
 * onPause, so every method that touches it expects a resumed screen. The sleep goal is read from
 * the profile in the background and is used by the goal line, the tooltip percentages and the
 * y-axis labels.
 */
package pl.draletor.wiko.controllers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrato.android.common.Function;
import com.fenrato.widget.chart.engine.axes.MajorTickModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.draletor.wiko.R;
import pl.draletor.wiko.SleepGoalUtils;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.databinding.ViewSleepGoalBinding;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.ChartMode;
import pl.draletor.wiko.model.GoalData;
import pl.draletor.wiko.model.RawSleep;
import pl.draletor.wiko.model.SleepGoalData;
import pl.draletor.wiko.model.UserProfile;
import pl.draletor.wiko.screens.activity_goal.AbstractChartAdapter;
import pl.draletor.wiko.screens.activity_goal.AbstractGoalChartFragment;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.sleep_goal.SleepChartAdapter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SleepGoalController extends AbstractGoalController {

    /**
     * Starts at the profile default and is replaced from a background thread whenever
     * readUserSleepGoal completes, so tooltips and the goal line can show the default until the
     * first read finishes.
     */
    private int userSleepGoal = UserProfile.Defaults.DEFAULT_SLEEP; // in minutes (8 hrs)
    /**
     * Set in onResume and cleared in onPause; onModeSelected, hideDetailsView, updateDetailsView
     * and setDateInDetailsView dereference it without checking, so they only work while the screen
     * is resumed.
     */
    private ViewSleepGoalBinding detailsContainer;
    @NonNull
    private final DatabaseController databaseController;
    @NonNull
    private final GaController gaController;
    @NonNull
    private final ExceptionController exceptionController;
    @NonNull
    private final ProfileController profileController;

    public SleepGoalController(@NonNull DatabaseController databaseController, @NonNull ProfileController profileController, @NonNull GaController gaController, @NonNull ExceptionController exceptionController) {
        this.databaseController = databaseController;
        this.gaController = gaController;
        this.exceptionController = exceptionController;
        this.profileController = profileController;
        // Starts the read at once so the default goal is replaced as early as possible.
        readUserSleepGoal();
    }

    /**
     * Runs at construction and on every resume, off the main thread, so a changed goal is used once
     * the screen comes back. The field is updated later from that thread, and no error handler is
     * attached.
     */
    private void readUserSleepGoal() {
        profileController.getUserProfileFromDatabase()
                .subscribeOn(Schedulers.io())
                .subscribe(profileEntity -> userSleepGoal = profileEntity.getSleep());
    }

    @Override
    public void onModeSelected(String mode) {
        super.onModeSelected(mode);
        // Only DAY and WEEK send an analytics event; any other mode still updates the header
        // below.
        switch (ChartMode.fromString(mode)) {
            case DAY:
                gaController.sendEvent(R.string.tag_category_sleep_data_block, R.string.tag_action_tap, R.string.tag_label_sleep_details_day);
                break;
            case WEEK:
                gaController.sendEvent(R.string.tag_category_sleep_data_block, R.string.tag_action_tap, R.string.tag_label_sleep_details_week);
                break;
        }
        // Reads the mode after the superclass call, so the header label follows the mode that was
        // just applied.
        detailsContainer.headerText.setText(getChartMode().getLabelId());
    }

    public void onResume(ViewPager chartViewPager, ViewSleepGoalBinding detailsContainer, FragmentManager childFragmentManager) {
        // Re-reads the goal so an edit made on another screen is picked up when this one returns.
        readUserSleepGoal();
        super.onResume(chartViewPager, childFragmentManager);
        this.detailsContainer = detailsContainer;
    }

    @Override
    Observable<Calendar> getOldestDateObservable() {
        return databaseController.getOldestSleepDateObservable();
    }

    @Override()
    AbstractChartAdapter createChartAdapter(FragmentManager childFragmentManager, int calendarPages) {
        return new SleepChartAdapter(childFragmentManager, calendarPages);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the binding so a paused screen's views are not kept and are not written to.
        detailsContainer = null;
    }

    private void setDateInDetailsView(Calendar calendar) {
        String dateString;
        if (getChartMode() == ChartMode.DAY) {
            String date = Utils.formatDate(calendar);
            // Only the first character is upper-cased; the rest of the formatted date is kept as
            // is.
            dateString = date.substring(0, 1).toUpperCase() + date.substring(1);
        } else {
            // Works on a copy so the caller's calendar, often the selected date, is not moved
            // forward.
            Calendar endOfWeek = Calendar.getInstance();
            endOfWeek.setTimeInMillis(calendar.getTimeInMillis());
            // Adding 6 days gives an inclusive seven-day range: a week starting on the 1st is
            // shown as ending on the 7th.
            endOfWeek.add(Calendar.DAY_OF_WEEK, 6);
            dateString = String.format("%s - %s",
                    Utils.formatDateWithoutDay(calendar),
                    Utils.formatDateWithoutDay(endOfWeek));
        }

        detailsContainer.subheaderText.setText(dateString);
    }

    @Override
    protected void hideDetailsView() {
        // Keeps the date subheader current while all four detail rows are hidden.
        setDateInDetailsView(getSelectedDate());
        detailsContainer.detailRow1.setVisibility(View.GONE);
        detailsContainer.detailRow2.setVisibility(View.GONE);
        detailsContainer.detailRow3.setVisibility(View.GONE);
        detailsContainer.detailRow4.setVisibility(View.GONE);
    }

    @Override
    protected void updateDetailsView(GoalData goalData) {
        // The cast relies on the chart being fed only SleepGoalData, which loadData guarantees for
        // this controller.
        SleepGoalData chartGoalData = (SleepGoalData) goalData;
        Context context = detailsContainer.getRoot().getContext();

        setDateInDetailsView(chartGoalData.getDate());
        if (chartGoalData.isEmpty()) {
            detailsContainer.detailRow1.setVisibility(View.GONE);
            detailsContainer.detailRow2.setVisibility(View.GONE);
            detailsContainer.detailRow3.setVisibility(View.GONE);
            detailsContainer.detailRow4.setVisibility(View.GONE);
        } else if (getChartMode() == ChartMode.DAY) {
            // With extra data, rows 1, 2 and 4 carry the four phase values; row 3 stays hidden
            // because the plain branch uses it alone for the single duration in detail5.
            if (chartGoalData.showExtraData) {
                detailsContainer.detailRow1.setVisibility(View.VISIBLE);
                detailsContainer.detailRow2.setVisibility(View.VISIBLE);
                detailsContainer.detailRow3.setVisibility(View.GONE);
                detailsContainer.detailRow4.setVisibility(View.VISIBLE);

                detailsContainer.detail1.headerText.setText(Utils.formatDuration(context, chartGoalData.minutes));
                detailsContainer.detail1.subheaderText.setText(R.string.label_sg_total_duration);
                detailsContainer.detail1.detailIcon.setImageResource(R.drawable.ic_clock_blue);

                detailsContainer.detail2.headerText.setText(Utils.formatDuration(context, chartGoalData.awakeDuration));
                detailsContainer.detail2.subheaderText.setText(R.string.label_sg_awake_duration);
                detailsContainer.detail2.detailIcon.setImageResource(R.drawable.ic_awake_blue);

                detailsContainer.detail3.headerText.setText(Utils.formatDuration(context, chartGoalData.lightSleep));
                detailsContainer.detail3.subheaderText.setText(R.string.label_sg_light);
                detailsContainer.detail3.detailIcon.setImageResource(R.drawable.ic_light_sleep_blue);

                detailsContainer.detail4.headerText.setText(Utils.formatDuration(context, chartGoalData.deepSleep));
                detailsContainer.detail4.subheaderText.setText(R.string.label_sg_deep);
                detailsContainer.detail4.detailIcon.setImageResource(R.drawable.ic_deep_sleep_blue);

                Calendar sleepStartTime = chartGoalData.getStartTime();
                Calendar sleepEndTime = chartGoalData.getEndTime();

                // The time range is shown only when both ends are known; otherwise it is hidden
                // rather than left showing a previous day's range.
                if (sleepStartTime != null && sleepEndTime != null) {
                    detailsContainer.sleepDetailsTime.setVisibility(View.VISIBLE);
                    detailsContainer.sleepDetailsTime.setText(String.format("%s - %s",
                            Utils.formatTime(sleepStartTime),
                            Utils.formatTime(sleepEndTime)));
                } else {
                    detailsContainer.sleepDetailsTime.setVisibility(View.GONE);
                }

                // Clears the segments of the previously shown day; without this each selection
                // would append another full set.
                detailsContainer.sleepDetailsGraph.removeAllViews();

                // Each phase's weight is its share of the summed durations: parts of 120, 240 and
                // 120 give a total of 480 and weights of 0.25, 0.5 and 0.25.
                long totalSleepDuration = 0;
                for (RawSleep.SleepPart sleepPart : chartGoalData.sleepParts) {
                    totalSleepDuration += sleepPart.duration;
                }

                for (RawSleep.SleepPart sleepPart : chartGoalData.sleepParts) {
                    float ratio = (float) sleepPart.duration / (float) totalSleepDuration;
                    detailsContainer.sleepDetailsGraph.addView(getSleepPartView(detailsContainer.sleepDetailsGraph, sleepPart, ratio));
                }
            } else {
                detailsContainer.detailRow1.setVisibility(View.GONE);
                detailsContainer.detailRow2.setVisibility(View.GONE);
                detailsContainer.detailRow3.setVisibility(View.VISIBLE);
                detailsContainer.detailRow4.setVisibility(View.GONE);

                detailsContainer.detail5.headerText.setText(Utils.formatDuration(context, chartGoalData.minutes));
                detailsContainer.detail5.subheaderText.setText(R.string.label_duration);
                detailsContainer.detail5.detailIcon.setImageResource(R.drawable.ic_clock_blue);
            }
        } else {
            // Week mode uses only row 1, with detail1 holding the average and detail2 the trend.
            detailsContainer.detailRow1.setVisibility(View.VISIBLE);
            detailsContainer.detailRow2.setVisibility(View.GONE);
            detailsContainer.detailRow3.setVisibility(View.GONE);
            detailsContainer.detailRow4.setVisibility(View.GONE);

            detailsContainer.detail1.headerText.setText(Utils.formatDuration(context, chartGoalData.minutes));
            detailsContainer.detail1.subheaderText.setText(R.string.label_week_average);
            detailsContainer.detail1.detailIcon.setImageResource(R.drawable.ic_chart_blue);

            detailsContainer.detail2.headerText.setText(Utils.formatWeekTrend(context, chartGoalData));
            detailsContainer.detail2.subheaderText.setText(R.string.label_week_trend);
            // A trend of exactly zero gets the same icon as an upward trend.
            detailsContainer.detail2.detailIcon.setImageResource(chartGoalData.trend >= 0 ? R.drawable.ic_bonus : R.drawable.ic_malus);

        }
    }

    @Override
    public Subscription loadExtraData(ChartMode chartMode, Calendar selectedDate) {
        // Sleep has no extra data to load, so no subscription is returned.
        return null;
    }

    @Override
    public Subscription loadData(final AbstractGoalChartFragment chartFragment, int offset) {
        // Either branch yields seven observables in the order produced by Utils, and that order
        // becomes the order of the chart entries.
        List<Observable<SleepGoalData>> observables;
        if (getChartMode() == ChartMode.DAY) {
            observables = loadSevenDays(offset);
        } else {
            observables = loadSevenWeeks(offset);
        }

        // zip waits for all seven sources and passes their results as an Object array, so each
        // element is cast back here; one failing source ends the whole load in the error handler.
        return Observable.zip(observables, os -> {
            List<SleepGoalData> ret = new ArrayList<>();
            for (Object o : os) {
                SleepGoalData d = (SleepGoalData) o;
                ret.add(d);
            }
            return ret;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    chartFragment.showLoadingProgress();
                })
                .subscribe(o -> {
                    // Copies into a List<GoalData> because the bound helpers and showData take the
                    // general type.
                    List<GoalData> goalDatas = new ArrayList<>();
                    for (SleepGoalData sleepGoalData : (List<SleepGoalData>) o) {
                        goalDatas.add(sleepGoalData);
                    }
                    double goalMinimum = getMinimum(goalDatas);
                    double goalMaximum = getMaximum(goalDatas);
                    chartFragment.showData(goalDatas, goalMinimum, goalMaximum);
                }, exceptionController::logException);
    }

    /**
     * Rounds the largest value up to the hour strictly above it, with ten hours as the floor: 700
     * becomes 720, while a single 500 becomes 540 and is then raised to 600.
     */
    private int getMaximum(List<GoalData> goals) {
        int max = 0;
        for (GoalData goalData : goals) {
            Integer val = goalData.getValue();
            // A value is compared with the already rounded maximum: after 430 sets 480, a later
            // 480 is not greater and does not raise it.
            if (val != null && val > max) {
                max = val + (60 - val % 60);
                if (max == val) {
                    max += 60;
                }
            }
        }
        // Keeps the chart at least ten hours (600 minutes) tall even for short or missing sleep.
        if (max < 600) {
            max = 600;
        }
        return max;
    }

    private View getSleepPartView(ViewGroup viewGroup, RawSleep.SleepPart sleepPart, float ratio) {
        View view = new View(viewGroup.getContext());
        view.setBackgroundColor(viewGroup.getContext().getResources().getColor(sleepPart.state.getColorId()));
        // Zero width plus a weight lets the LinearLayout parent split its width in proportion to
        // each phase's ratio.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = ratio;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Rounds the smallest value below 600 down to a whole hour and drops a full extra hour when it
     * is already on one: 450 gives 420 and 420 gives 360.
     */
    private int getMinimum(List<GoalData> goals) {
        int min = 600;
        for (GoalData goalData : goals) {
            Integer val = goalData.getValue();
            if (val != null && val < min) {
                min = val - val % 60;
                if (min == val) {
                    min -= 60;
                }
            }
        }
        // Clamps at zero; if no value was below 600, or all were null, the bound stays 600 and is
        // lowered to 300 so the axis still starts five hours down.
        if (min < 0) {
            min = 0;
        } else if (min == 600) {
            min = 300;
        }
        return min;
    }

    private List<Observable<SleepGoalData>> loadSevenWeeks(int offset) {
        List<Calendar> sevenWeeks = Utils.getSevenWeeks(offset);
        List<Observable<SleepGoalData>> observables = new ArrayList<>();
        for (Calendar c : sevenWeeks) {
            // One observable per week start, each delivering that week's sleep summary.
            observables.add(SleepGoalUtils.getSleepDataForWeek(c));
        }
        return observables;
    }

    private List<Observable<SleepGoalData>> loadSevenDays(int offset) {
        List<Calendar> wholeWeek = Utils.getSevenDays(offset);
        List<Observable<SleepGoalData>> observables = new ArrayList<>();
        for (Calendar c : wholeWeek) {
            // One observable per calendar day, in the same order as the dates.
            observables.add(SleepGoalUtils.getSleepDataForDay(c));
        }
        return observables;
    }

    @Override
    public int getYaxisStep() {
        // One-hour ticks match the whole-hour rounding of getMinimum and getMaximum, so the bounds
        // land on ticks.
        return 60; // 1 hour
    }

    @Override
    public Function<Object, String> getTooltipValueConverter() {
        return o -> {
            Double d = (Double) o;
            // Shows the value as a percentage of the goal, truncated by intValue: 420 minutes
            // against a 480-minute goal gives 87.5 and displays 87.
            d = d / (double) userSleepGoal * 100d;
            Context context = Injector.get().getContext();
            return context.getString(R.string.unit_impact_goal, d.intValue());
        };
    }

    @Override
    public Function<Object, String> getYaxisLabelConverter() {
        return argument -> {
            Double labelValue = ((MajorTickModel) argument).value();
            Context context = Injector.get().getContext();
            // The tick equal to the goal gets the goal label; the others show whole hours by
            // integer division, so 450 minutes reads as 7.
            return labelValue == getGoalValue() ? context.getString(R.string.label_goal) : String.valueOf(labelValue.intValue() / 60);
        };
    }

    @Override
    public int getGoalValue() {
        // Returns the field as it stands, which may still be the default while the profile read is
        // in progress.
        return userSleepGoal;
    }

    @Override
    public String getValueKey() {
        return "Value";
    }
}
