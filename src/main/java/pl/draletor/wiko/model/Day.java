/*
 * Lists the seven weekdays in Monday-to-Sunday order, each with a one-bit sync value and three
 * string resource ids for its name forms. Static helpers turn an enum name, a Calendar day-of-week
 * or the current date into a Day, and DayComparator sorts days in declaration order.
 */
package pl.draletor.wiko.model;

import android.content.Context;

import java.util.Calendar;
import java.util.Comparator;

import pl.draletor.wiko.R;

public enum Day {
    MONDAY(0b1000000, R.string.label_day_abbr_monday, R.string.label_day_first_letter_monday, R.string.label_day_monday),
    TUESDAY(0b100000, R.string.label_day_abbr_tuesday, R.string.label_day_first_letter_tuesday, R.string.label_day_tuesday),
    WEDNESDAY(0b10000, R.string.label_day_abbr_wednesday, R.string.label_day_first_letter_wednesday, R.string.label_day_wednesday),
    THURSDAY(0b1000, R.string.label_day_abbr_thursday, R.string.label_day_first_letter_thursday, R.string.label_day_thursday),
    FRIDAY(0b100, R.string.label_day_abbr_friday, R.string.label_day_first_letter_friday, R.string.label_day_friday),
    SATURDAY(0b10, R.string.label_day_abbr_saturday, R.string.label_day_first_letter_saturday, R.string.label_day_saturday),
    SUNDAY(0b1, R.string.label_day_abbr_sunday, R.string.label_day_first_letter_sunday, R.string.label_day_sunday);

    int abbrId;
    int firstLetterId;
    int dayNameId;

    // One bit per day: Monday is the highest bit, Sunday the lowest
    private int syncValue;

    Day(int syncValue, int abbrId, int firstLetterId, int dayNameId){
        this.syncValue = syncValue;
        this.abbrId = abbrId;
        this.firstLetterId = firstLetterId;
        this.dayNameId = dayNameId;
    }

    /**
     * Matches only the exact, case-sensitive enum name and returns null when none matches; a null
     * dayStr throws NullPointerException.
     */
    public static Day fromString(String dayStr){
        for (Day day: Day.values()){
            if (dayStr.equals(day.name())) {
                return day;
            }
        }
        return null;
    }

    /**
     * Any value other than Calendar.MONDAY through SATURDAY yields SUNDAY. That includes
     * Calendar.SUNDAY and also out-of-range numbers such as 0.
     */
    public static Day getFromCalendarDay(int calendarDay){
        switch(calendarDay){
            case Calendar.MONDAY: return Day.MONDAY;
            case Calendar.TUESDAY: return Day.TUESDAY;
            case Calendar.WEDNESDAY: return Day.WEDNESDAY;
            case Calendar.THURSDAY: return Day.THURSDAY;
            case Calendar.FRIDAY: return Day.FRIDAY;
            case Calendar.SATURDAY: return Day.SATURDAY;
            default: return Day.SUNDAY;
        }
    }

    public int getSyncValue() {
        return syncValue;
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, so the result follows the
     * device's current date.
     */
    public static Day getToday(){
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        return getFromCalendarDay(day);
    }

    /**
     * Resolves the stored resource id through the given Context.
     */
    public String asLetter(Context context){
        return context.getString(firstLetterId);
    }

    public String asAbbr(Context context){
        return context.getString(abbrId);
    }

    public String asStr(Context context){
        return context.getString(dayNameId);
    }

    public static class DayComparator implements Comparator<Day>{
        @Override
        public int compare(Day lhs, Day rhs) {
            // Ordinals run from 0 for MONDAY to 6 for SUNDAY, so compare(FRIDAY, MONDAY) gives 4.
            // The difference is too small to overflow.
            return lhs.ordinal() - rhs.ordinal();
        }
    }
}
