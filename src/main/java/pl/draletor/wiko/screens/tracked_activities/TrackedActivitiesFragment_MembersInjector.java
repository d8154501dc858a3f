/*
 * Fills the three package-private @Inject fields of a TrackedActivitiesFragment for Dagger. Each
 * field is set from its own Provider, which is read at injection time and not at construction, so
 * each injectMembers call asks the providers for their current instances. The static inject
 * methods each set one field, for callers that hold a single provider.
 */
package pl.draletor.wiko.screens.tracked_activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.TrackedActivitiesController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class TrackedActivitiesFragment_MembersInjector
    implements MembersInjector<TrackedActivitiesFragment> {
  private final Provider<TrackedActivitiesController> controllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<ExceptionController> exceptionControllerProvider;

  public TrackedActivitiesFragment_MembersInjector(
      Provider<TrackedActivitiesController> controllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  public static MembersInjector<TrackedActivitiesFragment> create(
      Provider<TrackedActivitiesController> controllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    return new TrackedActivitiesFragment_MembersInjector(
        controllerProvider, profileControllerProvider, exceptionControllerProvider);
  }

  @Override
  public void injectMembers(TrackedActivitiesFragment instance) {
    // Rejects null explicitly, so it does not fail partway through the assignments below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
    instance.profileController = profileControllerProvider.get();
    instance.exceptionController = exceptionControllerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null; a null instance throws
   * NullPointerException only after the provider's get has run.
   */
  public static void injectController(
      TrackedActivitiesFragment instance, Provider<TrackedActivitiesController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  public static void injectProfileController(
      TrackedActivitiesFragment instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }

  public static void injectExceptionController(
      TrackedActivitiesFragment instance,
      Provider<ExceptionController> exceptionControllerProvider) {
    instance.exceptionController = exceptionControllerProvider.get();
  }
}
