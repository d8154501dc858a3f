/*
 * Supplies FindMyPhoneController by passing three Android-side objects, the Context, the
 * NotificationManagerCompat and the AudioManager, to
 * ControllersModule.provideFindMyPhoneController. All three come from AndroidModule bindings, so
 * this factory depends on platform services and on none of the other controllers. The notification
 * and audio managers are themselves built from that same Context.
 */
package pl.draletor.wiko.di;

import android.content.Context;
import android.media.AudioManager;
import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.FindMyPhoneController;

public final class ControllersModule_ProvideFindMyPhoneControllerFactory
    implements Factory<FindMyPhoneController> {
  private final ControllersModule module;
  private final Provider<Context> contextProvider;
  /**
   * Typed NotificationManagerCompat, so it resolves the binding that
   * AndroidModule.provideNotificationManagerCompat supplies.
   */
  private final Provider<NotificationManagerCompat> notificationManagerProvider;
  private final Provider<AudioManager> audioManagerProvider;

  public ControllersModule_ProvideFindMyPhoneControllerFactory(
      ControllersModule module,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public FindMyPhoneController get() {
    // Resolution runs Context, then notification manager, then audio manager. When the latter two
    // come from the AndroidModule factories, each calls its Context provider again, so one get()
    // asks for Context three times.
    return Preconditions.checkNotNull(
        module.provideFindMyPhoneController(
            contextProvider.get(), notificationManagerProvider.get(), audioManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindMyPhoneController> create(
      ControllersModule module,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new ControllersModule_ProvideFindMyPhoneControllerFactory(
        module, contextProvider, notificationManagerProvider, audioManagerProvider);
  }
}
