/*
 * Dagger members injector for DailyActivityFragment. It holds one provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the fragment's
 * package-private field. The static inject methods set a single field in the same way. Providers
 * are asked again on every injection, so whether instances are shared depends on how they are
 * bound.
 */
package pl.draletor.wiko.screens.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;

public final class DailyActivityFragment_MembersInjector implements MembersInjector<DailyActivityFragment> {
  private final Provider<DashboardController> dashboardControllerProvider;
  private final Provider<GaController> gaControllerProvider;

  public DailyActivityFragment_MembersInjector(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get.
    assert dashboardControllerProvider != null;
    this.dashboardControllerProvider = dashboardControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<DailyActivityFragment> create(
      Provider<DashboardController> dashboardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    // Static factory that gives the same result as calling the constructor.
    return new DailyActivityFragment_MembersInjector(dashboardControllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(DailyActivityFragment instance) {
    if (instance == null) {
      // A null fragment fails at once, with an explicit message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order: the dashboard controller first, then the analytics
    // controller.
    instance.dashboardController = dashboardControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectDashboardController(
      DailyActivityFragment instance, Provider<DashboardController> dashboardControllerProvider) {
    // Sets only this field and leaves the other as it was.
    instance.dashboardController = dashboardControllerProvider.get();
  }

  public static void injectGaController(
      DailyActivityFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
