package pl.draletor.wiko.screens.activity_goal;

import com.fenrato.android.common.Function;
import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

import java.util.Calendar;

import pl.draletor.wiko.model.ChartMode;

import rx.Subscription;

/**
 * What a chart page asks of its controller: the chart's settings, its data and the selection.
 */
public interface GoalController {

    ChartMode getChartMode();

    String getValueKey();

    int getYaxisStep();

    Function<Object, String> getYaxisLabelConverter();

    int getGoalValue();

    Function<Object, String> getTooltipValueConverter();

    void onValueSelected(DataPoint dataPoint);

    Calendar getSelectedDate();

    /**
     * Called when a page becomes the visible one; the point is null when the page has no point for
     * the selected date.
     */
    void onChartSelected(DataPoint dataPoint);

    void onEmptyDateSelected(Calendar date);

    /**
     * Returns the subscription so the page can stop loading. offset counts periods back from the
     * current one.
     */
    Subscription loadData(AbstractGoalChartFragment chartFragment, int offset);
}
