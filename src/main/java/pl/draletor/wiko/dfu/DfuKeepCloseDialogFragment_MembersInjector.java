/*
 * Injects the DeviceManager field of DfuKeepCloseDialogFragment from a provider held since
 * construction. injectMembers checks the target for null before assigning. injectDeviceManager
 * takes the provider as an argument and assigns without that check.
 */
package pl.draletor.wiko.dfu;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.device.DeviceManager;

public final class DfuKeepCloseDialogFragment_MembersInjector implements MembersInjector<DfuKeepCloseDialogFragment> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public DfuKeepCloseDialogFragment_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<DfuKeepCloseDialogFragment> create(
      Provider<DeviceManager> deviceManagerProvider) {
    return new DfuKeepCloseDialogFragment_MembersInjector(deviceManagerProvider);
  }

  @Override
  public void injectMembers(DfuKeepCloseDialogFragment instance) {
    // A null fragment is refused with NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceManager = deviceManagerProvider.get();
  }

  /**
   * Each call asks the provider again, so the fragment receives whatever instance the provider
   * yields at that moment.
   */
  public static void injectDeviceManager(
      DfuKeepCloseDialogFragment instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }
}
