/*
 * Dagger factory for WizardController. On each get() it fetches every dependency from its Provider
 * and passes them to WizardModule.provideWizardController in that method's parameter order. A null
 * from the module becomes a NullPointerException with a fixed message. Nothing is cached here, so
 * each get() calls the module method again.
 */
package pl.draletor.wiko.screens.wizard.di;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Generated factory for the per-activity WizardController.
 */
public final class WizardModule_ProvideWizardControllerFactory implements Factory<WizardController> {
  /**
   * The module whose provider method builds the controller.
   */
  private final WizardModule module;
  /**
   * One Provider per parameter of provideWizardController; each is asked once per get().
   */
  private final Provider<ProfileController> profileControllerProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<GaController> gaControllerProvider;
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<LocationManager> locationManagerProvider;

  public WizardModule_ProvideWizardControllerFactory(
      WizardModule module,
      Provider<ProfileController> profileControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<LocationManager> locationManagerProvider) {
    // These asserts run only with assertions enabled. Without them, a null is stored and fails
    // later, in get().
    assert module != null;
    this.module = module;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public WizardController get() {
    // Providers are called left to right in the argument list. The argument order must match
    // provideWizardController's parameters, since each type is distinct only by position in the
    // call.
    return Preconditions.checkNotNull(
        module.provideWizardController(profileControllerProvider.get(), deviceManagerProvider.get(), gaControllerProvider.get(), sharedPreferencesControllerProvider.get(), databaseControllerProvider.get(), locationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor, returned under the Factory interface type.
   */
  public static Factory<WizardController> create(
      WizardModule module,
      Provider<ProfileController> profileControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new WizardModule_ProvideWizardControllerFactory(module, profileControllerProvider, deviceManagerProvider, gaControllerProvider, sharedPreferencesControllerProvider, databaseControllerProvider, locationManagerProvider);
  }
}
