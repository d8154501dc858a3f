/*
 * Sends the smartband a CALL notification for each incoming ringing call. The notification carries
 * the caller's contact name, or the raw number when no contact matches. onCallStateChanged
 * resolves the name through getContactName, then hands it to sendMsgToSmartband. That method reads
 * the settings once on an IO thread and writes to the device controller on the main thread, but
 * only if CALL notifications are enabled. A failed contact lookup or settings read goes to the
 * exception controller and is not rethrown.
 */
package pl.draletor.wiko;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SettingsEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Manager responsible for receiving events related with standard phone calls
 */
public class InCallManager extends PhoneStateListener {

    @NonNull
    private final Context mContext;

    @NonNull
    private final DeviceManager deviceManager;

    @NonNull
    private final ExceptionController exceptionController;

    @NonNull
    private final DatabaseController databaseController;

    public InCallManager(@NonNull Context context,
                         @NonNull DeviceManager deviceManager,
                         @NonNull ExceptionController exceptionController,
                         @NonNull DatabaseController databaseController) {
        mContext = context;
        this.deviceManager = deviceManager;
        this.exceptionController = exceptionController;
        this.databaseController = databaseController;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // Only the ringing state is acted on; idle, off-hook and any other state fall through with
        // no effect.
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // A null number, which the platform can pass when it withholds the caller, means
                // nothing is sent.
                if (incomingNumber != null) {
                    String callName = getContactName(mContext, incomingNumber);

                    if (callName != null) {
                        sendMsgToSmartband(callName);
                    } else {
                        sendMsgToSmartband(incomingNumber);
                    }
                }
                break;
        }
    }

    /**
     * Returns the DISPLAY_NAME of the first PhoneLookup row matching the number. Returns null when
     * no row matches, when the resolver returns no cursor, or when the query throws; in the last
     * case the exception is logged.
     */
    private String getContactName(@NonNull Context context, String phoneNumber) {
        String contactName = null;
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            // Uri.encode escapes characters such as '+' or '#' so the number forms a single path
            // segment of the filter URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                contactName = (cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)));
            }
            if(!cursor.isClosed())
            {
                cursor.close();
            }
        } catch (Exception ex) {
            exceptionController.logException(ex);
            return null;
        } finally {
            // Runs on every path, including the early null return and the catch, so the cursor is
            // released even when the query or the column read throws.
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
    private void sendMsgToSmartband(String name) {

        // Guards against a null or empty name, for example a contact whose display name is empty,
        // so nothing is queried or sent.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // subscribeOn moves the settings read off the calling thread; observeOn makes the device
        // write below run on the main thread.
        Observable<SettingsEntity> observable = databaseController.getSettingsFromDatabaseOnce()
                                              .subscribeOn(Schedulers.io())
                                              .observeOn(AndroidSchedulers.mainThread());

        Action1<SettingsEntity> action =  settingsEntity -> {
            // The user's notification-app selection gates the send: without CALL in it, the band
            // receives nothing.
            if (settingsEntity.getNotificationApps().contains(NotificationApp.CALL)) {
                deviceManager.getDeviceController().writeMessage(NotificationApp.CALL, name);
            }
        };

        // The subscription is not kept, so it cannot be cancelled. A failed settings read is only
        // logged and no message is sent.
        observable.subscribe(action, throwable -> exceptionController.logException(throwable));
    }
}
