/*
 * Supplies a WizardPairingConnectingFragment with its wizard controller, device manager and
 * analytics controller from three providers held since construction. A full injectMembers pass
 * fetches one value per provider and writes them in declaration order. The two static helpers
 * cover just the device manager or just the analytics controller for a caller holding its own
 * provider.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;

public final class WizardPairingConnectingFragment_MembersInjector implements MembersInjector<WizardPairingConnectingFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GaController> gaControllerProvider;

  public WizardPairingConnectingFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    // Null providers are caught here only under -ea. Otherwise the null surfaces later, inside
    // injectMembers, when get() is called on it.
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<WizardPairingConnectingFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    return new WizardPairingConnectingFragment_MembersInjector(wizardControllerProvider, deviceManagerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(WizardPairingConnectingFragment instance) {
    // A null fragment is refused up front, before any of the three providers is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wizardController = wizardControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectDeviceManager(WizardPairingConnectingFragment instance,
      Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectGaController(WizardPairingConnectingFragment instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
