/*
 * Injects the single wizard controller dependency of a WizardProfileCreatedFragment from a
 * provider stored at construction. The same field can also be set through the static helper with
 * any provider.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;

public final class WizardProfileCreatedFragment_MembersInjector implements MembersInjector<WizardProfileCreatedFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  public WizardProfileCreatedFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
  }

  public static MembersInjector<WizardProfileCreatedFragment> create(
      Provider<WizardController> wizardControllerProvider) {
    return new WizardProfileCreatedFragment_MembersInjector(wizardControllerProvider);
  }

  @Override
  public void injectMembers(WizardProfileCreatedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // This pass asks the stored provider for a value once per assignment, twice in total.
    instance.wizardController = wizardControllerProvider.get();
  }

  /**
   * Skips the null guard used by injectMembers, so a null fragment surfaces as a
   * NullPointerException at the field write.
   */
  public static void injectWizardController(WizardProfileCreatedFragment instance,
      Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }
}
