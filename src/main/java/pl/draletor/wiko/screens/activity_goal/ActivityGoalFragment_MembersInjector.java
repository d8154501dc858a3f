/*
 * Dagger members injector that fills ActivityGoalFragment's three @Inject fields from their
 * providers. It is built through create or the constructor with non-null providers. injectMembers
 * then takes one value from each provider per call and writes it into the fragment's
 * package-visible fields. The static inject methods set a single field from a given provider.
 */
package pl.draletor.wiko.screens.activity_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class ActivityGoalFragment_MembersInjector implements MembersInjector<ActivityGoalFragment> {
  private final Provider<ActivityGoalController> activityGoalControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<ExceptionController> exceptionControllerProvider;

  public ActivityGoalFragment_MembersInjector(
      Provider<ActivityGoalController> activityGoalControllerProvider, 
      Provider<ProfileController> profileControllerProvider, 
      Provider<ExceptionController> exceptionControllerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert activityGoalControllerProvider != null;
    this.activityGoalControllerProvider = activityGoalControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  public static MembersInjector<ActivityGoalFragment> create(
      Provider<ActivityGoalController> activityGoalControllerProvider, 
      Provider<ProfileController> profileControllerProvider, 
      Provider<ExceptionController> exceptionControllerProvider) {
    return new ActivityGoalFragment_MembersInjector(
        activityGoalControllerProvider, profileControllerProvider, exceptionControllerProvider);
  }

  @Override
  public void injectMembers(ActivityGoalFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called anew for every injection, so whether fragments share one controller
    // depends on how the binding is scoped.
    instance.activityGoalController = activityGoalControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
    instance.exceptionController = exceptionControllerProvider.get();
  }

  /**
   * Sets just this field, leaving the other two untouched.
   */
  public static void injectActivityGoalController(
      ActivityGoalFragment instance, Provider<ActivityGoalController> activityGoalControllerProvider) {
    instance.activityGoalController = activityGoalControllerProvider.get();
  }

  public static void injectProfileController(
      ActivityGoalFragment instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }

  public static void injectExceptionController(
      ActivityGoalFragment instance, Provider<ExceptionController> exceptionControllerProvider) {
    instance.exceptionController = exceptionControllerProvider.get();
  }
}
