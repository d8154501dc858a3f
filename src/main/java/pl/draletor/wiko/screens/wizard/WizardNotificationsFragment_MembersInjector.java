/*
 * Fills the five injectable fields of a WizardNotificationsFragment (wizard, database, settings,
 * analytics and notification controllers) from providers fixed when the injector is built. The
 * constructor or create stores the providers once. Each injectMembers call then asks every
 * provider for a fresh value and writes it into the fragment, so the fragment gets whatever each
 * provider hands out at that moment. The static inject methods write one field from a provider the
 * caller passes in, without touching this injector's own providers. Apart from the five provider
 * references the injector keeps no state, so one injector can serve many fragments.
 */
package pl.draletor.wiko.screens.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.WizardController;

public final class WizardNotificationsFragment_MembersInjector implements MembersInjector<WizardNotificationsFragment> {
  private final Provider<WizardController> wizardControllerProvider;

  private final Provider<DatabaseController> databaseControllerProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<GaController> gaControllerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  public WizardNotificationsFragment_MembersInjector(
      Provider<WizardController> wizardControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored silently and first fails with a NullPointerException when injectMembers calls get()
    // on it.
    assert wizardControllerProvider != null;
    this.wizardControllerProvider = wizardControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert settingsControllerProvider != null;
    this.settingsControllerProvider = settingsControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert notificationControllerProvider != null;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  /**
   * Builds the same injector the constructor does, but returns it as the MembersInjector
   * interface, so callers depend only on that type and the argument order shown here.
   */
  public static MembersInjector<WizardNotificationsFragment> create(
      Provider<WizardController> wizardControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<NotificationController> notificationControllerProvider) {
    return new WizardNotificationsFragment_MembersInjector(wizardControllerProvider, databaseControllerProvider, settingsControllerProvider, gaControllerProvider, notificationControllerProvider);
  }

  @Override
  public void injectMembers(WizardNotificationsFragment instance) {
    // Rejects a null fragment before any provider is asked, so a bad call triggers no get() side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WizardAbstractFragment) instance).wizardController = wizardControllerProvider.get();
    // Each field write makes its own get() call, so a provider that builds objects on demand is
    // invoked once per assignment here, including twice for the wizard controller.
    instance.wizardController = wizardControllerProvider.get();
    instance.databaseController = databaseControllerProvider.get();
    instance.settingsController = settingsControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
    instance.notificationController = notificationControllerProvider.get();
  }

  /**
   * Has no null check of its own. By Java's evaluation order, the provider's get() still runs
   * before the write to a null fragment throws a NullPointerException.
   */
  public static void injectWizardController(WizardNotificationsFragment instance,
      Provider<WizardController> wizardControllerProvider) {
    instance.wizardController = wizardControllerProvider.get();
  }

  public static void injectDatabaseController(WizardNotificationsFragment instance,
      Provider<DatabaseController> databaseControllerProvider) {
    instance.databaseController = databaseControllerProvider.get();
  }

  public static void injectSettingsController(WizardNotificationsFragment instance,
      Provider<SettingsController> settingsControllerProvider) {
    instance.settingsController = settingsControllerProvider.get();
  }

  public static void injectGaController(WizardNotificationsFragment instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectNotificationController(WizardNotificationsFragment instance,
      Provider<NotificationController> notificationControllerProvider) {
    instance.notificationController = notificationControllerProvider.get();
  }
}
