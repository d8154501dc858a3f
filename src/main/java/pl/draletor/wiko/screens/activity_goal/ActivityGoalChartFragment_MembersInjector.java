/*
 * Dagger MembersInjector that sets ActivityGoalChartFragment's package-private controller field
 * from a provider, either through injectMembers or through the static injectController.
 */
package pl.draletor.wiko.screens.activity_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ActivityGoalController;

public final class ActivityGoalChartFragment_MembersInjector
        implements MembersInjector<ActivityGoalChartFragment> {
  private final Provider<ActivityGoalController> controllerProvider;

  public ActivityGoalChartFragment_MembersInjector(
      Provider<ActivityGoalController> controllerProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails on the first
    // get().
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ActivityGoalChartFragment> create(
      Provider<ActivityGoalController> controllerProvider) {
    return new ActivityGoalChartFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ActivityGoalChartFragment instance) {
    // A null fragment throws at once, and the provider is never asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Static variant that fills the field of a given fragment without creating an injector.
   */
  public static void injectController(
      ActivityGoalChartFragment instance, Provider<ActivityGoalController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
