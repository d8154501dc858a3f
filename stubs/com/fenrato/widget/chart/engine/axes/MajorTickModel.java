// Stand-in for the chart library's major tick (no registry serves the library): one tick of an axis.
package com.fenrato.widget.chart.engine.axes;

public class MajorTickModel {

    private final int virtualIndex;
    private final double value;

    public MajorTickModel(int virtualIndex, double value) {
        this.virtualIndex = virtualIndex;
        this.value = value;
    }

    /** Index of the tick on its axis; on a categorical axis the index of the category. */
    public int virtualIndex() {
        return virtualIndex;
    }

    /** Value of the tick; on a categorical axis the category index. */
    public double value() {
        return value;
    }
}
