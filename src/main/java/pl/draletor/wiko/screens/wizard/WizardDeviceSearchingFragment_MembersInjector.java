/*
 * Fills the WizardController, DeviceManager and GaController fields of a
 * WizardDeviceSearchingFragment from three Dagger providers stored once at construction.
 * injectMembers assigns them in that order and calls get() on each provider every time it runs.
 * The static helpers cover deviceManager and gaController one field at a time, with the provider
 * passed in.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;

public final class WizardDeviceSearchingFragment_MembersInjector
    implements MembersInjector<WizardDeviceSearchingFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GaController> gaControllerProvider;

  public WizardDeviceSearchingFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    // Each assert checks only when assertions are enabled at runtime. Otherwise a null provider
    // slips through, and the failure appears as a NullPointerException inside injectMembers.
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  @Override
  public void injectMembers(WizardDeviceSearchingFragment instance) {
    // A null instance fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wizardController = wizardControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Equivalent to calling the constructor; the argument order matches the constructor's.
   */
  public static MembersInjector<WizardDeviceSearchingFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    return new WizardDeviceSearchingFragment_MembersInjector(
        wizardControllerProvider, deviceManagerProvider, gaControllerProvider);
  }

  public static void injectDeviceManager(
      WizardDeviceSearchingFragment instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectGaController(
      WizardDeviceSearchingFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
