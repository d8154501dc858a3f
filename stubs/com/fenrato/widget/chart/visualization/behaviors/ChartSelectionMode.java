// Stand-in for the chart library's selection mode (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

public enum ChartSelectionMode {
    NONE,
    SINGLE
}
