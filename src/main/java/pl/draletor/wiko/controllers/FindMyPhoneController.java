/*
 * Runs a "find my phone" alert: start() saves the current music-stream volume, raises it to the
 * maximum, plays the default ringtone, shows a notification and arms a 30-second timer; stop()
 * undoes each of these. The nested receiver maps notification actions back onto the controller
 * that Injector returns, so ACTION_START triggers start() and every other action triggers stop().
 * The started flag and the saved volume are the state shared between the two paths.
 */
package pl.draletor.wiko.controllers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import java.util.concurrent.TimeUnit;

import pl.draletor.wiko.R;
import pl.draletor.wiko.di.Injector;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FindMyPhoneController {

    /**
     * Seconds the alert runs before the timer in start() calls stop().
     */
    private static final long FIND_MY_PHONE_DELAY = 30;
    private static final int FIND_MY_PHONE_NOTIFICATION_ID = 6633;
    private static final String ACTION_START = "ACTION_START";
    private static final String ACTION_STOP = "ACTION_STOP";

    @NonNull private final Context context;
    @NonNull private final NotificationManagerCompat notificationManager;
    @NonNull private final AudioManager audioManager;
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private boolean started = false;
    private MediaPlayer mp = null;

    /**
     * Music-stream volume to put back in stop(); it is set at construction so a stop() before any
     * start() restores the level seen then.
     */
    private int streamVolume;

    public FindMyPhoneController(@NonNull final Context context,
                                 @NonNull final NotificationManagerCompat notificationManager,
                                 @NonNull final AudioManager audioManager) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.audioManager = audioManager;
        streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private void stop() {
        Timber.d("FMF stop %s", started);
        started = false;
        // The volume is restored even when no alert is running, e.g. when the notification is
        // dismissed twice.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
        notificationManager.cancel(FIND_MY_PHONE_NOTIFICATION_ID);
        // clear() unsubscribes the pending timer but leaves the composite usable, so the next
        // start() can add a new one.
        compositeSubscription.clear();
    }

    public void start() {
        Timber.d("FMF start %s", started);
        // The started guard keeps a second start from overwriting streamVolume with the
        // already-raised maximum.
        if (!started && audioManager != null) {
            started = true;
            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

            // create() returns null when the ringtone cannot be prepared; volume, timer and
            // notification are still set up then, so the alert still ends after the delay.
            mp = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (mp != null) {
                mp.setVolume(1,1);
                mp.start();
            }

            // Ends the alert automatically after 30 seconds; stop() cancels this timer if the user
            // stops first.
            final Subscription sub = Observable.timer(FIND_MY_PHONE_DELAY, TimeUnit.SECONDS)
                    .subscribe(aLong -> stop());
            compositeSubscription.add(sub);

            showNotification();
        }
    }

    private void showNotification() {
        final Context context = Injector.get().getContext();

        final Intent intentStop = new Intent(context, FindMyPhoneReceiver.class);
        intentStop.setAction(ACTION_STOP);
        // Both PendingIntents share request code 1234 but carry different actions, so Android
        // keeps them as two distinct broadcasts.
        PendingIntent stopPendingIntent =
                PendingIntent.getBroadcast(context, 1234, intentStop, 0);

        final Intent intentStart = new Intent(context, FindMyPhoneReceiver.class);
        intentStart.setAction(ACTION_START);
        PendingIntent startPendingIntent =
                PendingIntent.getBroadcast(context, 1234, intentStart, 0);

        // Tapping or dismissing the notification sends ACTION_STOP, while the full-screen intent
        // sends ACTION_START, which start() ignores while an alert is running.
        final Notification notificationCompat = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif_generic_status)
                .setContentTitle(context.getString(R.string.find_my_phone_title))
                .setContentText(context.getString(R.string.find_my_phone_message))
                .setFullScreenIntent(startPendingIntent, true)
                .setContentIntent(stopPendingIntent)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setCategory(Notification.CATEGORY_ALARM)
                .setDeleteIntent(stopPendingIntent)
                .setAutoCancel(false)
                .build();
        notificationManager.notify(FIND_MY_PHONE_NOTIFICATION_ID, notificationCompat);
    }

    public static class FindMyPhoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Timber.d("FMF onReceive %s", intent.getAction());
            // Any action other than ACTION_START, including a null one, is treated as a stop
            // request.
            if (ACTION_START.equals(intent.getAction())) {
                Injector.get().getFindMyPhoneController().start();
            } else {
                Injector.get().getFindMyPhoneController().stop();
            }
        }
    }
}
