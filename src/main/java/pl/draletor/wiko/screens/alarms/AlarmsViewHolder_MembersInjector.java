/*
 * Dagger members injector that writes one AlarmsController from its provider into
 * AlarmsViewHolder's presenter field. injectMembers and the static injectPresenter both do this;
 * injectMembers first rejects a null holder.
 */
package pl.draletor.wiko.screens.alarms;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.AlarmsController;

public final class AlarmsViewHolder_MembersInjector implements MembersInjector<AlarmsViewHolder> {
  private final Provider<AlarmsController> presenterProvider;

  public AlarmsViewHolder_MembersInjector(Provider<AlarmsController> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlarmsViewHolder> create(Provider<AlarmsController> presenterProvider) {  
      return new AlarmsViewHolder_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlarmsViewHolder instance) {
    // Throws before asking the provider, so a null holder costs no controller lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AlarmsViewHolder instance, Provider<AlarmsController> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
