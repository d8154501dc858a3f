/*
 * Supplies DfuActivity with its DeviceManager. The instance method rejects a null target, then
 * assigns whatever the provider currently returns. The static helper does the same assignment
 * without the null check.
 */
package pl.draletor.wiko.dfu;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.device.DeviceManager;

public final class DfuActivity_MembersInjector implements MembersInjector<DfuActivity> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public DfuActivity_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<DfuActivity> create(
      Provider<DeviceManager> deviceManagerProvider) {
    return new DfuActivity_MembersInjector(deviceManagerProvider);
  }

  @Override
  public void injectMembers(DfuActivity instance) {
    // Fails fast with a clear message instead of an NPE at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceManager = deviceManagerProvider.get();
  }

  /**
   * Reads the provider on each call, so two calls may assign different instances if the provider
   * is not scoped.
   */
  public static void injectDeviceManager(
      DfuActivity instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }
}
