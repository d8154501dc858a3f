/*
 * Fills the notificationController field of a NotificationsListener with a value taken from a
 * Provider. It does this either through an injector object that holds one provider, or through a
 * static helper that is given the provider on each call.
 */
package pl.draletor.wiko;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.draletor.wiko.controllers.NotificationController;

public final class NotificationsListener_MembersInjector implements MembersInjector<NotificationsListener> {
  private final Provider<NotificationController> notificationControllerProvider;

  public NotificationsListener_MembersInjector(
      Provider<NotificationController> notificationControllerProvider) {
    assert notificationControllerProvider != null;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  public static MembersInjector<NotificationsListener> create(
      Provider<NotificationController> notificationControllerProvider) {
    return new NotificationsListener_MembersInjector(notificationControllerProvider);
  }

  @Override
  public void injectMembers(NotificationsListener instance) {
    // A null target fails here, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationController = notificationControllerProvider.get();
  }

  public static void injectNotificationController(
      NotificationsListener instance,
      Provider<NotificationController> notificationControllerProvider) {
    // Unlike injectMembers there is no null check on instance, so a null target throws
    // NullPointerException at this assignment.
    instance.notificationController = notificationControllerProvider.get();
  }
}
