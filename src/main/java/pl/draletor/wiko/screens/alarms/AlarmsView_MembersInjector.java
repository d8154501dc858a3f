/*
 * Dagger members injector that gives AlarmsView its AlarmsController. injectMembers checks the
 * view for null and then assigns one value from the provider; the static helper does the same
 * assignment with a given provider.
 */
package pl.draletor.wiko.screens.alarms;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.AlarmsController;

public final class AlarmsView_MembersInjector implements MembersInjector<AlarmsView> {
  private final Provider<AlarmsController> alarmsControllerProvider;

  public AlarmsView_MembersInjector(Provider<AlarmsController> alarmsControllerProvider) {  
    assert alarmsControllerProvider != null;
    this.alarmsControllerProvider = alarmsControllerProvider;
  }

  public static MembersInjector<AlarmsView> create(Provider<AlarmsController> alarmsControllerProvider) {  
      return new AlarmsView_MembersInjector(alarmsControllerProvider);
  }

  @Override
  public void injectMembers(AlarmsView instance) {
    // Fails fast on a null view, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so the view gets whatever instance the binding's
    // scope yields.
    instance.alarmsController = alarmsControllerProvider.get();
  }

  public static void injectAlarmsController(AlarmsView instance, Provider<AlarmsController> alarmsControllerProvider) {
    instance.alarmsController = alarmsControllerProvider.get();
  }
}
