// Stand-in for the chart library's date-time component (no registry serves the library).
package com.fenrato.widget.chart.engine.axes.common;

public enum DateTimeComponent {
    /** Categories are told apart by year, month and day. */
    DATE
}
