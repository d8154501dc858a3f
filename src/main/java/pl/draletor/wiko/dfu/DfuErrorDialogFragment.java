package pl.draletor.wiko.dfu;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import pl.draletor.wiko.R;

/**
 * Told when the picked band is in firmware update mode, in which it cannot be paired.
 */
public class DfuErrorDialogFragment extends DialogFragment {

    public static final String TAG = "DfuErrorDialogFragment";

    public static DfuErrorDialogFragment newInstance() {
        return new DfuErrorDialogFragment();
    }

    /**
     * Shows the dialog unless one is already shown or the state of the manager is saved.
     */
    public void showIfNeeded(FragmentManager fragmentManager) {
        // show() commits a transaction, which throws once the state is saved. In that case the
        // dialog is dropped, not deferred. The tag lookup keeps a second copy off screen.
        if (fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved()) {
            show(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The null OK listener only dismisses the dialog; nothing else runs.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.wizard_dfu_error_title)
                .setMessage(R.string.wizard_dfu_error_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
