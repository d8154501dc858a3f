/*
 * Supplies the WizardController for the wizard component, building it from dependencies the
 * component resolves plus the WizardActivity given to the module's constructor.
 */
package pl.draletor.wiko.screens.wizard.di;

import android.location.LocationManager;

import dagger.Module;
import dagger.Provides;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.di.PerActivity;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.wizard.WizardActivity;

@Module
public class WizardModule {
  /**
   * Kept for the module's lifetime and passed into each WizardController it builds.
   */
  private final WizardActivity wizardActivity;

  public WizardModule(WizardActivity wizardActivity) {
    this.wizardActivity = wizardActivity;
  }

  @Provides
  @PerActivity
  WizardController provideWizardController(ProfileController profileController, DeviceManager
      deviceManager, GaController gaController, SharedPreferencesController sharedPreferencesController,
      DatabaseController databaseController, LocationManager locationManager) {
    return new WizardController(profileController, databaseController, deviceManager, gaController,
        sharedPreferencesController, locationManager, wizardActivity);
  }
}
