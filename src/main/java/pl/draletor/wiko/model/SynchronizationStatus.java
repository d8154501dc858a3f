/*
 * A requery entity that stores three Calendar timestamps, each mapped for storage by
 * CalendarConverter, under a key that defaults to 0. Each timestamp starts at the moment the
 * object is created. toString prints them in a short date-time form.
 */
package pl.draletor.wiko.model;

import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@Entity
public abstract class SynchronizationStatus {
    @Key
    int key = 0;

    @Convert(CalendarConverter.class)
    Calendar lastCurrData = Calendar.getInstance();
    @Convert(CalendarConverter.class)
    Calendar lastSportData = Calendar.getInstance();
    @Convert(CalendarConverter.class)
    Calendar lastHearRateData = Calendar.getInstance();

    @Override
    public String toString() {
        // The format is built on each call because SimpleDateFormat instances are not thread-safe.
        // Its pattern has no zero padding, so five past nine prints as 9:5.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d H:m", Locale.getDefault());
        return "SynchronizationStatus{" +
                "key=" + key +
                ", lastCurrData=" + format.format(lastCurrData.getTime()) +
                ", lastSportData=" + format.format(lastSportData.getTime()) +
                ", lastHearRateData=" + format.format(lastHearRateData.getTime()) +
                '}';
    }
}
