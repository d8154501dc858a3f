// Stand-in for the chart library's selection behaviour (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

/** Selects the tapped point; tapping the selected point again clears the selection. */
public class ChartSelectionBehavior extends ChartBehavior {

    private ChartSelectionMode dataPointsSelectionMode = ChartSelectionMode.SINGLE;
    private ChartSelectionMode seriesSelectionMode = ChartSelectionMode.NONE;
    private ChartSelectionChangeListener listener;
    private DataPoint selected;

    public void setDataPointsSelectionMode(ChartSelectionMode mode) {
        dataPointsSelectionMode = mode;
    }

    /** Series are never selected by this stand-in; the mode is kept only. */
    public void setSeriesSelectionMode(ChartSelectionMode mode) {
        seriesSelectionMode = mode;
    }

    public void setSelectionChangeListener(ChartSelectionChangeListener listener) {
        this.listener = listener;
    }

    public DataPoint getSelectedDataPoint() {
        return selected;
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
