/*
 * Fills the three injected fields of a DashboardFragment from one Provider each. The constructor
 * and create store the providers, and injectMembers asks every provider for a value once per call
 * and writes it into the fragment's package-private fields. The static inject methods set a single
 * field the same way.
 */
package pl.draletor.wiko.screens.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.device.DeviceManager;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardController> dashboardControllerProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<GaController> gaControllerProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert dashboardControllerProvider != null;
    this.dashboardControllerProvider = dashboardControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    return new DashboardFragment_MembersInjector(
        dashboardControllerProvider, deviceManagerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dashboardController = dashboardControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the instance, so a null fragment
   * fails with a NullPointerException at the field write.
   */
  public static void injectDashboardController(
      DashboardFragment instance, Provider<DashboardController> dashboardControllerProvider) {
    instance.dashboardController = dashboardControllerProvider.get();
  }

  public static void injectDeviceManager(
      DashboardFragment instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectGaController(
      DashboardFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
