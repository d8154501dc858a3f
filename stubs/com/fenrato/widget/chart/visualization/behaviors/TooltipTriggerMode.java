// Stand-in for the chart library's tooltip trigger mode (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

public enum TooltipTriggerMode {
    NONE
}
