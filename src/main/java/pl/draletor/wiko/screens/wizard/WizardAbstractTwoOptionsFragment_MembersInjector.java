/*
 * Injects a WizardAbstractTwoOptionsFragment, which has two fields named wizardController: its own
 * and the hidden one inherited from WizardAbstractFragment.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;

public final class WizardAbstractTwoOptionsFragment_MembersInjector
    implements MembersInjector<WizardAbstractTwoOptionsFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  public WizardAbstractTwoOptionsFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
  }

  public static MembersInjector<WizardAbstractTwoOptionsFragment> create(
      Provider<WizardController> wizardControllerProvider) {
    return new WizardAbstractTwoOptionsFragment_MembersInjector(wizardControllerProvider);
  }

  @Override
  public void injectMembers(WizardAbstractTwoOptionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // The cast above reaches the inherited field, and this line sets the subclass's own. Each line
    // calls get, so the two fields hold separate instances unless the provider returns the same
    // one.
    instance.wizardController = wizardControllerProvider.get();
  }

  /**
   * Sets only the subclass's own field and leaves the inherited one untouched.
   */
  public static void injectWizardController(
      WizardAbstractTwoOptionsFragment instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }
}
