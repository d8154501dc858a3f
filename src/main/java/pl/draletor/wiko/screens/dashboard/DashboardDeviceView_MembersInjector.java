/*
 * Writes the three injected fields of a DashboardDeviceView from providers stored at construction.
 * create only forwards to the constructor, and each static method sets a single field.
 * deviceManager must be filled before the view's onFinishInflate runs, because that method reads
 * it to pick the battery layout.
 */
package pl.draletor.wiko.screens.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.device.DeviceManager;

public final class DashboardDeviceView_MembersInjector implements MembersInjector<DashboardDeviceView> {
  private final Provider<DashboardController> dashboardControllerProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<GaController> gaControllerProvider;

  public DashboardDeviceView_MembersInjector(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    // These are Java asserts, so they only run with assertions enabled. A null provider otherwise
    // goes unnoticed until its get() is called.
    assert dashboardControllerProvider != null;
    this.dashboardControllerProvider = dashboardControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<DashboardDeviceView> create(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider) {
    return new DashboardDeviceView_MembersInjector(dashboardControllerProvider, deviceManagerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(DashboardDeviceView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in this order. If deviceManager's provider throws, dashboardController is already
    // set and gaController is not.
    instance.dashboardController = dashboardControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectDashboardController(DashboardDeviceView instance,
      Provider<DashboardController> dashboardControllerProvider) {
    instance.dashboardController = dashboardControllerProvider.get();
  }

  /**
   * Replaces only deviceManager. A null instance throws a NullPointerException at the field write,
   * after get() has already run.
   */
  public static void injectDeviceManager(DashboardDeviceView instance,
      Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectGaController(DashboardDeviceView instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
