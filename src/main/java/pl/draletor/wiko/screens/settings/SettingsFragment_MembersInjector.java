/*
 * Dagger members injector that fills seven package-visible fields of SettingsFragment, one per
 * stored Provider. Providers are kept from construction, and each full injection calls get() on
 * all seven in declaration order. The static per-field methods set a single field each and, unlike
 * injectMembers, do not check the instance for null, so a null instance fails only when a field is
 * assigned. Callers can use them to inject fields one at a time or to replace just one dependency.
 */
package pl.draletor.wiko.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.device.DeviceManager;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GaController> gaControllerProvider;

  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  private final Provider<DatabaseController> databaseControllerProvider;

  private final Provider<ExceptionController> exceptionControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * Each provider is checked only with assert, which runs only when assertions are enabled;
   * otherwise a null provider is stored silently and fails with NullPointerException at its first
   * get() during injection.
   */
  public SettingsFragment_MembersInjector(
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    assert settingsControllerProvider != null;
    this.settingsControllerProvider = settingsControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert notificationControllerProvider != null;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  /**
   * Arguments keep the constructor's order; all seven provider types differ, so passing them out
   * of order would fail to compile.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new SettingsFragment_MembersInjector(
        settingsControllerProvider,
        deviceManagerProvider,
        gaControllerProvider,
        sharedPreferencesControllerProvider,
        databaseControllerProvider,
        exceptionControllerProvider,
        notificationControllerProvider);
  }

  /**
   * A null instance throws before any provider is touched, so no field is set in that case. Fields
   * are assigned one by one in declaration order; if one provider's get() throws, the fields
   * before it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsController = settingsControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.gaController = gaControllerProvider.get();
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
    instance.databaseController = databaseControllerProvider.get();
    instance.exceptionController = exceptionControllerProvider.get();
    instance.notificationController = notificationControllerProvider.get();
  }

  /**
   * Assigns only the settings controller, taking a fresh get() from the given provider on each
   * call.
   */
  public static void injectSettingsController(
      SettingsFragment instance, Provider<SettingsController> settingsControllerProvider) {
    instance.settingsController = settingsControllerProvider.get();
  }

  /**
   * Same single-field pattern for the device manager.
   */
  public static void injectDeviceManager(
      SettingsFragment instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  /**
   * Same single-field pattern for the GaController.
   */
  public static void injectGaController(
      SettingsFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Sets only the shared preferences controller, leaving the other six fields untouched.
   */
  public static void injectSharedPreferencesController(
      SettingsFragment instance,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  /**
   * Sets only the database controller, leaving the other six fields untouched.
   */
  public static void injectDatabaseController(
      SettingsFragment instance, Provider<DatabaseController> databaseControllerProvider) {
    instance.databaseController = databaseControllerProvider.get();
  }

  /**
   * Sets only the exception controller, leaving the other six fields untouched.
   */
  public static void injectExceptionController(
      SettingsFragment instance, Provider<ExceptionController> exceptionControllerProvider) {
    instance.exceptionController = exceptionControllerProvider.get();
  }

  /**
   * Sets only the notification controller, the last field that injectMembers assigns.
   */
  public static void injectNotificationController(
      SettingsFragment instance, Provider<NotificationController> notificationControllerProvider) {
    instance.notificationController = notificationControllerProvider.get();
  }
}
