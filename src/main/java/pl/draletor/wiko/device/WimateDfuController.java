/*
 * Drives a wristband firmware update as a state machine run from execute(). LOAD_FROM_DB copies
 * the bundled firmware archive into the external cache, SEARCH_DFU puts the device into DFU mode
 * and starts a BLE scan under a timeout, UPDATE_FIRMWARE hands the first device found to
 * DfuService, and ERROR or SUCCESS tear things down and redirect. The scan callback and the Nordic
 * progress listener feed events back through switchState, sharing dfuDevice, dfuFirmwarePath and
 * the timeout subscription with execute().
 */
package pl.draletor.wiko.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.databinding.ActivityDfuBinding;
import pl.draletor.wiko.dfu.DfuActivity;
import pl.draletor.wiko.dfu.DfuService;
import pl.draletor.wiko.model.BraceletEntity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WimateDfuController extends DfuController {

    private static final String FW_VER_46 = "1.0.2.46";
    private static final String FW_NAME_46 = "i6app_hw10_1_0_2_46.zip";

    private static final String FW_VER_47 = "1.0.2.47";
    private static final String FW_NAME_47 = "i6app_hw10_1_0_2_47.zip";

    private static final String FW_VER_49 = "1.0.2.49";
    private static final String FW_NAME_49 = "i6app_hw10_1_0_2_49.zip";

    private static final String FW_VER_50 = "1.2.3.5";
    private static final String FW_NAME_50 = "i6app_hw1_2_3_5.zip";

    private static final String FW_VER_51 = "1.2.4.3";
    private static final String FW_NAME_51 = "i6app_hw1_2_4_3.zip";

    private static final String FW_VER_52 = "1.2.4.5";
    private static final String FW_NAME_52 = "i6app_hw1_2_4_5.zip";

    private static final String KEY_FW_UPGRADE = "key_fw_upgrade";

    /**
     * Seconds, since the SEARCH_DFU timer uses TimeUnit.SECONDS; 60 means a scan that finds no
     * DFU-named device within one minute ends in ERROR.
     */
    private static final long DFU_SEARCH_TIME = 60L;

    private final DeviceController deviceController;

    private BluetoothAdapter bluetoothAdapter;

    //DFU process data
    private Subscription dfuSearchTimeoutSub = null;
    /**
     * Holds the first DFU-named device seen by the scan; while it is non-null, later scan results
     * cannot trigger UPDATE_FIRMWARE again. It is cleared after DfuService.start, on pause and on
     * resetState.
     */
    private BluetoothDevice dfuDevice = null;
    /**
     * Set only when copyAsset succeeds, so a non-null value always points at the copied archive in
     * the external cache directory.
     */
    private String dfuFirmwarePath = null;

    WimateDfuController(Context context, DatabaseController databaseController, DeviceController deviceController) {
        super(context, databaseController);
        this.deviceController = deviceController;

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Field initializers run before the constructor body, so dfuProgressListener is already
        // assigned when it is registered here.
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener);
    }

    @Override
    public void resetState() {
        super.resetState();
        dfuDevice = null;
        dfuFirmwarePath = null;
    }

    @Override
    public void pause() {
        // Leaves DFU mode and stops scanning before delegating. Clearing the device and path means
        // an update cannot resume with a device or archive found before the pause.
        deviceController.switchToDfuMode(false);
        stopScan();
        super.pause();
        dfuDevice = null;
        dfuFirmwarePath = null;
    }

    @Override
    public void resume(ActivityDfuBinding binding) {
        // Resume also forces DFU mode off and stops any scan before the superclass takes the new
        // binding.
        deviceController.switchToDfuMode(false);
        stopScan();
        super.resume(binding);
    }

    @Override
    public void execute() {
        Timber.d("DFU execute %s", currentState);
        switch (currentState) {
            case LOAD_FROM_DB:
                // firstOrDefault makes the chain emit even when no band is paired; the entity
                // itself is ignored and only the asset copy matters. The copy runs on the io
                // scheduler, and the true/false result reaches switchState on the main thread.
                Subscription sub = databaseController.getPairedBandStream()
                        .subscribeOn(Schedulers.io())
                        .firstOrDefault(new BraceletEntity())
                        .flatMap(braceletEntity -> {
                            File dstFile = new File(context.getExternalCacheDir(), getFirmwareName());
                            boolean ret = copyAsset(getFirmwareName(), dstFile.getPath());
                            if (ret) dfuFirmwarePath = dstFile.getPath();
                            return Observable.just(ret);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) switchState(State.SEARCH_DFU);
                            else switchState(State.ERROR);
                        });
                // Kept in compositeSubscription so the copy chain can be cancelled along with the
                // controller's other subscriptions.
                compositeSubscription.add(sub);
                break;
            case SEARCH_DFU:
                // The timer is armed before scanning starts, so the timeout covers the whole
                // search. scanCallback unsubscribes it as soon as any DFU-named device appears.
                dfuSearchTimeoutSub = Observable.timer(DFU_SEARCH_TIME, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> switchState(State.ERROR));
                deviceController.switchToDfuMode(true);
                deviceController.startDFU();
                startScan();
                break;
            case UPDATE_FIRMWARE:
                // The scan is stopped first so that no further callbacks arrive while DfuService
                // connects; dfuDevice is then cleared once it has been handed to DfuService.
                stopScan();
                deviceController.switchToDfuMode(false);
                if (dfuDevice != null) {
                    DfuService.start(context, dfuFirmwarePath, dfuDevice);
                    dfuDevice = null;
                }
                break;
            case ERROR:
                // When the DFU screen is not resumed, it is first brought back to the front so
                // that the redirect happens from it.
                if (!isResumed) DfuActivity.bringToFront(context);
                stopScan();
                deviceController.switchToDfuMode(false);
                deviceController.dfuProcessEnded();

                redirectToDashboard();
                break;
            case SUCCESS:
                if (!isResumed) DfuActivity.bringToFront(context);
                stopScan();

                deviceController.switchToDfuMode(false);
                // Resets the published progress to 0 before the redirect.
                progressSubject.onNext(0);
                deviceController.dfuProcessEnded();

                redirectToWizard();
                break;
        }
    }

    @Override
    protected String getFirmwareName() {
        // execute copies the asset by this name, so getFirmwareName and getFirmwareVersion must
        // name the same firmware pair.
        return FW_NAME_51;
    }

    @Override
    protected String getFirmwareVersion() {
        return FW_VER_51;
    }

    /**
     * Starts a bluetooth LE scan; devices whose name contains "DFU" are handled by scanCallback.
     */
    @SuppressWarnings("deprecation")
    private void startScan() {
        bluetoothAdapter.startLeScan(scanCallback);
    }

    @SuppressWarnings("deprecation")
    private void stopScan() {
        bluetoothAdapter.stopLeScan(scanCallback);
    }

    /**
     * Devices with a null or empty name are skipped. Any DFU-named hit cancels the search timeout,
     * but only the first sets dfuDevice: if two such devices are seen, the second finds dfuDevice
     * set and is ignored.
     */
    private BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> {
        if (!TextUtils.isEmpty(device.getName()) && device.getName().contains("DFU")) {
            Timber.d("DFU onLeScan %s -> %s", device.getAddress(), device.getName());
            if (dfuSearchTimeoutSub != null) {
                dfuSearchTimeoutSub.unsubscribe();
                dfuSearchTimeoutSub = null;
            }
            if (dfuDevice == null) {
                dfuDevice = device;
                switchState(State.UPDATE_FIRMWARE);
            }
        }
    };

    /**
     * Only progress and the three terminal callbacks act. Completed, aborted and error events
     * change state only while in UPDATE_FIRMWARE, so events that arrive after the controller has
     * left that state are ignored.
     */
    private DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Timber.d("DFU onDeviceConnecting %s", deviceAddress);
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            Timber.d("DFU onDeviceConnected %s", deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Timber.d("DFU onDfuProcessStarting %s", deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Timber.d("DFU onDfuProcessStarted %s", deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {}

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            Timber.d("DFU onProgressChanged %s", percent);
            // Passes the percentage straight to updateProgress; the speed and part arguments are
            // unused.
            updateProgress(percent);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {}

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {}

        @Override
        public void onDeviceDisconnected(String deviceAddress) {}

        @Override
        public void onDfuCompleted(String deviceAddress) {
            // A completed transfer counts as success only if the controller is still waiting on
            // the update.
            if (currentState == State.UPDATE_FIRMWARE)
                switchState(State.SUCCESS);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            // An aborted transfer and an error both lead to ERROR, again only during
            // UPDATE_FIRMWARE.
            if (currentState == State.UPDATE_FIRMWARE)
                switchState(State.ERROR);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            if (currentState == State.UPDATE_FIRMWARE)
                switchState(State.ERROR);
        }
    };
}
