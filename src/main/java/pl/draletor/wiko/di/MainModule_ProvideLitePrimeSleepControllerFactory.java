/*
 * Wraps MainModule.provideLitePrimeSleepController so that each get() resolves a
 * DatabaseController and has the module method build a LitePrimeSleepController from it. This
 * class holds no instance of its own.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;

/**
 * Generated factory for LitePrimeSleepController.
 */
public final class MainModule_ProvideLitePrimeSleepControllerFactory implements Factory<LitePrimeSleepController> {
  private final MainModule module;
  private final Provider<DatabaseController> databaseControllerProvider;

  public MainModule_ProvideLitePrimeSleepControllerFactory(
      MainModule module,
      Provider<DatabaseController> databaseControllerProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails at get().
    assert module != null;
    this.module = module;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
  }

  @Override
  public LitePrimeSleepController get() {
    // A null from the module method is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLitePrimeSleepController(databaseControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LitePrimeSleepController> create(
      MainModule module,
      Provider<DatabaseController> databaseControllerProvider) {
    return new MainModule_ProvideLitePrimeSleepControllerFactory(module, databaseControllerProvider);
  }
}
