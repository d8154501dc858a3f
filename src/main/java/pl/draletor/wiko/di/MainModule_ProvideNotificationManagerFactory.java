/*
 * Builds a NotificationController through MainModule.provideNotificationManager. Every get()
 * resolves four providers in the module method's order: database controller, exception controller,
 * device manager, then context. The class keeps no instance between calls, so any single shared
 * NotificationController is not enforced here.
 */
package pl.draletor.wiko.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.device.DeviceManager;

/**
 * Generated factory for NotificationController (the module method is named provideNotificationManager).
 */
public final class MainModule_ProvideNotificationManagerFactory implements Factory<NotificationController> {
  private final MainModule module;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<Context> contextProvider;

  public MainModule_ProvideNotificationManagerFactory(
      MainModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Context> contextProvider) {
    // With assertions disabled these lines only store the values, and a null provider fails with a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationController get() {
    // Context is resolved last, after the device manager, because arguments are evaluated left to
    // right. A provider that throws stops the later ones. A null result is rejected with a
    // NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationManager(databaseControllerProvider.get(), exceptionControllerProvider.get(), deviceManagerProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Context stays the final argument, matching the module method's
   * parameter order.
   */
  public static Factory<NotificationController> create(
      MainModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<Context> contextProvider) {
    return new MainModule_ProvideNotificationManagerFactory(module, databaseControllerProvider, exceptionControllerProvider, deviceManagerProvider, contextProvider);
  }
}
