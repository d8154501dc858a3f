/*
 * Uploads the user's recorded sports to Google Fit. It keeps a Fit connection open or closed to
 * match the fit-sync setting. start stores the activity and watches the settings stream, which
 * connects or disconnects the client. Each successful connection runs one upload pass on the io
 * scheduler: unsynced sport rows are written as Fit sessions, and only the rows that succeed are
 * marked synced. A connection failure that has a resolution opens a system dialog, and the hosting
 * activity must pass its result back to activityResult. stop tears everything down and drops the
 * activity.
 */
package pl.draletor.wiko.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.requery.Persistable;
import io.requery.rx.RxResult;
import io.requery.rx.SingleEntityStore;

import java.util.concurrent.TimeUnit;

import pl.draletor.wiko.R;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.SportEntity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class GoogleFitController {

  /**
   * Passed to startResolutionForResult; activityResult ignores any result that does not carry this
   * code.
   */
  private static final int REQUEST_CODE_RESOLUTION = 2674;

  /**
   * Holds the settings-stream subscription made in start; stop clears it.
   */
  private final CompositeSubscription compositeSubscription = new CompositeSubscription();
  @NonNull private final Context context;
  @NonNull private final SettingsController settingsController;
  @NonNull private final DatabaseController databaseController;
  @NonNull private final SingleEntityStore<Persistable> database;
  @NonNull private final ExceptionController exceptionController;
  /**
   * Set by start and nulled by stop. Connecting, the resolution flow, dialogs, toasts and
   * data-source package names all use it, so they need start to have run first.
   */
  private RxAppCompatActivity activity;
  /**
   * The one upload pass tracked at a time; subscribeUploadToFit replaces it and
   * unsubscribeUploadToFit cancels it.
   */
  private Subscription uploadToFitSubscription = null;

  /**
   * Built lazily by connectGoogleFit and nulled by disconnectGoogleFit. The sync methods read it
   * on an io thread to decide whether to upload at all.
   */
  private GoogleApiClient googleApiClient = null;
  private GoogleApiClient.ConnectionCallbacks connectionCallbacks =
    new GoogleApiClient.ConnectionCallbacks() {
      // Every successful connect, including reconnects after a resolution, starts a fresh upload
      // pass.
      @Override public void onConnected(@Nullable Bundle bundle) {
        subscribeUploadToFit();
      }

      @Override public void onConnectionSuspended(int i) {
        Timber.d("FIT onConnectionSuspended");
        // Cancels the running pass; a later onConnected starts a new one from the rows still
        // unsynced.
        unsubscribeUploadToFit();
      }
    };
  private GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener =
    new GoogleApiClient.OnConnectionFailedListener() {
      @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Timber.d("FIT onConnectionFailed %s -> %s", connectionResult.hasResolution(),
          connectionResult);

        // Drops any pass in progress before trying to recover, since the client is not usable.
        unsubscribeUploadToFit();

        if (connectionResult.hasResolution()) {
          try {
            // Launches the resolution UI, such as account choice or consent. Its outcome comes
            // back through activityResult.
            connectionResult.startResolutionForResult(activity,
              REQUEST_CODE_RESOLUTION);
          } catch (IntentSender.SendIntentException e) {
            Timber.d("FIT onConnectionFailed resolution exception %s", e.getMessage());
            exceptionController.logException(e);
          }
        } else {

          // With no resolution available, shows the standard Play Services error dialog for the
          // device's availability code.
          int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

          GooglePlayServicesUtil.showErrorDialogFragment(errorCode, activity,
            connectionResult.getErrorCode());
        }
      }
    };

  public GoogleFitController(@NonNull Context context,
    @NonNull SettingsController settingsController,
    @NonNull DatabaseController databaseController,
    @NonNull SingleEntityStore<Persistable> database,
    @NonNull ExceptionController exceptionController) {

    this.context = context;
    this.settingsController = settingsController;
    this.databaseController = databaseController;
    this.database = database;
    this.exceptionController = exceptionController;
  }

  /**
   * Clears the settings subscription first, so a late settings emission cannot reconnect while
   * teardown runs. It then cancels the upload and disconnects.
   */
  public void stop() {
    Timber.d("FIT stop");
    compositeSubscription.clear();
    unsubscribeUploadToFit();
    disconnectGoogleFit();
    activity = null;
  }

  /**
   * Must be called from the hosting activity's result callback; results with other request codes
   * pass through untouched.
   */
  public void activityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_RESOLUTION) {
      Timber.d("FIT activityResult OK");
      switch (resultCode) {
        case Activity.RESULT_OK:
          Timber.d("FIT activityResult OK");

          // The user resolved the problem, so connect again; onConnected then starts the upload.
          connectGoogleFit();

          break;
        case Activity.RESULT_CANCELED:
        default:
          Timber.d("FIT activityResult NOT OK");

          if (activity != null) {
            Toast.makeText(activity, R.string.label_fit_request_error, Toast.LENGTH_LONG).show();
          }

          // Any result other than RESULT_OK lands here and switches the fit-sync setting off.
          settingsController.setFitSync(false);
          break;
      }
    }
  }

  /**
   * Each settings emission is read on io and handled on the main thread. Fit sync on connects,
   * reusing an existing client; off disconnects and discards it.
   */
  public void start(RxAppCompatActivity activity) {
    this.activity = activity;

    Subscription sub = databaseController.getSettingsFromDatabaseStream()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(settingsEntity -> {
          if (settingsEntity.isFitSync()) {
            connectGoogleFit();
          } else {
            disconnectGoogleFit();
          }
        }, exceptionController::logException
      );

    compositeSubscription.add(sub);
  }

  /**
   * Does nothing when no pass is running.
   */
  private void unsubscribeUploadToFit() {
    if (uploadToFitSubscription != null) {
      uploadToFitSubscription.unsubscribe();
      uploadToFitSubscription = null;
    }
  }

  /**
   * For each sport row, the pass goes: settings read once, unsynced rows, Fit session upload, then
   * the row is marked synced.
   */
  private void subscribeUploadToFit() {
    // Cancels the previous pass so that only one pass is tracked and running from here.
    unsubscribeUploadToFit();
    // The filter ends the pass with no output when sync is off, so nothing is queried.
    uploadToFitSubscription = databaseController.getSettingsFromDatabaseOnce()
      .filter(settingsEntity -> settingsEntity.isFitSync())
      .flatMap(new Func1<SettingsEntity, Observable<RxResult<SportEntity>>>() {
        @Override public Observable<RxResult<SportEntity>> call(SettingsEntity settingsEntity) {
          // Only rows not yet marked as synced are uploaded, so a row that failed before is
          // retried on the next pass.
          return database.select(SportEntity.class)
            .where(SportEntity.SYNCED_WITH_FIT.eq(false))
            .get().toSelfObservable();
        }
      })
      .flatMap(new Func1<RxResult<SportEntity>, Observable<SportEntity>>() {
        @Override public Observable<SportEntity> call(RxResult<SportEntity> sportEntities) {
          return sportEntities.toObservable();
        }
      })
      .flatMap(new Func1<SportEntity, Observable<SportEntity>>() {
        @Override public Observable<SportEntity> call(SportEntity sportEntity) {
          // Blocks for each row until the insert finishes. It emits the row on success and null on
          // any failure.
          return syncSportEntityWithGoogleFitSession(sportEntity);
        }
      })
      .filter(sportEntity -> sportEntity != null)
      .flatMap(new Func1<SportEntity, Observable<Integer>>() {
        @Override public Observable<Integer> call(SportEntity sportEntity) {
          // Marks the row synced by its key, only after Fit accepted its session.
          return database.update(SportEntity.class)
            .set(SportEntity.SYNCED_WITH_FIT, true)
            .where(SportEntity.KEY.eq(sportEntity.getKey()))
            .get().toSingle().toObservable();
        }
      })
      .doOnError(throwable -> {
        // Logs a failure that ends the pass; rows not yet handled remain unsynced.
        Timber.e(throwable, "getPairedBandStream from db");
        exceptionController.logException(throwable);
      })
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe();
  }

  /**
   * Writes steps and then calories as two separate history inserts, each awaited with no timeout.
   * Calories are written only if steps succeed. It returns the entity only when both succeed, and
   * null when either fails or the client is not connected.
   */
  private Observable<SportEntity> syncSportEntityWithGoogleFit(SportEntity sportEntity) {
    Timber.d("FIT syncSportEntityWithGoogleFit %s on %s", sportEntity, Thread.currentThread());

    Observable<SportEntity> observable;

    if (googleApiClient != null && googleApiClient.isConnected()) {

      // Both data points cover this interval in epoch milliseconds.
      long startTime = sportEntity.getStartDate().getTimeInMillis();
      long endTime = sportEntity.getEndDate().getTimeInMillis();

      // steps
      DataSource stepsDataSource = new DataSource.Builder().setAppPackageName(activity)
        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .setType(DataSource.TYPE_RAW)
        .build();

      DataSet stepsDataSet = DataSet.create(stepsDataSource);

      DataPoint stepsDataPoint = DataPoint.create(stepsDataSource)
        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);

      stepsDataPoint.getValue(Field.FIELD_STEPS).setInt(sportEntity.getSteps());

      stepsDataSet.add(stepsDataPoint);

      Timber.d("FIT inserting %s", stepsDataSet);

      Status stepsStatus = Fitness.HistoryApi.insertData(googleApiClient, stepsDataSet).await();

      if (!stepsStatus.isSuccess()) {
        Timber.d("FIT error inserting %s", stepsStatus.getStatusMessage());
        // Null marks failure, and the steps already written are not rolled back.
        observable = Observable.just(null);
      } else {
        Timber.d("FIT success");

        DataSource calDataSource = new DataSource.Builder().setAppPackageName(activity)
          .setDataType(DataType.TYPE_CALORIES_EXPENDED)
          .setType(DataSource.TYPE_RAW)
          .build();

        DataSet calDataSet = DataSet.create(calDataSource);

        DataPoint calDataPoint = DataPoint.create(calDataSource)
          .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);

        // Calories are stored as a float, so the value is cast.
        calDataPoint.getValue(Field.FIELD_CALORIES).setFloat((float) sportEntity.getCalorie());

        calDataSet.add(calDataPoint);

        Timber.d("FIT inserting %s", calDataSet);

        Status caloriesStatus = Fitness.HistoryApi.insertData(googleApiClient, calDataSet).await();

        if (!caloriesStatus.isSuccess()) {
          Timber.d("FIT error inserting %s", caloriesStatus.getStatusMessage());
          observable = Observable.just(null);
        } else {
          Timber.d("FIT success");

          observable = Observable.just(sportEntity);
        }
      }

    } else {
      observable = Observable.just(null);
    }

    return observable;
  }

  /**
   * Sends one session with distance, steps, calories and activity data, all over the sport's start
   * to end interval. It returns the entity on success and null on failure.
   */
  private Observable<SportEntity> syncSportEntityWithGoogleFitSession(SportEntity sportEntity) {
    Timber.d("FIT syncSportEntityWithGoogleFitSession %s on %s", sportEntity, Thread.currentThread());

    try {

      // Null makes the caller filter the row out, leaving it unsynced.
      if (googleApiClient == null || !googleApiClient.isConnected()) {
        return Observable.just(null);
      }

      long startTime = sportEntity.getStartDate().getTimeInMillis();
      long endTime = sportEntity.getEndDate().getTimeInMillis();

      // distance
      DataSource distance = new DataSource.Builder().setAppPackageName(activity)
        .setDataType(DataType.TYPE_DISTANCE_DELTA)
        .setType(DataSource.TYPE_RAW)
        .build();

      final DataSet distanceDataSet = DataSet.create(distance);
      final DataPoint distanceDataPoint = DataPoint.create(distance)
        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
      // Distance goes in as a float field.
      distanceDataPoint.getValue(Field.FIELD_DISTANCE).setFloat(sportEntity.getDistance());
      distanceDataSet.add(distanceDataPoint);

      // steps
      DataSource stepsDataSource = new DataSource.Builder().setAppPackageName(activity)
        .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .setType(DataSource.TYPE_RAW)
        .build();

      final DataSet stepsDataSet = DataSet.create(stepsDataSource);
      final DataPoint stepsDataPoint = DataPoint.create(stepsDataSource)
        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
      // Steps go in as an integer field.
      stepsDataPoint.getValue(Field.FIELD_STEPS).setInt(sportEntity.getSteps());
      stepsDataSet.add(stepsDataPoint);

      // calories
      DataSource calDataSource = new DataSource.Builder().setAppPackageName(activity)
        .setDataType(DataType.TYPE_CALORIES_EXPENDED)
        .setType(DataSource.TYPE_RAW)
        .build();

      final DataSet calDataSet = DataSet.create(calDataSource);

      final DataPoint calDataPoint = DataPoint.create(calDataSource)
        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);

      calDataPoint.getValue(Field.FIELD_CALORIES).setFloat((float) sportEntity.getCalorie());

      calDataSet.add(calDataPoint);

      // activity
      DataSource activityDataSource = new DataSource.Builder().setAppPackageName(activity)
        .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
        .setType(DataSource.TYPE_DERIVED)
        .build();

      DataSet activityDataSet = DataSet.create(activityDataSource);

      DataPoint activityDataPoint = DataPoint.create(activityDataSource)
        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);

      // The segment uses the same Fit activity as the session it belongs to.
      activityDataPoint.getValue(Field.FIELD_ACTIVITY)
        .setActivity(sportEntity.getSportType().getGoogleFitActivity());

      activityDataSet.add(activityDataPoint);

      // session

      Session session = new Session.Builder().setName(activity.getString(R.string.app_name)
        + " - " + activity.getString(sportEntity.getSportType().getLabelId()))
        .setDescription(activity.getString(R.string.app_name)
          + " - " + activity.getString(sportEntity.getSportType().getLabelId()))
        .setIdentifier(sportEntity.getKey())
        .setActivity(sportEntity.getSportType().getGoogleFitActivity())
        .setStartTime(startTime, TimeUnit.MILLISECONDS)
        .setEndTime(endTime, TimeUnit.MILLISECONDS)
        .build();

      // The session's identifier is the sport's key, and its name and description are the app name
      // and sport label joined by a dash. The request adds all four data sets.
      SessionInsertRequest insertRequest = new SessionInsertRequest.Builder()
        .setSession(session)
        .addDataSet(calDataSet)
        .addDataSet(activityDataSet)
        .addDataSet(stepsDataSet)
        .addDataSet(distanceDataSet)
        .build();

      Timber.d("FIT inserting %s", insertRequest);

      // Waits at most one minute; a timeout gives a non-success status, so it returns null.
      Status insertStatus = Fitness.SessionsApi.insertSession(googleApiClient, insertRequest)
        .await(1, TimeUnit.MINUTES);

      if (!insertStatus.isSuccess()) {
        Timber.d("FIT error inserting %s", insertStatus.getStatusMessage());
        return Observable.just(null);
      } else {
        Timber.d("FIT success!");
      }
    } catch (Exception e) {
      // Turns any exception into null, so one failing row does not end the pass for the rest.
      exceptionController.logException(e);
      return Observable.just(null);
    }

    return Observable.just(sportEntity);
  }

  /**
   * Nulls the client after disconnecting, so the next connect builds a new one.
   */
  private void disconnectGoogleFit() {
    Timber.d("FIT disconnectGoogleFit %s", googleApiClient);

    if (googleApiClient != null) {
      googleApiClient.disconnect();
      googleApiClient = null;
    }
  }

  /**
   * Reuses an existing client and builds one only when none exists. Building it needs the activity
   * set by start.
   */
  private void connectGoogleFit() {
    Timber.d("FIT connectGoogleFit %s", googleApiClient);

    if (googleApiClient == null) {
      googleApiClient = new GoogleApiClient.Builder(activity)
        .addApi(Fitness.HISTORY_API)
        .addApi(Fitness.SESSIONS_API)
        .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
        .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))
        .addConnectionCallbacks(connectionCallbacks)
        .addOnConnectionFailedListener(onConnectionFailedListener)
        .build();
    }

    // Each successful connect fires onConnected, which starts an upload pass.
    googleApiClient.connect();
  }
}
