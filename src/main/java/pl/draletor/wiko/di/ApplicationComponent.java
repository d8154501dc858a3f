/*
 * Declares the root injection component, which joins MainModule, ControllersModule and
 * AndroidModule into one graph under the Singleton scope. Its getters hand ready objects to code
 * that cannot receive injection itself. Its inject methods fill the injectable members of objects
 * the app or Android creates, such as services, receivers, activities, fragments, views and
 * adapters. Objects bound in Singleton scope are shared only within one component instance, so
 * building a second component yields a second set of them.
 */
package pl.draletor.wiko.di;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.NotificationManagerCompat;

import com.google.gson.Gson;

import dagger.Component;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Singleton;

import pl.draletor.wiko.AlarmSyncReceiver;
import pl.draletor.wiko.BackgroundService;
import pl.draletor.wiko.BluetoothReceiver;
import pl.draletor.wiko.InCallReceiver;
import pl.draletor.wiko.NotificationsListener;
import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.controllers.EnableLocationDialogFragment;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.SleepGoalController;
import pl.draletor.wiko.controllers.SmartCoachingController;
import pl.draletor.wiko.controllers.TrackedActivitiesController;
import pl.draletor.wiko.device.DeviceController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.dfu.DfuActivity;
import pl.draletor.wiko.dfu.DfuKeepCloseDialogFragment;
import pl.draletor.wiko.dfu.DfuUpdateDialogFragment;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalActivity;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalChartFragment;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalFragment;
import pl.draletor.wiko.screens.alarms.AlarmsActivity;
import pl.draletor.wiko.screens.alarms.AlarmsAdapter;
import pl.draletor.wiko.screens.alarms.AlarmsFragment;
import pl.draletor.wiko.screens.alarms.AlarmsView;
import pl.draletor.wiko.screens.alarms.AlarmsViewHolder;
import pl.draletor.wiko.screens.dashboard.DailyActivityFragment;
import pl.draletor.wiko.screens.dashboard.DailySleepFragment;
import pl.draletor.wiko.screens.dashboard.DashboardActivity;
import pl.draletor.wiko.screens.dashboard.DashboardAlarmsView;
import pl.draletor.wiko.screens.dashboard.DashboardController;
import pl.draletor.wiko.screens.dashboard.DashboardDeviceView;
import pl.draletor.wiko.screens.dashboard.DashboardFragment;
import pl.draletor.wiko.screens.profile.ListPreferenceChooserActivity;
import pl.draletor.wiko.screens.profile.ProfileActivity;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.profile.ProfileFragment;
import pl.draletor.wiko.screens.profile.SedReminderRepeatAdapter;
import pl.draletor.wiko.screens.settings.SettingsActivity;
import pl.draletor.wiko.screens.settings.SettingsFragment;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalActivity;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalChartFragment;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalFragment;
import pl.draletor.wiko.screens.tracked_activities.SportViewHolder;
import pl.draletor.wiko.screens.tracked_activities.SportsAdapter;
import pl.draletor.wiko.screens.tracked_activities.TrackedActivitiesFragment;

@Singleton
@Component(modules = {MainModule.class, ControllersModule.class, AndroidModule.class})
public interface ApplicationComponent {

    // Provision methods return instances straight from the graph; each needs a binding for its
    // return type in one of the three modules or an injectable constructor.
    DeviceManager getDeviceManager();

    FindMyPhoneController getFindMyPhoneController();

    AlarmsController getAlarmsController();

    ProfileController getProfileController();

    SmartCoachingController getSmartCoachingController();

    DatabaseController getDatabaseController();

    ExceptionController getExceptionController();

    // Exposes the requery store of Persistable entities, the same binding the DatabaseController
    // factory receives.
    SingleEntityStore<Persistable> getDatabase();

    // Returns the NotificationManagerCompat that AndroidModule builds from the component's
    // Context.
    NotificationManagerCompat getNotificationManagetr();

    LitePrimeSleepController getSleepController();

    SettingsController getSettingsController();

    GaController getGaController();

    // Comes from AndroidModule, cast from the Context system service.
    LocationManager getLocationManager();

    Gson getGson();

    // Returns the Context stored in AndroidModule.
    Context getContext();

    // Members-injection methods set the injectable fields and methods of an instance that already
    // exists; they never create it. Injection follows the declared parameter type, so passing a
    // subclass fills only the members that type declares.
    void inject(DeviceController controller);

    // Several controllers appear both as getter results and as inject targets. Dagger does not
    // inject the fields of objects returned from @Provides methods, so an instance passed here
    // only gets its members filled, not replaced.
    void inject(FindMyPhoneController controller);

    void inject(AlarmsController controller);

    // Android instantiates services and receivers itself, so they cannot take constructor
    // injection and must call these methods to receive their dependencies.
    void inject(BackgroundService backgroundService);

    void inject(InCallReceiver inCallReceiver);

    void inject(AlarmSyncReceiver alarmSyncReceiver);

    void inject(NotificationsListener notificationsListener);

    void inject(DfuController dfuController);

    void inject(BluetoothReceiver bluetoothReceiver);

    void inject(final DfuKeepCloseDialogFragment controller);

    void inject(TrackedActivitiesController controller);

    void inject(DatabaseController controller);

    void inject(ActivityGoalController controller);

    void inject(SleepGoalController controller);

    void inject(final SmartCoachingController controller);

    void inject(SettingsController controller);

    void inject(final EnableLocationDialogFragment controller);

    // Unlike its neighbours, this is a provision method: it returns a NotificationController from
    // the graph instead of injecting into one.
    NotificationController provideNotificationController();

    // Screen classes pass themselves in to receive dependencies; an injected field stays unset
    // until the matching call has run.
    void inject(DashboardActivity dashboardActivity);

    void inject(DashboardController dashboardController);

    void inject(ActivityGoalFragment activityGoalFragment);

    void inject(SleepGoalFragment sleepGoalFragment);

    void inject(DashboardFragment dashboardFragment);

    void inject(DailyActivityFragment activity);

    void inject(DailySleepFragment dailySleepFragment);

    void inject(ActivityGoalChartFragment activityGoalActivity);

    void inject(SleepGoalActivity goalActivity);

    void inject(ActivityGoalActivity activityGoalActivity);

    // Each view holder or adapter instance needs its own call; a newly created holder has nothing
    // injected until inject runs on it.
    void inject(SportViewHolder sportViewHolder);

    void inject(SportsAdapter activityViewHolder);

    void inject(TrackedActivitiesFragment trackedActivitiesFragment);

    void inject(SleepGoalChartFragment chartFragment);

    void inject(DashboardDeviceView dashboardDeviceView);

    void inject(DashboardAlarmsView dashboardAlarmsView);

    void inject(AlarmsView alarmsView);

    void inject(AlarmsAdapter alarmsAdapter);

    void inject(AlarmsFragment alarmsFragment);

    void inject(AlarmsViewHolder alarmsViewHolder);

    void inject(ProfileActivity profileActivity);

    void inject(ProfileFragment profileFragment);

    void inject(ProfileController apply);

    void inject(SettingsFragment settingsFragment);

    void inject(SettingsActivity settingsActivity);

    void inject(SedReminderRepeatAdapter dailySed);

    void inject(AlarmsActivity alarmsActivity);

    void inject(ListPreferenceChooserActivity listPreferenceChooserActivity);

    void inject(DfuActivity alarmsViewHolder);

    void inject(DfuUpdateDialogFragment updater);

}
