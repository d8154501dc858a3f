/*
 * Fills SleepGoalActivity's controller and gaController fields from two providers. create wraps
 * the providers, and injectMembers asks each one for a value on every call and writes it straight
 * into the fields, which must therefore be visible in this package. The static inject methods set
 * one field at a time from a given provider.
 */
package pl.draletor.wiko.screens.sleep_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SleepGoalController;

public final class SleepGoalActivity_MembersInjector implements MembersInjector<SleepGoalActivity> {
  private final Provider<SleepGoalController> controllerProvider;
  private final Provider<GaController> gaControllerProvider;

  public SleepGoalActivity_MembersInjector(Provider<SleepGoalController> controllerProvider, Provider<GaController> gaControllerProvider) {  
    // These asserts are checked only when assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException in injectMembers.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<SleepGoalActivity> create(Provider<SleepGoalController> controllerProvider, Provider<GaController> gaControllerProvider) {
    return new SleepGoalActivity_MembersInjector(controllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(SleepGoalActivity instance) {
    // A null target is rejected up front with a clear message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the activity gets a new or a shared
    // controller depends on that provider.
    instance.controller = controllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectController(SleepGoalActivity instance, Provider<SleepGoalController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectGaController(SleepGoalActivity instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
