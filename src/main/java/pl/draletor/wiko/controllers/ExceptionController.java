package pl.draletor.wiko.controllers;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Logs handled errors and, when the user has consented, hands them to crash reporting.
 */
public class ExceptionController {

    private final SharedPreferencesController sharedPreferencesController;

    public ExceptionController(SharedPreferencesController sharedPreferencesController) {
        this.sharedPreferencesController = sharedPreferencesController;
    }

    public void logException(Throwable throwable) {
        Timber.e(throwable);
        if (sharedPreferencesController.getWikoCGUStatus() && sharedPreferencesController.getGaStatus()) {
            Crashlytics.logException(throwable);
        }
    }
}
