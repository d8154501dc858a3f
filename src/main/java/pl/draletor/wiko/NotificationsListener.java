package pl.draletor.wiko;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import javax.inject.Inject;

import pl.draletor.wiko.controllers.NotificationController;

/**
 * Receives the phone's notifications once the user grants notification access, and hands them to
 * the NotificationController, which forwards them to the band.
 */
public class NotificationsListener extends NotificationListenerService {

    @Inject
    NotificationController notificationController;

    @Override
    public void onCreate() {
        super.onCreate();
        App.applicationComponent.inject(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        notificationController.handleNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        notificationController.handleNotificationRemoved(sbn);
    }
}
