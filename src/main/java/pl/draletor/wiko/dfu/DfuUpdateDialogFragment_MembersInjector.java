/*
 * Injects the GaController field of DfuUpdateDialogFragment. The instance created by create()
 * holds the provider and assigns from it after a null check on the target. The static
 * injectGaController assigns from a passed provider with no check.
 */
package pl.draletor.wiko.dfu;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;

public final class DfuUpdateDialogFragment_MembersInjector implements MembersInjector<DfuUpdateDialogFragment> {
  private final Provider<GaController> gaControllerProvider;

  public DfuUpdateDialogFragment_MembersInjector(Provider<GaController> gaControllerProvider) {
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<DfuUpdateDialogFragment> create(
      Provider<GaController> gaControllerProvider) {
    return new DfuUpdateDialogFragment_MembersInjector(gaControllerProvider);
  }

  @Override
  public void injectMembers(DfuUpdateDialogFragment instance) {
    // The provider is never read for a null target; an exception is thrown first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * The provider is queried anew on each call, and a null instance fails at the assignment.
   */
  public static void injectGaController(
      DfuUpdateDialogFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
