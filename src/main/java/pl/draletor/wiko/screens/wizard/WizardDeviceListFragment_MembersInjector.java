/*
 * Fills the WizardController and DeviceManager fields of a WizardDeviceListFragment from Dagger
 * providers stored at construction; each injectMembers call asks both providers for a value again.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;

public final class WizardDeviceListFragment_MembersInjector
    implements MembersInjector<WizardDeviceListFragment> {

  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public WizardDeviceListFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    // These asserts only run with assertions enabled. Without them, a null provider is kept and
    // fails with a NullPointerException at its first get().
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public void injectMembers(WizardDeviceListFragment instance) {
    // Null instances are rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wizardController = wizardControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static MembersInjector<WizardDeviceListFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new WizardDeviceListFragment_MembersInjector(
        wizardControllerProvider, deviceManagerProvider);
  }

  /**
   * Sets deviceManager alone; unlike injectMembers, it takes the provider as an argument and
   * leaves wizardController untouched.
   */
  public static void injectDeviceManager(
      WizardDeviceListFragment instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }
}
