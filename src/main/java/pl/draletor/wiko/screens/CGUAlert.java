package pl.draletor.wiko.screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.SharedPreferencesController;

/**
 * The terms of use and analytics consent dialog. The answer is stored as both consents (terms and
 * analytics) before the caller hears of it; at most one dialog is shown at a time.
 */
public final class CGUAlert {

    public interface OnResponse {
        /**
         * The user answered; result is true when the terms and analytics were accepted.
         */
        void result(boolean result);

        /**
         * The dialog closed without an answer (cancelled, or closed by dismiss()).
         */
        void dismiss();
    }

    private static AlertDialog dialog;

    private CGUAlert() {
    }

    public static void show(final Activity activity, final boolean cancelable, final OnResponse onResponse,
                            final SharedPreferencesController sharedPreferencesController) {
        // Closes any earlier dialog first, so at most one is shown.
        dismiss();

        // Uses an array so the lambdas can set the flag. It tells the dismiss listener that a
        // button already answered.
        final boolean[] answered = {false};
        final DialogInterface.OnClickListener onAnswer = (d, which) -> {
            // Any button other than positive counts as a refusal.
            final boolean accepted = which == DialogInterface.BUTTON_POSITIVE;
            answered[0] = true;
            // Both consents are saved before the caller is told, so the callback reads the stored
            // answer.
            sharedPreferencesController.setWikoCGUStatus(accepted);
            sharedPreferencesController.setGaStatus(accepted);
            onResponse.result(accepted);
        };

        final AlertDialog shown = new AlertDialog.Builder(activity)
                .setTitle(R.string.startup_cgu_title)
                .setMessage(R.string.startup_cgu_message)
                .setPositiveButton(R.string.startup_cgu_accept, onAnswer)
                .setNegativeButton(R.string.startup_cgu_refuse, onAnswer)
                .setCancelable(cancelable)
                .create();
        shown.setOnDismissListener(d -> {
            // The old dialog's listener can run after a later show() has set a new dialog. Only
            // clear the field if it still holds this one.
            if (dialog == shown) {
                dialog = null;
            }
            if (!answered[0]) {
                onResponse.dismiss();
            }
        });
        dialog = shown;
        shown.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
