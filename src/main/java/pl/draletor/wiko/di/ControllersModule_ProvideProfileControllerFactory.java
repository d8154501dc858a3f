/*
 * Supplies ProfileController instances by calling ControllersModule.provideProfileController with
 * an ExceptionController and the reactive entity store, both taken from providers on each get().
 * This class caches nothing, so how often a new controller appears is decided by the module method
 * and by the providers passed in.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Generated factory for ProfileController.
 */
public final class ControllersModule_ProvideProfileControllerFactory implements Factory<ProfileController> {
  private final ControllersModule module;
  private final Provider<ExceptionController> exceptionControllerProvider;
  private final Provider<SingleEntityStore<Persistable>> entityStoreProvider;

  public ControllersModule_ProvideProfileControllerFactory(
      ControllersModule module,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later, at get().
    assert module != null;
    this.module = module;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert entityStoreProvider != null;
    this.entityStoreProvider = entityStoreProvider;
  }

  @Override
  public ProfileController get() {
    // The exception controller is resolved before the entity store. If the module method returns
    // null, a NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideProfileController(exceptionControllerProvider.get(), entityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileController> create(
      ControllersModule module,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider) {
    return new ControllersModule_ProvideProfileControllerFactory(module, exceptionControllerProvider, entityStoreProvider);
  }
}
