// Stand-in for the chart library's data point binding (no registry serves the library).
package com.fenrato.widget.chart.engine.databinding;

/** Reads one value (category or value) out of a data item. */
public abstract class DataPointBinding {

    public abstract Object getValue(Object instance);
}
