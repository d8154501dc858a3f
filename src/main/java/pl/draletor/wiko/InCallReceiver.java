package pl.draletor.wiko;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import javax.inject.Inject;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.device.DeviceManager;

import timber.log.Timber;

/**
 * Broadcast receiver responsible for receiving events related with standard phone calls
 */
public class InCallReceiver extends BroadcastReceiver {

    @Inject DeviceManager deviceManager;

    @Inject
    ExceptionController exceptionController;

    @Inject
    DatabaseController databaseController;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs here because the system creates receivers itself, and may create this
        // one before App has built applicationComponent.
        App.applicationComponent.inject(this);
        String event = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        Timber.d("XXX InCall event %s", event);

        // The caller is sent to the band by InCallManager, which App registers for the same
        // ringing; answering (OFFHOOK) or ending (IDLE) both send a hang-up so the band stops
        // showing the call.
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(event)
                    || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(event)) {
            sendCallControlToSmartband();
        }
    }

    private void sendCallControlToSmartband() {
        deviceManager.getDeviceController().sendCallHangUp();
    }
}
