/*
 * Fills the WizardController and ProfileController fields of a WizardHandednessFragment from
 * Dagger providers stored at construction. injectMembers writes wizardController three times:
 * through casts to WizardAbstractFragment and WizardAbstractTwoOptionsFragment, and then through
 * the fragment's own type. The field each of those types sees gets a value before
 * profileController is set.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class WizardHandednessFragment_MembersInjector
    implements MembersInjector<WizardHandednessFragment> {

  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  public WizardHandednessFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public void injectMembers(WizardHandednessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    ((WizardAbstractTwoOptionsFragment) instance).wizardController = wizardControllerProvider.get();
    // Every wizardController write calls get() anew, so the three writes share one object only
    // when the provider returns the same instance each time.
    instance.wizardController = wizardControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
  }

  public static MembersInjector<WizardHandednessFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new WizardHandednessFragment_MembersInjector(
        wizardControllerProvider, profileControllerProvider);
  }

  /**
   * Writes only the field seen through WizardHandednessFragment; the writes made through the casts
   * in injectMembers are not repeated here.
   */
  public static void injectWizardController(
      WizardHandednessFragment instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectProfileController(
      WizardHandednessFragment instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
