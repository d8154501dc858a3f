package pl.draletor.wiko.device;

import android.content.Context;

import java.io.File;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.DfuController;
import pl.draletor.wiko.dfu.DfuActivity;
import pl.draletor.wiko.model.BraceletEntity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * DFU state machine for the PRIME band: the bundled image is copied out of the assets and sent
 * over the band's OTA command; progress and completion arrive through the device controller.
 */
class PrimeDfuController extends DfuController {

    private final DeviceController deviceController;
    private File firmwareFile = null;
    private static final String FW_VERSION = "1.0.0";
    // Must stay in step with FW_VERSION.
    private static final String FW_NAME = "wimate_prime_device_V1_0_0.img";

    PrimeDfuController(Context context, DatabaseController databaseController, DeviceController deviceController) {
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
    public void execute() {
        Timber.d("DFU execute %s", currentState);
        switch (currentState) {
            case LOAD_FROM_DB:
                Subscription sub = databaseController.getPairedBandStream()
                        .subscribeOn(Schedulers.io())
                        .firstOrDefault(new BraceletEntity())
                        .flatMap(braceletEntity -> {
                            File dstFile = new File(context.getExternalCacheDir(), getFirmwareName());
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
                            switchState(State.ERROR);
                            throwable.printStackTrace();
                        });
                compositeSubscription.add(sub);
                break;
            case UPDATE_FIRMWARE:
                deviceController.startDFU();
                deviceController.startOta(firmwareFile);
                break;
            case ERROR:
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
