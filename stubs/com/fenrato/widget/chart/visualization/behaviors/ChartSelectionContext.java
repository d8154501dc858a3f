// Stand-in for the chart library's selection context (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

public class ChartSelectionContext {

    private final DataPoint selectedDataPoint;

    public ChartSelectionContext(DataPoint selectedDataPoint) {
        this.selectedDataPoint = selectedDataPoint;
    }

    /** The newly selected point, or null when the selection was cleared. */
    public DataPoint selectedDataPoint() {
        return selectedDataPoint;
    }
}
