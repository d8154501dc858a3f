/*
 * Populates a WizardPairingSuccessFragment with a wizard controller and an analytics controller
 * obtained from two providers set at construction. A call to injectMembers does the whole job. The
 * two static helpers each write one of those fields from a provider the caller passes, independent
 * of the stored ones.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;

public final class WizardPairingSuccessFragment_MembersInjector implements MembersInjector<WizardPairingSuccessFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  public WizardPairingSuccessFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<WizardPairingSuccessFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    return new WizardPairingSuccessFragment_MembersInjector(wizardControllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(WizardPairingSuccessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // Each field write does its own get(), so the wizard provider is consulted a second time in
    // this pass and the analytics provider once.
    instance.wizardController = wizardControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Updates only the wizard controller. A null fragment fails after get() has already run.
   */
  public static void injectWizardController(WizardPairingSuccessFragment instance,
      Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectGaController(WizardPairingSuccessFragment instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
