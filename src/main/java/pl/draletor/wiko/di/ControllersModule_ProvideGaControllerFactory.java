/*
 * Builds a GaController for Dagger by handing ControllersModule.provideGaController a Context, an
 * analytics Tracker and a SharedPreferencesController, each taken from its own Provider. The
 * constructor only stores the module and the three providers. Nothing is resolved until get()
 * runs, and each get() asks all three providers again.
 */
package pl.draletor.wiko.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SharedPreferencesController;

/**
 * Generated factory for GaController.
 */
public final class ControllersModule_ProvideGaControllerFactory implements Factory<GaController> {
  private final ControllersModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  public ControllersModule_ProvideGaControllerFactory(
      ControllersModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
  }

  @Override
  public GaController get() {
    // Java evaluates arguments left to right, so the context is fetched before the tracker, and
    // the tracker before the preferences controller. A null from the module method becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGaController(contextProvider.get(), trackerProvider.get(), sharedPreferencesControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GaController> create(
      ControllersModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    return new ControllersModule_ProvideGaControllerFactory(module, contextProvider, trackerProvider, sharedPreferencesControllerProvider);
  }
}
