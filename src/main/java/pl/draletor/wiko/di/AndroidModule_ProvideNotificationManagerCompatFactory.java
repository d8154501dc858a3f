/*
 * Supplies NotificationManagerCompat to the graph: get() resolves Context from its provider, hands
 * it to AndroidModule.provideNotificationManagerCompat and rejects a null result.
 */
package pl.draletor.wiko.di;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNotificationManagerCompatFactory
    implements Factory<NotificationManagerCompat> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  /**
   * Both arguments must be non-null; the checks are assert statements, so they run only when Java
   * assertions are enabled.
   */
  public AndroidModule_ProvideNotificationManagerCompatFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManagerCompat(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wires the module and provider together, with the same effect as
   * calling the constructor.
   */
  public static Factory<NotificationManagerCompat> create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideNotificationManagerCompatFactory(module, contextProvider);
  }
}
