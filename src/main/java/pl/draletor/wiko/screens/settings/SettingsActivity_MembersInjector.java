/*
 * Dagger members injector for SettingsActivity that assigns its googleFitController and
 * gaController fields from two stored providers. The constructor checks each provider only with
 * assert, which runs only when assertions are enabled; otherwise a null provider is stored and
 * fails with NullPointerException at its first get().
 */
package pl.draletor.wiko.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.GoogleFitController;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<GoogleFitController> googleFitControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  public SettingsActivity_MembersInjector(
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GaController> gaControllerProvider) {
    assert googleFitControllerProvider != null;
    this.googleFitControllerProvider = googleFitControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GaController> gaControllerProvider) {
    // Arguments keep the constructor's order; the two provider types differ, so swapping them
    // would not compile.
    return new SettingsActivity_MembersInjector(googleFitControllerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null instance is rejected before either provider is touched, so no field gets set in that
    // case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this get() throws, gaController is left unassigned.
    instance.googleFitController = googleFitControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Sets only this field and does no null check, so a null instance fails with
   * NullPointerException on assignment.
   */
  public static void injectGoogleFitController(
      SettingsActivity instance, Provider<GoogleFitController> googleFitControllerProvider) {
    instance.googleFitController = googleFitControllerProvider.get();
  }

  /**
   * Same single-field pattern for gaController, independent of the Google Fit field.
   */
  public static void injectGaController(
      SettingsActivity instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
