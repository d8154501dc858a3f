// Stand-in for the chart library's data point (no registry serves the library): one plotted item.
package com.fenrato.widget.chart.engine.dataPoints;

public class DataPoint {

    private final Object dataItem;
    private final Object category;
    private final Double value;
    private final int index;
    private double centerX;
    private double centerY;

    public DataPoint(Object dataItem, Object category, Double value, int index) {
        this.dataItem = dataItem;
        this.category = category;
        this.value = value;
        this.index = index;
    }

    /** The item this point was made from. */
    public Object getDataItem() {
        return dataItem;
    }

    public Object getCategory() {
        return category;
    }

    /** The bound value; null for an empty point, which is not drawn. */
    public Double getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /** Position of the point in its series (the category index). */
    public int getIndex() {
        return index;
    }

    /** X of the point on the chart; 0 until the chart is laid out. */
    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public void setCenter(double x, double y) {
        centerX = x;
        centerY = y;
    }
}
