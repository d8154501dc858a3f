/*
 * Dagger factory that supplies the requery SingleEntityStore. Each get() pulls a Context from the
 * injected provider and hands it to MainModule.provideSingleEntityStore. Nothing is cached here,
 * so every call reaches the module method again.
 */
package pl.draletor.wiko.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideSingleEntityStoreFactory implements Factory<SingleEntityStore<Persistable>> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideSingleEntityStoreFactory(MainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleEntityStore<Persistable> get() {  
    // A null result from the module method throws NullPointerException with this message instead
    // of reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideSingleEntityStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleEntityStore<Persistable>> create(MainModule module, Provider<Context> contextProvider) {  
    return new MainModule_ProvideSingleEntityStoreFactory(module, contextProvider);
  }
}
