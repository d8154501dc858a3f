/*
 * Builds and holds the application's object graph. A Builder collects three modules, then
 * initialize wires a provider for each service and a members injector for each activity, fragment,
 * view, adapter, receiver or service class, so that later lookups and inject calls only delegate
 * to those objects. Nothing is built during wiring: each provider creates its object on the first
 * get() and pulls its own dependencies through the providers passed to it. Providers wrapped in
 * ScopedProvider keep that first object for the life of this component, while the unwrapped ones
 * call their module method again on every get().
 */
package pl.draletor.wiko.di;

import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

import pl.draletor.wiko.AlarmSyncReceiver;
import pl.draletor.wiko.AlarmSyncReceiver_MembersInjector;
import pl.draletor.wiko.BackgroundService;
import pl.draletor.wiko.BackgroundService_MembersInjector;
import pl.draletor.wiko.BluetoothReceiver;
import pl.draletor.wiko.BluetoothReceiver_MembersInjector;
import pl.draletor.wiko.InCallReceiver;
import pl.draletor.wiko.InCallReceiver_MembersInjector;
import pl.draletor.wiko.NotificationsListener;
import pl.draletor.wiko.NotificationsListener_MembersInjector;
import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.controllers.EnableLocationDialogFragment;
import pl.draletor.wiko.controllers.EnableLocationDialogFragment_MembersInjector;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.GoogleFitController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.controllers.SleepGoalController;
import pl.draletor.wiko.controllers.SmartCoachingController;
import pl.draletor.wiko.controllers.TrackedActivitiesController;
import pl.draletor.wiko.device.DeviceController;
import pl.draletor.wiko.device.DeviceControllerFactory;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.dfu.DfuActivity;
import pl.draletor.wiko.dfu.DfuActivity_MembersInjector;
import pl.draletor.wiko.dfu.DfuKeepCloseDialogFragment;
import pl.draletor.wiko.dfu.DfuKeepCloseDialogFragment_MembersInjector;
import pl.draletor.wiko.dfu.DfuUpdateDialogFragment;
import pl.draletor.wiko.dfu.DfuUpdateDialogFragment_MembersInjector;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalActivity;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalActivity_MembersInjector;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalChartFragment;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalChartFragment_MembersInjector;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalFragment;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalFragment_MembersInjector;
import pl.draletor.wiko.screens.alarms.AlarmsActivity;
import pl.draletor.wiko.screens.alarms.AlarmsActivity_MembersInjector;
import pl.draletor.wiko.screens.alarms.AlarmsAdapter;
import pl.draletor.wiko.screens.alarms.AlarmsFragment;
import pl.draletor.wiko.screens.alarms.AlarmsFragment_MembersInjector;
import pl.draletor.wiko.screens.alarms.AlarmsView;
import pl.draletor.wiko.screens.alarms.AlarmsViewHolder;
import pl.draletor.wiko.screens.alarms.AlarmsViewHolder_MembersInjector;
import pl.draletor.wiko.screens.alarms.AlarmsView_MembersInjector;
import pl.draletor.wiko.screens.dashboard.DailyActivityFragment;
import pl.draletor.wiko.screens.dashboard.DailyActivityFragment_MembersInjector;
import pl.draletor.wiko.screens.dashboard.DailySleepFragment;
import pl.draletor.wiko.screens.dashboard.DailySleepFragment_MembersInjector;
import pl.draletor.wiko.screens.dashboard.DashboardActivity;
import pl.draletor.wiko.screens.dashboard.DashboardActivity_MembersInjector;
import pl.draletor.wiko.screens.dashboard.DashboardAlarmsView;
import pl.draletor.wiko.screens.dashboard.DashboardAlarmsView_MembersInjector;
import pl.draletor.wiko.screens.dashboard.DashboardController;
import pl.draletor.wiko.screens.dashboard.DashboardDeviceView;
import pl.draletor.wiko.screens.dashboard.DashboardDeviceView_MembersInjector;
import pl.draletor.wiko.screens.dashboard.DashboardFragment;
import pl.draletor.wiko.screens.dashboard.DashboardFragment_MembersInjector;
import pl.draletor.wiko.screens.profile.ListPreferenceChooserActivity;
import pl.draletor.wiko.screens.profile.ListPreferenceChooserActivity_MembersInjector;
import pl.draletor.wiko.screens.profile.ProfileActivity;
import pl.draletor.wiko.screens.profile.ProfileActivity_MembersInjector;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.profile.ProfileFragment;
import pl.draletor.wiko.screens.profile.ProfileFragment_MembersInjector;
import pl.draletor.wiko.screens.profile.SedReminderRepeatAdapter;
import pl.draletor.wiko.screens.profile.SedReminderRepeatAdapter_MembersInjector;
import pl.draletor.wiko.screens.settings.SettingsActivity;
import pl.draletor.wiko.screens.settings.SettingsActivity_MembersInjector;
import pl.draletor.wiko.screens.settings.SettingsFragment;
import pl.draletor.wiko.screens.settings.SettingsFragment_MembersInjector;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalActivity;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalActivity_MembersInjector;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalChartFragment;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalChartFragment_MembersInjector;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalFragment;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalFragment_MembersInjector;
import pl.draletor.wiko.screens.tracked_activities.SportViewHolder;
import pl.draletor.wiko.screens.tracked_activities.SportsAdapter;
import pl.draletor.wiko.screens.tracked_activities.TrackedActivitiesFragment;
import pl.draletor.wiko.screens.tracked_activities.TrackedActivitiesFragment_MembersInjector;

/**
 * Every field below is assigned once, inside initialize, before the constructor returns, so after
 * build() no getter or inject method reads a null provider or injector. Scoped instances belong to
 * one component, so two components from two build() calls hold two separate sets of controllers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The fields assigned through ScopedProvider.create return one cached instance per component.
   * Six are plain module factories that call the module method on every get():
   * provideContextProvider, provideNotificationManagerCompatProvider, provideAudioManagerProvider,
   * provideGoogleFitControllerProvider, provideTrackedActivitiesControllerProvider and
   * provideLocationManagerProvider.
   */
  private Provider<Context> provideContextProvider;
  private Provider<SharedPreferencesController> provideSharedPreferencesControllerProvider;
  private Provider<ExceptionController> provideExceptionsControllerProvider;
  private Provider<SingleEntityStore<Persistable>> provideSingleEntityStoreProvider;
  private Provider<ProfileController> provideProfileControllerProvider;
  private Provider<DatabaseController> provideDatabaseControllerProvider;
  private Provider<SettingsController> provideSettingsControllerProvider;
  private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;
  private Provider<AudioManager> provideAudioManagerProvider;
  private Provider<FindMyPhoneController> provideFindMyPhoneControllerProvider;
  private Provider<LitePrimeSleepController> provideLitePrimeSleepControllerProvider;
  private Provider<DeviceControllerFactory> provideDeviceControllerFactoryProvider;
  private Provider<DeviceManager> provideDeviceManagerProvider;
  private Provider<AlarmsController> provideAlarmsControllerProvider;
  /**
   * Each MembersInjector field holds the providers for one target type's injected fields, and
   * injectMembers fills those fields from them. An injected object therefore receives the shared
   * scoped instances, plus a fresh module call for any unscoped provider.
   */
  private MembersInjector<AlarmsView> alarmsViewMembersInjector;
  private MembersInjector<AlarmsViewHolder> alarmsViewHolderMembersInjector;
  private Provider<GoogleFitController> provideGoogleFitControllerProvider;
  private Provider<Tracker> provideTrackerProvider;
  private Provider<GaController> provideGaControllerProvider;
  private MembersInjector<DashboardActivity> dashboardActivityMembersInjector;
  private MembersInjector<AlarmsFragment> alarmsFragmentMembersInjector;
  private Provider<DashboardController> provideDashboardControllerProvider;
  private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;
  private MembersInjector<DashboardAlarmsView> dashboardAlarmsViewMembersInjector;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
  private MembersInjector<ListPreferenceChooserActivity>
      listPreferenceChooserActivityMembersInjector;
  private MembersInjector<SedReminderRepeatAdapter> sedReminderRepeatAdapterMembersInjector;
  private MembersInjector<DashboardDeviceView> dashboardDeviceViewMembersInjector;
  private Provider<TrackedActivitiesController> provideTrackedActivitiesControllerProvider;
  private MembersInjector<TrackedActivitiesFragment> trackedActivitiesFragmentMembersInjector;
  private MembersInjector<DailyActivityFragment> dailyActivityFragmentMembersInjector;
  private MembersInjector<DailySleepFragment> dailySleepFragmentMembersInjector;
  private Provider<NotificationController> provideNotificationManagerProvider;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private Provider<ActivityGoalController> provideActivityGoalControllerProvider;
  private MembersInjector<ActivityGoalFragment> activityGoalFragmentMembersInjector;
  /**
   * Used only by inject(ActivityGoalActivity); it is built from the activity goal controller and
   * Ga controller providers.
   */
  private MembersInjector<ActivityGoalActivity> activityGaolActivityMembersInjector;
  private Provider<SleepGoalController> provideSleepGoalControllerProvider;
  /**
   * Used only by inject(SleepGoalActivity); it is built from the sleep goal controller and Ga
   * controller providers.
   */
  private MembersInjector<SleepGoalActivity> sleepGaolActivityMembersInjector;
  private MembersInjector<SleepGoalFragment> sleepGoalFragmentMembersInjector;
  /**
   * Holds the BluetoothReceiver injector under this name and is used only by
   * inject(BluetoothReceiver); the scoped DeviceManager is the one dependency it supplies.
   */
  private MembersInjector<BluetoothReceiver> abstractGoalControllerMembersInjector;
  private MembersInjector<ActivityGoalChartFragment> activityGoalChartFragmentMembersInjector;
  private MembersInjector<SleepGoalChartFragment> sleepGoalChartFragmentMembersInjector;
  private Provider<Gson> provideGsonProvider;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private Provider<SmartCoachingController> provideSmartCoachingControllerProvider;
  private MembersInjector<BackgroundService> backgroundServiceMembersInjector;
  private MembersInjector<DfuActivity> dfuActivityMembersInjector;
  private Provider<LocationManager> provideLocationManagerProvider;
  private MembersInjector<ProfileActivity> profileActivityMembersInjector;
  private MembersInjector<AlarmsActivity> alarmsActivityMembersInjector;
  private MembersInjector<DfuUpdateDialogFragment> dfuUpdateDialogFragmentMembersInjector;
  private MembersInjector<EnableLocationDialogFragment> enableLocationDialogFragmentMembersInjector;
  private MembersInjector<InCallReceiver> inCallReceiverMembersInjector;
  private MembersInjector<AlarmSyncReceiver> alarmSyncReceiverMembersInjector;
  private MembersInjector<DfuKeepCloseDialogFragment> dfuKeepCloseDialogFragmentMembersInjector;
  private MembersInjector<NotificationsListener> notificationsListenerMembersInjector;

  /**
   * Reachable only through Builder.build(). That method has already rejected a missing
   * AndroidModule and filled in default ControllersModule and MainModule objects, so initialize
   * can read all three builder fields without null checks.
   */
  private DaggerApplicationComponent(Builder builder) {
    // Checked only when assertions are enabled; build() passes its own instance here, so the value
    // is not null on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starting point for a component: set at least androidModule on the returned Builder, then call
   * build(). Without androidModule, build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order. Each create call receives whatever provider object a
   * field holds at that moment, so a field must be assigned before any later line passes it along.
   * For example, moving the DatabaseController assignment below SettingsController would give the
   * settings factory a null provider, and the first request for the settings controller would then
   * fail. No module method runs here; all construction waits for the first get().
   */
  private void initialize(final Builder builder) {
    // Unscoped: every get() calls the AndroidModule method again. Many providers below take it as
    // a dependency, so it must be assigned first.
    this.provideContextProvider = AndroidModule_ProvideContextFactory.create(builder.androidModule);
    // Scoped, and fed only by the context provider. The exception controller on the next step
    // depends on it, which is why it comes before that one.
    this.provideSharedPreferencesControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideSharedPreferencesControllerFactory.create(
                builder.controllersModule, provideContextProvider));
    // The exception controller is a dependency of most controllers below, so every one of them
    // must be wired after it; being scoped, they all share this one instance.
    this.provideExceptionsControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideExceptionsControllerFactory.create(
                builder.controllersModule, provideSharedPreferencesControllerProvider));
    // Scoped store shared by several consumers below, among them the profile, database, Google Fit
    // and tracked-activities providers, and also returned by getDatabase(). Everyone in one
    // component therefore works against the same store object.
    this.provideSingleEntityStoreProvider =
        ScopedProvider.create(
            MainModule_ProvideSingleEntityStoreFactory.create(
                builder.mainModule, provideContextProvider));
    // The profile and database controllers both need the exception controller and the store, so
    // they follow those two. Their argument order differs and must match each factory's own create
    // signature.
    this.provideProfileControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideProfileControllerFactory.create(
                builder.controllersModule,
                provideExceptionsControllerProvider,
                provideSingleEntityStoreProvider));
    this.provideDatabaseControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideDatabaseControllerFactory.create(
                builder.controllersModule,
                provideSingleEntityStoreProvider,
                provideExceptionsControllerProvider));
    // Depends on the database controller. A first get() here therefore also builds the database
    // controller, the store, the exception controller and shared preferences, unless earlier
    // requests already built them.
    this.provideSettingsControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideSettingsControllerFactory.create(
                builder.controllersModule,
                provideDatabaseControllerProvider,
                provideExceptionsControllerProvider));
    // The system-service wrappers on this step and the next are unscoped, so each get() asks the
    // AndroidModule again. The scoped FindMyPhoneController below receives values from them only
    // once, when it is first built.
    this.provideNotificationManagerCompatProvider =
        AndroidModule_ProvideNotificationManagerCompatFactory.create(
            builder.androidModule, provideContextProvider);
    this.provideAudioManagerProvider =
        AndroidModule_ProvideAudioManagerFactory.create(
            builder.androidModule, provideContextProvider);
    this.provideFindMyPhoneControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideFindMyPhoneControllerFactory.create(
                builder.controllersModule,
                provideContextProvider,
                provideNotificationManagerCompatProvider,
                provideAudioManagerProvider));
    // Needs only the database controller, which is already wired above.
    this.provideLitePrimeSleepControllerProvider =
        ScopedProvider.create(
            MainModule_ProvideLitePrimeSleepControllerFactory.create(
                builder.mainModule, provideDatabaseControllerProvider));
    // Seven providers feed this factory: context, database, profile, settings, exceptions,
    // find-my-phone and the sleep controller. On a fresh component, the first DeviceManager
    // request therefore constructs all of those scoped controllers, and whatever they in turn
    // need, before the factory itself.
    this.provideDeviceControllerFactoryProvider =
        ScopedProvider.create(
            MainModule_ProvideDeviceControllerFactoryFactory.create(
                builder.mainModule,
                provideContextProvider,
                provideDatabaseControllerProvider,
                provideProfileControllerProvider,
                provideSettingsControllerProvider,
                provideExceptionsControllerProvider,
                provideFindMyPhoneControllerProvider,
                provideLitePrimeSleepControllerProvider));
    // Scoped. Every injector and controller below that takes provideDeviceManagerProvider shares
    // one DeviceManager per component, and it depends on the device controller factory and the
    // database controller.
    this.provideDeviceManagerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideDeviceManagerFactory.create(
                builder.controllersModule,
                provideDeviceControllerFactoryProvider,
                provideDatabaseControllerProvider));
    // Alarms controller built from the shared DeviceManager and database controller; the alarm
    // views, the alarms fragment and the dashboard controller all reuse it.
    this.provideAlarmsControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideAlarmsControllerFactory.create(
                builder.controllersModule,
                provideDeviceManagerProvider,
                provideDatabaseControllerProvider));
    // The alarms view and its view holders take the same scoped AlarmsController provider, so all
    // of them work with one controller instance.
    this.alarmsViewMembersInjector =
        AlarmsView_MembersInjector.create(provideAlarmsControllerProvider);
    this.alarmsViewHolderMembersInjector =
        AlarmsViewHolder_MembersInjector.create(provideAlarmsControllerProvider);
    // Not scoped: each get() calls the module with five dependencies again. DashboardActivity and
    // SettingsActivity injections therefore each trigger their own module call. Four of the five
    // arguments are the shared scoped controllers; the context is fetched anew each time.
    this.provideGoogleFitControllerProvider =
        ControllersModule_ProvideGoogleFitControllerFactory.create(
            builder.controllersModule,
            provideContextProvider,
            provideSettingsControllerProvider,
            provideSingleEntityStoreProvider,
            provideExceptionsControllerProvider,
            provideDatabaseControllerProvider);
    // The Tracker is scoped and needs only the context, so the Ga controller built next always
    // sees the same one.
    this.provideTrackerProvider =
        ScopedProvider.create(
            MainModule_ProvideTrackerFactory.create(builder.mainModule, provideContextProvider));
    // The Ga controller is scoped and goes into many injectors below, so every screen in one
    // component reports through the same instance.
    this.provideGaControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideGaControllerFactory.create(
                builder.controllersModule,
                provideContextProvider,
                provideTrackerProvider,
                provideSharedPreferencesControllerProvider));
    // Eight providers in the positional order of the DashboardActivity injector's create method.
    // Google Fit is unscoped, so each injected DashboardActivity gets the result of its own module
    // call; the other seven are shared scoped instances.
    this.dashboardActivityMembersInjector =
        DashboardActivity_MembersInjector.create(
            provideProfileControllerProvider,
            provideSingleEntityStoreProvider,
            provideSettingsControllerProvider,
            provideDatabaseControllerProvider,
            provideGoogleFitControllerProvider,
            provideGaControllerProvider,
            provideSharedPreferencesControllerProvider,
            provideExceptionsControllerProvider);
    // The alarms fragment gets the shared store, alarms controller, DeviceManager and Ga
    // controller.
    this.alarmsFragmentMembersInjector =
        AlarmsFragment_MembersInjector.create(
            provideSingleEntityStoreProvider,
            provideAlarmsControllerProvider,
            provideDeviceManagerProvider,
            provideGaControllerProvider);
    // Scoped and built from six providers. The dashboard fragment, both dashboard views and the
    // daily activity and sleep fragments below therefore share one dashboard controller.
    this.provideDashboardControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideDashboardControllerFactory.create(
                builder.controllersModule,
                provideDeviceManagerProvider,
                provideAlarmsControllerProvider,
                provideDatabaseControllerProvider,
                provideGaControllerProvider,
                provideExceptionsControllerProvider,
                provideProfileControllerProvider));
    this.dashboardFragmentMembersInjector =
        DashboardFragment_MembersInjector.create(
            provideDashboardControllerProvider,
            provideDeviceManagerProvider,
            provideGaControllerProvider);
    this.dashboardAlarmsViewMembersInjector =
        DashboardAlarmsView_MembersInjector.create(
            provideDashboardControllerProvider, provideGaControllerProvider);
    // Profile fragment and list chooser activity both take profile, DeviceManager, database and Ga
    // providers; the chooser also takes the settings controller.
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            provideProfileControllerProvider,
            provideDeviceManagerProvider,
            provideDatabaseControllerProvider,
            provideGaControllerProvider);
    this.listPreferenceChooserActivityMembersInjector =
        ListPreferenceChooserActivity_MembersInjector.create(
            provideProfileControllerProvider,
            provideDeviceManagerProvider,
            provideDatabaseControllerProvider,
            provideSettingsControllerProvider,
            provideGaControllerProvider);
    // This adapter takes only the profile controller.
    this.sedReminderRepeatAdapterMembersInjector =
        SedReminderRepeatAdapter_MembersInjector.create(provideProfileControllerProvider);
    this.dashboardDeviceViewMembersInjector =
        DashboardDeviceView_MembersInjector.create(
            provideDashboardControllerProvider,
            provideDeviceManagerProvider,
            provideGaControllerProvider);
    // Unscoped: TrackedActivitiesFragment and the ActivityGoalController each cause a separate
    // module call. The scoped activity goal controller reads from it only when it is itself first
    // built.
    this.provideTrackedActivitiesControllerProvider =
        ControllersModule_ProvideTrackedActivitiesControllerFactory.create(
            builder.controllersModule,
            provideSingleEntityStoreProvider,
            provideExceptionsControllerProvider,
            provideDatabaseControllerProvider);
    this.trackedActivitiesFragmentMembersInjector =
        TrackedActivitiesFragment_MembersInjector.create(
            provideTrackedActivitiesControllerProvider,
            provideProfileControllerProvider,
            provideExceptionsControllerProvider);
    this.dailyActivityFragmentMembersInjector =
        DailyActivityFragment_MembersInjector.create(
            provideDashboardControllerProvider, provideGaControllerProvider);
    this.dailySleepFragmentMembersInjector =
        DailySleepFragment_MembersInjector.create(
            provideDashboardControllerProvider, provideGaControllerProvider);
    // Scoped; the same NotificationController goes to SettingsFragment, to NotificationsListener
    // and to provideNotificationController(). It needs the database, exception, DeviceManager and
    // context providers, so it must follow all four.
    this.provideNotificationManagerProvider =
        ScopedProvider.create(
            MainModule_ProvideNotificationManagerFactory.create(
                builder.mainModule,
                provideDatabaseControllerProvider,
                provideExceptionsControllerProvider,
                provideDeviceManagerProvider,
                provideContextProvider));
    // Seven providers, in the order the SettingsFragment injector's create method expects:
    // settings, DeviceManager, Ga, shared preferences, database, exceptions and notifications.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            provideSettingsControllerProvider,
            provideDeviceManagerProvider,
            provideGaControllerProvider,
            provideSharedPreferencesControllerProvider,
            provideDatabaseControllerProvider,
            provideExceptionsControllerProvider,
            provideNotificationManagerProvider);
    // Built from the database, Ga and tracked-activities providers; the activity goal fragment,
    // activity and chart fragment share it.
    this.provideActivityGoalControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideActivityGoalControllerFactory.create(
                builder.controllersModule,
                provideDatabaseControllerProvider,
                provideGaControllerProvider,
                provideTrackedActivitiesControllerProvider));
    this.activityGoalFragmentMembersInjector =
        ActivityGoalFragment_MembersInjector.create(
            provideActivityGoalControllerProvider,
            provideProfileControllerProvider,
            provideExceptionsControllerProvider);
    this.activityGaolActivityMembersInjector =
        ActivityGoalActivity_MembersInjector.create(
            provideActivityGoalControllerProvider, provideGaControllerProvider);
    // Scoped sleep goal controller built from four providers, shared by the sleep goal activity,
    // fragment and chart fragment.
    this.provideSleepGoalControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideSleepGoalControllerFactory.create(
                builder.controllersModule,
                provideDatabaseControllerProvider,
                provideProfileControllerProvider,
                provideGaControllerProvider,
                provideExceptionsControllerProvider));
    this.sleepGaolActivityMembersInjector =
        SleepGoalActivity_MembersInjector.create(
            provideSleepGoalControllerProvider, provideGaControllerProvider);
    this.sleepGoalFragmentMembersInjector =
        SleepGoalFragment_MembersInjector.create(provideSleepGoalControllerProvider);
    // The BluetoothReceiver injector receives only the DeviceManager provider.
    this.abstractGoalControllerMembersInjector =
        BluetoothReceiver_MembersInjector.create(provideDeviceManagerProvider);
    this.activityGoalChartFragmentMembersInjector =
        ActivityGoalChartFragment_MembersInjector.create(provideActivityGoalControllerProvider);
    this.sleepGoalChartFragmentMembersInjector =
        SleepGoalChartFragment_MembersInjector.create(provideSleepGoalControllerProvider);
    // Gson needs no other provider, so its place in this method carries no ordering rule; being
    // scoped, every getGson() returns the same instance.
    this.provideGsonProvider = ScopedProvider.create(MainModule_ProvideGsonFactory.create(builder.mainModule));
    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(provideGoogleFitControllerProvider, provideGaControllerProvider);
    // Five providers, including the unscoped NotificationManagerCompat, which this scoped
    // controller reads only at its one construction.
    this.provideSmartCoachingControllerProvider =
        ScopedProvider.create(
            ControllersModule_ProvideSmartCoachingControllerFactory.create(
                builder.controllersModule,
                provideDatabaseControllerProvider,
                provideNotificationManagerCompatProvider,
                provideGaControllerProvider,
                provideDeviceManagerProvider,
                provideExceptionsControllerProvider));
    // The background service, the DFU activity, the alarm sync receiver and the keep-close dialog
    // each receive only the shared DeviceManager.
    this.backgroundServiceMembersInjector =
        BackgroundService_MembersInjector.create(provideDeviceManagerProvider);
    this.dfuActivityMembersInjector = DfuActivity_MembersInjector.create(provideDeviceManagerProvider);
    // Unscoped and read only by getLocationManager(), so each call asks the AndroidModule again.
    this.provideLocationManagerProvider =
        AndroidModule_ProvideLocationManagerFactory.create(
            builder.androidModule, provideContextProvider);
    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(provideGaControllerProvider);
    this.alarmsActivityMembersInjector =
        AlarmsActivity_MembersInjector.create(
            provideGaControllerProvider, provideExceptionsControllerProvider);
    this.dfuUpdateDialogFragmentMembersInjector =
        DfuUpdateDialogFragment_MembersInjector.create(provideGaControllerProvider);
    this.enableLocationDialogFragmentMembersInjector =
        EnableLocationDialogFragment_MembersInjector.create(provideGaControllerProvider);
    // The in-call receiver gets the DeviceManager, exception and database controllers.
    this.inCallReceiverMembersInjector =
        InCallReceiver_MembersInjector.create(
            provideDeviceManagerProvider,
            provideExceptionsControllerProvider,
            provideDatabaseControllerProvider);
    this.alarmSyncReceiverMembersInjector =
        AlarmSyncReceiver_MembersInjector.create(provideDeviceManagerProvider);
    this.dfuKeepCloseDialogFragmentMembersInjector =
        DfuKeepCloseDialogFragment_MembersInjector.create(provideDeviceManagerProvider);
    // Final assignment; after it every field is set and the component is ready.
    this.notificationsListenerMembersInjector =
        NotificationsListener_MembersInjector.create(provideNotificationManagerProvider);
  }

  @Override
  public Context getContext() {
    // Calls the AndroidModule method on each call, because the context provider is unscoped.
    return provideContextProvider.get();
  }

  @Override
  public ProfileController getProfileController() {
    // The first call may build the profile controller along with the exception controller, shared
    // preferences and store; later calls return that same instance.
    return provideProfileControllerProvider.get();
  }

  @Override
  public void inject(AlarmsView alarmsDaysViewGroup) {
    // Fills the view's fields from the scoped AlarmsController provider.
    alarmsViewMembersInjector.injectMembers(alarmsDaysViewGroup);
  }

  @Override
  public void inject(AlarmsAdapter alarmsAdapter) {
    // AlarmsAdapter gets the no-op injector, so this call leaves the adapter unchanged. The same
    // holds for every overload below that uses MembersInjectors.noOp().
    MembersInjectors.<AlarmsAdapter>noOp().injectMembers(alarmsAdapter);
  }

  @Override
  public void inject(AlarmsViewHolder alarmsViewHolder) {
    alarmsViewHolderMembersInjector.injectMembers(alarmsViewHolder);
  }

  @Override
  public void inject(DashboardActivity mainActivity) {
    // Fills the activity's eight injected dependencies, as wired in initialize.
    dashboardActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AlarmsFragment alarmsFragment) {
    alarmsFragmentMembersInjector.injectMembers(alarmsFragment);
  }

  @Override
  public void inject(AlarmsController alarmsController) {
    // No-op: the AlarmsController passed in is not modified, and it need not be the scoped
    // instance.
    MembersInjectors.<AlarmsController>noOp().injectMembers(alarmsController);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    dashboardFragmentMembersInjector.injectMembers(dashboardFragment);
  }

  @Override
  public void inject(DashboardAlarmsView dashboardAlarmsView) {
    dashboardAlarmsViewMembersInjector.injectMembers(dashboardAlarmsView);
  }

  @Override
  public void inject(DashboardController dashboardController) {
    MembersInjectors.<DashboardController>noOp().injectMembers(dashboardController);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(ProfileController profileController) {
    MembersInjectors.<ProfileController>noOp().injectMembers(profileController);
  }

  @Override
  public void inject(ListPreferenceChooserActivity listPreferenceChooserActivity) {
    listPreferenceChooserActivityMembersInjector.injectMembers(listPreferenceChooserActivity);
  }

  @Override
  public void inject(SedReminderRepeatAdapter sedReminderRepeatAdapter) {
    sedReminderRepeatAdapterMembersInjector.injectMembers(sedReminderRepeatAdapter);
  }

  @Override
  public void inject(DeviceController deviceController) {
    // No-op for the DeviceController argument, which the DeviceControllerFactory wiring does not
    // touch.
    MembersInjectors.<DeviceController>noOp().injectMembers(deviceController);
  }

  @Override
  public void inject(DashboardDeviceView dashboardDeviceView) {
    dashboardDeviceViewMembersInjector.injectMembers(dashboardDeviceView);
  }

  @Override
  public void inject(TrackedActivitiesFragment trackedActivitiesFragment) {
    // Fills the fragment from the tracked-activities, profile and exception providers; the
    // tracked-activities value comes from its own module call.
    trackedActivitiesFragmentMembersInjector.injectMembers(trackedActivitiesFragment);
  }

  @Override
  public void inject(TrackedActivitiesController trackedActivitiesController) {
    MembersInjectors.<TrackedActivitiesController>noOp().injectMembers(trackedActivitiesController);
  }

  @Override
  public void inject(SportsAdapter adapter) {
    MembersInjectors.<SportsAdapter>noOp().injectMembers(adapter);
  }

  @Override
  public void inject(SportViewHolder sportViewHolder) {
    MembersInjectors.<SportViewHolder>noOp().injectMembers(sportViewHolder);
  }

  @Override
  public void inject(SettingsController settingsController) {
    MembersInjectors.<SettingsController>noOp().injectMembers(settingsController);
  }

  @Override
  public void inject(DailyActivityFragment infoFragment) {
    dailyActivityFragmentMembersInjector.injectMembers(infoFragment);
  }

  @Override
  public void inject(DailySleepFragment dailySleepFragment) {
    dailySleepFragmentMembersInjector.injectMembers(dailySleepFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    // Fills the fragment with the shared settings, DeviceManager and notification controllers,
    // among others.
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(ActivityGoalFragment activityGoalFragment) {
    activityGoalFragmentMembersInjector.injectMembers(activityGoalFragment);
  }

  @Override
  public void inject(DatabaseController databaseController) {
    MembersInjectors.<DatabaseController>noOp().injectMembers(databaseController);
  }

  @Override
  public SingleEntityStore<Persistable> getDatabase() {
    // Returns the scoped store, the same object the profile, database and other controllers were
    // built with. Two calls return one reference, whereas two getContext() calls make two module
    // calls.
    return provideSingleEntityStoreProvider.get();
  }

  @Override
  public DatabaseController getDatabaseController() {
    // Scoped: repeated calls return the same DatabaseController.
    return provideDatabaseControllerProvider.get();
  }

  @Override
  public void inject(ActivityGoalController activityGoalController) {
    MembersInjectors.<ActivityGoalController>noOp().injectMembers(activityGoalController);
  }

  @Override
  public void inject(ActivityGoalActivity activityGaolActivity) {
    activityGaolActivityMembersInjector.injectMembers(activityGaolActivity);
  }

  @Override
  public void inject(SleepGoalActivity sleepGaolActivity) {
    sleepGaolActivityMembersInjector.injectMembers(sleepGaolActivity);
  }

  @Override
  public void inject(SleepGoalFragment sleepGoalFragment) {
    sleepGoalFragmentMembersInjector.injectMembers(sleepGoalFragment);
  }

  @Override
  public void inject(SleepGoalController sleepGoalController) {
    MembersInjectors.<SleepGoalController>noOp().injectMembers(sleepGoalController);
  }

  @Override
  public void inject(BluetoothReceiver abstractGoalController) {
    // The parameter name is kept as it stands; this injects a BluetoothReceiver with the shared
    // DeviceManager.
    abstractGoalControllerMembersInjector.injectMembers(abstractGoalController);
  }

  @Override
  public void inject(ActivityGoalChartFragment activityGoalChartFragment) {
    activityGoalChartFragmentMembersInjector.injectMembers(activityGoalChartFragment);
  }

  @Override
  public void inject(SleepGoalChartFragment sleepGoalChartFragment) {
    sleepGoalChartFragmentMembersInjector.injectMembers(sleepGoalChartFragment);
  }

  @Override
  public Gson getGson() {
    // Same Gson instance on every call within one component.
    return provideGsonProvider.get();
  }

  @Override
  public AlarmsController getAlarmsController() {
    // The first call may build the whole DeviceManager chain, because the alarms controller
    // depends on it.
    return provideAlarmsControllerProvider.get();
  }

  @Override
  public SettingsController getSettingsController() {
    return provideSettingsControllerProvider.get();
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public SmartCoachingController getSmartCoachingController() {
    // The first call builds the smart coaching controller and its five dependencies; later calls
    // return the cached one.
    return provideSmartCoachingControllerProvider.get();
  }

  @Override
  public void inject(BackgroundService backgroundService) {
    backgroundServiceMembersInjector.injectMembers(backgroundService);
  }

  @Override
  public void inject(SmartCoachingController smartCoachingController) {
    MembersInjectors.<SmartCoachingController>noOp().injectMembers(smartCoachingController);
  }

  @Override
  public void inject(DfuController dfuController) {
    MembersInjectors.<DfuController>noOp().injectMembers(dfuController);
  }

  @Override
  public void inject(DfuActivity dfuActivity) {
    dfuActivityMembersInjector.injectMembers(dfuActivity);
  }

  @Override
  public LocationManager getLocationManager() {
    // Unscoped, so each call asks the AndroidModule for the LocationManager again.
    return provideLocationManagerProvider.get();
  }

  @Override
  public void inject(FindMyPhoneController findMyPhoneController) {
    MembersInjectors.<FindMyPhoneController>noOp().injectMembers(findMyPhoneController);
  }

  @Override
  public FindMyPhoneController getFindMyPhoneController() {
    // Returns the scoped instance that was built from the context, notification and audio
    // providers on its first request.
    return provideFindMyPhoneControllerProvider.get();
  }

  @Override
  public NotificationManagerCompat getNotificationManagetr() {
    // Unscoped, so each call goes back to the AndroidModule method.
    return provideNotificationManagerCompatProvider.get();
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(AlarmsActivity alarmsActivity) {
    alarmsActivityMembersInjector.injectMembers(alarmsActivity);
  }

  @Override
  public void inject(DfuUpdateDialogFragment dfuUpdateDialogFragment) {
    dfuUpdateDialogFragmentMembersInjector.injectMembers(dfuUpdateDialogFragment);
  }

  @Override
  public void inject(EnableLocationDialogFragment enableLocationDialogFragment) {
    enableLocationDialogFragmentMembersInjector.injectMembers(enableLocationDialogFragment);
  }

  @Override
  public GaController getGaController() {
    return provideGaControllerProvider.get();
  }

  @Override
  public DeviceManager getDeviceManager() {
    // One DeviceManager per component; the first call may construct the seven-provider device
    // controller factory and its dependencies.
    return provideDeviceManagerProvider.get();
  }

  @Override
  public void inject(InCallReceiver inCallReceiver) {
    // Fills the receiver's three dependencies from the shared providers.
    inCallReceiverMembersInjector.injectMembers(inCallReceiver);
  }

  @Override
  public void inject(AlarmSyncReceiver alarmSyncReceiver) {
    alarmSyncReceiverMembersInjector.injectMembers(alarmSyncReceiver);
  }

  @Override
  public ExceptionController getExceptionController() {
    return provideExceptionsControllerProvider.get();
  }

  @Override
  public void inject(DfuKeepCloseDialogFragment dfuKeepCloseDialogFragment) {
    dfuKeepCloseDialogFragmentMembersInjector.injectMembers(dfuKeepCloseDialogFragment);
  }

  @Override
  public void inject(NotificationsListener notificationsListener) {
    // Gives the listener the same scoped NotificationController that
    // provideNotificationController() returns.
    notificationsListenerMembersInjector.injectMembers(notificationsListener);
  }

  @Override
  public LitePrimeSleepController getSleepController() {
    // Returns the scoped LitePrimeSleepController, which is also the one handed to the device
    // controller factory.
    return provideLitePrimeSleepControllerProvider.get();
  }

  @Override
  public NotificationController provideNotificationController() {
    return provideNotificationManagerProvider.get();
  }

  /**
   * Collects the three modules. Each field stays null until its setter or build() fills it in.
   */
  public static final class Builder {
    private MainModule mainModule;

    private ControllersModule controllersModule;

    private AndroidModule androidModule;

    private Builder() {}

    /**
     * Only AndroidModule is mandatory; the other two are created with their no-argument
     * constructors when unset. Those defaults are written back into this builder, so a second
     * build() reuses the same module objects, yet each call returns a new component with its own
     * scoped instances.
     */
    public ApplicationComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (controllersModule == null) {
        this.controllersModule = new ControllersModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null with the NullPointerException thrown by Preconditions.checkNotNull instead of
     * storing it. A second call replaces the earlier module, and the builder returns itself for
     * chaining.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Same null rule as mainModule; if never called, build() supplies a default ControllersModule.
     */
    public Builder controllersModule(ControllersModule controllersModule) {
      this.controllersModule = Preconditions.checkNotNull(controllersModule);
      return this;
    }

    /**
     * The one required module. Passing null throws here; never calling this makes build() throw
     * IllegalStateException.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }
  }
}
