/*
 * Tells Dagger how to build each controller of the app and which ones are shared. Most providers
 * are @Singleton, so every injection point in the component shares one instance.
 * GoogleFitController and TrackedActivitiesController carry no scope, so each request builds a new
 * one. ExceptionController, built from SharedPreferencesController, feeds eight other providers,
 * and DatabaseController feeds nine. Dagger therefore builds the graph bottom up as it resolves
 * parameters. Each parameter type needs a binding in the component, or compilation fails.
 */
package pl.draletor.wiko.di;

import android.content.Context;
import android.media.AudioManager;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;
import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.GoogleFitController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.controllers.SleepGoalController;
import pl.draletor.wiko.controllers.SmartCoachingController;
import pl.draletor.wiko.controllers.TrackedActivitiesController;
import pl.draletor.wiko.device.DeviceControllerFactory;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.screens.dashboard.DashboardController;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Supplies the app's controllers. Parameter order follows the generated factories.
 */
@Module
public class ControllersModule {

    @Provides
    @Singleton
    SharedPreferencesController provideSharedPreferencesController(Context context) {
        // This shared instance feeds ExceptionController and GaController.
        return new SharedPreferencesController(context);
    }

    @Provides
    @Singleton
    ExceptionController provideExceptionsController(SharedPreferencesController sharedPreferencesController) {
        // A single ExceptionController instance is passed to every controller below that takes
        // one.
        return new ExceptionController(sharedPreferencesController);
    }

    @Provides
    @Singleton
    ProfileController provideProfileController(ExceptionController exceptionController,
                                               SingleEntityStore<Persistable> entityStore) {
        // The constructor takes the exception controller first, matching the parameter order.
        return new ProfileController(exceptionController, entityStore);
    }

    @Provides
    @Singleton
    DatabaseController provideDatabaseController(SingleEntityStore<Persistable> entityStore,
                                                 ExceptionController exceptionController) {
        // Arguments go in the declared order. The resulting instance is shared by every provider
        // here that takes a DatabaseController.
        return new DatabaseController(entityStore, exceptionController);
    }

    @Provides
    @Singleton
    SettingsController provideSettingsController(DatabaseController databaseController,
                                                 ExceptionController exceptionController) {
        return new SettingsController(databaseController, exceptionController);
    }

    @Provides
    @Singleton
    FindMyPhoneController provideFindMyPhoneController(Context context, NotificationManagerCompat notificationManager,
                                                       AudioManager audioManager) {
        // The constructor takes the context, the notification manager and the audio manager in
        // that order.
        return new FindMyPhoneController(context, notificationManager, audioManager);
    }

    @Provides
    @Singleton
    DeviceManager provideDeviceManager(DeviceControllerFactory deviceControllerFactory,
                                       DatabaseController databaseController) {
        // Alarms, Dashboard and SmartCoaching all receive this one DeviceManager.
        return new DeviceManager(deviceControllerFactory, databaseController);
    }

    @Provides
    @Singleton
    AlarmsController provideAlarmsController(DeviceManager deviceManager, DatabaseController databaseController) {
        return new AlarmsController(deviceManager, databaseController);
    }

    /**
     * Unscoped, so each injection gets a fresh GoogleFitController, although the controllers
     * passed to it are the shared singletons.
     */
    @Provides
    GoogleFitController provideGoogleFitController(Context context, SettingsController settingsController,
                                                   SingleEntityStore<Persistable> entityStore,
                                                   ExceptionController exceptionController,
                                                   DatabaseController databaseController) {
        // The constructor order differs from the parameter list: databaseController comes third,
        // before entityStore. Any change must follow the constructor, not this list.
        return new GoogleFitController(context, settingsController, databaseController, entityStore,
                exceptionController);
    }

    @Provides
    @Singleton
    GaController provideGaController(Context context, Tracker tracker,
                                     SharedPreferencesController sharedPreferencesController) {
        // The tracker comes first in the constructor even though context is first among the
        // parameters.
        return new GaController(tracker, context, sharedPreferencesController);
    }

    @Provides
    @Singleton
    DashboardController provideDashboardController(DeviceManager deviceManager, AlarmsController alarmsController,
                                                   DatabaseController databaseController, GaController gaController,
                                                   ExceptionController exceptionController,
                                                   ProfileController profileController) {
        // Arguments pass in declared order. All six are the shared singletons.
        return new DashboardController(deviceManager, alarmsController, databaseController, gaController,
                exceptionController, profileController);
    }

    /**
     * Unscoped: each injection point gets its own TrackedActivitiesController.
     */
    @Provides
    TrackedActivitiesController provideTrackedActivitiesController(SingleEntityStore<Persistable> entityStore,
                                                                   ExceptionController exceptionController,
                                                                   DatabaseController databaseController) {
        return new TrackedActivitiesController(entityStore, exceptionController, databaseController);
    }

    @Provides
    @Singleton
    ActivityGoalController provideActivityGoalController(DatabaseController databaseController,
                                                         GaController gaController,
                                                         TrackedActivitiesController trackedActivitiesController) {
        // As a singleton, ActivityGoalController keeps the one TrackedActivitiesController handed
        // to it when it is created.
        return new ActivityGoalController(databaseController, gaController, trackedActivitiesController);
    }

    @Provides
    @Singleton
    SleepGoalController provideSleepGoalController(DatabaseController databaseController,
                                                   ProfileController profileController, GaController gaController,
                                                   ExceptionController exceptionController) {
        // The constructor takes the database, profile, GA and exception controllers in the same
        // order as the parameters.
        return new SleepGoalController(databaseController, profileController, gaController, exceptionController);
    }

    @Provides
    @Singleton
    SmartCoachingController provideSmartCoachingController(DatabaseController databaseController,
                                                           NotificationManagerCompat notificationManager,
                                                           GaController gaController, DeviceManager deviceManager,
                                                           ExceptionController exceptionController) {
        // exceptionController moves to the front of the constructor call, unlike its last position
        // among the parameters.
        return new SmartCoachingController(exceptionController, databaseController, notificationManager,
                gaController, deviceManager);
    }
}
