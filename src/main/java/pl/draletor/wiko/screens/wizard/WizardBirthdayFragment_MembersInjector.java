/*
 * Fills the WizardController and ProfileController fields of a WizardBirthdayFragment from Dagger
 * providers kept since construction. injectMembers writes wizardController twice: once through a
 * cast to WizardAbstractFragment, and once through the fragment's own type. It does this because
 * the subclass declares its own field of that name, which hides the base one.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class WizardBirthdayFragment_MembersInjector
    implements MembersInjector<WizardBirthdayFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  public WizardBirthdayFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public void injectMembers(WizardBirthdayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // Each of these assignments calls get() separately, so both fields hold the same object only
    // if the provider returns the same instance each time.
    instance.wizardController = wizardControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
  }

  public static MembersInjector<WizardBirthdayFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new WizardBirthdayFragment_MembersInjector(
        wizardControllerProvider, profileControllerProvider);
  }

  /**
   * Sets only the field visible through WizardBirthdayFragment; the WizardAbstractFragment field
   * is left as it was.
   */
  public static void injectWizardController(
      WizardBirthdayFragment instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectProfileController(
      WizardBirthdayFragment instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
