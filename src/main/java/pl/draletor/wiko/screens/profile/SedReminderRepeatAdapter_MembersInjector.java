/*
 * Dagger members injector that fills the package-visible profileController field of
 * SedReminderRepeatAdapter from a Provider. injectMembers rejects a null instance up front.
 */
package pl.draletor.wiko.screens.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SedReminderRepeatAdapter_MembersInjector implements MembersInjector<SedReminderRepeatAdapter> {
  private final Provider<ProfileController> profileControllerProvider;

  public SedReminderRepeatAdapter_MembersInjector(Provider<ProfileController> profileControllerProvider) {
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  public static MembersInjector<SedReminderRepeatAdapter> create(Provider<ProfileController> profileControllerProvider) {
      return new SedReminderRepeatAdapter_MembersInjector(profileControllerProvider);
  }

  @Override
  public void injectMembers(SedReminderRepeatAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether each adapter receives the same controller depends on
    // the provider's scope.
    instance.profileController = profileControllerProvider.get();
  }

  /**
   * Skips the null check, so a null instance fails with NullPointerException on assignment.
   */
  public static void injectProfileController(SedReminderRepeatAdapter instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
