/*
 * Adapts ControllersModule.provideSmartCoachingController to a Dagger Factory. The module is
 * stored with five providers: database controller, NotificationManagerCompat, GaController,
 * DeviceManager and exception controller. Each get() resolves all five in that order and hands
 * them to the module method. The class keeps no instance between calls, so any reuse of a
 * SmartCoachingController comes from the module method or the providers, not from here.
 */
package pl.draletor.wiko.di;

import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SmartCoachingController;
import pl.draletor.wiko.device.DeviceManager;

/**
 * Generated factory for SmartCoachingController.
 */
public final class ControllersModule_ProvideSmartCoachingControllerFactory implements Factory<SmartCoachingController> {
  private final ControllersModule module;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;
  private final Provider<GaController> gaControllerProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;

  public ControllersModule_ProvideSmartCoachingControllerFactory(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<GaController> gaControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails with
    // a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert notificationManagerCompatProvider != null;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  @Override
  public SmartCoachingController get() {
    // Java evaluates the five provider calls left to right, so the database controller is obtained
    // first and the exception controller last. A provider that throws stops the remaining ones. A
    // null from the module method is rejected with a NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideSmartCoachingController(databaseControllerProvider.get(), notificationManagerCompatProvider.get(), gaControllerProvider.get(), deviceManagerProvider.get(), exceptionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as calling the constructor. The argument order, with notifications second
   * and device manager fourth, has to line up with the constructor's parameters.
   */
  public static Factory<SmartCoachingController> create(
      ControllersModule module,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<GaController> gaControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    return new ControllersModule_ProvideSmartCoachingControllerFactory(module, databaseControllerProvider, notificationManagerCompatProvider, gaControllerProvider, deviceManagerProvider, exceptionControllerProvider);
  }
}
