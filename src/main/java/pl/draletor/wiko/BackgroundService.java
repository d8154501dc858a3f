/*
 * A sticky service that asks the device controller to reconnect or sync each time it is started.
 * Its deviceManager field is injected in onCreate, which runs before onStartCommand.
 */
package pl.draletor.wiko;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import javax.inject.Inject;

import pl.draletor.wiko.device.DeviceManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BackgroundService extends Service {

    @Inject DeviceManager deviceManager;

    private static final String TAG = BackgroundService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        App.applicationComponent.inject(this);
    }

    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand bk sr");

        // The emission is subscribed on the io scheduler but observed on the main thread, so
        // reconnectOrSync itself runs on the main thread.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> { deviceManager.getDeviceController().reconnectOrSync(); });

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    public static void start(Context context) {
        Intent i = new Intent(context, BackgroundService.class);
        context.getApplicationContext().startService(i);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind bk sr");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy bk sr");
        super.onDestroy();
    }
}
