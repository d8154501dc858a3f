/*
 * Produces SettingsController objects by resolving a DatabaseController and an ExceptionController
 * from their providers and passing them to ControllersModule.provideSettingsController. Both
 * providers are asked again on every get(), and nothing is kept between calls.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.SettingsController;

/**
 * Generated factory for SettingsController.
 */
public final class ControllersModule_ProvideSettingsControllerFactory implements Factory<SettingsController> {
  private final ControllersModule module;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;

  public ControllersModule_ProvideSettingsControllerFactory(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    // With assertions disabled these checks do nothing, and a null provider surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  @Override
  public SettingsController get() {
    // The database controller is fetched first, then the exception controller. A null from the
    // module method is rejected with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideSettingsController(databaseControllerProvider.get(), exceptionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the providers go in database-then-exception order.
   */
  public static Factory<SettingsController> create(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    return new ControllersModule_ProvideSettingsControllerFactory(module, databaseControllerProvider, exceptionControllerProvider);
  }
}
