/*
 * Converts between a Calendar and its epoch-millisecond Long for storage. Requery calls
 * convertToPersisted on write and convertToMapped on read.
 */
package pl.draletor.wiko.model;

import android.support.annotation.Nullable;

import io.requery.Converter;

import java.util.Calendar;

public class CalendarConverter implements Converter<Calendar, Long> {

    @Override
    public Class<Calendar> getMappedType() {
        return Calendar.class;
    }

    @Override
    public Class<Long> getPersistedType() {
        return Long.class;
    }

    @Nullable
    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public Long convertToPersisted(Calendar value) {
        // Null is written as 0, so it reads back as a Calendar at millisecond 0, not null.
        if (value == null) {
            return 0L;
        }
        return value.getTimeInMillis();
    }

    @Override
    public Calendar convertToMapped(Class<? extends Calendar> type, Long value) {
        Calendar ret = Calendar.getInstance();
        ret.setTimeInMillis(value);
        return ret;
    }
}
