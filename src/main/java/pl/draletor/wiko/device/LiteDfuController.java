/*
 * Runs the firmware-update steps for a WiMate Lite band as a small state machine driven by
 * execute. LOAD_FROM_DB copies the bundled firmware image from the app assets into the external
 * cache and records it in firmwareFile. UPDATE_FIRMWARE hands that file to the device controller's
 * OTA. ERROR and SUCCESS end the process and redirect the UI. Pausing or resetting clears
 * firmwareFile, so a restarted update must copy the image again.
 */
package pl.draletor.wiko.device;

import android.content.Context;

import java.io.File;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.databinding.ActivityDfuBinding;
import pl.draletor.wiko.dfu.DfuActivity;
import pl.draletor.wiko.model.BraceletEntity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class LiteDfuController extends DfuController {

    private final DeviceController deviceController;
    /**
     * Null until LOAD_FROM_DB copies the asset successfully; UPDATE_FIRMWARE passes whatever is
     * stored here to startOta.
     */
    private File firmwareFile = null;
    private static final String FW_VERSION = "1.1.24";
    private static final String FW_NAME = "wimate_lite_device_V1_1_24.img";

    LiteDfuController(Context context, DatabaseController databaseController, DeviceController deviceController) {
        super(context, databaseController);
        this.deviceController = deviceController;
    }

    @Override
    public void pause() {
        super.pause();
        firmwareFile = null;
    }

    @Override
    public void resetState() {
        super.resetState();
        firmwareFile = null;
    }

    @Override
    public void resume(ActivityDfuBinding dfuBinding) {
        super.resume(dfuBinding);
    }

    @Override
    public void execute() {
        Timber.d("DFU execute %s", currentState);
        // Any state not listed in this switch does nothing.
        switch (currentState) {
            case LOAD_FROM_DB:
                // firstOrDefault makes the chain emit exactly once, even when no paired band is
                // stored.
                Subscription sub = databaseController.getPairedBandStream()
                        .subscribeOn(Schedulers.io())
                        .firstOrDefault(new BraceletEntity())
                        .flatMap(braceletEntity -> {
                            File dstFile = new File(context.getExternalCacheDir(), getFirmwareName());
                            // copyAsset reports success as a boolean. The file is recorded only on
                            // true, and the same boolean picks the next state.
                            boolean ret = copyAsset(getFirmwareName(), dstFile.getPath());
                            if (ret) {
                                firmwareFile = dstFile;
                            }
                            return Observable.just(ret);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                switchState(State.UPDATE_FIRMWARE);
                            } else {
                                switchState(State.ERROR);
                            }
                        }, throwable -> {
                            // An exception anywhere in the chain also leads to ERROR.
                            switchState(State.ERROR);
                            throwable.printStackTrace();
                        });
                // Kept in compositeSubscription so it is tracked with the controller's other
                // subscriptions.
                compositeSubscription.add(sub);
                break;
            case UPDATE_FIRMWARE:
                // Relies on firmwareFile having been set by LOAD_FROM_DB. startDFU is called
                // before startOta.
                deviceController.startDFU();
                deviceController.startOta(firmwareFile);
                break;
            case ERROR:
                // If the DFU screen is not resumed, it is brought to the front before the process
                // is ended and the UI redirected.
                if (!isResumed) {
                    DfuActivity.bringToFront(context);
                }
                deviceController.dfuProcessEnded();
                redirectToDashboard();
                break;
            case SUCCESS:
                if (!isResumed) {
                    DfuActivity.bringToFront(context);
                }
                // Progress is reset to 0 before leaving, whereas the ERROR path leaves it
                // unchanged.
                progressSubject.onNext(0);
                deviceController.dfuProcessEnded();
                redirectToWizard();
                break;
        }
    }

    @Override
    protected String getFirmwareVersion() {
        return FW_VERSION;
    }

    @Override
    protected String getFirmwareName() {
        return FW_NAME;
    }
}
