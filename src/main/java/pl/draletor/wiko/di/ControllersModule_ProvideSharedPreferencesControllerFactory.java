/*
 * Wraps ControllersModule.provideSharedPreferencesController so that a SharedPreferencesController
 * is built from a Context taken from the stored provider on each get().
 */
package pl.draletor.wiko.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.SharedPreferencesController;

/**
 * Generated factory for SharedPreferencesController.
 */
public final class ControllersModule_ProvideSharedPreferencesControllerFactory implements Factory<SharedPreferencesController> {
  private final ControllersModule module;
  private final Provider<Context> contextProvider;

  public ControllersModule_ProvideSharedPreferencesControllerFactory(ControllersModule module, Provider<Context> contextProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails on get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesController get() {
    // A null from the module method is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesController(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesController> create(ControllersModule module, Provider<Context> contextProvider) {
    return new ControllersModule_ProvideSharedPreferencesControllerFactory(module, contextProvider);
  }
}
