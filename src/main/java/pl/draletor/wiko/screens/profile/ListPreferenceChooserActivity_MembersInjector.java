/*
 * Fills the five injected fields of ListPreferenceChooserActivity from providers. The providers
 * are passed once to the constructor or to create and kept. injectMembers then calls get() on each
 * provider and writes the result straight into the activity's package-private fields, which is why
 * the class shares the activity's package. The static inject methods each set one field from a
 * provider supplied at call time. Whether get() hands back a shared or a new object depends on how
 * each provider is bound.
 */
package pl.draletor.wiko.screens.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.device.DeviceManager;

public final class ListPreferenceChooserActivity_MembersInjector implements MembersInjector<ListPreferenceChooserActivity> {
  /**
   * One provider per injected field of the activity.
   */
  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DatabaseController> databaseControllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  public ListPreferenceChooserActivity_MembersInjector(
      Provider<ProfileController> profileControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GaController> gaControllerProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails later at get().
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert settingsControllerProvider != null;
    this.settingsControllerProvider = settingsControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  /**
   * Factory that builds the same injector as the constructor.
   */
  public static MembersInjector<ListPreferenceChooserActivity> create(
      Provider<ProfileController> profileControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GaController> gaControllerProvider) {  
      return new ListPreferenceChooserActivity_MembersInjector(profileControllerProvider, deviceManagerProvider, databaseControllerProvider, settingsControllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(ListPreferenceChooserActivity instance) {
    // A null instance is rejected before any field is written, so no partial injection occurs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each activity instance receives whatever its provider
    // returns at that moment.
    instance.profileController = profileControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.databaseController = databaseControllerProvider.get();
    instance.settingsController = settingsControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Sets only this one field from the given provider and ignores any stored providers.
   */
  public static void injectProfileController(ListPreferenceChooserActivity instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }

  public static void injectDeviceManager(ListPreferenceChooserActivity instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectDatabaseController(ListPreferenceChooserActivity instance, Provider<DatabaseController> databaseControllerProvider) {
    instance.databaseController = databaseControllerProvider.get();
  }

  public static void injectSettingsController(ListPreferenceChooserActivity instance, Provider<SettingsController> settingsControllerProvider) {
    instance.settingsController = settingsControllerProvider.get();
  }

  public static void injectGaController(ListPreferenceChooserActivity instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
