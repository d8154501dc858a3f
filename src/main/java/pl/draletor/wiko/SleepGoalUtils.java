/*
 * Builds reactive sleep summaries and compares them with the user's sleep target.
 * getSleepDataForDay queries stored sleeps for one day, or emits an empty result for a day not
 * earlier than now. calculateSleepDailyData folds the matching rows into total minutes and
 * per-stage durations. getSleepDataForWeek runs the daily query for each day from
 * Utils.getSevenDays and sums the non-empty days. It then joins that total with the profile's
 * target to get a trend and a per-tracked-day average. The database and profile controller are
 * fetched from the Injector singleton on each call.
 */
package pl.draletor.wiko;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.RawSleep;
import pl.draletor.wiko.model.SleepEntity;
import pl.draletor.wiko.model.SleepGoalData;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.Observable;

public class SleepGoalUtils {
    public static Observable<SleepGoalData> getSleepDataForWeek(final Calendar date) {
        List<Observable<SleepGoalData>> observables = new ArrayList<>();

        List<Calendar> wholeWeek = Utils.getSevenDays(date);

        for (Calendar c : wholeWeek) {
            observables.add(getSleepDataForDay(c));
        }

        Observable<UserProfileEntity> userProfileEntityObservable = Injector.get().getProfileController().getUserProfileFromDatabase();

        // combineLatest waits until every day has emitted once, then rebuilds the whole total
        // whenever any day emits again. Empty days add neither minutes nor tracked days.
        Observable<SleepGoalData> goalDataObservable = Observable.combineLatest(observables, days -> {
            SleepGoalData weekTotal = new SleepGoalData();
            weekTotal.setDate(date);
            weekTotal.setEmpty(true);
            weekTotal.trend = 0;
            weekTotal.trackedDays = 0;

            for (Object o : days) {
                SleepGoalData d = (SleepGoalData) o;
                if (!d.isEmpty()) {
                    weekTotal.trackedDays++;
                    weekTotal.setEmpty(false);
                    weekTotal.minutes += d.minutes;
                }
            }

            return weekTotal;
        });

        return Observable.combineLatest(goalDataObservable, userProfileEntityObservable,
                (sleepGoalData, profileEntity) -> {
                    SleepGoalData result = new SleepGoalData();
                    result.setDate(date);
                    result.setEmpty(sleepGoalData.isEmpty());
                    result.trackedDays = sleepGoalData.trackedDays;
                    result.minutes = sleepGoalData.minutes;
                    result.userTarget = profileEntity.getSleep();
                    // The trend counts the target only for tracked days and is taken before
                    // minutes becomes an average. For example, 3 tracked days totalling 1260
                    // minutes with a target of 480 give 1260 - 1440 = -180, and an average of 420.
                    result.trend = result.minutes - (result.trackedDays * result.userTarget);
                    // With no tracked days, minutes stays 0 and trend stays 0, so no division by
                    // zero happens.
                    if (result.trackedDays > 0) {
                        result.minutes /= result.trackedDays;
                    }

                    return result;
                });
    }

    public static Observable<SleepGoalData> getSleepDataForDay(Calendar date) {
        SingleEntityStore<Persistable> entityStore = Injector.get().getDatabase();
        ProfileController profileController = Injector.get().getProfileController();

        Calendar today = Calendar.getInstance();
        Observable<SleepGoalData> observable;

        // Dates after now are returned as empty without querying the database.
        if (!Utils.isEarlier(date, today)) {
            SleepGoalData sleepGoalData = new SleepGoalData();
            sleepGoalData.setEmpty(true);
            sleepGoalData.setDate(date);
            observable = Observable.just(sleepGoalData);
        } else {
            // dayBefore is a separate Calendar, so stepping back one day leaves the caller's date
            // untouched.
            Calendar dayBefore = Calendar.getInstance();
            dayBefore.setTimeInMillis(date.getTimeInMillis());
            dayBefore.add(Calendar.DATE, -1);

            // A sleep counts for this date when its type is 2 and it either starts below 1200 on
            // the same day or above 1200 on the previous day. A start of exactly 1200 matches
            // neither branch. MONTH gets +1 because Calendar months count from zero.
            Observable<List<SleepEntity>> sleeps = entityStore.select(SleepEntity.class).where(SleepEntity.YEAR
                    .eq(date.get(Calendar.YEAR)).and(SleepEntity.MONTH.eq(date.get(Calendar.MONTH) + 1))
                    .and(SleepEntity.DAY.eq(date.get(Calendar.DATE))).and(SleepEntity.SLEEP_TYPE.eq(2))
                    .and(SleepEntity.START_TIME.lt(1200)))
                    .or(SleepEntity.YEAR.eq((dayBefore.get(Calendar.YEAR))).and(SleepEntity.MONTH.eq(dayBefore.get(Calendar.MONTH) + 1))
                            .and(SleepEntity.DAY.eq((dayBefore.get(Calendar.DATE)))).and(SleepEntity.SLEEP_TYPE.eq(2))
                            .and(SleepEntity.START_TIME.gt(1200))).get().toObservable().toList();
            // Observable.just(date) carries the date alongside the profile and query results into
            // calculateSleepDailyData.
            observable = Observable.combineLatest(Observable.just(date), profileController.getUserProfileFromDatabase(), sleeps,
                    SleepGoalUtils::calculateSleepDailyData);
        }

        return observable;
    }

    private static SleepGoalData calculateSleepDailyData(final Calendar date, final UserProfileEntity profileEntity,
                                                  final List<SleepEntity> sleepEntities) {
        SleepGoalData sleepGoalData = new SleepGoalData();
        sleepGoalData.setDate(date);
        sleepGoalData.userTarget = profileEntity.getSleep();
        sleepGoalData.setEmpty(true);

        //amount of sleep will be calculated based on sleep entities
        for (SleepEntity sleepEntity : sleepEntities) {
            // Minutes and stage totals add up over every matched entity, but sleepParts ends up
            // holding only the last entity's parts.
            sleepGoalData.minutes += sleepEntity.getSleepTimeMin();


            sleepGoalData.sleepParts = sleepEntity.getSleepParts();
            if (sleepGoalData.sleepParts != null) {
                for (RawSleep.SleepPart sleepPart : sleepGoalData.sleepParts) {
                    switch (sleepPart.state) {
                        // Each part's duration is divided by 1000 and then by 60 before it is
                        // added, so 1800000 adds 30 to the bucket.
                        case WAKEUP : sleepGoalData.awakeDuration += sleepPart.duration / 1000 / 60; break;
                        case SHALLOW : sleepGoalData.lightSleep += sleepPart.duration / 1000 / 60; break;
                        case DEEP : sleepGoalData.deepSleep += sleepPart.duration / 1000 / 60; break;
                        default : break;
                    }
                }
                sleepGoalData.showExtraData = true;
            } else {
                // A null parts list becomes an empty list, so readers can iterate it without a
                // null check. showExtraData is left unchanged here.
                sleepGoalData.sleepParts = Collections.emptyList();
            }
            // Any matching row, even one with zero minutes, marks the day non-empty. With no rows
            // the result stays empty but still carries the target.
            sleepGoalData.setEmpty(false);
        }

        return sleepGoalData;
    }
}
