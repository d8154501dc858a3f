/*
 * Supplies DeviceManager by passing a DeviceControllerFactory and the DatabaseController to
 * ControllersModule.provideDeviceManager, turning a null result into an exception. DeviceManager
 * in turn feeds the AlarmsController and DashboardController factories, and ApplicationComponent
 * exposes it through getDeviceManager.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.device.DeviceControllerFactory;
import pl.draletor.wiko.device.DeviceManager;

public final class ControllersModule_ProvideDeviceManagerFactory
    implements Factory<DeviceManager> {
  private final ControllersModule module;
  /**
   * Provides a separate factory type, so DeviceManager receives that factory object rather than a
   * ready device controller.
   */
  private final Provider<DeviceControllerFactory> deviceControllerFactoryProvider;
  private final Provider<DatabaseController> databaseControllerProvider;

  public ControllersModule_ProvideDeviceManagerFactory(
      ControllersModule module,
      Provider<DeviceControllerFactory> deviceControllerFactoryProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    assert module != null;
    this.module = module;
    assert deviceControllerFactoryProvider != null;
    this.deviceControllerFactoryProvider = deviceControllerFactoryProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
  }

  @Override
  public DeviceManager get() {
    // Each get() resolves both providers again and asks the module for a new result. Whether
    // callers share one DeviceManager depends on the binding's scope, not on this class.
    return Preconditions.checkNotNull(
        module.provideDeviceManager(
            deviceControllerFactoryProvider.get(), databaseControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManager> create(
      ControllersModule module,
      Provider<DeviceControllerFactory> deviceControllerFactoryProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    return new ControllersModule_ProvideDeviceManagerFactory(
        module, deviceControllerFactoryProvider, databaseControllerProvider);
  }
}
