/*
 * Injects eight dependencies into a DashboardActivity by pulling each one from its own
 * javax.inject Provider and writing it straight into the activity's fields. The constructor stores
 * the providers once, and the static create factory only forwards to it. injectMembers then calls
 * get() on every provider each time an activity is passed in, so one injector can serve many
 * activity instances. The static inject methods set a single field from a given provider without
 * needing an injector instance. Every assignment needs the target fields to be non-private and
 * reachable from this package.
 */
package pl.draletor.wiko.screens.dashboard;

import dagger.MembersInjector;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.GoogleFitController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.screens.profile.ProfileController;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * The providers are kept instead of the values they yield, so get() runs at injection time
   * rather than when the injector is built.
   */
  private final Provider<ProfileController> profileControllerProvider;
  private final Provider<SingleEntityStore<Persistable>> entityStoreProvider;
  private final Provider<SettingsController> settingsControllerProvider;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<GoogleFitController> googleFitControllerProvider;
  private final Provider<GaController> gaControllerProvider;
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;

  public DashboardActivity_MembersInjector(
      Provider<ProfileController> profileControllerProvider,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    // These null checks are Java assert statements, so they only run when assertions are enabled.
    // Otherwise a null provider is stored and only fails, with a NullPointerException, when
    // injectMembers calls get() on it.
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert entityStoreProvider != null;
    this.entityStoreProvider = entityStoreProvider;
    assert settingsControllerProvider != null;
    this.settingsControllerProvider = settingsControllerProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert googleFitControllerProvider != null;
    this.googleFitControllerProvider = googleFitControllerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  /**
   * Adds no checks of its own and returns the injector typed as the MembersInjector interface. The
   * arguments go to the constructor in the same order.
   */
  public static MembersInjector<DashboardActivity> create(
      Provider<ProfileController> profileControllerProvider,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<GoogleFitController> googleFitControllerProvider,
      Provider<GaController> gaControllerProvider,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    return new DashboardActivity_MembersInjector(profileControllerProvider, entityStoreProvider, settingsControllerProvider, databaseControllerProvider, googleFitControllerProvider, gaControllerProvider, sharedPreferencesControllerProvider, exceptionControllerProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // A null activity is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order. If a provider's get() throws, the fields assigned
    // before it keep their new values and the later ones keep whatever they held before.
    instance.profileController = profileControllerProvider.get();
    instance.entityStore = entityStoreProvider.get();
    instance.settingsController = settingsControllerProvider.get();
    instance.databaseController = databaseControllerProvider.get();
    instance.googleFitController = googleFitControllerProvider.get();
    instance.gaController = gaControllerProvider.get();
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
    instance.exceptionController = exceptionControllerProvider.get();
  }

  /**
   * Sets one field, like the matching line in injectMembers, but with no null check on the
   * instance. A null instance throws a NullPointerException at the field write, and by then get()
   * has already been called, because Java evaluates the right-hand side first.
   */
  public static void injectProfileController(DashboardActivity instance,
      Provider<ProfileController> profileControllerProvider) {
    instance.profileController = profileControllerProvider.get();
  }

  /**
   * Same pattern as injectProfileController: it reads the provider once and overwrites only
   * entityStore, leaving the other fields untouched.
   */
  public static void injectEntityStore(DashboardActivity instance,
      Provider<SingleEntityStore<Persistable>> entityStoreProvider) {
    instance.entityStore = entityStoreProvider.get();
  }

  public static void injectSettingsController(DashboardActivity instance,
      Provider<SettingsController> settingsControllerProvider) {
    instance.settingsController = settingsControllerProvider.get();
  }

  public static void injectDatabaseController(DashboardActivity instance,
      Provider<DatabaseController> databaseControllerProvider) {
    instance.databaseController = databaseControllerProvider.get();
  }

  public static void injectGoogleFitController(DashboardActivity instance,
      Provider<GoogleFitController> googleFitControllerProvider) {
    instance.googleFitController = googleFitControllerProvider.get();
  }

  public static void injectGaController(DashboardActivity instance,
      Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectSharedPreferencesController(DashboardActivity instance,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  /**
   * The last of the single-field setters. Like the others, it can re-fill one field from a
   * different provider without running the rest of the injection.
   */
  public static void injectExceptionController(DashboardActivity instance,
      Provider<ExceptionController> exceptionControllerProvider) {
    instance.exceptionController = exceptionControllerProvider.get();
  }
}
