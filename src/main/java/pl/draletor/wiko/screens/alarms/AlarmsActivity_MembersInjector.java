/*
 * Dagger members injector that gives AlarmsActivity its GaController and ExceptionController from
 * two providers. injectMembers fills both fields in one call, and the static helpers fill one
 * field each.
 */
package pl.draletor.wiko.screens.alarms;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;

public final class AlarmsActivity_MembersInjector implements MembersInjector<AlarmsActivity> {
  private final Provider<GaController> gaControllerProvider;

  private final Provider<ExceptionController> exceptionControllerProvider;

  public AlarmsActivity_MembersInjector(
      Provider<GaController> gaControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails at injection time.
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
  }

  public static MembersInjector<AlarmsActivity> create(
      Provider<GaController> gaControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider) {
    return new AlarmsActivity_MembersInjector(gaControllerProvider, exceptionControllerProvider);
  }

  @Override
  public void injectMembers(AlarmsActivity instance) {
    // Throws before touching either provider, so a null activity causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per field per call, so a second injection may hand out new instances, depending on
    // the binding's scope.
    instance.gaController = gaControllerProvider.get();
    instance.exceptionController = exceptionControllerProvider.get();
  }

  public static void injectGaController(
      AlarmsActivity instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectExceptionController(
      AlarmsActivity instance, Provider<ExceptionController> exceptionControllerProvider) {
    instance.exceptionController = exceptionControllerProvider.get();
  }
}
