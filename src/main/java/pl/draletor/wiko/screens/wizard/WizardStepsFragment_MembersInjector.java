/*
 * Wires a WizardStepsFragment with its wizard controller and profile controller, taken from
 * providers recorded when the injector is built. Every injectMembers call fetches new values from
 * both. The two static helpers assign a single field from an external provider.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class WizardStepsFragment_MembersInjector implements MembersInjector<WizardStepsFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<ProfileController> profileControllerProvider;

  public WizardStepsFragment_MembersInjector(Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
  }

  public static MembersInjector<WizardStepsFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new WizardStepsFragment_MembersInjector(wizardControllerProvider, profileControllerProvider);
  }

  @Override
  public void injectMembers(WizardStepsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // The wizard provider is asked once for each of the two assignments, so a non-caching provider
    // yields two separate requests.
    instance.wizardController = wizardControllerProvider.get();
    instance.profileController = profileControllerProvider.get();
  }

  public static void injectWizardController(WizardStepsFragment instance,
      Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  /**
   * Sets the profile controller alone. Because there is no null check, a null fragment throws only
   * after get() returns.
   */
  public static void injectProfileController(WizardStepsFragment instance,
      Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }
}
