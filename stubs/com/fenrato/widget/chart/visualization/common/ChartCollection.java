// Stand-in for the chart library's element collections (no registry serves the library).
package com.fenrato.widget.chart.visualization.common;

import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of chart elements (series, annotations, behaviours) that tells its chart about changes. */
public class ChartCollection<T> extends AbstractList<T> {

    private final List<T> items = new ArrayList<>();
    private final RadCartesianChartView chart;

    public ChartCollection(RadCartesianChartView chart) {
        this.chart = chart;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, T item) {
        items.add(index, item);
        modCount++;
        chart.onElementAdded(item);
    }

    @Override
    public T remove(int index) {
        T item = items.remove(index);
        modCount++;
        chart.onElementRemoved(item);
        return item;
    }
}
