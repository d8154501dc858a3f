/*
 * Provides DatabaseController by giving ControllersModule.provideDatabaseController the requery
 * store of Persistable entities and the ExceptionController, both fetched from providers on each
 * get(). The DeviceManager, AlarmsController, ActivityGoalController and DashboardController
 * factories here all take DatabaseController, so a failure in this binding reaches every one of
 * them.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;

public final class ControllersModule_ProvideDatabaseControllerFactory
    implements Factory<DatabaseController> {
  private final ControllersModule module;
  /**
   * Typed as SingleEntityStore<Persistable>, the same type ApplicationComponent.getDatabase
   * exposes, so both draw from one binding.
   */
  private final Provider<SingleEntityStore<Persistable>> entityStoreProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;

  public ControllersModule_ProvideDatabaseControllerFactory(
      ControllersModule module,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    assert module != null;
    this.module = module;
    assert entityStoreProvider != null;
    this.entityStoreProvider = entityStoreProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  @Override
  public DatabaseController get() {
    // The store is resolved before the exception controller. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDatabaseController(
            entityStoreProvider.get(), exceptionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseController> create(
      ControllersModule module,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    return new ControllersModule_ProvideDatabaseControllerFactory(
        module, entityStoreProvider, exceptionControllerProvider);
  }
}
