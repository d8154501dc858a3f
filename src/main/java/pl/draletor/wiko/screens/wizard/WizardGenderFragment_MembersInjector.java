/*
 * Fills the WizardController and ProfileController fields of a WizardGenderFragment from Dagger
 * providers stored at construction. injectMembers writes wizardController three times: through
 * casts to WizardAbstractFragment and WizardAbstractTwoOptionsFragment, and then through the
 * fragment's own type. This sets the field as seen by each of those types.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class WizardGenderFragment_MembersInjector implements MembersInjector<WizardGenderFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  public WizardGenderFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public void injectMembers(WizardGenderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    ((WizardAbstractTwoOptionsFragment) instance).wizardController = wizardControllerProvider.get();
    // The three wizardController writes each call get() separately, so they point at one object
    // only if the provider returns the same instance on every call.
    instance.wizardController = wizardControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
  }

  public static MembersInjector<WizardGenderFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new WizardGenderFragment_MembersInjector(
        wizardControllerProvider, profileControllerProvider);
  }

  /**
   * Sets only the field reached through WizardGenderFragment; the writes made through the casts in
   * injectMembers are not repeated here.
   */
  public static void injectWizardController(
      WizardGenderFragment instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectProfileController(
      WizardGenderFragment instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
