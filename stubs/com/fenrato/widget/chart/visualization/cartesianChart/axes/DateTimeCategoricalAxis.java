// Stand-in for the chart library's date-time categorical axis (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart.axes;

import com.fenrato.widget.chart.engine.axes.common.DateTimeComponent;

import java.util.Calendar;

/** A categorical axis of Calendar categories, compared by the chosen date-time component. */
public class DateTimeCategoricalAxis extends CategoricalAxis {

    private DateTimeComponent dateTimeComponent = DateTimeComponent.DATE;

    public void setDateTimeComponent(DateTimeComponent dateTimeComponent) {
        this.dateTimeComponent = dateTimeComponent;
    }

    @Override
    protected boolean matches(Object category, Object value) {
        if (dateTimeComponent == DateTimeComponent.DATE && category instanceof Calendar && value instanceof Calendar) {
            Calendar a = (Calendar) category;
            Calendar b = (Calendar) value;
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                    && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        }
        return super.matches(category, value);
    }
}
