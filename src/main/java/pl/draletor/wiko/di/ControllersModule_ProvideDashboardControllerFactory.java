/*
 * Builds DashboardController from six dependencies: the device manager and the alarms, database,
 * GA, exception and profile controllers. Each is resolved from a provider and passed to
 * ControllersModule.provideDashboardController. Several have dependencies of their own in this
 * graph: AlarmsController needs DeviceManager and DatabaseController, and DeviceManager needs
 * DatabaseController. A single get() can therefore reach the database binding along several paths.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.screens.dashboard.DashboardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class ControllersModule_ProvideDashboardControllerFactory
    implements Factory<DashboardController> {
  /**
   * Fields hold providers rather than instances, so nothing is resolved until get() runs, and each
   * call resolves all six again.
   */
  private final ControllersModule module;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<AlarmsController> alarmsControllerProvider;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<GaController> gaControllerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;
  private final Provider<ProfileController> profileControllerProvider;

  /**
   * All seven arguments are required; the assert checks take effect only when assertions are
   * enabled.
   */
  public ControllersModule_ProvideDashboardControllerFactory(
      ControllersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlarmsController> alarmsControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    assert module != null;
    this.module = module;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert alarmsControllerProvider != null;
    this.alarmsControllerProvider = alarmsControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public DashboardController get() {
    // Providers are called left to right in argument order. This factory caches nothing, so
    // whether the DatabaseController passed directly matches the one inside AlarmsController
    // depends on the scope of its binding. A null result throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.provideDashboardController(
            deviceManagerProvider.get(),
            alarmsControllerProvider.get(),
            databaseControllerProvider.get(),
            gaControllerProvider.get(),
            exceptionControllerProvider.get(),
            profileControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor, taking the same seven arguments in the same order.
   */
  public static Factory<DashboardController> create(
      ControllersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlarmsController> alarmsControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new ControllersModule_ProvideDashboardControllerFactory(
        module,
        deviceManagerProvider,
        alarmsControllerProvider,
        databaseControllerProvider,
        gaControllerProvider,
        exceptionControllerProvider,
        profileControllerProvider);
  }
}
