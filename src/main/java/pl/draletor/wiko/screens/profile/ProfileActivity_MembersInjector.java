/*
 * Sets ProfileActivity's gaController field from a provider. injectMembers rejects a null activity
 * and calls get() on each injection, and the static injectGaController does the same with a
 * provider given at call time.
 */
package pl.draletor.wiko.screens.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.GaController;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<GaController> gaControllerProvider;

  public ProfileActivity_MembersInjector(Provider<GaController> gaControllerProvider) {  
    // Checked only when JVM assertions are enabled.
    assert gaControllerProvider != null;
    this.gaControllerProvider = gaControllerProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<GaController> gaControllerProvider) {  
      return new ProfileActivity_MembersInjector(gaControllerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gaController = gaControllerProvider.get();
  }

  public static void injectGaController(ProfileActivity instance, Provider<GaController> gaControllerProvider) {
    instance.gaController = gaControllerProvider.get();
  }
}
