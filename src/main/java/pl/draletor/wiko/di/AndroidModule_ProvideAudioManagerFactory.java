/*
 * Builds an AudioManager on request by pulling a Context from its provider and passing it to
 * AndroidModule.provideAudioManager, turning a null result into an exception.
 */
package pl.draletor.wiko.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAudioManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // Nothing is cached here, so each get() fetches the Context again and calls the module anew; a
    // null return throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAudioManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioManager> create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAudioManagerFactory(module, contextProvider);
  }
}
