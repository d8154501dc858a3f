/*
 * Fills the WizardController and ProfileController fields of a WizardHeightFragment from Dagger
 * providers stored at construction. injectMembers writes wizardController twice, first through a
 * cast to WizardAbstractFragment and then through the fragment's own type, so the field each type
 * sees is set. It sets profileController last.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class WizardHeightFragment_MembersInjector implements MembersInjector<WizardHeightFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  public WizardHeightFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    // These asserts check only when assertions are enabled. Without them, a null provider is
    // stored and fails with a NullPointerException at its first get().
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public void injectMembers(WizardHeightFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // Each write calls get() separately, so both wizardController writes hold one object only if
    // the provider keeps returning the same instance.
    instance.wizardController = wizardControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
  }

  public static MembersInjector<WizardHeightFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new WizardHeightFragment_MembersInjector(
        wizardControllerProvider, profileControllerProvider);
  }

  public static void injectWizardController(
      WizardHeightFragment instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectProfileController(
      WizardHeightFragment instance, Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
