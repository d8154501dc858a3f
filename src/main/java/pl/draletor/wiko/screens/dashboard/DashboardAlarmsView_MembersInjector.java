/*
 * Fills the two injected fields of a DashboardAlarmsView from providers held since construction.
 * create only forwards to the constructor, and the static methods each set a single field. get()
 * is called on every injectMembers call, so each view receives whatever the providers return at
 * the moment it is injected.
 */
package pl.draletor.wiko.screens.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;

public final class DashboardAlarmsView_MembersInjector implements MembersInjector<DashboardAlarmsView> {
  private final Provider<DashboardController> dashboardControllerProvider;
  private final Provider<GaController> gaControllerProvider;

  public DashboardAlarmsView_MembersInjector(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    // These are Java asserts, checked only when assertions are enabled. Otherwise a null provider
    // surfaces later as a NullPointerException on get().
    assert dashboardControllerProvider != null;
    this.dashboardControllerProvider = dashboardControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<DashboardAlarmsView> create(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    return new DashboardAlarmsView_MembersInjector(dashboardControllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(DashboardAlarmsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // dashboardController is assigned first. If its provider throws, gaController is left unset.
    instance.dashboardController = dashboardControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectDashboardController(DashboardAlarmsView instance,
      Provider<DashboardController> dashboardControllerProvider) {
    instance.dashboardController = dashboardControllerProvider.get();
  }

  public static void injectGaController(DashboardAlarmsView instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
