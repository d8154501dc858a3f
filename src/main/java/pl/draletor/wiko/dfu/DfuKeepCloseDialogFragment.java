/*
 * Shows a confirmation dialog whose icon matches the current band type. Its single button opens
 * the DFU screen. DeviceManager is injected in onCreate, which the fragment lifecycle runs before
 * onCreateDialog, so the icon lookup finds the field set.
 */
package pl.draletor.wiko.dfu;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.device.DeviceManager;

/**
 * Asks the user to keep the band next to the phone, then opens the DFU screen.
 */
public class DfuKeepCloseDialogFragment extends DialogFragment {

    public static final String TAG = "DfuKeepCloseDialogFragment";

    @Inject
    DeviceManager deviceManager;

    public static DfuKeepCloseDialogFragment newInstance() {
        return new DfuKeepCloseDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the dialog is built, because the builder reads
        // deviceManager.
        App.applicationComponent.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // There is no negative button, so back or an outside tap only dismisses the dialog and
        // starts nothing.
        return new AlertDialog.Builder(getActivity())
                .setIcon(deviceManager.getDeviceType().getDeviceImageRes())
                .setTitle(R.string.settings_dfu_keep_close_title)
                .setMessage(R.string.settings_dfu_keep_close_message)
                .setPositiveButton(R.string.settings_dfu_keep_close_start,
                        (dialog, which) -> DfuActivity.start(getActivity()))
                .create();
    }
}
