// Stand-in for the chart library's behaviour base (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

import android.graphics.Canvas;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;
import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;

/** Something that reacts to taps on a chart and may draw over it. */
public abstract class ChartBehavior {

    private RadCartesianChartView chart;

    public void attach(RadCartesianChartView chart) {
        this.chart = chart;
    }

    public void detach() {
        chart = null;
    }

    public RadCartesianChartView getChart() {
        return chart;
    }

    /** Called with the drawn point under a tap, or null when the tap hit none. */
    public void onTap(DataPoint point) {
    }

    /** Called after the chart has drawn everything else. */
    public void onDraw(Canvas canvas) {
    }
}
