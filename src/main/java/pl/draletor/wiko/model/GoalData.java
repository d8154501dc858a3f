/*
 * Contract for a dated goal with its target and achieved value.
 */
package pl.draletor.wiko.model;

import java.util.Calendar;

public interface GoalData {

    Calendar getDate();

    Integer getGoal();

    Integer getValue();

    boolean isEmpty();
}
