/*
 * Builds a SleepGoalController by resolving a DatabaseController, a ProfileController, a
 * GaController and an ExceptionController, then passing them to
 * ControllersModule.provideSleepGoalController. ProfileController and GaController are also types
 * produced by ControllersModule factories in this package. Asking for a sleep goal controller can
 * therefore set off their construction as well. All four providers are queried on every get();
 * nothing is cached here.
 */
package pl.draletor.wiko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SleepGoalController;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Generated factory for SleepGoalController.
 */
public final class ControllersModule_ProvideSleepGoalControllerFactory implements Factory<SleepGoalController> {
  private final ControllersModule module;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<ProfileController> profileControllerProvider;
  private final Provider<GaController> gaControllerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;

  public ControllersModule_ProvideSleepGoalControllerFactory(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    // These asserts are skipped unless assertions are enabled, in which case a null provider is
    // only noticed when get() calls it.
    assert module != null;
    this.module = module;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  @Override
  public SleepGoalController get() {
    // Arguments are resolved in order: database, profile, analytics, exception. An exception from
    // an earlier provider stops the rest from being asked. A null result is converted into a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSleepGoalController(databaseControllerProvider.get(), profileControllerProvider.get(), gaControllerProvider.get(), exceptionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. The four providers must follow the constructor's parameter order,
   * which matches the module method's.
   */
  public static Factory<SleepGoalController> create(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    return new ControllersModule_ProvideSleepGoalControllerFactory(module, databaseControllerProvider, profileControllerProvider, gaControllerProvider, exceptionControllerProvider);
  }
}
