// Stand-in for the wimatesdk's CEDevWiMateLiteProxy, the Lite band's proxy; firmware goes over through the
// SDK's OtaUpgrader (no registry serves it).
package ce.com.wimatesdk.proxy;

import android.content.Context;

import ce.com.wimatesdk.entity.wimate.WiMateOTAStateInfo;
import ce.com.wimatesdk.ota.ota_modea.OtaUpgrader;
import ce.com.wimatesdk.ota.ota_modea.OtaUtil;
import ce.com.wimatesdk.standin.StandInBand;

import java.io.File;

public class CEDevWiMateLiteProxy extends CEDevBaseProxy {

    /** Result code OtaUpgrader takes for a packet the band accepted. */
    private static final int OTA_PACKET_OK = -101;

    private OtaUpgrader otaUpgrader;
    private int otaCrc;
    private File otaFile;

    CEDevWiMateLiteProxy(Context context) {
        super(context);
    }

    @Override
    public void startOta(File file) {
        StandInBand.get().receive("startOta: " + (file == null ? null : file.getName()));
        otaFile = file;
        otaUpgrader = new OtaUpgrader(this, context);
        otaUpgrader.startUpgrade(file, StandInBand.get().getFirmwareVersion());
    }

    public void setUpgradeStatus(boolean upgrading, boolean b) {
        StandInBand.get().receive("upgradeStatus: " + upgrading);
    }

    void rememberOtaCrc(int crc16) {
        otaCrc = crc16;
    }

    @Override
    void onOtaStateRequest() {
        int received = StandInBand.get().getOtaImage().length;
        WiMateOTAStateInfo info = new WiMateOTAStateInfo(received == 0 ? 0 : 1, received, otaCrc);
        OtaUpgrader upgrader = otaUpgrader;
        if (upgrader != null) {
            runOnMain(() -> upgrader.onOtaStateChanged(info));
        }
    }

    /** The band has the whole image; the version it runs is in the image's header, which the packets leave out. */
    @Override
    void onOtaFinish() {
        StandInBand.get().runOta(OtaUtil.getBytes(otaFile));
    }

    @Override
    void onOtaDataSent() {
        OtaUpgrader upgrader = otaUpgrader;
        if (upgrader != null) {
            runOnMain(() -> upgrader.onDataSendResult(OTA_PACKET_OK));
        }
    }
}
