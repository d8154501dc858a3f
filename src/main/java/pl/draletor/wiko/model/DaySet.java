/*
 * Holds a sorted set of Day values in Monday-to-Sunday order, using DayComparator. It offers a
 * toggle helper and a comma-joined string of abbreviations for display.
 */
package pl.draletor.wiko.model;

import android.content.Context;

import java.util.TreeSet;

public class DaySet extends TreeSet<Day> {

    DaySet(){
        super(new Day.DayComparator());
    }

    public void toggleDay(Day day, boolean isEnabled){
        if(isEnabled){
            add(day);
        } else {
            remove(day);
        }
    }

    public String asString(Context context){
        if(size() == 0){
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder(size() * 5);
            for(Day day : this){
                stringBuilder.append(day.asAbbr(context)).append(", ");
            }
            // Cuts off the trailing ", " left after the last day, so "A, B, " becomes "A, B".
            return stringBuilder.substring(0, stringBuilder.length() - 2);
        }
    }
}
