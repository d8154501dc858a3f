/*
 * Dagger members injector for ProfileFragment. It holds one Provider per injected field, and
 * injectMembers takes a value from each and assigns the fragment's package-private fields. The
 * static inject* helpers do the same for a single field.
 */
package pl.draletor.wiko.screens.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.device.DeviceManager;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DatabaseController> databaseControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileController> profileControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GaController> gaControllerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails later at get().
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileController> profileControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GaController> gaControllerProvider) {
    return new ProfileFragment_MembersInjector(
        profileControllerProvider,
        deviceManagerProvider,
        databaseControllerProvider,
        gaControllerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Rejects a null target with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fields share one instance depends on how each
    // binding is scoped.
    instance.profileController = profileControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.databaseController = databaseControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * The single-field helpers skip the null check that injectMembers makes on the instance.
   */
  public static void injectProfileController(
      ProfileFragment instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }

  public static void injectDeviceManager(
      ProfileFragment instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectDatabaseController(
      ProfileFragment instance, Provider<DatabaseController> databaseControllerProvider) {
    instance.databaseController = databaseControllerProvider.get();
  }

  public static void injectGaController(
      ProfileFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
