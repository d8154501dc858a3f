/*
 * Sets the wizardController field of a WizardAbstractFragment from a Dagger Provider, calling get
 * at each injection. The static injectWizardController does the same for one instance, without the
 * null check.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.WizardController;

public final class WizardAbstractFragment_MembersInjector
    implements MembersInjector<WizardAbstractFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  public WizardAbstractFragment_MembersInjector(Provider<WizardController> wizardControllerProvider) {
    // Checked only when JVM assertions are enabled.
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
  }

  public static MembersInjector<WizardAbstractFragment> create(
      Provider<WizardController> wizardControllerProvider) {
    return new WizardAbstractFragment_MembersInjector(wizardControllerProvider);
  }

  @Override
  public void injectMembers(WizardAbstractFragment instance) {
    // Fails with a clear message, not with a bare NullPointerException at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectWizardController(
      WizardAbstractFragment instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }
}
