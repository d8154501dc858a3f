/*
 * Builds the object graph for the wizard screens. A Builder collects a WizardModule and an
 * ApplicationComponent, and build passes both to the private constructor, which wires every
 * provider and injector once in initialize. Most dependencies are fetched on demand from the
 * application component through small Factory wrappers. The WizardController is made by
 * WizardModule and cached by a ScopedProvider, so all objects injected through one component
 * instance share it. Each inject method hands its target to the prepared MembersInjector, which
 * fills the target's fields from those providers, so injection works only on a component returned
 * by a successful build.
 */
package pl.draletor.wiko.screens.wizard.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.controllers.SharedPreferencesController_Factory;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.wizard.WizardAbstractTwoOptionsFragment;
import pl.draletor.wiko.screens.wizard.WizardAbstractTwoOptionsFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardActivity;
import pl.draletor.wiko.screens.wizard.WizardActivity_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardBirthdayFragment;
import pl.draletor.wiko.screens.wizard.WizardBirthdayFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardDeviceListFragment;
import pl.draletor.wiko.screens.wizard.WizardDeviceListFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardDeviceNotFoundFragment;
import pl.draletor.wiko.screens.wizard.WizardDeviceNotFoundFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardDeviceSearchingFragment;
import pl.draletor.wiko.screens.wizard.WizardDeviceSearchingFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardGenderFragment;
import pl.draletor.wiko.screens.wizard.WizardGenderFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardGoalsSetFragment;
import pl.draletor.wiko.screens.wizard.WizardGoalsSetFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardHandednessFragment;
import pl.draletor.wiko.screens.wizard.WizardHandednessFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardHeightFragment;
import pl.draletor.wiko.screens.wizard.WizardHeightFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardNotificationsFragment;
import pl.draletor.wiko.screens.wizard.WizardNotificationsFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardPairingConnectingFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingConnectingFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardPairingErrorFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingErrorFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardPairingFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardPairingSuccessFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingSuccessFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardProfileCreatedFragment;
import pl.draletor.wiko.screens.wizard.WizardProfileCreatedFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardSleepingTimeFragment;
import pl.draletor.wiko.screens.wizard.WizardSleepingTimeFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardStepsFragment;
import pl.draletor.wiko.screens.wizard.WizardStepsFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardWeightFragment;
import pl.draletor.wiko.screens.wizard.WizardWeightFragment_MembersInjector;
import pl.draletor.wiko.screens.wizard.WizardWelcomeFragment;
import pl.draletor.wiko.screens.wizard.WizardWelcomeFragment_MembersInjector;

/**
 * Implements WizardComponent; every field below is written once in initialize and only read
 * afterwards, by the inject methods.
 */
public final class DaggerWizardComponent implements WizardComponent {
  /**
   * Calls ApplicationComponent.getProfileController on each get; it feeds WizardController
   * creation and the injectors of the profile-entry fragments.
   */
  private Provider<ProfileController> getProfileControllerProvider;

  private Provider<DeviceManager> getDeviceManagerProvider;

  private Provider<GaController> getGaControllerProvider;

  private Provider<Context> getContextProvider;

  /**
   * Built here from getContextProvider rather than taken from the application component, and not
   * wrapped in ScopedProvider, so this component adds no caching of its own to it.
   */
  private Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  private Provider<DatabaseController> getDatabaseControllerProvider;

  private Provider<LocationManager> getLocationManagerProvider;

  /**
   * The only scoped provider in this component; it is the single WizardController source for the
   * activity and every fragment injector.
   */
  private Provider<WizardController> provideWizardControllerProvider;

  /**
   * One injector per inject target; each keeps the providers handed to its create call in
   * initialize, so reassigning a provider field afterwards would not reach an injector already
   * built.
   */
  private MembersInjector<WizardGenderFragment> wizardGenderFragmentMembersInjector;

  private MembersInjector<WizardBirthdayFragment> wizardBirthdayFragmentMembersInjector;

  private MembersInjector<WizardHeightFragment> wizardHeightFragmentMembersInjector;

  private MembersInjector<WizardWeightFragment> wizardWeightFragmentMembersInjector;

  private MembersInjector<WizardStepsFragment> wizardStepsFragmentMembersInjector;

  private MembersInjector<WizardSleepingTimeFragment> wizardSleepingTimeFragmentMembersInjector;

  private MembersInjector<WizardActivity> wizardActivityMembersInjector;

  private MembersInjector<WizardDeviceListFragment> wizardDeviceListFragmentMembersInjector;

  private MembersInjector<WizardPairingFragment> wizardPairingFragmentMembersInjector;

  private MembersInjector<WizardPairingErrorFragment> wizardPairingErrorFragmentMembersInjector;

  private MembersInjector<WizardWelcomeFragment> wizardWelcomeFragmentMembersInjector;

  private MembersInjector<WizardDeviceSearchingFragment>
      wizardDeviceSearchingFragmentMembersInjector;

  private MembersInjector<WizardDeviceNotFoundFragment>
      wizardDeviceNotFoundFragmentMembersInjector;

  /**
   * Assigned later in initialize than the other application-backed providers, but still before
   * wizardNotificationsFragmentMembersInjector, the only injector that takes it.
   */
  private Provider<SettingsController> getSettingsControllerProvider;

  /**
   * Like getSettingsControllerProvider, this is consumed only by the notifications fragment
   * injector.
   */
  private Provider<NotificationController> provideNotificationControllerProvider;

  private MembersInjector<WizardNotificationsFragment> wizardNotificationsFragmentMembersInjector;

  private MembersInjector<WizardPairingSuccessFragment> wizardPairingSuccessFragmentMembersInjector;

  private MembersInjector<WizardProfileCreatedFragment>
      wizardProfileCreatedFragmentMembersInjector;

  private MembersInjector<WizardGoalsSetFragment> wizardGoalsSetFragmentMembersInjector;

  private MembersInjector<WizardAbstractTwoOptionsFragment>
      wizardAbstractTwoOptionsFragmentMembersInjector;

  private MembersInjector<WizardHandednessFragment> wizardHandednessFragmentMembersInjector;

  private MembersInjector<WizardPairingConnectingFragment>
      wizardPairingConnectingFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * module or application component; the assert is checked only when assertions are enabled.
   */
  private DaggerWizardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set both wizardModule and applicationComponent on the returned Builder and then call
   * build; skipping either makes build throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the fields in dependency order. Each create or ScopedProvider call receives the current
   * field values, so a provider must be assigned before any line that passes it on, or the
   * consumer would hold null. For example, getContextProvider is set before
   * sharedPreferencesControllerProvider, and all six WizardController inputs are set before
   * provideWizardControllerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Application-backed providers copy builder.applicationComponent into a final field when
    // created and call its getter on every get, with no caching here; whether the same instance
    // comes back each time is decided by the application component.
    this.getProfileControllerProvider =
        new Factory<ProfileController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ProfileController get() {
            // checkNotNull turns a null result from the application component into a
            // NullPointerException with this message at the moment of get, instead of letting null
            // reach an injected field.
            ProfileController provided =
                checkNotNull(
                    applicationComponent.getProfileController(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.getDeviceManagerProvider =
        new Factory<DeviceManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DeviceManager get() {
            DeviceManager provided =
                checkNotNull(
                    applicationComponent.getDeviceManager(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.getGaControllerProvider =
        new Factory<GaController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GaController get() {
            GaController provided =
                checkNotNull(
                    applicationComponent.getGaController(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.getContextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            Context provided =
                checkNotNull(
                    applicationComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // Depends on getContextProvider, which must already be assigned when this line runs.
    this.sharedPreferencesControllerProvider =
        SharedPreferencesController_Factory.create(getContextProvider);
    this.getDatabaseControllerProvider =
        new Factory<DatabaseController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DatabaseController get() {
            DatabaseController provided =
                checkNotNull(
                    applicationComponent.getDatabaseController(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.getLocationManagerProvider =
        new Factory<LocationManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LocationManager get() {
            LocationManager provided =
                checkNotNull(
                    applicationComponent.getLocationManager(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // ScopedProvider calls the module factory on the first get and returns that same
    // WizardController on every later get, giving one controller per component instance as the
    // @PerActivity scope requires. The factory also receives builder.wizardModule, so the
    // controller is tied to the activity that module was constructed with.
    this.provideWizardControllerProvider =
        ScopedProvider.create(
            WizardModule_ProvideWizardControllerFactory.create(
                builder.wizardModule,
                getProfileControllerProvider,
                getDeviceManagerProvider,
                getGaControllerProvider,
                sharedPreferencesControllerProvider,
                getDatabaseControllerProvider,
                getLocationManagerProvider));
    // The profile-entry screens (gender, birthday, height, weight, steps, sleeping time) receive
    // the shared WizardController together with a ProfileController obtained through
    // getProfileControllerProvider.
    this.wizardGenderFragmentMembersInjector =
        WizardGenderFragment_MembersInjector.create(
            provideWizardControllerProvider, getProfileControllerProvider);
    this.wizardBirthdayFragmentMembersInjector =
        WizardBirthdayFragment_MembersInjector.create(
            provideWizardControllerProvider, getProfileControllerProvider);
    this.wizardHeightFragmentMembersInjector =
        WizardHeightFragment_MembersInjector.create(
            provideWizardControllerProvider, getProfileControllerProvider);
    this.wizardWeightFragmentMembersInjector =
        WizardWeightFragment_MembersInjector.create(
            provideWizardControllerProvider, getProfileControllerProvider);
    this.wizardStepsFragmentMembersInjector =
        WizardStepsFragment_MembersInjector.create(
            provideWizardControllerProvider, getProfileControllerProvider);
    this.wizardSleepingTimeFragmentMembersInjector =
        WizardSleepingTimeFragment_MembersInjector.create(
            provideWizardControllerProvider, getProfileControllerProvider);
    // The activity gets the same scoped WizardController as the fragments, so the activity and its
    // fragments refer to one controller object.
    this.wizardActivityMembersInjector =
        WizardActivity_MembersInjector.create(
            provideWizardControllerProvider, getGaControllerProvider);
    // The device list and pairing screens additionally receive a DeviceManager from the
    // application component.
    this.wizardDeviceListFragmentMembersInjector =
        WizardDeviceListFragment_MembersInjector.create(
            provideWizardControllerProvider, getDeviceManagerProvider);
    this.wizardPairingFragmentMembersInjector =
        WizardPairingFragment_MembersInjector.create(
            provideWizardControllerProvider, getDeviceManagerProvider);
    this.wizardPairingErrorFragmentMembersInjector =
        WizardPairingErrorFragment_MembersInjector.create(
            provideWizardControllerProvider, getGaControllerProvider);
    // The welcome screen is the only injector given sharedPreferencesControllerProvider; apart
    // from it, only the WizardController factory uses that provider.
    this.wizardWelcomeFragmentMembersInjector =
        WizardWelcomeFragment_MembersInjector.create(
            provideWizardControllerProvider,
            getDeviceManagerProvider,
            getGaControllerProvider,
            sharedPreferencesControllerProvider);
    this.wizardDeviceSearchingFragmentMembersInjector =
        WizardDeviceSearchingFragment_MembersInjector.create(
            provideWizardControllerProvider, getDeviceManagerProvider, getGaControllerProvider);
    this.wizardDeviceNotFoundFragmentMembersInjector =
        WizardDeviceNotFoundFragment_MembersInjector.create(
            provideWizardControllerProvider, getGaControllerProvider);
    this.getSettingsControllerProvider =
        new Factory<SettingsController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SettingsController get() {
            SettingsController provided =
                checkNotNull(
                    applicationComponent.getSettingsController(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    this.provideNotificationControllerProvider =
        new Factory<NotificationController>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public NotificationController get() {
            NotificationController provided =
                checkNotNull(
                    applicationComponent.provideNotificationController(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };
    // Takes five providers, more than any other injector here, including the settings and
    // notification providers assigned just above.
    this.wizardNotificationsFragmentMembersInjector =
        WizardNotificationsFragment_MembersInjector.create(
            provideWizardControllerProvider,
            getDatabaseControllerProvider,
            getSettingsControllerProvider,
            getGaControllerProvider,
            provideNotificationControllerProvider);
    this.wizardPairingSuccessFragmentMembersInjector =
        WizardPairingSuccessFragment_MembersInjector.create(
            provideWizardControllerProvider, getGaControllerProvider);
    // This injector and the next two receive only the WizardController, with no other dependency.
    this.wizardProfileCreatedFragmentMembersInjector =
        WizardProfileCreatedFragment_MembersInjector.create(provideWizardControllerProvider);
    this.wizardGoalsSetFragmentMembersInjector =
        WizardGoalsSetFragment_MembersInjector.create(provideWizardControllerProvider);
    this.wizardAbstractTwoOptionsFragmentMembersInjector =
        WizardAbstractTwoOptionsFragment_MembersInjector.create(provideWizardControllerProvider);
    this.wizardHandednessFragmentMembersInjector =
        WizardHandednessFragment_MembersInjector.create(
            provideWizardControllerProvider, getProfileControllerProvider);
    this.wizardPairingConnectingFragmentMembersInjector =
        WizardPairingConnectingFragment_MembersInjector.create(
            provideWizardControllerProvider, getDeviceManagerProvider, getGaControllerProvider);
  }

  /**
   * The no-op injector sets nothing on the passed controller; a WizardController gets its
   * dependencies solely from the constructor call in WizardModule.
   */
  @Override
  public void inject(WizardController wizardController) {
    MembersInjectors.<WizardController>noOp().injectMembers(wizardController);
  }

  /**
   * Each inject overload forwards to the injector built for the same type in initialize; which
   * overload runs is chosen from the argument's static type.
   */
  @Override
  public void inject(WizardGenderFragment wizardGenderFragment) {
    wizardGenderFragmentMembersInjector.injectMembers(wizardGenderFragment);
  }

  @Override
  public void inject(WizardBirthdayFragment wizardBirthdayFragment) {
    wizardBirthdayFragmentMembersInjector.injectMembers(wizardBirthdayFragment);
  }

  @Override
  public void inject(WizardHeightFragment wizardHeightFragment) {
    wizardHeightFragmentMembersInjector.injectMembers(wizardHeightFragment);
  }

  @Override
  public void inject(WizardWeightFragment wizardWeightFragment) {
    wizardWeightFragmentMembersInjector.injectMembers(wizardWeightFragment);
  }

  @Override
  public void inject(WizardStepsFragment wizardStepsFragment) {
    wizardStepsFragmentMembersInjector.injectMembers(wizardStepsFragment);
  }

  @Override
  public void inject(WizardSleepingTimeFragment wizardSleepingTimeFragment) {
    wizardSleepingTimeFragmentMembersInjector.injectMembers(wizardSleepingTimeFragment);
  }

  @Override
  public void inject(WizardActivity wizardActivity) {
    wizardActivityMembersInjector.injectMembers(wizardActivity);
  }

  @Override
  public void inject(WizardDeviceListFragment wizardDeviceListFragment) {
    wizardDeviceListFragmentMembersInjector.injectMembers(wizardDeviceListFragment);
  }

  @Override
  public void inject(WizardPairingFragment wizardPairingFragment) {
    wizardPairingFragmentMembersInjector.injectMembers(wizardPairingFragment);
  }

  @Override
  public void inject(WizardPairingErrorFragment wizardPairingErrorFragment) {
    wizardPairingErrorFragmentMembersInjector.injectMembers(wizardPairingErrorFragment);
  }

  @Override
  public void inject(WizardWelcomeFragment wizardWelcomeFragment) {
    wizardWelcomeFragmentMembersInjector.injectMembers(wizardWelcomeFragment);
  }

  @Override
  public void inject(WizardDeviceSearchingFragment wizardDeviceSearchingFragment) {
    wizardDeviceSearchingFragmentMembersInjector.injectMembers(wizardDeviceSearchingFragment);
  }

  @Override
  public void inject(WizardDeviceNotFoundFragment wizardDeviceNotFoundFragment) {
    wizardDeviceNotFoundFragmentMembersInjector.injectMembers(wizardDeviceNotFoundFragment);
  }

  @Override
  public void inject(WizardNotificationsFragment wizardNotificationsFragment) {
    wizardNotificationsFragmentMembersInjector.injectMembers(wizardNotificationsFragment);
  }

  @Override
  public void inject(WizardPairingSuccessFragment wizardPairingSuccessFragment) {
    wizardPairingSuccessFragmentMembersInjector.injectMembers(wizardPairingSuccessFragment);
  }

  @Override
  public void inject(WizardProfileCreatedFragment wizardProfileCreatedFragment) {
    wizardProfileCreatedFragmentMembersInjector.injectMembers(wizardProfileCreatedFragment);
  }

  @Override
  public void inject(WizardGoalsSetFragment wizardGoalsSetFragment) {
    wizardGoalsSetFragmentMembersInjector.injectMembers(wizardGoalsSetFragment);
  }

  @Override
  public void inject(WizardAbstractTwoOptionsFragment wizardAbstractTwoOptionsFragment) {
    wizardAbstractTwoOptionsFragmentMembersInjector.injectMembers(wizardAbstractTwoOptionsFragment);
  }

  @Override
  public void inject(WizardHandednessFragment fragment) {
    wizardHandednessFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WizardPairingConnectingFragment wizardPairingConnectingFragment) {
    wizardPairingConnectingFragmentMembersInjector.injectMembers(wizardPairingConnectingFragment);
  }

  /**
   * Collects the two required inputs; setters may be called in any order and repeatedly, and the
   * last value set wins.
   */
  public static final class Builder {
    private WizardModule wizardModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either input was never set; the
     * module is checked first, so when both are missing only the WizardModule name is reported.
     */
    public WizardComponent build() {
      if (wizardModule == null) {
        throw new IllegalStateException(WizardModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWizardComponent(this);
    }

    /**
     * checkNotNull rejects null immediately with a NullPointerException, so the null checks in
     * build only catch a setter that was never called.
     */
    public Builder wizardModule(WizardModule wizardModule) {
      this.wizardModule = checkNotNull(wizardModule);
      return this;
    }

    /**
     * The component stored here is read by every application-backed Factory during initialize, so
     * it must be set before build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }
}
