/*
 * Supplies TrackedActivitiesController by calling
 * ControllersModule.provideTrackedActivitiesController with the reactive entity store, an
 * ExceptionController and a DatabaseController. The constructor stores the three providers, and
 * each get() asks them again. No instance is held here, so the module method alone decides whether
 * a controller is new.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.TrackedActivitiesController;

/**
 * Generated factory for TrackedActivitiesController. The binding is unscoped.
 */
public final class ControllersModule_ProvideTrackedActivitiesControllerFactory implements Factory<TrackedActivitiesController> {
  private final ControllersModule module;
  private final Provider<SingleEntityStore<Persistable>> entityStoreProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;
  private final Provider<DatabaseController> databaseControllerProvider;

  public ControllersModule_ProvideTrackedActivitiesControllerFactory(
      ControllersModule module,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    // With assertions disabled these checks do nothing; a null provider then fails with a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert entityStoreProvider != null;
    this.entityStoreProvider = entityStoreProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
  }

  @Override
  public TrackedActivitiesController get() {
    // The entity store is resolved first, then the exception controller, then the database
    // controller. A null returned by the module method triggers a NullPointerException with the
    // message below rather than a null injection.
    return Preconditions.checkNotNull(
        module.provideTrackedActivitiesController(entityStoreProvider.get(), exceptionControllerProvider.get(), databaseControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor: the entity store provider comes first, the database controller
   * provider last.
   */
  public static Factory<TrackedActivitiesController> create(
      ControllersModule module,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    return new ControllersModule_ProvideTrackedActivitiesControllerFactory(module, entityStoreProvider, exceptionControllerProvider, databaseControllerProvider);
  }
}
