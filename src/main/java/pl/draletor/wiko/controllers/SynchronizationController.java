/*
 * Watches the stored synchronization status and shows a snackbar saying whether data is stale, a
 * sync failed or a sync succeeded. Statuses from the database stream feed a BehaviorSubject. New
 * current-data or sport records stamp that status and store it back through the database
 * controller. While attached, a 45 s interval re-reads the subject's latest value on the main
 * thread and picks one snackbar state. Tapping sync or retry records syncStartTime, shows a
 * notification and asks the device to pull data. detach stops the checks and dismisses the
 * snackbar.
 */
package pl.draletor.wiko.controllers;

import android.app.Notification;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import pl.draletor.wiko.R;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.SynchronizationStatusEntity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@SuppressWarnings("deprecation")
public class SynchronizationController {

    /**
     * Timing rules in milliseconds: a pending sync fails after 30 s, current data older than 5 min
     * is stale, and the status is re-checked every 45 s.
     */
    private final long SYNC_TIMEOUT = TimeUnit.SECONDS.toMillis(30);
    private final long STALE_DATA_INTERVAL = TimeUnit.MINUTES.toMillis(5);
    private final long STATUS_CHECK_INTERVAL = TimeUnit.SECONDS.toMillis(45);

    @NonNull
    private final Context context;
    @NonNull
    private final DeviceManager deviceManager;
    @NonNull
    private final DatabaseController databaseController;
    @NonNull
    private final ExceptionController exceptionController;

    /**
     * The one snackbar reused for every state; it is null whenever none is shown, so showSnack
     * knows to build a new one.
     */
    private Snackbar snackbar;
    /**
     * Seeded with an empty entity, so getValue in the update methods and the first check have an
     * object before the database emits.
     */
    private BehaviorSubject<SynchronizationStatusEntity> synchronizationStatusSubject = BehaviorSubject.create(new SynchronizationStatusEntity());
    /**
     * clear() in unsubscribe cancels the checks but keeps this container usable, so a later attach
     * can add to it.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Epoch millis of the last sync tap, or -1 when no sync is pending; syncAction sets it, and a
     * success report or hideSnackbar resets it.
     */
    private long syncStartTime = -1;

    /**
     * Bound to both the sync and retry actions; a retry overwrites the old start time, so the 30 s
     * window starts again.
     */
    private View.OnClickListener syncAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Recording the start time first lets the next check report success, or a timeout 30 s
            // later.
            syncStartTime = System.currentTimeMillis();
            showSyncNotification();
            deviceManager.getDeviceController().pullToRefreshSync();
        }
    };

    private View.OnClickListener hideAction = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideSnackbar();
        }
    };

    /**
     * Fixed id, so each sync notification replaces the previous one and hideSyncNotification can
     * cancel it.
     */
    private static final int NOTIFICATION_ID = 3465;

    public SynchronizationController(@NonNull Context context, @NonNull DeviceManager deviceManager, @NonNull DatabaseController databaseController, @NonNull ExceptionController exceptionController) {
        this.context = context;
        this.deviceManager = deviceManager;
        this.databaseController = databaseController;
        this.exceptionController = exceptionController;

        // Null statuses are dropped, so the subject always holds an entity the checks can read;
        // stream errors are only logged.
        databaseController.getSynchronizationStatusStream()
                .filter(new Func1<SynchronizationStatusEntity, Boolean>() {
                    @Override
                    public Boolean call(SynchronizationStatusEntity synchronizationStatusEntity) {
                        return synchronizationStatusEntity != null;
                    }
                })
                .subscribe(synchronizationStatusEntity -> {
                    Timber.d("SS got from db %s", synchronizationStatusEntity);
                    synchronizationStatusSubject.onNext(synchronizationStatusEntity);
                }, exceptionController::logException);

        // Records stored by a sync mark their kind of data as synchronized now.
        databaseController.observeNewCurrDataStream()
                .subscribe(currDataEntity -> updateLastCurrDataSynchronization(), exceptionController::logException);
        databaseController.observeNewSportsStream()
                .subscribe(sportEntity -> updateLastSportDataSynchronization(), exceptionController::logException);
    }

    private void showSyncNotification() {
        // Auto-cancel removes it when tapped; otherwise it stays until the next status check
        // cancels it.
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif_generic_status)
                .setAutoCancel(true)
                .build();

        Injector.get().getNotificationManagetr().notify(NOTIFICATION_ID, notification);
    }

    private void hideSyncNotification() {
        Injector.get().getNotificationManagetr().cancel(NOTIFICATION_ID);
    }

    /**
     * Marks current data as synced now; the stored status reaches the check, which reports the
     * pending sync as successful.
     */
    public void updateLastCurrDataSynchronization() {
        // getValue returns the subject's own object, so the timestamp is set on it in place before
        // the whole entity is stored; the sport and heart-rate methods do the same for their
        // fields.
        SynchronizationStatusEntity currStatus = synchronizationStatusSubject.getValue();
        currStatus.setLastCurrData(Calendar.getInstance());
        databaseController.storeSynchronizationStatus(currStatus);
    }

    public void updateLastSportDataSynchronization() {
        SynchronizationStatusEntity currStatus = synchronizationStatusSubject.getValue();
        currStatus.setLastSportData(Calendar.getInstance());
        databaseController.storeSynchronizationStatus(currStatus);
    }

    public void updateLastHeartRateDataSynchronization() {
        SynchronizationStatusEntity currStatus = synchronizationStatusSubject.getValue();
        currStatus.setLastHearRateData(Calendar.getInstance());
        databaseController.storeSynchronizationStatus(currStatus);
    }

    /**
     * Each call adds another interval check without a guard, so every attach should be paired with
     * a detach.
     */
    public void attach(View container) {
        subscribe(container);
    }

    public void detach() {
        unsubscribe();
    }

    /**
     * Through hideSnackbar this also forgets a pending sync, so a tap made before detach is not
     * reported after a later attach.
     */
    private void unsubscribe() {
        compositeSubscription.clear();
        hideSnackbar();
    }

    private void subscribe(View container) {
        // Every 45 s the tick is replaced by the subject; switchMap drops the previous inner
        // subscription, so each status emission is delivered once.
        Subscription sub = Observable.interval(STATUS_CHECK_INTERVAL, TimeUnit.MILLISECONDS)
                .switchMap(new Func1<Long, Observable<? extends SynchronizationStatusEntity>>() {
                    @Override
                    public Observable<? extends SynchronizationStatusEntity> call(Long aLong) {
                        return synchronizationStatusSubject;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SynchronizationStatusEntity>() {
                    @Override
                    public void call(SynchronizationStatusEntity synchronizationStatusEntity) {
                        processSynchronizationStatus(container, synchronizationStatusEntity);
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * The branch order sets priority: a timed-out sync outranks stale data, and success shows only
     * when neither holds. Example: a check 20 s after a tap, with current data under 5 min old,
     * shows success; a check 40 s after the tap, with syncStartTime still set, shows failure.
     */
    private void processSynchronizationStatus(View container, SynchronizationStatusEntity synchronizationStatusEntity) {
        boolean hasStaleData = isDataSale(synchronizationStatusEntity);
        boolean hasTimedOutSync = isSyncTimeOut();
        Timber.d("SS processSynchronizationStatus stats %s", synchronizationStatusEntity);
        Timber.d("SS processSynchronizationStatus hasStaleDate %s hasTimedOutSync %s syncStartTime %s", hasStaleData, hasTimedOutSync, syncStartTime);
        if (hasTimedOutSync) {
            showFailedSyncSnackbar(container);
        } else if (hasStaleData) {
            showStaleDataSnackbar(container);
        } else if (syncStartTime != -1) {
            showSuccessfulSyncSnackbar(container);
            // Reported once: the next check does not count the same sync as timed out.
            syncStartTime = -1;
        } else {
            hideSnackbar();
        }

        // Runs after every check whatever the outcome, so the sync notification lasts only until
        // the next tick or status.
        hideSyncNotification();
    }

    private boolean isSyncTimeOut() {
        Calendar now = Calendar.getInstance();
        // Example: syncStartTime 1 000 and now 31 001 give 30 001 > 30 000, a timeout; exactly 30
        // 000 ms is not one, and -1 never times out.
        return syncStartTime != -1 && now.getTimeInMillis() - syncStartTime > SYNC_TIMEOUT;
    }

    private boolean isDataSale(SynchronizationStatusEntity synchronizationStatusEntity) {
        Calendar now = Calendar.getInstance();
        // Only the current-data timestamp decides staleness. Example: current data last stamped 6
        // min ago gives 360 000 > 300 000, so it is stale.
        long deltaLastCurrData = now.getTimeInMillis() -  synchronizationStatusEntity.getLastCurrData().getTimeInMillis();
        return deltaLastCurrData > STALE_DATA_INTERVAL;
    }

    private void hideSnackbar() {
        // Clearing the start time here means both the hide tap and detach drop any pending sync.
        syncStartTime = -1;
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    private void showStaleDataSnackbar(View container) {
        showSnack(container, R.string.dashboard_sync_stale_data, R.string.dashboard_sync_action_sync, syncAction);
    }

    private void showSuccessfulSyncSnackbar(View container) {
        showSnack(container, R.string.dashboard_sync_successful, R.string.dashboard_sync_action_hide, hideAction);
    }

    private void showFailedSyncSnackbar(View container) {
        showSnack(container, R.string.dashboard_sync_failed, R.string.dashboard_sync_action_retry, syncAction);
    }

    /**
     * An existing snackbar is reused by swapping its text and action, so a state change never
     * stacks a second one; LENGTH_INDEFINITE keeps it until hideSnackbar dismisses it.
     */
    private void showSnack(View container, int textLabelId, int actionLabelId, View.OnClickListener action) {
        if (snackbar == null) {
            snackbar = Snackbar.make(container, textLabelId, Snackbar.LENGTH_INDEFINITE);
            // The background colour is set only at creation; getColor(int) is deprecated, which
            // the class-level suppression covers.
            snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.synchronization_snackbar_bg));
        } else {
            snackbar.setText(textLabelId);
        }

        snackbar.setAction(actionLabelId, action);

        // Skipped when already visible, so an update to a shown snackbar only changes its text and
        // action.
        if (!snackbar.isShown())
            snackbar.show();
    }
}
