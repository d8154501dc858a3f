/*
 * Filters posted status-bar notifications against a set of enabled apps and forwards each accepted
 * one's sender and message text to the device controller. The constructor loads the enabled apps
 * once from stored settings, and setAppNotification changes the set afterwards. For the SMS,
 * EMAIL, GMAIL, TWITTER and WHATSAPP apps, a posted notification is appended to that app's list,
 * and 500 ms later the newest list entry is sent unless the app's busy flag is set; the flag
 * clears 1000 ms after a send. Removed notifications are taken out of those lists by key, while
 * the remaining apps in the switch are written at once without buffering.
 */
package pl.draletor.wiko.controllers;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.NotificationApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NotificationController {

    @NonNull
    private final Context context;
    @NonNull
    private final DeviceManager deviceManager;

    /**
     * Per-app busy flags, read and written only inside runnables posted to the main looper; while
     * one is true, the delayed send for that app does nothing. Example: posts at 0 and 200 ms
     * schedule checks at 500 and 700 ms, the first sends and sets the flag, the second is skipped,
     * and the flag clears at 1500 ms.
     */
    private boolean isNotifWhatsapp = false;
    private boolean isNotifSMS = false;
    private boolean isNotifGmail = false;
    private boolean isNotifMail = false;
    private boolean isNotifTwitter = false;

    /**
     * Per-app buffers of posted notifications; only the newest entry is ever sent, and entries
     * leave only through key-based removal, so a list keeps every notification not yet reported as
     * removed.
     */
    @NonNull
    private final ArrayList<StatusBarNotification> arrayNotificationsWhatsApp = new ArrayList<>();
    @NonNull
    private final ArrayList<StatusBarNotification> arrayNotificationsSMS = new ArrayList<>();
    @NonNull
    private final ArrayList<StatusBarNotification> arrayNotificationsGmail = new ArrayList<>();
    @NonNull
    private final ArrayList<StatusBarNotification> arrayNotificationsMail = new ArrayList<>();
    @NonNull
    private final ArrayList<StatusBarNotification> arrayNotificationsTwitter = new ArrayList<>();

    /**
     * Apps whose notifications are forwarded; the synchronized wrapper keeps adds, removes and
     * contains checks from interleaving when made from different threads.
     */
    @NonNull
    private final Set<NotificationApp> notificationApps = Collections.synchronizedSet(new HashSet<NotificationApp>());

    public NotificationController(@NonNull DatabaseController databaseController,
                                  @NonNull ExceptionController exceptionController,
                                  @NonNull DeviceManager deviceManager,
                                  @NonNull Context context) {

        this.context = context;
        this.deviceManager = deviceManager;

        // Settings are read on an I/O thread and applied on the main thread, so the set stays
        // empty until that finishes and earlier notifications are ignored; a failure is only
        // logged and leaves the set unchanged.
        databaseController.getSettingsFromDatabaseOnce().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settingsEntity -> {
                    for (NotificationApp app : settingsEntity.getNotificationApps())
                        setAppNotification(app, true);
                }, exceptionController::logException);

    }

    /**
     * Enables or disables forwarding for one app; because the backing collection is a set, adding
     * an app twice or removing an absent one changes nothing.
     */
    public void setAppNotification(NotificationApp notificationApp, boolean isActive) {
        if (isActive) notificationApps.add(notificationApp);
        else notificationApps.remove(notificationApp);

        Timber.d("NL notificationApps %s", notificationApps);
    }

    public void handleNotificationPosted(StatusBarNotification statusBarNotification) {
        // Yields null when the notification does not map to a known app, which is treated the same
        // as a disabled app below.
        final NotificationApp app = NotificationApp.fromNotification(statusBarNotification, context);

        if (app == null || !notificationApps.contains(app)) {
            Timber.d("NL ignoring notification for %s", app);
            return;
        }

        // Five apps buffer and send after a delay; the four grouped at the end are written
        // immediately, so repeated posts from them are each sent. Any app not named here is
        // dropped.
        switch (app) {
            case SMS:
                addNotifSMS(statusBarNotification);
                handleNewNotificationSMS();
                break;
            case EMAIL:
                addNotifMail(statusBarNotification);
                handleNewNotificationMail();
                break;
            case GMAIL:
                addNotifGmail(statusBarNotification);
                handleNewNotificationGmail();
                break;
            case TWITTER:
                addNotifTwitter(statusBarNotification);
                handleNewNotificationTwitter();
                break;
            case WHATSAPP:
                addNotifWhatsapp(statusBarNotification);
                handleNewNotificationWhatsapp();
                break;
            case SKYPE:
            case CALL:
            case FACEBOOK:
            case CALENDAR:
                // Message and sender are read straight from this notification rather than from a
                // list.
                final String body = app.getMessage(statusBarNotification);
                final String sender = app.getSender(statusBarNotification);
                deviceManager.getDeviceController().writeMessage(app, sender, body);
                break;
        }
    }

    /**
     * Removal skips the enabled-set check, so buffers are still cleaned after an app is disabled;
     * only the five buffered apps have lists to clean.
     */
    public void handleNotificationRemoved(StatusBarNotification statusBarNotification) {
        final NotificationApp app = NotificationApp.fromNotification(statusBarNotification, context);

        if (app == null)
            return;

        switch (app) {
            case SMS:
                removeNotifSMS(statusBarNotification);
                break;
            case EMAIL:
                removeNotifEmail(statusBarNotification);
                break;
            case GMAIL:
                removeNotifGmail(statusBarNotification);
                break;
            case TWITTER:
                removeNotifTwitter(statusBarNotification);
                break;
            case WHATSAPP:
                removeNotifWhatsapp(statusBarNotification);
                break;
        }
    }

    /**
     * Waits 500 ms so rapid posts settle, then sends whatever is newest at that moment; a removal
     * during the wait can change or cancel what is sent. Running on the main looper keeps all flag
     * access on one thread.
     */
    private void handleNewNotificationWhatsapp() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> {
            final StatusBarNotification statusBarNotification = getLastNotificationWhatsapp();

            if (statusBarNotification != null && !isNotifWhatsapp) {
                // The flag is set before writing and cleared 1000 ms later by the resume helper,
                // limiting this app to one send per window.
                isNotifWhatsapp = true;
                resumeNotficationWhatsappHandler();

                final String body = NotificationApp.WHATSAPP.getMessage(statusBarNotification);
                final String sender = NotificationApp.WHATSAPP.getSender(statusBarNotification);
                deviceManager.getDeviceController().writeMessage(NotificationApp.WHATSAPP, sender, body);
            }
        }, 500);
    }

    /**
     * Same delayed send for SMS, on its own list and flag, so a burst in one app never blocks
     * another.
     */
    private void handleNewNotificationSMS() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> {
            final StatusBarNotification statusBarNotification = getLastNotificationSMS();

            // SMS also needs a group key and a non-null category other than "service"; if the
            // newest entry fails these, nothing is sent and the flag stays clear.
            if (statusBarNotification != null && !isNotifSMS &&
                    statusBarNotification.getGroupKey() != null &&
                    statusBarNotification.getNotification().category != null &&
                    !statusBarNotification.getNotification().category.equals("service")) {
                isNotifSMS = true;
                resumeNotficationSMSHandler();

                final String body = NotificationApp.SMS.getMessage(statusBarNotification);
                final String sender = NotificationApp.SMS.getSender(statusBarNotification);
                deviceManager.getDeviceController().writeMessage(NotificationApp.SMS, sender, body);
            }
        }, 500);
    }

    /**
     * Same delayed send for the GMAIL list and flag.
     */
    private void handleNewNotificationGmail() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> {
            final StatusBarNotification statusBarNotification = getLastNotificationGmail();

            if (statusBarNotification != null && !isNotifGmail) {
                isNotifGmail = true;
                resumeNotficationGmailHandler();

                final String body = NotificationApp.GMAIL.getMessage(statusBarNotification);
                final String sender = NotificationApp.GMAIL.getSender(statusBarNotification);
                deviceManager.getDeviceController().writeMessage(NotificationApp.GMAIL, sender, body);
            }
        }, 500);
    }

    /**
     * Same delayed send for the EMAIL list and flag, which is filled by addNotifMail.
     */
    private void handleNewNotificationMail() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> {
            final StatusBarNotification statusBarNotification = getLastNotificationMail();

            if (statusBarNotification != null && !isNotifMail) {
                isNotifMail = true;
                resumeNotficationMailHandler();

                final String body = NotificationApp.EMAIL.getMessage(statusBarNotification);
                final String sender = NotificationApp.EMAIL.getSender(statusBarNotification);
                deviceManager.getDeviceController().writeMessage(NotificationApp.EMAIL, sender, body);
            }
        }, 500);
    }

    /**
     * Same delayed send for the TWITTER list and flag.
     */
    private void handleNewNotificationTwitter() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> {
            final StatusBarNotification statusBarNotification = getLastNotificationTwitter();

            if (statusBarNotification != null && !isNotifTwitter) {
                isNotifTwitter = true;
                resumeNotficationTwitterHandler();

                final String body = NotificationApp.TWITTER.getMessage(statusBarNotification);
                final String sender = NotificationApp.TWITTER.getSender(statusBarNotification);
                deviceManager.getDeviceController().writeMessage(NotificationApp.TWITTER, sender, body);
            }
        }, 500);
    }

    /**
     * Reopens the send window 1000 ms after it closed, on the main looper where the flag is also
     * checked.
     */
    private void resumeNotficationWhatsappHandler() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> isNotifWhatsapp = false, 1000);
    }

    private void resumeNotficationSMSHandler() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> isNotifSMS = false, 1000);
    }

    private void resumeNotficationGmailHandler() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> isNotifGmail = false, 1000);
    }

    private void resumeNotficationMailHandler() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> isNotifMail = false, 1000);
    }

    private void resumeNotficationTwitterHandler() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> isNotifTwitter = false, 1000);
    }

    public void addNotifWhatsapp(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsWhatsApp != null) {
            // Entries are kept only when the title extra exists and is not the app name itself,
            // compared ignoring case; others are never stored, so they can neither be sent nor
            // replace the newest entry.
            String title = statusBarNotification.getNotification().extras.getString(Notification.EXTRA_TITLE);
            if (title != null && !title.equalsIgnoreCase("WhatsApp")) {
                arrayNotificationsWhatsApp.add(statusBarNotification);
            }
        }
    }

    public void addNotifTwitter(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsTwitter != null) {
            arrayNotificationsTwitter.add(statusBarNotification);
        }
    }

    /**
     * Returns the newest entry, or null for an empty list; a null result is what stops the delayed
     * send.
     */
    public StatusBarNotification getLastNotificationTwitter() {
        return arrayNotificationsTwitter != null && !arrayNotificationsTwitter.isEmpty() ?
                arrayNotificationsTwitter.get(arrayNotificationsTwitter.size() - 1) :
                null;
    }

    public void addNotifMail(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsMail != null) {
            arrayNotificationsMail.add(statusBarNotification);
        }
    }

    public StatusBarNotification getLastNotificationMail() {
        return arrayNotificationsMail != null && !arrayNotificationsMail.isEmpty() ?
                arrayNotificationsMail.get(arrayNotificationsMail.size() - 1) :
                null;
    }

    public void addNotifGmail(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsGmail != null) {
            arrayNotificationsGmail.add(statusBarNotification);
        }
    }

    public StatusBarNotification getLastNotificationGmail() {
        return arrayNotificationsGmail != null && !arrayNotificationsGmail.isEmpty() ?
                arrayNotificationsGmail.get(arrayNotificationsGmail.size() - 1) :
                null;
    }

    public StatusBarNotification getLastNotificationWhatsapp() {
        return arrayNotificationsWhatsApp != null && !arrayNotificationsWhatsApp.isEmpty() ?
                arrayNotificationsWhatsApp.get(arrayNotificationsWhatsApp.size() - 1) :
                null;
    }

    public void addNotifSMS(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsSMS != null) {
            arrayNotificationsSMS.add(statusBarNotification);
        }
    }

    public StatusBarNotification getLastNotificationSMS() {
        return arrayNotificationsSMS != null && !arrayNotificationsSMS.isEmpty() ?
                arrayNotificationsSMS.get(arrayNotificationsSMS.size() - 1) :
                null;
    }

    /**
     * remove matches entries by notification key; an entry that never matches stays in the list
     * and can be sent again as the last one.
     */
    public void removeNotifWhatsapp(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsWhatsApp != null && !arrayNotificationsWhatsApp.isEmpty()) {
            removeByKey(arrayNotificationsWhatsApp, statusBarNotification);
        }
    }


    /**
     * Like the other remove methods, an empty list is skipped, and removeByKey does the matching.
     */
    public void removeNotifGmail(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsGmail != null && !arrayNotificationsGmail.isEmpty()) {
            removeByKey(arrayNotificationsGmail, statusBarNotification);
        }
    }

    public void removeNotifEmail(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsMail != null && !arrayNotificationsMail.isEmpty()) {
            removeByKey(arrayNotificationsMail, statusBarNotification);
        }
    }

    public void removeNotifSMS(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsSMS != null && !arrayNotificationsSMS.isEmpty()) {
            removeByKey(arrayNotificationsSMS, statusBarNotification);
        }
    }

    public void removeNotifTwitter(StatusBarNotification statusBarNotification) {
        if (arrayNotificationsTwitter != null && !arrayNotificationsTwitter.isEmpty()) {
            removeByKey(arrayNotificationsTwitter, statusBarNotification);
        }
    }

    /**
     * Scans from the end so removing index i does not shift entries still to be visited, and
     * removes every entry with an equal key. Example: keys [a, b, a] with key a leave [b].
     */
    private static void removeByKey(ArrayList<StatusBarNotification> list, StatusBarNotification statusBarNotification) {
        final String key = statusBarNotification.getKey();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (key.equals(list.get(i).getKey())) list.remove(i);
        }
    }

}
