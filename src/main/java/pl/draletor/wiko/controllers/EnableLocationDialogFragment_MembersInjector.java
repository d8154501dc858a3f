/*
 * Acts as a Dagger MembersInjector that sets an EnableLocationDialogFragment's gaController field
 * from a provider, either through injectMembers or through the static injectGaController.
 */
package pl.draletor.wiko.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnableLocationDialogFragment_MembersInjector implements MembersInjector<EnableLocationDialogFragment> {
  private final Provider<GaController> gaControllerProvider;

  public EnableLocationDialogFragment_MembersInjector(Provider<GaController> gaControllerProvider) {  
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<EnableLocationDialogFragment> create(Provider<GaController> gaControllerProvider) {
    return new EnableLocationDialogFragment_MembersInjector(gaControllerProvider);
  }

  @Override
  public void injectMembers(EnableLocationDialogFragment instance) {
    // A null target is rejected here; the static injectGaController below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether fragments share a controller depends on the
    // provider.
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectGaController(EnableLocationDialogFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
