/*
 * Sets the controller field of a SleepGoalFragment from a single SleepGoalController provider,
 * through injectMembers or the static injectController. The field is written directly, so it must
 * be visible in this package.
 */
package pl.draletor.wiko.screens.sleep_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.SleepGoalController;

public final class SleepGoalFragment_MembersInjector implements MembersInjector<SleepGoalFragment> {
  private final Provider<SleepGoalController> controllerProvider;

  public SleepGoalFragment_MembersInjector(Provider<SleepGoalController> controllerProvider) {  
    // The assert only runs with assertions enabled; otherwise a null provider fails later, at get.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SleepGoalFragment> create(Provider<SleepGoalController> controllerProvider) {
    return new SleepGoalFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SleepGoalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check, so a null instance throws on the field
   * write.
   */
  public static void injectController(SleepGoalFragment instance, Provider<SleepGoalController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
