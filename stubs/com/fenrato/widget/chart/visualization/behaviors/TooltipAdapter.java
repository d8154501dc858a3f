// Stand-in for the chart library's tooltip content adapter (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

import android.view.View;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

/** Makes the view a tooltip shows for a point. */
public interface TooltipAdapter {
    View getView(DataPoint point);
}
