/*
 * Supplies the DeviceManager field of BackgroundService through Dagger's MembersInjector contract.
 * An instance is built around a provider, via the constructor or create, and injectMembers fetches
 * a DeviceManager from it on every call. The static injectDeviceManager makes the same assignment
 * for one instance without the null check.
 */
package pl.draletor.wiko;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.device.DeviceManager;

public final class BackgroundService_MembersInjector implements MembersInjector<BackgroundService> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public BackgroundService_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<BackgroundService> create(
      Provider<DeviceManager> deviceManagerProvider) {
    return new BackgroundService_MembersInjector(deviceManagerProvider);
  }

  @Override
  public void injectMembers(BackgroundService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectDeviceManager(
      BackgroundService instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }
}
