/*
 * Builds reactive step, calorie, distance and duration summaries for the activity goal from the
 * database. Each day gets its own stream that merges the stored daily totals, the user profile and
 * that day's sport sessions through calculateActivityGoalDailyData. The week stream sums the day
 * streams and attaches a weekly target. Because every merge uses combineLatest, nothing is emitted
 * until each source has emitted once, and any later emission from a source recomputes the result.
 */
package pl.draletor.wiko;

import io.requery.query.Result;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.ActivityGoalData;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.model.UserProfileEntity;

import rx.Observable;
import rx.functions.Func1;

public class ActivityGoalUtils {

    /**
     * Each day from Utils.getSevenDays(date) gets its own stream, and the summed record carries
     * the date passed in here.
     */
    public static Observable<ActivityGoalData> getActivityGoalDataForWeek(Calendar date) {
        List<Observable<ActivityGoalData>> observables = new ArrayList<>();

        List<Calendar> wholeWeek = Utils.getSevenDays(date);
        for (Calendar c : wholeWeek) {
            observables.add(getActivityGoalDataForDayStream(c));
        }

        Observable<ActivityGoalData> activityGoalDataObservable = Observable.combineLatest(observables, args -> {
                    ActivityGoalData ret = new ActivityGoalData();
                    ret.setDate(date);
                    ret.setEmpty(true);
                    ret.totalSteps = 0;
                    // combineLatest hands over the latest values as Object, hence the cast. Days
                    // flagged empty add nothing, so the week stays empty only when every day is
                    // empty; otherSteps and userTarget are not summed here.
                    for (Object object : args) {
                        ActivityGoalData data = (ActivityGoalData)object;
                        if (!data.isEmpty()) {
                            ret.setEmpty(false);
                            ret.runningSteps += data.runningSteps;
                            ret.walkingSteps += data.walkingSteps;
                            ret.trekkingSteps += data.trekkingSteps;
                            ret.totalSteps += data.totalSteps;
                            ret.calories += data.calories;
                            ret.distance += data.distance;
                            ret.duration += data.duration;
                        }
                    }
                    return ret;
                }
        );

        // The weekly target is five times the profile's daily step target, e.g. 8000 daily steps
        // gives 40000. The same summed object is updated and re-emitted whenever either source
        // emits.
        return Observable.combineLatest(activityGoalDataObservable, Injector.get().getProfileController().getUserProfileFromDatabase(),
                (ActivityGoalData activityGoalData, UserProfileEntity profileEntity) -> {
                    activityGoalData.userTarget = profileEntity.getSteps()*5;
                    return activityGoalData;
                }
        );
    }

    /**
     * Dates up to now get live database streams; later dates get a single empty record.
     */
    public static Observable<ActivityGoalData> getActivityGoalDataForDayStream(Calendar date) {
        Calendar today = Calendar.getInstance();
        if (Utils.isEarlier(date, today)) {
            // Calendar months count from zero while the stored month is compared with month + 1,
            // so January matches 1; each query Result is turned into a list.
            Observable<List<SportEntity>> daySportsObservable = Injector.get().getDatabase().select(SportEntity.class)
                    .where(SportEntity.YEAR.eq(date.get(Calendar.YEAR)))
                    .and(SportEntity.MONTH.eq(date.get(Calendar.MONTH)+1))
                    .and(SportEntity.DAY.eq(date.get(Calendar.DAY_OF_MONTH)))
                    .get().toSelfObservable()
                    .concatMap(new Func1<Result<SportEntity>, Observable<List<SportEntity>>>() {
                        @Override
                        public Observable<List<SportEntity>> call(Result<SportEntity> sportEntities) {
                            return Observable.just(sportEntities.toList());
                        }
                    });

            return Observable.combineLatest(
                    Observable.just(date),
                    Injector.get().getDatabaseController().getCurrDataObservableForDate(date),
                    Injector.get().getProfileController().getUserProfileFromDatabase(),
                    daySportsObservable,
                    (Calendar dateStream, CurrDataEntity currDataEntity, UserProfileEntity profileEntity, List<SportEntity> sportEntities)
                        -> calculateActivityGoalDailyData(date, profileEntity, currDataEntity, sportEntities)
            );
        } else {
            // Dates that fail Utils.isEarlier yield one empty record, so the week combine still
            // gets a value for them.
            ActivityGoalData activityGoalData = new ActivityGoalData();
            activityGoalData.setEmpty(true);
            activityGoalData.setDate(date);
            return Observable.just(activityGoalData);
        }
    }

    /**
     * Walking steps, distance and calories start from the stored daily totals; sessions then add
     * duration and split steps into running and trekking.
     */
    private static ActivityGoalData calculateActivityGoalDailyData(Calendar date, UserProfileEntity profileEntity, CurrDataEntity currDataEntity, List<SportEntity> sportEntities) {
        ActivityGoalData dataUnion = new ActivityGoalData();
        dataUnion.setDate(date);

        // The record is flagged empty only when the stored totals are empty and there are no
        // sessions, yet the fields below are still filled in.
        if (currDataEntity.isEmpty() && sportEntities.size() == 0) {
            dataUnion.setEmpty(true);
        }

        dataUnion.walkingSteps = currDataEntity.getSportStepsAsInt();
        dataUnion.distance = currDataEntity.getSportDistance();
        dataUnion.calories += currDataEntity.getSportCaloriesAsFloat();

        for (SportEntity sport : sportEntities) {
            // For these two device types, running steps are moved out of walking, so the daily
            // total is unchanged: 10000 stored steps with a 3000-step run give walking 7000,
            // running 3000 and total 10000.
            if (sport.getDeviceType() == DeviceType.WIMATE_LITE || sport.getDeviceType() == DeviceType.WIMATE_PRIME) {
                dataUnion.duration += sport.getActivity();
                if (sport.getSportType() == SportType.RUNNING) {
                    dataUnion.runningSteps += sport.getSteps();
                    dataUnion.walkingSteps -= sport.getSteps();
                }
            } else {
                if (sport.getSportType() == SportType.PEDOMETER) {
                    // Only pedometer sessions that start after the stored totals' end time add
                    // their steps, calories and distance; every session's activity still adds to
                    // duration.
                    if (sport.getStart_time() > currDataEntity.getEndTime()) {
                        dataUnion.walkingSteps += sport.getSteps();
                        dataUnion.calories += sport.getCalorie();
                        dataUnion.distance += sport.getDistance();
                    }
                    dataUnion.duration += sport.getActivity();
                } else {
                    dataUnion.duration += sport.getActivity();
                }

                if (sport.getSportType() == SportType.RUNNING) {
                    dataUnion.runningSteps += sport.getSteps();
                }
                if (sport.getSportType() == SportType.MOUNTAINEERING) {
                    dataUnion.trekkingSteps += sport.getSteps();
                }
            }
        }

        // When the current device is a WIMATE, running steps are also taken out of walking.
        if (Injector.get().getDeviceManager().getDeviceType() == DeviceType.WIMATE) {
            dataUnion.walkingSteps -= dataUnion.runningSteps;
        }

        dataUnion.otherSteps = dataUnion.runningSteps + dataUnion.trekkingSteps;
        dataUnion.totalSteps = dataUnion.walkingSteps + dataUnion.runningSteps + dataUnion.trekkingSteps;

        dataUnion.userTarget = profileEntity.getSteps();

        // The clamp comes after the totals, so totalSteps and otherSteps use the unclamped walking
        // count.
        if (dataUnion.walkingSteps < 0) {
            dataUnion.walkingSteps = 0;
        }

        return dataUnion;
    }
}
