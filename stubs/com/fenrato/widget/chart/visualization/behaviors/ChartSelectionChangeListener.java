// Stand-in for the chart library's selection listener (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

public interface ChartSelectionChangeListener {
    void onSelectionChanged(ChartSelectionContext context);
}
