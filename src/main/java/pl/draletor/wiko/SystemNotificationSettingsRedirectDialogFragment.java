package pl.draletor.wiko;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Explains that forwarding notifications needs the system's notification access and opens the
 * screen where it is granted.
 */
public class SystemNotificationSettingsRedirectDialogFragment extends DialogFragment {

    public static final String TAG = "SystemNotificationSettingsRedirectDialogFragment";
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    public static SystemNotificationSettingsRedirectDialogFragment newInstance() {
        return new SystemNotificationSettingsRedirectDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.wizard_notification_access_title)
                .setMessage(R.string.wizard_notification_access_message)
                .setPositiveButton(R.string.wizard_open_settings,
                        (dialog, which) -> startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
