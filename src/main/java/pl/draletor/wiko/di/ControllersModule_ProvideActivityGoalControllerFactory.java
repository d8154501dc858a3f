/*
 * Produces ActivityGoalController by resolving the database controller, the GaController and the
 * tracked-activities controller and passing them to
 * ControllersModule.provideActivityGoalController. Only providers are stored, so nothing is
 * resolved at construction time; every get() resolves all three at that moment.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.TrackedActivitiesController;

public final class ControllersModule_ProvideActivityGoalControllerFactory
    implements Factory<ActivityGoalController> {
  private final ControllersModule module;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<GaController> gaControllerProvider;
  private final Provider<TrackedActivitiesController> trackedActivitiesControllerProvider;

  public ControllersModule_ProvideActivityGoalControllerFactory(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<TrackedActivitiesController> trackedActivitiesControllerProvider) {
    assert module != null;
    this.module = module;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert trackedActivitiesControllerProvider != null;
    this.trackedActivitiesControllerProvider = trackedActivitiesControllerProvider;
  }

  @Override
  public ActivityGoalController get() {
    // Providers are called in argument order: database, then GA, then tracked activities. A
    // provider with an unscoped binding yields a fresh instance on each call. A null from the
    // module throws NullPointerException with this message and never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideActivityGoalController(
            databaseControllerProvider.get(),
            gaControllerProvider.get(),
            trackedActivitiesControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor, returning the instance typed as Factory.
   */
  public static Factory<ActivityGoalController> create(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<TrackedActivitiesController> trackedActivitiesControllerProvider) {
    return new ControllersModule_ProvideActivityGoalControllerFactory(
        module,
        databaseControllerProvider,
        gaControllerProvider,
        trackedActivitiesControllerProvider);
  }
}
