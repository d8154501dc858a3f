/*
 * Builds ExceptionController from a SharedPreferencesController through
 * ControllersModule.provideExceptionsController, refusing a null return. The result is a
 * dependency of the DatabaseController and DashboardController factories, so it sits near the
 * bottom of the controller graph.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.SharedPreferencesController;

public final class ControllersModule_ProvideExceptionsControllerFactory
    implements Factory<ExceptionController> {
  private final ControllersModule module;
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  /**
   * The module and the provider must both be non-null; the asserts check this only when assertions
   * are enabled.
   */
  public ControllersModule_ProvideExceptionsControllerFactory(
      ControllersModule module,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
  }

  @Override
  public ExceptionController get() {
    // The shared-preferences controller is resolved on every call, since no instance is held here.
    return Preconditions.checkNotNull(
        module.provideExceptionsController(sharedPreferencesControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<ExceptionController> create(
      ControllersModule module,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    return new ControllersModule_ProvideExceptionsControllerFactory(
        module, sharedPreferencesControllerProvider);
  }
}
