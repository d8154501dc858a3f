/*
 * Dagger members injector for InCallReceiver. It holds one Provider per injected field, and
 * injectMembers assigns a value from each provider to the receiver's package-private fields. The
 * static create factory builds the injector for the component, and the static per-field methods
 * set one field at a time.
 */
package pl.draletor.wiko;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.device.DeviceManager;

public final class InCallReceiver_MembersInjector
    implements MembersInjector<InCallReceiver> {
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;
  private final Provider<DatabaseController> databaseControllerProvider;

  public InCallReceiver_MembersInjector(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DatabaseController> databaseControllerProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later at get().
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
  }

  public static MembersInjector<InCallReceiver> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<DatabaseController> databaseControllerProvider) {  
    return new InCallReceiver_MembersInjector(
        deviceManagerProvider, exceptionControllerProvider, databaseControllerProvider);
  }

  @Override
  public void injectMembers(InCallReceiver instance) {
    // A null receiver fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection. Whether the receiver gets a shared or a new
    // instance depends on how each provider is scoped.
    instance.deviceManager = deviceManagerProvider.get();
    instance.exceptionController = exceptionControllerProvider.get();
    instance.databaseController = databaseControllerProvider.get();
  }

  /**
   * Sets only the device manager field, leaving the other injected fields unchanged.
   */
  public static void injectDeviceManager(
      InCallReceiver instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectExceptionController(
      InCallReceiver instance, Provider<ExceptionController> exceptionControllerProvider) {
    instance.exceptionController = exceptionControllerProvider.get();
  }

  public static void injectDatabaseController(
      InCallReceiver instance, Provider<DatabaseController> databaseControllerProvider) {
    instance.databaseController = databaseControllerProvider.get();
  }
}
