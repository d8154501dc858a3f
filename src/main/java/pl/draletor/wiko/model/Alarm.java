/*
 * Models one alarm as an hour, a minute, an enabled flag and a DaySet of repeat days. It computes
 * when the alarm next fires and how its days pack into one byte. compareHours underlies
 * isActiveToday, which in turn drives getDayTillAlarmActive. getDaySetAsByte fills an empty DaySet
 * with all seven days in place, so calling it, or toString, which calls it, changes what
 * getDayTillAlarmActive later sees.
 */
package pl.draletor.wiko.model;

import java.util.Calendar;

import pl.draletor.wiko.Utils;

@SuppressWarnings("unused")
public class Alarm {

    private int id;
    private
    DaySet daySet;
    private int hour;
    private int minutes;
    private
    boolean enabled;

    /**
     * Starts with an empty DaySet, which getDayTillAlarmActive treats as a one-off alarm for today
     * or tomorrow.
     */
    public Alarm() {
        daySet = new DaySet();
    }

    /**
     * @param time time to compare the alarm time with
     *
     * @return -1 if the alarm hour is before the given hour, 1 if after,
     * otherwise the difference in minutes
     */
    private
    int compareHours(Calendar time) {
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.set(Calendar.HOUR_OF_DAY, this.hour);
        alarmTime.set(Calendar.MINUTE, this.minutes);

        int result;

        if (alarmTime.get(Calendar.HOUR_OF_DAY) < time.get(Calendar.HOUR_OF_DAY)) {
            result = -1;
        } else if (alarmTime.get(Calendar.HOUR_OF_DAY) > time.get(Calendar.HOUR_OF_DAY)) {
            result = 1;
        } else {
            // Same hour: the result is the minute difference, e.g. an alarm at 7:30 against 7:10
            // gives 20, and against 7:45 gives -15.
            result = alarmTime.get(Calendar.MINUTE) - time.get(Calendar.MINUTE);
        }
        return result;
    }

    public boolean isActiveToday() {
        Calendar now = Calendar.getInstance();

        // Counts the alarm as still ahead when its time is the current minute or later.
        return compareHours(now) >= 0;
    }

    public int getDayTillAlarmActive() {
        int daysTillActive;
        if ( daySet.size() == 0 ) {
            // no days selected: today if still ahead, otherwise tomorrow
            if ( isActiveToday() ) {
                daysTillActive = 0;
            } else {
                daysTillActive = 1;
            }
        } else {
            Day today = Day.getToday();
            // Starting bound; each selected day lowers it to that day's count of days ahead, so
            // the nearest one wins.
            daysTillActive = 100;
            for ( Day day: daySet ) {
                int tmp;
                if ( day == today ) {
                    if ( isActiveToday() ) {
                        tmp = 0;
                    } else {
                        // Today is selected but its time has passed, so this day next fires a week
                        // later.
                        tmp = 7;
                    }
                } else if ( day.ordinal() < today.ordinal() ) {
                    // A day earlier in the week wraps past SUNDAY into next week; if SUNDAY's
                    // ordinal is 6, today at 4 and this day at 1 give 1 + 1 + 2 = 4 days.
                    tmp = day.ordinal() + 1 + ( Day.SUNDAY.ordinal() - today.ordinal() );
                } else {
                    tmp = ( day.ordinal() - today.ordinal() );
                }
                if ( tmp < daysTillActive ) {
                    daysTillActive = tmp;
                }
            }
        }
        return daysTillActive;
    }

    /**
     * @return String representation of alarm time
     */
    public String getLabel() {
        return Utils.formatTime(getTime());
    }

    @Override
    public String toString() {
        return "Alarm{" +
                "id=" + id +
                ", hr=" + Utils.formatTime(getTime()) +
                ", enabled=" + enabled +
                ", daySet2int= " + Utils.daySet2int(daySet) +
                ", getDaySetAsByte= " + getDaySetAsByte() +
                ", daySet=" + daySet +
                '}';
    }

    public int getId() {
        return id;
    }

    /**
     * @return Calendar representing the alarm time
     */
    public Calendar getTime() {
        // Uses today's date and keeps the current seconds and milliseconds; only the hour and
        // minute come from the alarm.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minutes);
        return calendar;
    }

    public DaySet getDaySet() {
        return daySet;
    }

    public
    byte getDaySetAsByte() {
        // getDaySet returns the field itself, so the adds below modify the alarm's stored set, not
        // a copy.
        DaySet daySet = getDaySet();

        if ( daySet.isEmpty() ) {
            // no days selected: alarm set for every day
            daySet.add(Day.MONDAY);
            daySet.add(Day.TUESDAY);
            daySet.add(Day.WEDNESDAY);
            daySet.add(Day.THURSDAY);
            daySet.add(Day.FRIDAY);
            daySet.add(Day.SATURDAY);
            daySet.add(Day.SUNDAY);
        }
        // Bit 0 is Sunday through bit 6 Saturday, and bit 7 is always set; Monday and Wednesday
        // give 0x02 | 0x08 | 0x80 = 0x8A, which as a signed byte is -118.
        return (byte) ((this.daySet.contains(Day.SUNDAY) ? 1 : 0) << 0 & 0x01 |
                (this.daySet.contains(Day.MONDAY) ? 1 : 0) << 1 & 0x02 |
                (this.daySet.contains(Day.TUESDAY) ? 1 : 0) << 2 & 0x04 |
                (this.daySet.contains(Day.WEDNESDAY) ? 1 : 0) << 3 & 0x08 |
                (this.daySet.contains(Day.THURSDAY) ? 1 : 0) << 4 & 0x10 |
                (this.daySet.contains(Day.FRIDAY) ? 1 : 0) << 5 & 0x20 |
                (this.daySet.contains(Day.SATURDAY) ? 1 : 0) << 6 & 0x40 |
                0x80);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Keeps only the hour and minute; the date part of the argument is dropped.
     */
    public void setTime(Calendar calendar) {
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minutes = calendar.get(Calendar.MINUTE);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }
}
