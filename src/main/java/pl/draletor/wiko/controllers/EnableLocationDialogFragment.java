package pl.draletor.wiko.controllers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

import pl.draletor.wiko.App;
import pl.draletor.wiko.R;

/**
 * Asks to turn location on, which the Bluetooth scan needs, and opens the location settings.
 */
public class EnableLocationDialogFragment extends DialogFragment {

    public static final String TAG = "EnableLocationDialogFragment";

    @Inject
    GaController gaController;

    public static EnableLocationDialogFragment newInstance() {
        return new EnableLocationDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.applicationComponent.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.wizard_location_title)
                .setMessage(R.string.wizard_location_message)
                .setPositiveButton(R.string.wizard_open_settings, (dialog, which) -> {
                    gaController.sendEvent(
                            R.string.tag_category_wizard_localization_activation,
                            R.string.tag_action_tap,
                            R.string.tag_label_wizard_localization_activation);
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
