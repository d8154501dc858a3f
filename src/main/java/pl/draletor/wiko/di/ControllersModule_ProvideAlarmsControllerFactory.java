/*
 * Supplies AlarmsController by handing the device manager and database controller from their
 * providers to ControllersModule.provideAlarmsController, refusing a null result.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.device.DeviceManager;

public final class ControllersModule_ProvideAlarmsControllerFactory
    implements Factory<AlarmsController> {
  private final ControllersModule module;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<DatabaseController> databaseControllerProvider;

  /**
   * Each argument must be non-null; the checks are assert statements and run only when assertions
   * are enabled.
   */
  public ControllersModule_ProvideAlarmsControllerFactory(
      ControllersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    assert module != null;
    this.module = module;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
  }

  @Override
  public AlarmsController get() {
    // The device manager is resolved before the database controller. The DeviceManager factory
    // also pulls a DatabaseController, so if that binding is unscoped the two objects hold
    // different DatabaseController instances.
    return Preconditions.checkNotNull(
        module.provideAlarmsController(
            deviceManagerProvider.get(), databaseControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same arguments.
   */
  public static Factory<AlarmsController> create(
      ControllersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    return new ControllersModule_ProvideAlarmsControllerFactory(
        module, deviceManagerProvider, databaseControllerProvider);
  }
}
