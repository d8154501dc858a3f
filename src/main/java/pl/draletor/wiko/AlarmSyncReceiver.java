/*
 * Wakes the app on a repeating alarm to sync the device and run the weekly coaching checks.
 * register schedules an inexact alarm that repeats every fifteen minutes of elapsed time, starts
 * at once, wakes the device and broadcasts back to this receiver. onReceive injects the device
 * manager and then posts the work to the main thread.
 */
package pl.draletor.wiko;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import javax.inject.Inject;

import pl.draletor.wiko.controllers.SmartCoachingController;
import pl.draletor.wiko.device.DeviceManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class AlarmSyncReceiver extends BroadcastReceiver {

    public static final int ALARM_ID = 1337;

    public static void register(Context context) {
        Intent intent = new Intent(context, AlarmSyncReceiver.class);
        // ALARM_ID is the pending intent's request code, and FLAG_CANCEL_CURRENT cancels any
        // earlier pending intent with that code before this one is made.
        PendingIntent syncPendingIntent = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(),
                AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                syncPendingIntent);
    }

    @Inject
    DeviceManager deviceManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("XXX sync via alarm on %s", Thread.currentThread());

        // Injection has to come first, since deviceManager stays null until then.
        App.applicationComponent.inject(this);

        Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    deviceManager.getDeviceController().reconnectOrSync();
                    // The first wake creates the coaching controller; each wake checks the weekly summaries.
                    SmartCoachingController smartCoachingController = App.applicationComponent.getSmartCoachingController();
                    smartCoachingController.processActivityWeekly();
                    smartCoachingController.processSleepWeekly();
                });
    }
}
