package pl.draletor.wiko.device;

import android.content.Context;

import pl.draletor.wiko.controllers.DatabaseController;

/**
 * DFU state machine for the PRIME band: the same steps as the Lite band's, with the PRIME image
 * bundled in the assets.
 */
class PrimeDfuController extends LiteDfuController {

    /**
     * Returned as the version of the bundled image. FW_NAME must name the file for this same
     * version.
     */
    private static final String FW_VERSION = "1.0.0";
    // Must stay in step with FW_VERSION.
    private static final String FW_NAME = "wimate_prime_device_V1_0_0.img";

    PrimeDfuController(Context context, DatabaseController databaseController, DeviceController deviceController) {
        super(context, databaseController, deviceController);
    }

    /**
     * Only the version and file name differ; every DFU step comes from LiteDfuController.
     */
    @Override
    protected String getFirmwareVersion() {
        return FW_VERSION;
    }

    @Override
    protected String getFirmwareName() {
        return FW_NAME;
    }
}
