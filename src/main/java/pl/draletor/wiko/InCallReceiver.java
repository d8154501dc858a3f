/*
 * Reacts to phone-state broadcasts. On ringing it sends the caller's contact name, or the raw
 * number, to the smartband as a CALL notification, gated by the stored settings. On idle or
 * off-hook it sends the band a hang-up signal. The dependencies are field-injected at the start of
 * each onReceive through the application component. Both the contact lookup and the settings-gated
 * send follow the same steps as in InCallManager.
 */
package pl.draletor.wiko;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import javax.inject.Inject;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SettingsEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Broadcast receiver responsible for receiving events related with standard phone calls
 */
public class InCallReceiver extends BroadcastReceiver {

    /**
     * The fields are package-private so that InCallReceiver_MembersInjector, in the same package,
     * can assign them directly; they stay null until onReceive runs the injection.
     */
    @Inject DeviceManager deviceManager;

    @Inject
    ExceptionController exceptionController;

    @Inject
    DatabaseController databaseController;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs here because the system creates receivers itself, and may create this
        // one before App has built applicationComponent.
        App.applicationComponent.inject(this);
        // EXTRA_STATE holds one of the RINGING, IDLE or OFFHOOK strings. The incoming number can
        // be absent, and it is then read as null.
        String event = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        Timber.d("XXX InCall event %s", event);

        // The constant-first equals keeps a missing state extra from throwing; a null event
        // matches no branch and does nothing.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(event)) {
            if (incomingNumber != null) {
                String callName = getContactName(context, incomingNumber);

                if (callName != null) {
                    sendMsgToSmartband(callName);
                } else {
                    sendMsgToSmartband(incomingNumber);
                }
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(event)
                    || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(event)) {
            // Answering the call (off-hook) and the call ending (idle) both send the same hang-up
            // signal to the band.
            sendCallControlToSmartband();
        }
    }

    private void sendCallControlToSmartband() {
        deviceManager.getDeviceController().sendCallHangUp();
    }

    /**
     * Looks up the DISPLAY_NAME of the first contact matching the encoded number. Returns null on
     * no match, on a null cursor, or on any exception, which is logged.
     */
    private String getContactName(Context context, String phoneNumber) {
        String contactName = null;
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                contactName = (cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception ex) {
            exceptionController.logException(ex);
            return null;
        } finally {
            // Runs on every exit path, so the cursor is closed even when reading it throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactName;
    }

    /**
     * Send information about incoming call and phone number to smartband
     *
     * @param name Name or phone number of incoming call
     */
    private void sendMsgToSmartband(@NonNull String name) {

        // No emptiness check here: the caller passes either the non-null contact name or the
        // non-null incoming number. The read runs on the IO scheduler and the device write on the
        // main thread.
        Observable<SettingsEntity> observable = databaseController.getSettingsFromDatabaseOnce()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Action1<SettingsEntity> action =  settingsEntity -> {
            // The band gets the message only when CALL is among the enabled notification apps.
            if (settingsEntity.getNotificationApps().contains(NotificationApp.CALL)) {
                deviceManager.getDeviceController().writeMessage(NotificationApp.CALL, name);
            }
        };

        // A failed settings read is logged and no message is sent; the subscription is not
        // retained.
        observable.subscribe(action, throwable -> exceptionController.logException(throwable));
    }
}
