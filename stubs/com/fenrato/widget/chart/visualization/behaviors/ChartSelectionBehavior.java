// Stand-in for the chart library's selection behaviour (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

/** Selects the tapped point; tapping the selected point again clears the selection. */
public class ChartSelectionBehavior extends ChartBehavior {

    private ChartSelectionMode dataPointsSelectionMode = ChartSelectionMode.SINGLE;
    private ChartSelectionChangeListener listener;
    private DataPoint selected;

    public void setDataPointsSelectionMode(ChartSelectionMode mode) {
        dataPointsSelectionMode = mode;
    }

    /** Series are never selected. */
    public void setSeriesSelectionMode(ChartSelectionMode mode) {
    }

    public void setSelectionChangeListener(ChartSelectionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTap(DataPoint point) {
        if (dataPointsSelectionMode == ChartSelectionMode.NONE || point == null) {
            return;
        }
        selected = point == selected ? null : point;
        if (listener != null) {
            listener.onSelectionChanged(new ChartSelectionContext(selected));
        }
    }
}
