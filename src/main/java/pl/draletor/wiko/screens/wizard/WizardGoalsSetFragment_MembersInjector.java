/*
 * Fills the WizardController field of a WizardGoalsSetFragment from a single Dagger provider kept
 * since construction. injectMembers writes wizardController twice, through a cast to
 * WizardAbstractFragment and through the fragment's own type, and calls get() for each write.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;

public final class WizardGoalsSetFragment_MembersInjector
    implements MembersInjector<WizardGoalsSetFragment> {

  private final Provider<WizardController> wizardControllerProvider;

  public WizardGoalsSetFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
  }

  @Override
  public void injectMembers(WizardGoalsSetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    instance.wizardController = wizardControllerProvider.get();
  }

  public static MembersInjector<WizardGoalsSetFragment> create(
      Provider<WizardController> wizardControllerProvider) {
    return new WizardGoalsSetFragment_MembersInjector(wizardControllerProvider);
  }

  /**
   * Sets only the field seen through WizardGoalsSetFragment, leaving the one reached through
   * WizardAbstractFragment untouched.
   */
  public static void injectWizardController(
      WizardGoalsSetFragment instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }
}
