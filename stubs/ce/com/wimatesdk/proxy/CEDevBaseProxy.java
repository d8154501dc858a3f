// Stand-in for the wimatesdk's common proxy part: connects to the stand-in band
// (ce.com.wimatesdk.standin.StandInBand) and posts what it sends back to the app's Handler as the SDK's
// messages: what 6 for a connection change (arg1 0 off, 1 on, 2 connecting), otherwise what is the
// hashCode of the "RCVD_..." name, with the payload in arg1 or under "data" (no registry serves it).
package ce.com.wimatesdk.proxy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import ce.com.wimatesdk.standin.StandInBand;

import java.io.Serializable;

public abstract class CEDevBaseProxy implements StandInBand.Link {

    static final int MSG_CONNECTION = 6;
    static final int STATE_DISCONNECTED = 0, STATE_CONNECTED = 1, STATE_CONNECTING = 2;

    protected final Context context;
    private final CEDevWiMateSendHelper sendHelper = new CEDevWiMateSendHelper(this);
    private Handler handler;
    /** The band sends its records on its own while on (setEnableGsDataTrans); off on each new connection. */
    boolean dataTrans;

    CEDevBaseProxy(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public CEDevWiMateSendHelper getSendHelper() {
        return sendHelper;
    }

    public void setBlueAddress(String address) {
    }

    public void connectDev(String address) {
        dataTrans = false;
        postState(STATE_CONNECTING);
        postState(StandInBand.get().connect(this, address) ? STATE_CONNECTED : STATE_DISCONNECTED);
    }

    public void disConnect() {
        if (isConnectOK()) {
            StandInBand.get().disconnect(this);
            postState(STATE_DISCONNECTED);
        }
    }

    public void releaseDevice() {
    }

    public boolean isConnectOK() {
        return StandInBand.get().isConnectedTo(this);
    }

    public abstract void startOta(java.io.File file);

    void onOtaStateRequest() {
    }

    void onOtaDataSent() {
    }

    void onOtaFinish() {
    }

    @Override
    public void onBandEvent(String event, int arg1, Serializable data) {
        if (StandInBand.EVENT_LOST.equals(event)) {
            postState(STATE_DISCONNECTED);
        } else if (StandInBand.EVENT_RECORD.equals(event)) {
            if (dataTrans) {
                sendHelper.sendRecord(arg1 == 1, data);
            }
        } else {
            post(event, arg1, data);
        }
    }

    void post(String name, int arg1, Object data) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(name.hashCode());
        message.arg1 = arg1;
        if (data != null) {
            Bundle bundle = new Bundle();
            if (data instanceof Parcelable) {
                bundle.putParcelable("data", (Parcelable) data);
            } else {
                bundle.putSerializable("data", (Serializable) data);
            }
            message.setData(bundle);
        }
        handler.sendMessage(message);
    }

    void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void postState(int state) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_CONNECTION, state, 0));
        }
    }
}
