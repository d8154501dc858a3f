/*
 * Holds the shared controllers that device controllers depend on and builds a new concrete
 * controller for a given device type on each createDeviceController call. The Wimate controller
 * gets the find-my-phone controller, the Lite one gets the sleep controller, and the Prime one
 * gets both.
 */
package pl.draletor.wiko.device;

import android.content.Context;
import android.support.annotation.NonNull;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.FindMyPhoneController;
import pl.draletor.wiko.controllers.LitePrimeSleepController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.screens.profile.ProfileController;

import timber.log.Timber;

/**
 * Tworzy kontroler odpowiedni dla danego typu urzadzenia
 */

public class DeviceControllerFactory {

    private final Context context;

    private final DatabaseController databaseController;
    private final SettingsController settingsController;
    private final ProfileController profileController;
    private final ExceptionController exceptionController;
    private final FindMyPhoneController findMyPhoneController;
    /**
     * Not final, unlike the other dependencies, though only the constructor assigns it.
     */
    private LitePrimeSleepController sleepController;

    public DeviceControllerFactory(Context context, DatabaseController databaseController, ProfileController profileController, SettingsController settingsController, ExceptionController exceptionController, FindMyPhoneController findMyPhoneController, LitePrimeSleepController sleepController) {
        this.context = context;
        this.databaseController = databaseController;
        this.profileController = profileController;
        this.settingsController = settingsController;
        this.exceptionController = exceptionController;
        this.findMyPhoneController = findMyPhoneController;
        this.sleepController = sleepController;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    DeviceController createDeviceController(DeviceType type) {
        Timber.i("Creating %s device controller", type);
        // default comes first but is still taken only for types without their own case, so any
        // type other than WIMATE_LITE and WIMATE_PRIME gets the Wimate controller. A null type
        // throws NullPointerException at the switch.
        switch (type) {
            default:
                // Argument order differs between constructors: this one takes settings before
                // profile, while the Lite and Prime ones take profile before settings.
                return new WimateDeviceControllerImpl(context, databaseController, settingsController, profileController, exceptionController, findMyPhoneController);
            case WIMATE_LITE:
                return new LiteDeviceControllerImpl(context, databaseController, profileController, settingsController, exceptionController, sleepController);
            case WIMATE_PRIME:
                return new PrimeDeviceControllerImpl(context, databaseController, profileController, settingsController, exceptionController, sleepController, findMyPhoneController);
        }
    }
}
