/*
 * Declares Dagger bindings for the reactive database store, the lite prime sleep controller, the
 * device controller factory, the analytics tracker, the notification controller and Gson. All six
 * methods are @Singleton, so in a singleton-scoped component each value is created on first
 * request and reused afterwards. Dagger matches bindings by return type, not method name, so
 * provideNotificationManager supplies NotificationController. The LitePrimeSleepController bound
 * here is the one provideDeviceControllerFactory receives as sleepController. Context and the
 * other controllers taken as parameters are not bound in this module and must come from elsewhere
 * in the graph.
 */
package pl.draletor.wiko.di;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.requery.Persistable;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.rx.RxSupport;
import io.requery.rx.SingleEntityStore;
import io.requery.sql.EntityDataStore;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.LitePrimeSleepControllerImpl;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.device.DeviceControllerFactory;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.Models;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Supplies the database, the band controllers' factory, analytics and Gson.
 */
@Module
public class MainModule {

    // requery's own default name for Models.DEFAULT; raise the version when the schema changes so
    // that DatabaseSource.onUpgrade adds the new columns.
    static final String DATABASE_NAME = "default";
    static final int DATABASE_VERSION = 1;

    // The analytics property id is not part of the code base.
    static final String GA_TRACKING_ID = "UA-00000000-0";

    @Provides
    @Singleton
    SingleEntityStore<Persistable> provideSingleEntityStore(Context context) {
        // Only the DatabaseSource's configuration is kept. An EntityDataStore is built over it,
        // and RxSupport wraps that store so queries return Rx types. As a singleton, every
        // consumer of SingleEntityStore<Persistable> shares this one store.
        DatabaseSource source = new DatabaseSource(context, Models.DEFAULT, DATABASE_NAME, DATABASE_VERSION);
        return RxSupport.toReactiveStore(new EntityDataStore<Persistable>(source.getConfiguration()));
    }

    /**
     * Binds the interface to LitePrimeSleepControllerImpl. Any request for
     * LitePrimeSleepController, including the sleepController parameter below, gets this single
     * instance.
     */
    @Provides
    @Singleton
    LitePrimeSleepController provideLitePrimeSleepController(DatabaseController databaseController) {
        return new LitePrimeSleepControllerImpl(databaseController);
    }

    /**
     * Passes its seven dependencies straight into DeviceControllerFactory in parameter order. The
     * sleepController comes from the binding above, so that binding must remain available.
     */
    @Provides
    @Singleton
    DeviceControllerFactory provideDeviceControllerFactory(Context context, DatabaseController databaseController,
                                                           ProfileController profileController,
                                                           SettingsController settingsController,
                                                           ExceptionController exceptionController,
                                                           FindMyPhoneController findMyPhoneController,
                                                           LitePrimeSleepController sleepController) {
        return new DeviceControllerFactory(context, databaseController, profileController, settingsController,
                exceptionController, findMyPhoneController, sleepController);
    }

    @Provides
    @Singleton
    Tracker provideTracker(Context context) {
        // GoogleAnalytics.getInstance gives the library's application-wide analytics object, and
        // newTracker creates a tracker for GA_TRACKING_ID. The singleton scope keeps one Tracker
        // for every consumer.
        return GoogleAnalytics.getInstance(context).newTracker(GA_TRACKING_ID);
    }

    /**
     * Unlike the other methods here, this one takes Context as its last parameter, and
     * NotificationController's constructor takes it last too.
     */
    @Provides
    @Singleton
    NotificationController provideNotificationManager(DatabaseController databaseController,
                                                      ExceptionController exceptionController,
                                                      DeviceManager deviceManager, Context context) {
        return new NotificationController(databaseController, exceptionController, deviceManager, context);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Uses Gson's default configuration with no adapters, so anything injecting Gson gets
        // plain default serialization.
        return new Gson();
    }
}
