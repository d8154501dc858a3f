/*
 * Sets up application-wide services when the process starts. onCreate initialises Joda time and
 * crash reporting, then builds the dependency component before anything that reads it: the sync
 * alarm with SynchronizationController, the background service (whose onCreate injects from the
 * component) and the call-state listener. It also starts push messaging with user notifications
 * enabled.
 */
package pl.draletor.wiko;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.crashlytics.android.Crashlytics;
import com.urbanairship.UAirship;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

import pl.draletor.wiko.controllers.SynchronizationController;
import pl.draletor.wiko.di.AndroidModule;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.di.ControllersModule;
import pl.draletor.wiko.di.DaggerApplicationComponent;
import pl.draletor.wiko.di.MainModule;

public class App extends MultiDexApplication {
    /**
     * Set in initDagger and null until onCreate has run.
     */
    public static ApplicationComponent applicationComponent;
    // Records every sync that stores data, for the process's life; the dashboard reports on it.
    public static SynchronizationController synchronizationController;

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        initFabric();
        initDagger();
        initTimber();
        initUrbanAirship();
        initSync();
        BackgroundService.start(this);
        initInCallManager();
    }

    private void initSync() {
        AlarmSyncReceiver.register(this);
        // Because register cancels the current pending intent, registering the alarm again on each
        // process start replaces the earlier one.
        synchronizationController = new SynchronizationController(this, applicationComponent.getDeviceManager(),
                applicationComponent.getDatabaseController(), applicationComponent.getExceptionController());
    }

    private void initFabric() {
        Fabric.with(this, new Crashlytics());
    }

    private void initUrbanAirship() {
        UAirship.takeOff(this, airship -> airship.getPushManager().setUserNotificationsEnabled(true));
    }

    private void initTimber() {
    }

    private void initDagger() {
        applicationComponent = DaggerApplicationComponent.builder()
                .androidModule(new AndroidModule(this))
                .controllersModule(new ControllersModule())
                .mainModule(new MainModule())
                .build();
    }

    private void initInCallManager() {
        TelephonyManager telephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        InCallManager listener = new InCallManager(
                this,
                applicationComponent.getDeviceManager(),
                applicationComponent.getExceptionController(),
                applicationComponent.getDatabaseController());

        // Only call state changes are requested from the telephony service.
        telephonyMgr.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
