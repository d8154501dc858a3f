/*
 * Writes a wizard controller and an analytics controller into a WizardPairingErrorFragment, each
 * fetched from a provider stored at construction. injectMembers does the full pass. The static
 * pair sets either field alone from a provider handed in by the caller, using none of this
 * injector's stored providers.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;

public final class WizardPairingErrorFragment_MembersInjector implements MembersInjector<WizardPairingErrorFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  public WizardPairingErrorFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<WizardPairingErrorFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    return new WizardPairingErrorFragment_MembersInjector(wizardControllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(WizardPairingErrorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // The wizard provider's get() is called again here, one call per assignment, so the stored
    // provider is asked twice per injection.
    instance.wizardController = wizardControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * No guard for a null fragment. The provider is still asked for its value before the
   * NullPointerException is thrown.
   */
  public static void injectWizardController(WizardPairingErrorFragment instance,
      Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectGaController(WizardPairingErrorFragment instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
