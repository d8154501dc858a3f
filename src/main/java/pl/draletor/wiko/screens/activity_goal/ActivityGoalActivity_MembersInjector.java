/*
 * Dagger MembersInjector that sets ActivityGoalActivity's two package-private @Inject fields from
 * providers. injectMembers fills both in one call, while the static injectController and
 * injectGaController fill one field each. Every fill calls get() on the matching provider.
 */
package pl.draletor.wiko.screens.activity_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.GaController;

public final class ActivityGoalActivity_MembersInjector
        implements MembersInjector<ActivityGoalActivity> {
  private final Provider<ActivityGoalController> controllerProvider;
  private final Provider<GaController> gaControllerProvider;

  public ActivityGoalActivity_MembersInjector(
      Provider<ActivityGoalController> controllerProvider,
      Provider<GaController> gaControllerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // later, when get() is called.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<ActivityGoalActivity> create(
      Provider<ActivityGoalController> controllerProvider,
      Provider<GaController> gaControllerProvider) {
    return new ActivityGoalActivity_MembersInjector(controllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(ActivityGoalActivity instance) {
    // A null target fails fast, before either provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Lets a caller fill just the controller field, leaving the analytics field untouched.
   */
  public static void injectController(
      ActivityGoalActivity instance, Provider<ActivityGoalController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectGaController(
      ActivityGoalActivity instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
