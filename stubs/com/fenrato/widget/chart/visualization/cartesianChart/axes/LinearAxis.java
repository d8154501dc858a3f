// Stand-in for the chart library's linear axis (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart.axes;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical value axis. Unset bounds come from the data (the minimum at 0 or below); a major step
 * of 0 picks a step of 1, 2 or 5 times a power of ten giving about five ticks. Ticks fall on
 * multiples of the step.
 */
public class LinearAxis extends CartesianAxis {

    private double majorStep;
    private double minimum = Double.NaN;
    private double maximum = Double.NaN;

    public void setMajorStep(double majorStep) {
        this.majorStep = majorStep;
        invalidateChart();
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
        invalidateChart();
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
        invalidateChart();
    }

    public double getActualMinimum() {
        if (!Double.isNaN(minimum)) {
            return minimum;
        }
        double[] range = getChart() == null ? null : getChart().getValueRange();
        return range == null ? 0 : Math.min(0, range[0]);
    }

    public double getActualMaximum() {
        double max = maximum;
        if (Double.isNaN(max)) {
            double[] range = getChart() == null ? null : getChart().getValueRange();
            max = range == null ? 0 : range[1];
        }
        double min = getActualMinimum();
        return max > min ? max : min + 1;
    }

    private double getActualStep() {
        if (majorStep > 0) {
            return majorStep;
        }
        double raw = (getActualMaximum() - getActualMinimum()) / 5;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        return (normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10) * magnitude;
    }

    @Override
    public List<MajorTickModel> ticks() {
        List<MajorTickModel> ticks = new ArrayList<>();
        double min = getActualMinimum();
        double max = getActualMaximum();
        double step = getActualStep();
        double first = Math.ceil(min / step) * step;
        double epsilon = step * 1e-9;
        for (int i = 0; first + i * step <= max + epsilon; i++) {
            ticks.add(new MajorTickModel(i, first + i * step));
        }
        return ticks;
    }

    @Override
    protected String defaultLabel(MajorTickModel tick) {
        double value = tick.value();
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
