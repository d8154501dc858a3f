/*
 * Supplies the analytics Tracker by taking a Context from the stored provider on each get() and
 * passing it to MainModule.provideTracker, which creates the tracker.
 */
package pl.draletor.wiko.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated factory for the analytics Tracker.
 */
public final class MainModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final MainModule module;
  private final Provider<Context> contextProvider;

  public MainModule_ProvideTrackerFactory(MainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    // This class does no caching, so each call here runs the module method again. A null tracker
    // is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideTracker(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideTrackerFactory(module, contextProvider);
  }
}
