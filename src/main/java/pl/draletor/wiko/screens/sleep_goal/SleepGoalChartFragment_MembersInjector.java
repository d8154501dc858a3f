/*
 * Sets the controller field of a SleepGoalChartFragment from one SleepGoalController provider,
 * either through injectMembers, which rejects a null target, or through the static
 * injectController. The field is written directly, so it must be visible in this package.
 */
package pl.draletor.wiko.screens.sleep_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.SleepGoalController;

public final class SleepGoalChartFragment_MembersInjector implements MembersInjector<SleepGoalChartFragment> {
  private final Provider<SleepGoalController> controllerProvider;

  public SleepGoalChartFragment_MembersInjector(Provider<SleepGoalController> controllerProvider) {  
    // The assert only runs with assertions enabled; otherwise a null provider fails later, at get.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SleepGoalChartFragment> create(Provider<SleepGoalController> controllerProvider) {
    return new SleepGoalChartFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SleepGoalChartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so its scope decides whether fragments share one
    // controller.
    instance.controller = controllerProvider.get();
  }

  public static void injectController(SleepGoalChartFragment instance, Provider<SleepGoalController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
