/*
 * Owns the single active device controller and gives the rest of the app streams that outlive it.
 * getDeviceController creates the controller on first use, reading the paired band from the
 * database when no type is set. It then forwards the controller's connection, sync and
 * detected-band streams into this class's own subjects. setDeviceType drops the current
 * controller, releasing it and reporting DISCONNECTED, so the next getDeviceController builds one
 * for the new type. Both methods lock on the manager, so creation and replacement don't
 * interleave.
 */
package pl.draletor.wiko.device;

import android.support.annotation.NonNull;

import java.util.Set;

import pl.draletor.wiko.Mapper;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DeviceType;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DeviceManager {

    private final BehaviorSubject<DeviceState> connectionStateSubject = BehaviorSubject.create(DeviceState.DISCONNECTED);
    private final PublishSubject<DeviceController> periodicSyncSubject = PublishSubject.create();
    private final PublishSubject<Set<SmartBandDevice>> detectedBandsSubject = PublishSubject.create();
    /**
     * Holds the forwarding subscriptions to the current controller; clear, unlike unsubscribe,
     * leaves it able to take the next controller's subscriptions.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private DeviceType deviceType = null;
    private DeviceController deviceController = null;
    @NonNull
    private final DeviceControllerFactory deviceControllerFactory;
    @NonNull
    private final DatabaseController databaseController;

    public DeviceManager(@NonNull DeviceControllerFactory deviceControllerFactory, @NonNull DatabaseController databaseController) {
        this.deviceControllerFactory = deviceControllerFactory;
        this.databaseController = databaseController;
    }

    public synchronized void setDeviceType(DeviceType deviceType) {
        Timber.i("Setting device type %s: current controller %s", deviceType, deviceController);
        if (deviceController != null) {
            // Forwarding is cut before release, so events the old controller emits while shutting
            // down don't reach this manager's subscribers.
            compositeSubscription.clear();
            deviceController.releaseDevice();
            deviceController = null;
            // The manager's subscribers still see the disconnect, even though the old controller's
            // stream is no longer forwarded.
            connectionStateSubject.onNext(DeviceState.DISCONNECTED);
        }
        // Only stored here; the controller is created on the next getDeviceController call.
        // Passing null makes that call read the type from the paired band again.
        this.deviceType = deviceType;
    }

    public synchronized DeviceController getDeviceController() {
        if (deviceController == null) {
            if (deviceType == null) {
                // Blocks the calling thread until the paired-band stream emits;
                // firstOrDefault(null) yields null if the stream completes empty.
                BraceletEntity braceletEntity = databaseController.getPairedBandStream().firstOrDefault(null).toBlocking().first();
                deviceType = Mapper.mapToDeviceType(braceletEntity);
            }
            deviceController = deviceControllerFactory.createDeviceController(deviceType);
            // Subscribing to the controller's BehaviorSubject replays its current state at once,
            // so the manager's state follows the new controller immediately.
            compositeSubscription.add(deviceController.getConnectionStateStream().subscribe(connectionStateSubject::onNext));
            compositeSubscription.add(deviceController.getPeriodicSyncStream().subscribe(periodicSyncSubject::onNext));
            compositeSubscription.add(deviceController.getDetectedBandsStream().subscribe(detectedBandsSubject::onNext));
        }
        return deviceController;
    }

    public Observable<DeviceState> getConnectionStateStream() {
        return connectionStateSubject;
    }

    public Observable<DeviceController> getPeriodicSyncStream() {
        return periodicSyncSubject;
    }

    public Observable<Set<SmartBandDevice>> getDetectedBandsStream() {
        return detectedBandsSubject;
    }

    /**
     * Not synchronized, unlike the two methods above, and null until a type is set or a controller
     * has been created.
     */
    public DeviceType getDeviceType() {
        return deviceType;
    }

}
