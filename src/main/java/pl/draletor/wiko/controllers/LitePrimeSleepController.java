/*
 * Declares processing of raw sleep records from recent days or the last week.
 */
package pl.draletor.wiko.controllers;

public interface LitePrimeSleepController {
    void processRawSleepsFromTodayAndYesterday();
    void processRawSleepsFromLastWeek();
}
