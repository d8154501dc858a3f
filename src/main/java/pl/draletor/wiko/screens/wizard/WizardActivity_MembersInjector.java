/*
 * Copies a WizardController and a GaController from their Dagger providers into the matching
 * fields of a WizardActivity. The providers are stored once, through the constructor or create(),
 * and read on every injectMembers call, so each injection calls get() again on both. The static
 * inject methods set one field each, from a provider passed in directly.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;

public final class WizardActivity_MembersInjector implements MembersInjector<WizardActivity> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  public WizardActivity_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    // These asserts only check when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored, and the NullPointerException comes later, from get() during injection.
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  @Override
  public void injectMembers(WizardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wizardController = wizardControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  public static MembersInjector<WizardActivity> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    return new WizardActivity_MembersInjector(wizardControllerProvider, gaControllerProvider);
  }

  public static void injectWizardController(
      WizardActivity instance, Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectGaController(
      WizardActivity instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
