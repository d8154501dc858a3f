/*
 * Gives a WizardPairingFragment its wizard controller and device manager, both pulled from
 * providers kept since construction. injectMembers fetches and assigns both on every call.
 * injectDeviceManager alone sets the device manager from a caller-supplied provider.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;

public final class WizardPairingFragment_MembersInjector implements MembersInjector<WizardPairingFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public WizardPairingFragment_MembersInjector(Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<WizardPairingFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new WizardPairingFragment_MembersInjector(wizardControllerProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(WizardPairingFragment instance) {
    // The null check comes before either provider is touched, so a null argument consumes no
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wizardController = wizardControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
  }

  /**
   * Writes just the device manager, leaving the wizard controller field as it was.
   */
  public static void injectDeviceManager(WizardPairingFragment instance,
      Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }
}
