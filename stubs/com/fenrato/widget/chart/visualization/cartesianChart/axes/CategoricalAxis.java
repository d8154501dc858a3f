// Stand-in for the chart library's categorical axis (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart.axes;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;
import com.fenrato.widget.chart.engine.axes.common.AxisPlotMode;

import java.util.ArrayList;
import java.util.List;

/** A horizontal axis with one tick per category, i.e. per data point index of the chart's series. */
public class CategoricalAxis extends CartesianAxis {

    /** ON_TICKS_PADDED, the only mode, is how the chart always lays categories out. */
    public void setPlotMode(AxisPlotMode plotMode) {
    }

    @Override
    public List<MajorTickModel> ticks() {
        List<MajorTickModel> ticks = new ArrayList<>();
        int count = getChart() == null ? 0 : getChart().getCategoryCount();
        for (int i = 0; i < count; i++) {
            ticks.add(new MajorTickModel(i, i));
        }
        return ticks;
    }

    @Override
    protected String defaultLabel(MajorTickModel tick) {
        return String.valueOf(getChart().getCategory(tick.virtualIndex()));
    }

    /** Index of the first category matching the value, or -1. */
    public int indexOf(Object value) {
        if (getChart() != null) {
            for (int i = 0, cnt = getChart().getCategoryCount(); i < cnt; i++) {
                if (matches(getChart().getCategory(i), value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    protected boolean matches(Object category, Object value) {
        return category != null && category.equals(value);
    }
}
