/*
 * Dagger factory whose get call builds a new SharedPreferencesController each time, passing the
 * Context returned by the injected provider; create is a static shortcut for the constructor.
 */
package pl.draletor.wiko.controllers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesController_Factory implements Factory<SharedPreferencesController> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesController_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesController get() {
    return new SharedPreferencesController(contextProvider.get());
  }

  public static Factory<SharedPreferencesController> create(Provider<Context> contextProvider) {
    return new SharedPreferencesController_Factory(contextProvider);
  }
}
