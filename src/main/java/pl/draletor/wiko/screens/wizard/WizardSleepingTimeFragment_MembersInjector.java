/*
 * Sets the wizard controller and profile controller of a WizardSleepingTimeFragment from two
 * providers captured at construction. injectMembers refreshes both each time it runs. The static
 * methods let a caller set one field alone with a provider of its choosing, bypassing this
 * injector's stored providers.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class WizardSleepingTimeFragment_MembersInjector implements MembersInjector<WizardSleepingTimeFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  public WizardSleepingTimeFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    // Both asserts are skipped unless assertions are enabled, so a null provider is otherwise only
    // detected at its first get() call.
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  public static MembersInjector<WizardSleepingTimeFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new WizardSleepingTimeFragment_MembersInjector(wizardControllerProvider, profileControllerProvider);
  }

  @Override
  public void injectMembers(WizardSleepingTimeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    instance.wizardController = wizardControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
  }

  public static void injectWizardController(WizardSleepingTimeFragment instance,
      Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  /**
   * Touches only the profile controller field. The provider's get() runs before any
   * NullPointerException from a null fragment.
   */
  public static void injectProfileController(WizardSleepingTimeFragment instance,
      Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
