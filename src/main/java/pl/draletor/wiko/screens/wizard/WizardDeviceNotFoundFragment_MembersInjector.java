/*
 * Fills the WizardController and GaController fields of a WizardDeviceNotFoundFragment from Dagger
 * providers kept since construction. injectMembers writes wizardController twice: first through a
 * cast to WizardAbstractFragment, and then through the fragment's own type. This way, the field
 * seen by each of those types gets a value.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;

public final class WizardDeviceNotFoundFragment_MembersInjector
    implements MembersInjector<WizardDeviceNotFoundFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  public WizardDeviceNotFoundFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  @Override
  public void injectMembers(WizardDeviceNotFoundFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // Each write calls get() anew, so both writes share one object only when the provider hands
    // back the same instance.
    instance.wizardController = wizardControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  public static MembersInjector<WizardDeviceNotFoundFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<GaController> gaControllerProvider) {
    return new WizardDeviceNotFoundFragment_MembersInjector(
        wizardControllerProvider, gaControllerProvider);
  }

  public static void injectWizardController(
      WizardDeviceNotFoundFragment instance, Provider<WizardController> wizardControllerProvider) {
    // Touches only the field seen through WizardDeviceNotFoundFragment, not the one reached
    // through WizardAbstractFragment.
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectGaController(
      WizardDeviceNotFoundFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
