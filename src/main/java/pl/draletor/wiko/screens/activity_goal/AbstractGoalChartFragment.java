/*
 * Base fragment that draws one page of goal data as an area chart, with a horizontal goal line, a
 * tooltip opened from code and a dashed marker for a selected date. Subclasses supply the
 * GoalController, the goal-line colour and the tooltip background. Each onResume hands this
 * fragment and its offset to the controller's loadData, and the subscription is kept until
 * onPause. showData rebuilds the whole chart and, on the visible page, reports an initial
 * selection back to the controller. The chart objects it builds are shared by the lookup, marker
 * and tooltip methods, which find no points before it has run.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;
import com.fenrato.widget.chart.engine.axes.common.AxisPlotMode;
import com.fenrato.widget.chart.engine.axes.common.DateTimeComponent;
import com.fenrato.widget.chart.engine.dataPoints.DataPoint;
import com.fenrato.widget.chart.engine.databinding.PropertyNameDataPointBinding;
import com.fenrato.widget.chart.visualization.annotations.cartesian.CartesianGridLineAnnotation;
import com.fenrato.widget.chart.visualization.behaviors.ChartSelectionBehavior;
import com.fenrato.widget.chart.visualization.behaviors.ChartSelectionChangeListener;
import com.fenrato.widget.chart.visualization.behaviors.ChartSelectionContext;
import com.fenrato.widget.chart.visualization.behaviors.ChartSelectionMode;
import com.fenrato.widget.chart.visualization.behaviors.TooltipTriggerMode;
import com.fenrato.widget.chart.visualization.cartesianChart.CartesianChartGrid;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.DateTimeCategoricalAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.LinearAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.series.categorical.AreaSeries;
import com.fenrato.widget.chart.visualization.cartesianChart.series.categorical.SphericalDataPointIndicatorRenderer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.databinding.FragmentGoalChartBinding;
import pl.draletor.wiko.model.ChartMode;
import pl.draletor.wiko.model.GoalData;
import pl.draletor.wiko.screens.BaseFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class AbstractGoalChartFragment extends BaseFragment {

    /**
     * Argument key for the page offset. onCreate reads it without checking getArguments for null,
     * so fragments must be created with arguments that hold it.
     */
    protected static final String EXTRA_OFFSET = "EXTRA_OFFSET";

    /**
     * Holds the subscriptions started in loadData. onPause clears it so results of an unfinished
     * load are dropped, and clear leaves it usable for the next onResume.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private FragmentGoalChartBinding binding;

    private CartesianGridLineAnnotation selectedDateLineAnnotation;

    private WikoChartTooltipBehaviour tooltipBehavior;

    private AreaSeries areaSeries;

    private DateTimeCategoricalAxis dateAxis;

    private int offset;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offset = getArguments().getInt(EXTRA_OFFSET);
    }

    /**
     * Linear scan for the first series point whose GoalData date matches date under the
     * controller's current chart mode, as decided by Utils.isSameDate. Returns null before
     * setupChart has run, for a null date, or when no point matches.
     */
    private DataPoint getDataPointForDate(Calendar date) {
        DataPoint dataPoint = null;

        if (areaSeries != null && date != null) {
            for (int i = 0, cnt = areaSeries.model().dataPoints().size(); i < cnt; i++) {
                DataPoint current = areaSeries.model().dataPoints().get(i);
                GoalData d = (GoalData) current.getDataItem();
                if (Utils.isSameDate(getController().getChartMode(), d.getDate(), date)) {
                    dataPoint = current;
                    break;
                }
            }
        }
        return dataPoint;

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goal_chart, container, false);
        return binding.getRoot();
    }

    /**
     * Builds the series, both axes, grid, goal line, tooltip and selection behaviour from scratch,
     * after removing those of an earlier call.
     */
    private void setupChart(final List<GoalData> data, double goalMinimum, double goalMaximum) {

        final Context context = getContext();

        // Clearing first lets showData run again on the same view without stacking series,
        // annotations or behaviours. The marker field is nulled because its annotation was just
        // removed, so hideSelectedLine won't remove it a second time.
        binding.chart.getSeries().clear();
        binding.chart.getAnnotations().clear();
        binding.chart.getBehaviors().clear();
        selectedDateLineAnnotation = null;

        areaSeries  = new AreaSeries();
        // Categories bind to the property named "Date"; values bind to the property named by the
        // controller's getValueKey.
        areaSeries.setCategoryBinding(new PropertyNameDataPointBinding("Date"));
        areaSeries.setValueBinding(new PropertyNameDataPointBinding(getController().getValueKey()));
        areaSeries.setFillColor(context.getResources().getColor(R.color.chart_fill));
        areaSeries.setStrokeThickness(context.getResources().getDimensionPixelSize(R.dimen.chart_line_width));
        areaSeries.setStrokeColor(context.getResources().getColor(R.color.chart_line));
        areaSeries.setData(data);

        SphericalDataPointIndicatorRenderer sphericalDataPointIndicatorRenderer = new SphericalDataPointIndicatorRenderer(areaSeries);
        sphericalDataPointIndicatorRenderer.setPointerIndicatorRadius(context.getResources().getDimensionPixelSize(R.dimen.chart_point_radius));
        sphericalDataPointIndicatorRenderer.setPointIndicatorColor(context.getResources().getColor(R.color.chart_point));
        sphericalDataPointIndicatorRenderer.setPointIndicatorStrokeWidth(0);
        areaSeries.setDataPointIndicatorRenderer(sphericalDataPointIndicatorRenderer);

        binding.chart.getSeries().add(areaSeries);

        dateAxis = new DateTimeCategoricalAxis();
        dateAxis.setDateTimeComponent(DateTimeComponent.DATE);
        dateAxis.setLabelMargin(context.getResources().getDimensionPixelSize(R.dimen.chart_label_margin));
        dateAxis.setLabelRenderer(new DateAxisLabelRenderer(dateAxis));
        dateAxis.setPlotMode(AxisPlotMode.ON_TICKS_PADDED);
        // The label index is the tick's virtualIndex used directly into data, so ticks must map
        // one-to-one, in order, onto the data items. DAY mode gives the weekday, then day/month on
        // a second line. Other modes give the month, then the start day, a dash and the day six
        // days later. For example, a period starting 28 March gives "Mar", a newline and "28-3",
        // because Calendar rolls the end into April.
        dateAxis.setLabelValueToStringConverter(argument -> {

            int idx = ((MajorTickModel) argument).virtualIndex();
            GoalData goalData = data.get(idx);

            String ret;
            if (getController().getChartMode() == ChartMode.DAY) {
                ret = new SimpleDateFormat("EEE\nd/M", Locale.getDefault()).format(goalData.getDate().getTime());
            } else {
                ret = new SimpleDateFormat("MMM\nd-", Locale.getDefault()).format(goalData.getDate().getTime());

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(goalData.getDate().getTimeInMillis());
                cal.add(Calendar.DATE, 6);
                ret += cal.get(Calendar.DATE);
            }
            return ret.substring(0, 1).toUpperCase() + ret.substring(1);
        });
        binding.chart.setHorizontalAxis(dateAxis);
        // Transparent tick and line colours make the axis line and tick marks invisible; the same
        // is done for the vertical axis below.
        dateAxis.setTickColor(Color.TRANSPARENT);
        dateAxis.setLineColor(Color.TRANSPARENT);


        LinearAxis goalAxis = new LinearAxis();
        // The vertical range is fixed to the goalMinimum and goalMaximum passed to showData, with
        // the step and label format taken from the controller.
        goalAxis.setMajorStep(getController().getYaxisStep());
        goalAxis.setMinimum(goalMinimum);
        goalAxis.setMaximum(goalMaximum);
        goalAxis.setLabelMargin(context.getResources().getDimensionPixelSize(R.dimen.chart_label_margin));
        goalAxis.setLabelValueToStringConverter( getController().getYaxisLabelConverter());
        goalAxis.setLabelRenderer(new GoalAxisLabelRenderer(goalAxis));
        binding.chart.setVerticalAxis(goalAxis);
        goalAxis.setTickColor(Color.TRANSPARENT);
        goalAxis.setLineColor(Color.TRANSPARENT);

        CartesianChartGrid grid = new CartesianChartGrid();
        grid.setMajorYLinesRenderMode(6);
        grid.setStripLinesVisibility(4);
        binding.chart.setGrid(grid);

        CartesianGridLineAnnotation goalLineAnnotation = new CartesianGridLineAnnotation(goalAxis, getController().getGoalValue());
        goalLineAnnotation.setStrokeColor(context.getResources().getColor(getGoalLineColor()));
        goalLineAnnotation.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_line_width));
        binding.chart.getAnnotations().add(goalLineAnnotation);

        tooltipBehavior = new WikoChartTooltipBehaviour(binding.chart.getContext());
        tooltipBehavior.attach(binding.chart);
        tooltipBehavior.setTriggerMode(TooltipTriggerMode.NONE);
        tooltipBehavior.setContentAdapter(new WikoChartTooltipBehaviour.CustomTooltipAdapter(getContext(), getTooltipBackground(), getController().getTooltipValueConverter()));
        binding.chart.getBehaviors().add(tooltipBehavior);

        ChartSelectionBehavior chartSelectionBehavior = new ChartSelectionBehavior();
        chartSelectionBehavior.setDataPointsSelectionMode(ChartSelectionMode.SINGLE);
        chartSelectionBehavior.setSeriesSelectionMode(ChartSelectionMode.NONE);
        // Only single data points can be selected. A change that leaves no point selected is
        // ignored, so the controller only hears of actual picks.
        chartSelectionBehavior.setSelectionChangeListener(new ChartSelectionChangeListener() {
            @Override
            public void onSelectionChanged(final ChartSelectionContext chartSelectionContext) {
                DataPoint selectedDataPoint = chartSelectionContext.selectedDataPoint();
                if (selectedDataPoint != null) {
                    getController().onValueSelected(selectedDataPoint);
                }
            }
        });

        binding.chart.getBehaviors().add(chartSelectionBehavior);
    }

    public int getOffset() {
        return offset;
    }

    public void hideSelectedLine() {
        if (selectedDateLineAnnotation != null) {
            binding.chart.getAnnotations().remove(selectedDateLineAnnotation);
            selectedDateLineAnnotation = null;
        }
    }

    /**
     * Removes any existing marker first, then draws a dashed vertical line at the matching point's
     * date. When date has no point in the current series, or the chart is not built yet, the old
     * marker is still gone and nothing new is drawn.
     */
    public void showSelectedLine(Calendar date) {
        hideSelectedLine();
        DataPoint dataPoint = getDataPointForDate(date);
        if (dataPoint != null) {
            GoalData goalData = (GoalData) dataPoint.getDataItem();
            Context context = getContext();
            selectedDateLineAnnotation = new CartesianGridLineAnnotation(dateAxis, goalData.getDate());
            selectedDateLineAnnotation.setStrokeColor(context.getResources().getColor(R.color.chart_selected_day_line));
            selectedDateLineAnnotation.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_selected_day_line_width));

            float dotStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.chart_selected_day_line_stroke);
            float dotLineGap = context.getResources().getDimensionPixelSize(R.dimen.chart_selected_day_line_gap);
            // The dash pattern alternates drawn segments of the stroke dimension with gaps of the
            // gap dimension, starting at phase 0.
            selectedDateLineAnnotation.setStrokeEffect(new DashPathEffect(new float[]{dotStrokeWidth, dotLineGap}, 0));
            selectedDateLineAnnotation.setClipToPlotArea(false);
            selectedDateLineAnnotation.setVisible(true);
            binding.chart.getAnnotations().add(selectedDateLineAnnotation);
        }
    }

    /**
     * Opens the tooltip on the point for date, but only when that point exists and its GoalData is
     * not empty.
     */
    public void showTooltip(Calendar date) {
        DataPoint dataPoint = getDataPointForDate(date);


        if(dataPoint != null) {

            GoalData goalData = (GoalData) dataPoint.getDataItem();
            if (!goalData.isEmpty()) {
                // a point without a position has not been laid out yet, so wait a little
                int delay = dataPoint.getCenterX() == 0. ? 200 : 0;
                binding.chart.postDelayed(() -> {
                    // Rechecked when the callback runs, since during the delay the page may have
                    // been hidden or paused, and onPause nulls tooltipBehavior.
                    if (getUserVisibleHint() && tooltipBehavior != null) {
                        tooltipBehavior.open(dataPoint);
                    }
                }, delay);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is reloaded on every resume. The report below uses the chart as it stands now,
        // which may still hold an earlier load or none at all, giving a null point.
        loadData();

        triggerOnChartVisible();
    }

    /**
     * Only a fragment whose user-visible hint is true reports, so pages that are resumed but off
     * screen stay silent. The point passed is null when the selected date is not on this chart.
     */
    private void triggerOnChartVisible() {
        if (getUserVisibleHint()) {

            DataPoint dataPoint = getDataPointForDate(getController().getSelectedDate());
            getController().onChartSelected(dataPoint);
        }
    }

    private void loadData() {
        Subscription sub = getController().loadData(AbstractGoalChartFragment.this, offset);
        compositeSubscription.add(sub);
    }

    @Override
    public void onPause() {

        // Stops pending loads before pausing. The tooltip is force-closed and dropped, so delayed
        // callbacks from showTooltip find it null.
        compositeSubscription.clear();

        if (tooltipBehavior != null) {
            tooltipBehavior.forceClose();
            tooltipBehavior = null;
        }

        super.onPause();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can change before the fragment is resumed; in that case onResume makes the
        // report instead, after starting the load.
        if (isResumed()) {
            triggerOnChartVisible();
        }
    }

    public void showLoadingProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    public void hideTooltip() {
        if (tooltipBehavior != null) {
            tooltipBehavior.forceClose();
        }
    }

    protected abstract int getGoalLineColor();

    protected abstract int getTooltipBackground();

    /**
     * Used from onResume, showData and the chart callbacks, so it must be non-null once the
     * subclass's onCreate has run.
     */
    protected abstract GoalController getController();

    /**
     * Prefers the controller's selected date; otherwise scans from the end for the last non-empty
     * item. For example, items [filled, filled, empty] give the second item's date. Returns null
     * when no date is selected and every item is empty, or the list is empty.
     */
    private Calendar calculateSelectedDate(List<GoalData> data) {

        Calendar selectedDate = getController().getSelectedDate();

        if (selectedDate == null) {

            for (int i = data.size() - 1; i >= 0; i--) {

                if (!data.get(i).isEmpty()) {
                    selectedDate = data.get(i).getDate();
                    break;
                }
            }
        }
        return selectedDate;
    }

    /**
     * Rebuilds the chart, then on the visible page picks the initial selection. With no date at
     * all, the controller gets onEmptyDateSelected with the current time. With a date that has a
     * point, it gets onValueSelected. A date with no point in this series reports nothing.
     */
    public void showData(final List<GoalData> data, double goalMinimum, double goalMaximum) {

        setupChart(data, goalMinimum, goalMaximum);

        if (getUserVisibleHint()) {

            Calendar selectedDate = calculateSelectedDate(data);

            if (selectedDate == null) {
                getController().onEmptyDateSelected(Calendar.getInstance());

            } else {

                DataPoint dataPoint = getDataPointForDate(selectedDate);
                if (dataPoint != null) {
                    getController().onValueSelected(dataPoint);
                }
            }
        }

        // The progress view and the chart swap after a fixed 500 ms, whether or not this page is
        // visible.
        final long animationDuration = 500;
        binding.getRoot().postDelayed(() -> {
            binding.progress.setVisibility(View.GONE);
            binding.chart.setVisibility(View.VISIBLE);
        }, animationDuration);

    }

}
