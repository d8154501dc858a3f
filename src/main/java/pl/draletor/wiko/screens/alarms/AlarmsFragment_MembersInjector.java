/*
 * Dagger members injector for AlarmsFragment's four @Inject fields: the entity store,
 * AlarmsController, DeviceManager and GaController. Each field has its own provider, taken in at
 * construction. injectMembers fills all four fields in declaration order, and the static helpers
 * fill one field each. It must run before the fragment uses alarmsController, which onCreate does
 * right after injecting.
 */
package pl.draletor.wiko.screens.alarms;

import dagger.MembersInjector;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.device.DeviceManager;

public final class AlarmsFragment_MembersInjector implements MembersInjector<AlarmsFragment> {
  private final Provider<SingleEntityStore<Persistable>> entityStoreProvider;

  private final Provider<AlarmsController> alarmsControllerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<GaController> gaControllerProvider;

  public AlarmsFragment_MembersInjector(
      Provider<SingleEntityStore<Persistable>> entityStoreProvider, 
      Provider<AlarmsController> alarmsControllerProvider, 
      Provider<DeviceManager> deviceManagerProvider, 
      Provider<GaController> gaControllerProvider) {
    // Active only with assertions enabled; a null provider otherwise fails later with a
    // NullPointerException in injectMembers.
    assert entityStoreProvider != null;
    this.entityStoreProvider = entityStoreProvider;
    assert alarmsControllerProvider != null;
    this.alarmsControllerProvider = alarmsControllerProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<AlarmsFragment> create(
      Provider<SingleEntityStore<Persistable>> entityStoreProvider, 
      Provider<AlarmsController> alarmsControllerProvider, 
      Provider<DeviceManager> deviceManagerProvider, 
      Provider<GaController> gaControllerProvider) {
    return new AlarmsFragment_MembersInjector(
        entityStoreProvider, alarmsControllerProvider, deviceManagerProvider, gaControllerProvider);
  }

  @Override
  public void injectMembers(AlarmsFragment instance) {
    // A null fragment fails before any of the four providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get follows its binding's scope, so repeated injections may or may not share
    // instances.
    instance.entityStore = entityStoreProvider.get();
    instance.alarmsController = alarmsControllerProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.gaController = gaControllerProvider.get();
  }

  /**
   * Replaces only the entity store, leaving the other fields as they were.
   */
  public static void injectEntityStore(
      AlarmsFragment instance, Provider<SingleEntityStore<Persistable>> entityStoreProvider) {
    instance.entityStore = entityStoreProvider.get();
  }

  public static void injectAlarmsController(
      AlarmsFragment instance, Provider<AlarmsController> alarmsControllerProvider) {
    instance.alarmsController = alarmsControllerProvider.get();
  }

  public static void injectDeviceManager(
      AlarmsFragment instance, Provider<DeviceManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  public static void injectGaController(
      AlarmsFragment instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
