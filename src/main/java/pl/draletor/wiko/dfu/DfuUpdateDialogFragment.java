/*
 * Asks whether to update the band firmware now. Confirming opens the keep-close dialog on this
 * fragment's own manager. The later button and a cancel by back or outside tap both go through
 * runOnCancel, so the caller's action fires on either way of declining. The action has to be set
 * with setOnCancel before the dialog is shown.
 */
package pl.draletor.wiko.dfu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;

/**
 * Offers the bundled firmware. Confirming leads to the DFU screen (after the keep-close notice);
 * declining runs the cancel action.
 */
public class DfuUpdateDialogFragment extends DialogFragment {

    public static final String TAG = "DfuUpdateDialogFragment";

    @Inject
    GaController gaController;

    /**
     * Lives only on this instance and is not put into the arguments. When it is null, declining
     * just closes the dialog.
     */
    private Runnable onCancel;

    public static DfuUpdateDialogFragment newInstance() {
        return new DfuUpdateDialogFragment();
    }

    public void setOnCancel(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    /**
     * Shows the dialog unless one is already shown or the state of the manager is saved.
     */
    public void showIfNeeded(FragmentManager fragmentManager) {
        // The tag lookup avoids showing a second copy. The isStateSaved check keeps show from
        // committing a transaction after onSaveInstanceState, which the fragment manager rejects
        // with an exception.
        if (fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved()) {
            show(fragmentManager, TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects gaController before the dialog is created.
        App.applicationComponent.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.settings_dfu_update_title)
                .setMessage(R.string.settings_dfu_update_message)
                .setPositiveButton(R.string.settings_dfu_update_confirm,
                        (dialog, which) -> DfuKeepCloseDialogFragment.newInstance()
                                .show(getFragmentManager(), DfuKeepCloseDialogFragment.TAG))
                .setNegativeButton(R.string.settings_dfu_update_later, (dialog, which) -> runOnCancel())
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        runOnCancel();
    }

    private void runOnCancel() {
        if (onCancel != null) {
            onCancel.run();
        }
    }
}
