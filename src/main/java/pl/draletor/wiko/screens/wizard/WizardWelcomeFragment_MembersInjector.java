/*
 * Provides a WizardWelcomeFragment with four dependencies: wizard controller, device manager,
 * analytics controller and shared-preferences controller. Each is drawn from a provider captured
 * at construction. injectMembers fetches one value from each provider and assigns the fields in a
 * fixed order. If any provider throws, the fields after it stay unassigned. The three static
 * helpers set the device manager, analytics controller or preferences controller individually from
 * a provider the caller supplies.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;

public final class WizardWelcomeFragment_MembersInjector implements MembersInjector<WizardWelcomeFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GaController> gaControllerProvider;

  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  public WizardWelcomeFragment_MembersInjector(Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    // When assertions are off, these checks vanish and a null provider is kept until its get() is
    // reached during injection.
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
  }

  public static MembersInjector<WizardWelcomeFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    return new WizardWelcomeFragment_MembersInjector(wizardControllerProvider, deviceManagerProvider, gaControllerProvider, sharedPreferencesControllerProvider);
  }

  @Override
  public void injectMembers(WizardWelcomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The wizard controller is set first, so if a later provider's get() throws, this field is
    // already written while the remaining ones keep their previous values.
    instance.wizardController = wizardControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.gaController = gaControllerProvider.get();
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  public static void injectDeviceManager(WizardWelcomeFragment instance,
      Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectGaController(WizardWelcomeFragment instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Writes only the shared-preferences controller. As with the other static helpers, a null
   * fragment fails after the provider has been asked for its value.
   */
  public static void injectSharedPreferencesController(WizardWelcomeFragment instance,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }
}
