// Stand-in for the chart library's axis plot mode (no registry serves the library).
package com.fenrato.widget.chart.engine.axes.common;

public enum AxisPlotMode {
    /** Points sit on the ticks, with half a category of padding at both ends. */
    ON_TICKS_PADDED
}
