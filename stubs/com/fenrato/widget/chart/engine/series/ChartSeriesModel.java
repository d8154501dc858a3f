// Stand-in for the chart library's series model (no registry serves the library).
package com.fenrato.widget.chart.engine.series;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The points of one series, in data order. */
public class ChartSeriesModel {

    private final List<DataPoint> dataPoints = new ArrayList<>();

    public List<DataPoint> dataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public void setDataPoints(List<DataPoint> points) {
        dataPoints.clear();
        dataPoints.addAll(points);
    }
}
