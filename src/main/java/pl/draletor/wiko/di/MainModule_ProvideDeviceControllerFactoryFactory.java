/*
 * Adapts MainModule.provideDeviceControllerFactory to Dagger's Factory interface. The class name
 * is the module name, the method name and the Factory suffix, which is why "Factory" appears
 * twice. It stores the module and seven providers: context, database, profile, settings,
 * exception, find-my-phone and lite prime sleep. This class does no caching of its own; get()
 * resolves all seven and calls the module method every time. Any single shared
 * DeviceControllerFactory therefore depends on how the component uses this class.
 */
package pl.draletor.wiko.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.device.DeviceControllerFactory;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Generated factory for DeviceControllerFactory.
 */
public final class MainModule_ProvideDeviceControllerFactoryFactory implements Factory<DeviceControllerFactory> {
  private final MainModule module;
  private final Provider<Context> contextProvider;
  private final Provider<DatabaseController> databaseControllerProvider;
  private final Provider<ProfileController> profileControllerProvider;
  private final Provider<SettingsController> settingsControllerProvider;
  private final Provider<ExceptionController> exceptionControllerProvider;
  private final Provider<FindMyPhoneController> findMyPhoneControllerProvider;
  private final Provider<LitePrimeSleepController> litePrimeSleepControllerProvider;

  public MainModule_ProvideDeviceControllerFactoryFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<FindMyPhoneController> findMyPhoneControllerProvider,
      Provider<LitePrimeSleepController> litePrimeSleepControllerProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is kept and fails
    // with a NullPointerException when get() reaches it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseControllerProvider != null;
    this.databaseControllerProvider = databaseControllerProvider;
    assert profileControllerProvider != null;
    this.profileControllerProvider = profileControllerProvider;
    assert settingsControllerProvider != null;
    this.settingsControllerProvider = settingsControllerProvider;
    assert exceptionControllerProvider != null;
    this.exceptionControllerProvider = exceptionControllerProvider;
    assert findMyPhoneControllerProvider != null;
    this.findMyPhoneControllerProvider = findMyPhoneControllerProvider;
    assert litePrimeSleepControllerProvider != null;
    this.litePrimeSleepControllerProvider = litePrimeSleepControllerProvider;
  }

  @Override
  public DeviceControllerFactory get() {
    // The seven providers are called left to right in the module method's parameter order, context
    // first and lite prime sleep controller last. If one throws, the later ones are not asked. A
    // null from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceControllerFactory(contextProvider.get(), databaseControllerProvider.get(), profileControllerProvider.get(), settingsControllerProvider.get(), exceptionControllerProvider.get(), findMyPhoneControllerProvider.get(), litePrimeSleepControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as calling the constructor. With seven providers of different types, the
   * order here must match the constructor exactly.
   */
  public static Factory<DeviceControllerFactory> create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseController> databaseControllerProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ExceptionController> exceptionControllerProvider,
      Provider<FindMyPhoneController> findMyPhoneControllerProvider,
      Provider<LitePrimeSleepController> litePrimeSleepControllerProvider) {
    return new MainModule_ProvideDeviceControllerFactoryFactory(module, contextProvider, databaseControllerProvider, profileControllerProvider, settingsControllerProvider, exceptionControllerProvider, findMyPhoneControllerProvider, litePrimeSleepControllerProvider);
  }
}
