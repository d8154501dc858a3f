/*
 * Base for device-specific smart band controllers: subclasses implement connection, scanning,
 * sync, messaging and firmware update, while this class owns the streams through which they
 * report. Subclasses in the package push updates with setConnectionState, onPeriodicSync,
 * onScanStarted and onSmartBandDetected, and the package-level getters expose those streams for
 * DeviceManager to forward. Connection state is replayed to new subscribers and can be read
 * synchronously, but sync events and detected-band sets reach only current subscribers.
 * onScanStarted empties the detected set, so calling it at the start of a scan keeps bands from an
 * earlier scan out of the new results.
 */
package pl.draletor.wiko.device;

import android.bluetooth.BluetoothAdapter;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.model.AlarmsEntity;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DashboardHeartRate;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.NotificationApp;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public abstract class DeviceController {
    /**
     * Package-visible so subclasses can read it; in this class only setPairingMode changes it.
     */
    ConnectionMode connectionMode = ConnectionMode.DEFAULT;

    /**
     * Starts at DISCONNECTED and keeps the latest state, so getConnectionState returns
     * DISCONNECTED until the first update.
     */
    private BehaviorSubject<DeviceState> connectionStateSubject = BehaviorSubject.create(DeviceState.DISCONNECTED);
    /**
     * Publish subjects drop events sent while nobody is subscribed.
     */
    private PublishSubject<DeviceController> periodicSyncSubject = PublishSubject.create();
    private PublishSubject<Set<SmartBandDevice>> detectedSmartBandsSubject = PublishSubject.create();

    /**
     * The same mutable set is emitted on every update, so subscribers hold the instance that later
     * adds and clears change. Duplicates are dropped by the device's equals and hashCode.
     */
    private Set<SmartBandDevice> detectedBandSet = new HashSet<>();

    public DeviceController() {
    }

    public abstract DeviceType getDeviceType();

    public abstract void pullToRefreshSync();

    public abstract void initSmartband();

    public abstract void reconnectOrSync();

    public abstract void setAlarms(AlarmsEntity alarmsEntity);

    final Observable<Set<SmartBandDevice>> getDetectedBandsStream() {
        return detectedSmartBandsSubject;
    }

    final Observable<DeviceState> getConnectionStateStream() {
        return connectionStateSubject;
    }

    final Observable<DeviceController> getPeriodicSyncStream() {
        return periodicSyncSubject;
    }

    final void onPeriodicSync(DeviceController currentDeviceController) {
        Timber.d("onPeriodicSync for %s", currentDeviceController);
        periodicSyncSubject.onNext(currentDeviceController);
    }

    final void setConnectionState(DeviceState deviceState) {
        Timber.d("setting connection state %s", deviceState);
        connectionStateSubject.onNext(deviceState);
    }

    final DeviceState getConnectionState() {
        // Synchronous read of the latest pushed state.
        return connectionStateSubject.getValue();
    }

    final void onSmartBandDetected(SmartBandDevice smartBandDevice) {
        detectedBandSet.add(smartBandDevice);
        detectedSmartBandsSubject.onNext(detectedBandSet);
    }

    final void onScanStarted() {
        // Emits the emptied set so subscribers see the previous results disappear at once.
        detectedBandSet.clear();
        detectedSmartBandsSubject.onNext(detectedBandSet);
    }

    public abstract Observable<DashboardHeartRate> getDashboardHeartRate();

    public abstract void writeMessage(@NonNull NotificationApp type, @Nullable String body);

    public abstract void writeMessage(@NonNull NotificationApp type, @Nullable String subject, @Nullable String body);

    public abstract void writeMessage(@NonNull NotificationApp type, @Nullable String from, @Nullable String subject, @Nullable String avatarUrl);

    public abstract void connect(SmartBandDevice smartBandDevice);

    public abstract void disconnect();

    public abstract void startScan();

    public abstract void stopScan();

    public abstract void switchToDfuMode(boolean toDfuMode);

    public abstract void removePairing();

    public abstract DfuController getDfuController();

    public abstract boolean isConnectedAndValid();

    public abstract boolean isConnectedForService();

    public abstract void releaseDevice();

    public abstract void sendCallAnswered();

    public abstract void sendCallHangUp();

    public abstract void startDFU();

    public abstract void startOta(File firmwareFile);

    public abstract void dfuProcessEnded();

    public final void setPairingMode() {
        connectionMode = ConnectionMode.PAIRING;
    }

    public final boolean isFwUpdateAvailable(BraceletEntity braceletEntity) {
        // Delegates to the subclass's DFU controller, which must not be null here.
        return getDfuController().hasFirmwareUpdate(braceletEntity);
    }

    public abstract @DrawableRes int getBatteryStatusIcon(BraceletEntity braceletEntity);

    public final boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on hardware without Bluetooth, and that case counts as
        // disabled.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
}
