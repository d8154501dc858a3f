/*
 * Turns ControllersModule.provideGoogleFitController into a Dagger Factory. It keeps the module
 * plus five providers: context, settings controller, reactive entity store, exception controller
 * and database controller. On every get() it resolves all five and passes them to the module
 * method. The class holds no cached result, so each get() runs the module method again; whether
 * that yields a new controller depends on the module method.
 */
package pl.draletor.wiko.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GoogleFitController;
import pl.draletor.wiko.controllers.SettingsController;

/**
 * Generated factory for GoogleFitController. The binding is unscoped, so each get() builds a new controller.
 */
public final class ControllersModule_ProvideGoogleFitControllerFactory implements Factory<GoogleFitController> {
  private final ControllersModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SettingsController> settingsControllerProvider;
  private final Provider<SingleEntityStore<Persistable>> entityStoreProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;
  private final Provider<DatabaseController> databaseControllerProvider;

  public ControllersModule_ProvideGoogleFitControllerFactory(
      ControllersModule module,
      Provider<Context> contextProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    // The asserts only take effect with assertions enabled; without them a null provider is
    // accepted here and fails with a NullPointerException when get() first calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsControllerProvider != null;
    this.settingsControllerProvider = settingsControllerProvider;
    assert entityStoreProvider != null;
    this.entityStoreProvider = entityStoreProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
  }

  @Override
  public GoogleFitController get() {
    // The providers are called in parameter order, context first and database controller last, so
    // an exception thrown by one provider means the later ones are never asked. A null return from
    // the module method is turned into a NullPointerException with the message below instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideGoogleFitController(contextProvider.get(), settingsControllerProvider.get(), entityStoreProvider.get(), exceptionControllerProvider.get(), databaseControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as calling the constructor: the arguments are passed through unchanged, so
   * the providers must be given in the constructor's order.
   */
  public static Factory<GoogleFitController> create(
      ControllersModule module,
      Provider<Context> contextProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DatabaseController> databaseControllerProvider) {
    return new ControllersModule_ProvideGoogleFitControllerFactory(module, contextProvider, settingsControllerProvider, entityStoreProvider, exceptionControllerProvider, databaseControllerProvider);
  }
}
