// Stand-in for the wimatesdk's CEDevWiMateProxy, the Prime band's proxy (no registry serves it).
package ce.com.wimatesdk.proxy;

import android.content.Context;

import ce.com.wimatesdk.ota.ota_modea.OtaUtil;
import ce.com.wimatesdk.standin.StandInBand;

import java.io.File;
import java.util.Arrays;

public class CEDevWiMateProxy extends CEDevBaseProxy {

    private static final int OTA_PACKET = 4096;

    CEDevWiMateProxy(Context context) {
        super(context);
    }

    /** Sends the file to the band in packets, reporting the progress of each; the band then runs it. */
    @Override
    public void startOta(File file) {
        StandInBand band = StandInBand.get();
        band.receive("startOta: " + (file == null ? null : file.getName()));
        if (file == null || !isConnectOK()) {
            return;
        }
        byte[] image = OtaUtil.getBytes(file);
        for (int pos = 0; pos < image.length; pos += OTA_PACKET) {
            int end = Math.min(pos + OTA_PACKET, image.length);
            band.receiveOta(Arrays.copyOfRange(image, pos, end));
            post("RCVD_OTA_PROGRESS", (int) (end * 100L / image.length), null);
        }
        band.runOta(image);
    }
}
