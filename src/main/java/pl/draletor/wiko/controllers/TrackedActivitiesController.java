/*
 * Loads tracked sport sessions from the requery store into a SportsAdapter, each paired with its
 * heart-rate chart data and map GPS data. A query is built for all sessions, a single day or a
 * seven-day span. On an IO thread, each result then gets two database lookups in order, and it is
 * added to the adapter on the main thread. The adapter is emptied at subscribe time and refreshed
 * once the load completes; the returned Subscription lets the caller cancel it.
 */
package pl.draletor.wiko.controllers;

import android.support.annotation.NonNull;

import io.requery.Persistable;
import io.requery.query.Selection;
import io.requery.query.WhereAndOr;
import io.requery.rx.RxResult;
import io.requery.rx.SingleEntityStore;

import java.util.Calendar;

import pl.draletor.wiko.Utils;
import pl.draletor.wiko.model.ChartMode;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportProfileHrAndGps;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.screens.tracked_activities.SportsAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrackedActivitiesController {

    @NonNull
    private final SingleEntityStore<Persistable> entityStore;
    @NonNull
    private final ExceptionController exceptionController;
    @NonNull
    private final DatabaseController databaseController;

    public TrackedActivitiesController(@NonNull SingleEntityStore<Persistable> entityStore,
                                       @NonNull ExceptionController exceptionController,
                                       @NonNull DatabaseController databaseController) {
        this.entityStore = entityStore;
        this.exceptionController = exceptionController;
        this.databaseController = databaseController;
    }

    /**
     * A null chartMode loads all dates and leaves selectedDate unread; any other mode dereferences
     * selectedDate, so it must be non-null.
     */
    Subscription loadTrackedSports(@NonNull SportsAdapter adapter, ChartMode chartMode, Calendar selectedDate) {
        Selection<RxResult<SportEntity>> selection = entityStore.select(SportEntity.class);
        WhereAndOr<RxResult<SportEntity>> query;
        if (chartMode == null) {
            // Every branch keeps only rows whose YEAR is above 0xFF.
            query = selection.where(SportEntity.YEAR.gt(0xFF));
        } else if (chartMode == ChartMode.DAY) {
            // Calendar.MONTH is zero-based, hence +1. Example: a selected date of 5 March gives
            // MONTH 2, so rows with MONTH 3 and DAY 5 match; the year is not compared.
            query = selection.where(SportEntity.YEAR.gt(0xFF)).and(SportEntity.MONTH.eq(selectedDate.get(Calendar.MONTH) + 1))
                    .and(SportEntity.DAY.eq(selectedDate.get(Calendar.DAY_OF_MONTH)));
        } else {
            // Seven days from the selected day, within the same month. Example: selecting the 28th
            // matches DAY 28 to 34, which in a 30-day month yields only the 28th to the 30th.
            query = selection.where(SportEntity.YEAR.gt(0xFF)).and(SportEntity.MONTH.eq(selectedDate.get(Calendar.MONTH) + 1))
                    .and(SportEntity.DAY.gte(selectedDate.get(Calendar.DAY_OF_MONTH)))
                    .and(SportEntity.DAY.lte(selectedDate.get(Calendar.DAY_OF_MONTH) + 6));
        }
        // Pedometer and basketball are both excluded by sport id.
        return query.and(SportEntity.SPORT_TYPE.ne(SportType.PEDOMETER.getSportId()))
                .and(SportEntity.SPORT_TYPE.ne(SportType.BASKETBALL.getSportId()))
                .orderBy(SportEntity.YEAR.desc(), SportEntity.MONTH.desc(), SportEntity.DAY.desc(), SportEntity.START_TIME.desc())
                .get().toObservable()
                .concatMap(sportEntity ->
                        databaseController.getPrimeHeartRateForSport(sportEntity)
                                .map(primeHeartRateEntities -> Utils.convertPrimeHrRatesToChartData(primeHeartRateEntities, sportEntity.getStartTimestamp()))
                                .map(hrData -> {
                                    // Heart-rate rows are converted relative to the sport's start
                                    // timestamp before this; concatMap finishes one sport's
                                    // lookups before starting the next, so adapter order follows
                                    // the newest-first query order.
                                    SportProfileHrAndGps sportProfileHrAndGps = new SportProfileHrAndGps(sportEntity);
                                    // The minimum and maximum come from the converted points, not
                                    // from the raw rows.
                                    sportProfileHrAndGps.setHrData(hrData, Utils.findMinHr(hrData), Utils.findMaxHr(hrData));
                                    return sportProfileHrAndGps;
                                })
                                .flatMap(sportProfileHrAndGps ->
                                        databaseController.getGpsDataForSport(sportProfileHrAndGps.getSportEntity())
                                                .map(Utils::convertRawGpsToMapData)
                                                .map(gpsData -> {
                                                    // The converted GPS points are set on the object
                                                    // built in the heart-rate step, so each emitted item
                                                    // carries both kinds of data.
                                                    sportProfileHrAndGps.setMapGpsData(gpsData);
                                                    return sportProfileHrAndGps;
                                                })))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Runs when subscribe is called, on the caller's thread and before any sport
                    // is loaded, so old rows are removed even if the query later fails.
                    adapter.clear();
                    // Later items are added without a notify; the adapter is notified again only
                    // on completion, while an error goes to logException.
                    adapter.notifyDataSetChanged();
                })
                .subscribe(
                        adapter::add,
                        exceptionController::logException,
                        adapter::notifyDataSetChanged);
    }

    /**
     * Passes a null mode, so no date filter applies and selectedDate is never read.
     */
    public Subscription loadTrackedSports(@NonNull SportsAdapter adapter) {
        return loadTrackedSports(adapter, null, null);
    }

}
