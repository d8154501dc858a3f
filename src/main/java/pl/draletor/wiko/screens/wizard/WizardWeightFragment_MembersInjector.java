/*
 * Hands a WizardWeightFragment its wizard controller and profile controller, each drawn from a
 * provider held since construction. injectMembers assigns both per call. The static variants write
 * one field from a provider the caller supplies, independent of the stored providers.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class WizardWeightFragment_MembersInjector implements MembersInjector<WizardWeightFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  public WizardWeightFragment_MembersInjector(Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  public static MembersInjector<WizardWeightFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new WizardWeightFragment_MembersInjector(wizardControllerProvider, profileControllerProvider);
  }

  @Override
  public void injectMembers(WizardWeightFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // A separate get() per field write means the wizard provider is invoked twice during one
    // injection.
    instance.wizardController = wizardControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
  }

  public static void injectWizardController(WizardWeightFragment instance,
      Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  /**
   * Only the profile controller is replaced. A null fragment still triggers the provider's get()
   * before the exception.
   */
  public static void injectProfileController(WizardWeightFragment instance,
      Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
