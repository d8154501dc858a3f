// Stand-in for the chart library's axis base (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart.axes;

import com.fenrato.android.common.Function;
import com.fenrato.widget.chart.engine.axes.MajorTickModel;
import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;

import java.util.List;

/** An axis of a cartesian chart: its ticks, their labels and the colours of its line and ticks. */
public abstract class CartesianAxis {

    private RadCartesianChartView chart;
    private int labelMargin;
    private int tickColor = 0xff808080;
    private int lineColor = 0xff808080;
    private AxisLabelRenderer labelRenderer = new AxisLabelRenderer(this);
    private Function<Object, String> labelValueToStringConverter;

    public void setChart(RadCartesianChartView chart) {
        this.chart = chart;
    }

    public RadCartesianChartView getChart() {
        return chart;
    }

    public boolean isVertical() {
        return chart != null && chart.getVerticalAxis() == this;
    }

    public void setLabelMargin(int labelMargin) {
        this.labelMargin = labelMargin;
    }

    public int getLabelMargin() {
        return labelMargin;
    }

    public void setTickColor(int tickColor) {
        this.tickColor = tickColor;
        invalidateChart();
    }

    public int getTickColor() {
        return tickColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidateChart();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLabelRenderer(AxisLabelRenderer labelRenderer) {
        this.labelRenderer = labelRenderer;
    }

    public AxisLabelRenderer getLabelRenderer() {
        return labelRenderer;
    }

    /** The converter gets the tick's MajorTickModel. */
    public void setLabelValueToStringConverter(Function<Object, String> converter) {
        labelValueToStringConverter = converter;
    }

    public String getLabel(MajorTickModel tick) {
        return labelValueToStringConverter != null ? labelValueToStringConverter.apply(tick) : defaultLabel(tick);
    }

    protected void invalidateChart() {
        if (chart != null) {
            chart.invalidateChart();
        }
    }

    /** The axis's major ticks for the chart's current data. */
    public abstract List<MajorTickModel> ticks();

    protected abstract String defaultLabel(MajorTickModel tick);
}
