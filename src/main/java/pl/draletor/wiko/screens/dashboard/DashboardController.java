/*
 * Runs the dashboard screen's data flow. Each view or binding is passed in, filled from RxJava
 * streams that mostly run on the io scheduler, and updated on the main thread. onResume subscribes
 * the resume-scoped streams: paired band, next alarm, hourly heart rate, last tracked sport,
 * connection state and the firmware check. onPause clears them and also drops the daily sleep and
 * daily activity streams, which are started separately through their own subscribe methods. Each
 * of those subscribe methods first cancels its previous subscription, so calling it again replaces
 * the stream rather than adding a second one.
 */
package pl.draletor.wiko.screens.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dlazaro66.wheelindicatorview.WheelIndicatorItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.draletor.wiko.ActivityGoalUtils;
import pl.draletor.wiko.App;
import pl.draletor.wiko.AnimationUtils;
import pl.draletor.wiko.R;
import pl.draletor.wiko.SleepGoalUtils;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.databinding.ViewDashboardDailyActivityBinding;
import pl.draletor.wiko.databinding.ViewDashboardDailySleepBinding;
import pl.draletor.wiko.databinding.ViewDashboardHeartrateBinding;
import pl.draletor.wiko.databinding.ViewNoTrackedActivityBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityBinding;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.ActivityGoalData;
import pl.draletor.wiko.model.DashboardHeartRate;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.SportProfileHrAndGps;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.screens.alarms.AlarmsActivity;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.tracked_activities.SportUtils;
import pl.draletor.wiko.screens.tracked_activities.TrackedActivitiesActivity;
import pl.draletor.wiko.screens.wizard.WizardActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps only its collaborators and subscriptions as fields; views reach it as arguments and stay
 * referenced by the subscriber lambdas until the matching subscription is cleared.
 */
public class DashboardController {

    @NonNull
    private final DeviceManager deviceManager;
    @NonNull
    private final AlarmsController alarmsController;
    @NonNull
    private final DatabaseController databaseController;
    @NonNull
    private final GaController gaController;
    @NonNull
    private final ProfileController profileController;
    @NonNull
    private final ExceptionController exceptionController;

    /**
     * clear() rather than unsubscribe() is used on these composites, because clear() leaves the
     * composite usable for the next onResume, while an unsubscribed one would immediately
     * unsubscribe anything added later.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Kept apart from the resume composite so sleep data can be restarted on its own without
     * cancelling the other dashboard streams.
     */
    private CompositeSubscription dailySleepSub = new CompositeSubscription();
    private CompositeSubscription dailyActivitySub = new CompositeSubscription();
    /**
     * Three-second fade timer for the steps/goal texts; it sits outside dailyActivitySub, so it is
     * unsubscribed and nulled by hand wherever it is replaced or stopped.
     */
    private Subscription dailyActivityStepsGoalSub = null;

    public DashboardController(@NonNull DeviceManager deviceManager, @NonNull AlarmsController alarmsController, @NonNull DatabaseController databaseController, @NonNull GaController gaController, @NonNull ExceptionController exceptionController, @NonNull ProfileController profileController) {
        this.deviceManager = deviceManager;
        this.alarmsController = alarmsController;
        this.databaseController = databaseController;
        this.gaController = gaController;
        this.exceptionController = exceptionController;
        this.profileController = profileController;
    }

    void showAlarms(Context context) {
        AlarmsActivity.startActivity(context);
    }

    /**
     * Opens the alarms screen directly in new-alarm mode instead of the plain list that showAlarms
     * opens.
     */
    void addAlarm(Context context) {
        AlarmsActivity.startActivityWithNewAlarm(context);
    }

    /**
     * Mirrors onResume: every stream started there or by the daily subscribe methods is cancelled,
     * and the sync watcher is detached to pair with the attach at the end of onResume.
     */
    void onPause() {
        compositeSubscription.clear();
        unsubscribeSleepData();
        unsubscribeDailyActivity();
        App.synchronizationController.detach();
    }

    /**
     * The order matters here: the connection-state subscription exists before reconnectOrSync is
     * called, so the device view is already listening when the reconnect or sync starts.
     */
    public void onResume(DashboardAlarmsView dashboardAlarmsView, DashboardDeviceView dashboardDeviceView, ViewDashboardHeartrateBinding dashboardHeartrateBinding, ViewTrackedActivityBinding activityBinding, ViewNoTrackedActivityBinding noActivityBinding, DashboardFragment dashboardFragment) {

        Subscription sub = databaseController.getPairedBandStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dashboardDeviceView::setPairedDevice, throwable -> exceptionController.logException(throwable));
        compositeSubscription.add(sub);

        subscribeNextAlarm(dashboardAlarmsView);

        subscribeHourlyHeartRate(dashboardHeartrateBinding);

        subscribeLastTrackedSport(activityBinding, noActivityBinding);

        subscribeConnectionStatus(dashboardDeviceView);

        deviceManager.getDeviceController().reconnectOrSync();

        // The heart-rate card is hidden for this device type, but its subscription is still made
        // above.
        if (deviceManager.getDeviceController().getDeviceType() == DeviceType.WIMATE_LITE) {
            dashboardHeartrateBinding.getRoot().setVisibility(View.GONE);
        }

        checkForFirmwareUpdate(dashboardFragment);

        // The app's sync-status watcher reports on the dashboard while resumed.
        App.synchronizationController.attach(dashboardFragment.getView());
    }

    private void checkForFirmwareUpdate(DashboardFragment dashboardFragment) {
        // Shows the firmware dialog at most once per resume. Null bands and bands with an empty
        // software version are dropped before the availability check, and take(1) ends the stream
        // after the first band that has an update.
        Subscription sub = databaseController.getPairedBandStream()
                .filter(bracelet -> bracelet != null)
                .filter(bracelet -> !bracelet.getSwVersion().isEmpty())
                .filter(bracelet -> deviceManager.getDeviceController().isFwUpdateAvailable(bracelet))
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bracelet -> dashboardFragment.showFwUpdateDialog(), throwable -> exceptionController.logException(throwable));
        compositeSubscription.add(sub);
    }

    private void subscribeConnectionStatus(DashboardDeviceView dashboardDeviceView) {
        // This stream has no subscribeOn, so it is produced on whatever thread the device manager
        // emits from and only delivered on the main thread.
        Subscription sub = deviceManager.getConnectionStateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dashboardDeviceView::setState, throwable -> exceptionController.logException(throwable));
        compositeSubscription.add(sub);

        // Redraws the device view once a minute even when the connection state has not changed;
        // the first tick arrives after one minute.
        sub = Observable.interval(1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dashboardDeviceView.updateUI(), throwable -> exceptionController.logException(throwable));
        compositeSubscription.add(sub);
    }

    /**
     * Polls the next alarm every 30 seconds; the interval's first tick comes only after 30
     * seconds, so a separate one-shot query fills the view right away. switchMap drops the previous
     * tick's stream, which never completes. Neither subscription has an error handler.
     */
    private void subscribeNextAlarm(DashboardAlarmsView dashboardAlarmsView) {
        Subscription sub = Observable.interval(30, TimeUnit.SECONDS)
                .switchMap(aLong -> alarmsController.getNextAlarm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dashboardAlarmsView::setAlarm);
        compositeSubscription.add(sub);

        sub = alarmsController.getNextAlarm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dashboardAlarmsView::setAlarm);
        compositeSubscription.add(sub);
    }

    private void subscribeHourlyHeartRate(ViewDashboardHeartrateBinding binding) {
        Subscription sub = deviceManager.getDeviceController().getDashboardHeartRate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dashboardHeartRate -> {

                    // The comparison is by reference, so only the shared EMPTY instance shows
                    // dashes; any other instance is formatted as avg/min/max.
                    if (dashboardHeartRate == DashboardHeartRate.EMPTY) {
                        binding.headerText.setText("-");
                        binding.minValue.setText("-");
                        binding.maxValue.setText("-");
                    } else {

                        Context context = binding.getRoot().getContext();
                        binding.headerText.setText(Utils.formatHeartRate(context, dashboardHeartRate.getAvg()));
                        binding.minValue.setText(Utils.formatHeartRate(context, dashboardHeartRate.getMin()));
                        binding.maxValue.setText(Utils.formatHeartRate(context, dashboardHeartRate.getMax()));
                    }

                }, throwable -> exceptionController.logException(throwable));

        compositeSubscription.add(sub);
    }

    private void subscribeLastTrackedSport(ViewTrackedActivityBinding binding, ViewNoTrackedActivityBinding noActivityBinding) {

        // Builds one SportProfileHrAndGps per last-sport emission and mutates the same object
        // through three stages. The first stage attaches the user profile. The second converts
        // prime heart-rate rows to chart data relative to the sport's start timestamp and records
        // its min and max. The third converts the raw GPS points to map data.
        Subscription sub = databaseController.getLastTrackedSportStream()
                .flatMap(sportEntity -> profileController.getUserProfileFromDatabase().map(userProfileEntity -> {
                    SportProfileHrAndGps sportProfileHrAndGps = new SportProfileHrAndGps(sportEntity);
                    sportProfileHrAndGps.setUserProfileEntity(userProfileEntity);
                    return sportProfileHrAndGps;
                }))
                .flatMap(sportProfileHrAndGps -> databaseController.getPrimeHeartRateForSport(sportProfileHrAndGps.getSportEntity())
                        .map(primeHeartRateEntities -> Utils.convertPrimeHrRatesToChartData(primeHeartRateEntities, sportProfileHrAndGps.getSportEntity().getStartTimestamp()))
                        .map(hrData -> {
                            sportProfileHrAndGps.setHrData(hrData, Utils.findMinHr(hrData), Utils.findMaxHr(hrData));
                            return sportProfileHrAndGps;
                        }))
                .flatMap(sportProfileHrAndGps -> databaseController.getGpsDataForSport(sportProfileHrAndGps.getSportEntity())
                        .map(Utils::convertRawGpsToMapData)
                        .map(gpsData -> {
                            sportProfileHrAndGps.setMapGpsData(gpsData);
                            return sportProfileHrAndGps;
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sportProfileHrAndGps -> {
                    // After the details are drawn, the card is switched to its compact dashboard
                    // form: the no-activity placeholder is hidden, expand and header taps are
                    // disabled, and the content and history link are shown.
                    SportUtils.setActivityDetails(binding, sportProfileHrAndGps.getSportEntity(), sportProfileHrAndGps.getHrData(), sportProfileHrAndGps.getMinHr(), sportProfileHrAndGps.getMaxHr(), sportProfileHrAndGps.getMapGpsData(), true, sportProfileHrAndGps.getUserProfileEntity());
                    gaController.sendEvent(R.string.tag_category_dashboard_last_tracked_activity, R.string.tag_action_display, SportType.fromId(sportProfileHrAndGps.getSportEntity().getSport_type()).getLabelId());
                    noActivityBinding.container.setVisibility(View.GONE);
                    binding.expandActivity.setVisibility(View.GONE);
                    binding.header.setOnClickListener(null);
                    binding.content.setVisibility(View.VISIBLE);
                    binding.historyContainer.setVisibility(View.VISIBLE);
                    // A tap on history logs an analytics event first, then opens the tracked
                    // activities list.
                    binding.historyContainer.setOnClickListener(view -> {
                        gaController.sendEvent(R.string.tag_category_dashboard_last_tracked_activity, R.string.tag_action_tap, R.string.tag_label_dashboard_tracked_activities_history);
                        showActivities(view.getContext());
                    });
                }, throwable -> exceptionController.logException(throwable));

        compositeSubscription.add(sub);

    }

    /**
     * Stops both the day's data stream and the fade timer; the timer reference is nulled so later
     * checks see that nothing is running.
     */
    void unsubscribeDailyActivity() {
        dailyActivitySub.clear();
        if (dailyActivityStepsGoalSub != null) {
            dailyActivityStepsGoalSub.unsubscribe();
            dailyActivityStepsGoalSub = null;
        }
    }

    /**
     * Cancels any earlier stream first, so repeated calls leave one data subscription per
     * controller. The day is fixed when this is called, so the stream keeps reporting that date
     * until it is subscribed again. The subscriber has no error handler.
     */
    void subscribeDailyActivity(ViewDashboardDailyActivityBinding dashboardDailyActivityBinding) {
        unsubscribeDailyActivity();

        Calendar today = Calendar.getInstance();
        Subscription sub = ActivityGoalUtils.getActivityGoalDataForDayStream(today)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataUnion -> setDailyActivityView(dataUnion, dashboardDailyActivityBinding));
        dailyActivitySub.add(sub);
    }

    private void setDailyActivityView(ActivityGoalData dataUnion, ViewDashboardDailyActivityBinding dashboardDailyActivityBinding) {
        Context context = dashboardDailyActivityBinding.getRoot().getContext();

        dashboardDailyActivityBinding.activeTime.setText(Utils.formatDuration(context, dataUnion.duration));
        dashboardDailyActivityBinding.distance.setText(Utils.formatDistance(context, dataUnion.distance));

        dashboardDailyActivityBinding.walkingValue.setText(String.valueOf(dataUnion.walkingSteps));
        // The second counter shows running plus trekking; for example, running 200 and trekking 50
        // shows "250".
        dashboardDailyActivityBinding.otherStepsValue.setText(String.valueOf(dataUnion.runningSteps + dataUnion.trekkingSteps));

        // The active-time and other-steps containers swap. With any running or trekking steps the
        // other-steps row is shown and active time is hidden; with none, the reverse.
        dashboardDailyActivityBinding.activeTimeContainer.setVisibility(dataUnion.runningSteps + dataUnion.trekkingSteps > 0 ? View.GONE : View.VISIBLE);
        dashboardDailyActivityBinding.otherStepsContainer.setVisibility(dataUnion.runningSteps + dataUnion.trekkingSteps > 0 ? View.VISIBLE : View.GONE);


        // The label is chosen by which step kinds are present. Running 0 gives trekking, which
        // also covers both being 0, when the row is hidden anyway. Trekking 0 with running above 0
        // gives running and starts the fade timer. Both above 0 gives "others".
        if (dataUnion.runningSteps == 0) {
            dashboardDailyActivityBinding.otherStepsLabel.setText(R.string.label_trekking);
            dashboardDailyActivityBinding.otherStepsIcon.setImageResource(R.drawable.ic_steps_orange);
        } else if (dataUnion.trekkingSteps == 0) {
            dashboardDailyActivityBinding.otherStepsLabel.setText(R.string.label_sport_type_running);
            dashboardDailyActivityBinding.otherStepsIcon.setImageResource(R.drawable.ic_steps_run_orange);

            // The data stream can emit again for the same day, so any earlier timer is cancelled
            // before a new one starts; otherwise the fades would run twice per tick.
            if (dailyActivityStepsGoalSub != null) {
                dailyActivityStepsGoalSub.unsubscribe();
                dailyActivityStepsGoalSub = null;
            }

            // Every 3 seconds fades the total-steps text and the goal text in or out over 250 ms
            // each, so the two texts alternate in the same spot.
            dailyActivityStepsGoalSub = Observable.interval(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        AnimationUtils.fadeInOrOut(dashboardDailyActivityBinding.activitySteps, 250);
                        AnimationUtils.fadeInOrOut(dashboardDailyActivityBinding.activityGoal, 250);
                    });
        } else {
            dashboardDailyActivityBinding.otherStepsLabel.setText(R.string.label_others);
            dashboardDailyActivityBinding.otherStepsIcon.setImageResource(R.drawable.ic_steps_orange);
        }

        dashboardDailyActivityBinding.activitySteps.setText(String.valueOf(dataUnion.totalSteps));

        // A null goal counts as 0. The text shows the real value, but the wheel is capped at 100.
        // For example, 130 shows "130" with a full wheel (active 1.0, inactive 0.0), and 40 gives
        // active 0.4 and inactive 0.6.
        Integer goal = dataUnion.getGoal();
        if (goal == null) {
            goal = 0;
        }
        dashboardDailyActivityBinding.activityGoal.setText(context.getString(R.string.unit_impact_goal, goal));

        if (goal > 100) {
            goal = 100;
        }
        float active = goal / 100.f;
        float inactive = 1.f - active;
        List<WheelIndicatorItem> indicators = new ArrayList<>(2);
        // At 0 only the inactive item (1.0) is added, so the wheel gets no zero-length active
        // segment.
        if (active == 0) {
            WheelIndicatorItem backgroundIndicator = new WheelIndicatorItem(inactive, ContextCompat.getColor(context, R.color.daily_indicator_inactive));
            indicators.add(backgroundIndicator);
        } else {
            WheelIndicatorItem activeIndicator = new WheelIndicatorItem(active, ContextCompat.getColor(context, R.color.daily_indicator_active));
            WheelIndicatorItem backgroundIndicator = new WheelIndicatorItem(inactive, ContextCompat.getColor(context, R.color.daily_indicator_inactive));
            indicators.add(activeIndicator);
            indicators.add(backgroundIndicator);
        }
        dashboardDailyActivityBinding.dailyIndicator.setWheelIndicatorItems(indicators);
    }

    private void showActivities(Context context) {
        TrackedActivitiesActivity.startActivity(context);
    }

    /**
     * Clearing instead of unsubscribing keeps dailySleepSub reusable for the next
     * subscribeSleepData call.
     */
    void unsubscribeSleepData() {
        dailySleepSub.clear();
    }

    /**
     * Combines the day's sleep with the week's. Every emission from either stream re-emits the day
     * data, with the week's minutes copied into weekAvg and the week's trend copied in. The day
     * object is mutated and passed on rather than copied.
     */
    void subscribeSleepData(ViewDashboardDailySleepBinding dashboardDailySleepBinding) {
        unsubscribeSleepData();
        Calendar today = Calendar.getInstance();
        Calendar week = Utils.getBeginningOfWeek(0);

        Subscription sub = Observable.combineLatest(
                SleepGoalUtils.getSleepDataForDay(today),
                SleepGoalUtils.getSleepDataForWeek(week),
                (daySleepData, wholeWeekSleepData) -> {
                    daySleepData.weekAvg = wholeWeekSleepData.minutes;
                    daySleepData.trend = wholeWeekSleepData.trend;
                    return daySleepData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(dataUnion -> {
                    Context context = dashboardDailySleepBinding.getRoot().getContext();

                    dashboardDailySleepBinding.trend.setText(Utils.formatWeekTrend(context, dataUnion));
                    // A trend of zero counts as positive and shows the bonus icon; only a negative
                    // trend shows the malus icon.
                    dashboardDailySleepBinding.trendIcon.setImageResource(dataUnion.trend >= 0 ? R.drawable.ic_bonus : R.drawable.ic_malus);

                    dashboardDailySleepBinding.lastNight.setText(Utils.formatDuration(context, dataUnion.minutes));
                    dashboardDailySleepBinding.average.setText(Utils.formatDuration(context, dataUnion.weekAvg));

                    // Same goal handling as daily activity: null becomes 0, the text keeps the raw
                    // value and the wheel is capped at 100. The filled segment uses the sleep
                    // colour instead of the activity colour.
                    Integer goal = dataUnion.getGoal();
                    if (goal == null) {
                        goal = 0;
                    }
                    dashboardDailySleepBinding.activityGoal.setText(context.getString(R.string.unit_impact_goal, goal));

                    if (goal > 100) {
                        goal = 100;
                    }
                    float active = goal / 100.f;
                    float inactive = 1.f - active;

                    List<WheelIndicatorItem> indicators = new ArrayList<>(2);
                    if (active == 0) {
                        WheelIndicatorItem backgroundIndicator = new WheelIndicatorItem(inactive, ContextCompat.getColor(context, R.color.daily_indicator_inactive));
                        indicators.add(backgroundIndicator);
                    } else {
                        WheelIndicatorItem activeIndicator = new WheelIndicatorItem(active, ContextCompat.getColor(context, R.color.sleep_indicator_active));
                        WheelIndicatorItem backgroundIndicator = new WheelIndicatorItem(inactive, ContextCompat.getColor(context, R.color.daily_indicator_inactive));
                        indicators.add(activeIndicator);
                        indicators.add(backgroundIndicator);
                    }
                    dashboardDailySleepBinding.dailyIndicator.setWheelIndicatorItems(indicators);
                });
        dailySleepSub.add(sub);
    }

    /**
     * Launches the wizard screen from the given context; no controller state changes.
     */
    void showWizard(Context context) {
        WizardActivity.startActivity(context);
    }
}
