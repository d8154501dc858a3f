// Stand-in for the chart library's property-name binding (no registry serves the library).
package com.fenrato.widget.chart.engine.databinding;

import java.lang.reflect.Method;

/** Reads a property through the item's public getter: "Date" calls getDate(). */
public class PropertyNameDataPointBinding extends DataPointBinding {

    private final String propertyName;

    public PropertyNameDataPointBinding(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public Object getValue(Object instance) {
        try {
            Method getter = instance.getClass().getMethod("get" + propertyName);
            getter.setAccessible(true);
            return getter.invoke(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No property " + propertyName + " on " + instance.getClass(), e);
        }
    }
}
