/*
 * Runs a firmware update of a device through the proxy's send helper, one packet at a time.
 * startUpgrade parses the image and compares its version with the device's; if isVersionMismatch
 * reports a difference, loadFirmware parses it again and queryOtaState asks the device for its OTA
 * state. The device's answer arrives in onOtaStateChanged, which picks the start offset and sends
 * the first packet. Each send result then arrives in onDataSendResult, which advances otaPosition
 * and sends the next packet or the finish command. If the image fails to parse in loadFirmware,
 * DownloadTask fetches one over HTTP, loads it and saves it to firmwarePath.
 */
package ce.com.wimatesdk.ota.ota_modea;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import ce.com.wimatesdk.entity.wimate.WiMateOTAStateInfo;
import ce.com.wimatesdk.proxy.CEDevWiMateLiteProxy;
import ce.com.wimatesdk.uitl.ConfigStore;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class OtaUpgrader {

    /**
     * File on external storage where a downloaded image is saved after it parses.
     */
    private static String firmwarePath =
    Environment.getExternalStorageDirectory() + "/celink/" + "wimate_lite_device(V1.2.1)" + ".img";

    private CEDevWiMateLiteProxy proxy;

    /**
     * Parsed image; loadFirmware replaces it, and every send reads its CRC, length and packets.
     */
    private OtaFileInfo fileInfo;
    private boolean busy = false;
    /**
     * Progress stage, set in steps: 1 after the version check, 2 while downloading, 3 while
     * querying, 4 once the device reports status 0 or 1, 5 after an acknowledged packet, 6 when
     * all bytes are sent, 7 on device success, 0 after any failure.
     */
    private int otaState = 0;
    private OtaProgressInfo progress = new OtaProgressInfo();
    private String version;
    /**
     * Byte offset of the next packet to send.
     */
    private int otaPosition;
    /**
     * Failures left before giving up; both a successful send and any device state reply reset it
     * to 5.
     */
    private int retryCount = 5;
    private String fileName;
    private String downloadUrl;
    private Context context;
    private int maxRetry = 3;

    public OtaUpgrader(CEDevWiMateLiteProxy proxy, Context context) {
        this.proxy = proxy;
        this.context = context;
    }

    public final void setOtaState(int state) {
        if (this.otaState != state) {
            this.otaState = state;
        }
    }

    public final void startUpgrade(File file, String devV) {
        Log.e("OTA upgrade:", "otaState=" + otaState);
        // Any non-zero otaState means an upgrade is already running, so a second call is ignored.
        if (file == null || devV == null || otaState > 0) {
            return;
        }
        Log.e("OTA upgrade:", "devV=" + devV);
        prepareUpgrade(devV, file);

    }

    public final void onDataSendResult(int result) {

        Log.e("OTA upgrade:", "otaDataSendResult：" + result);

        if (result == -101) {//Success
            this.setOtaState(5);
            this.retryCount = 5;
            // Advances by the packet length, so the next packet starts right after the one just
            // acknowledged.
            this.otaPosition += this.fileInfo.getPacketLength();
            // Progress in per-mille, e.g. position 560 of a 2800-byte file gives 560000 / 2800 =
            // 200.
            long v = 1000 * (long) this.otaPosition;

            this.progress.setTotalLength(this.fileInfo.getFileLength());
            this.progress.setPosition(otaPosition);

            // Guard against dividing by zero when the file length is 0.
            if (this.fileInfo.getFileLength() != 0) {
                this.progress.setSpeed(v / ((long) this.fileInfo.getFileLength()));
            }

            // Uses >= so an offset at or past the end finishes the transfer.
            if (this.otaPosition >= this.fileInfo.getFileLength()) {//Update Finish
                Log.e("OTA upgrade:", "ota done");
                this.setOtaState(6);
                this.proxy.setUpgradeStatus(false, false);
                this.proxy.getSendHelper().sendOTAFinish();
            } else {
                //Send the next packet
                Log.e("OTA upgrade:", "ota otaPos=" + this.otaPosition + "   all Len=" + this.fileInfo.getFileLength());
                this.proxy.getSendHelper().sendOTAData(this.fileInfo.getCrc16(), this.fileInfo.getFileLength(), this.otaPosition, this.fileInfo.getPacket(this.otaPosition));
            }

        } else {//Failed
            // Starting from 5, six failures in a row drop the state to 0; each earlier failure
            // asks the device for its state, and its reply resets the count.
            this.retryCount--;
            if (retryCount < 0) {
                this.setOtaState(0);
            } else {
                this.queryOtaState();
            }
            Log.e("OTA upgrade:", "：" + retryCount);
        }
    }

    public final void onOtaStateChanged(WiMateOTAStateInfo info) {
        this.retryCount = 5;
        // Taken before the status is checked; cases 0 and 1 below override it.
        this.otaPosition = info.getFile_pos();

        Log.e("OTA upgrade:", info.toString());

        if ((info.getStatus() == 0) || info.getStatus() == 1) {//0：Not updated;1：Has been updated to a position
            // Once sending has begun (state 4 or later), a repeated status 0 or 1 is ignored so it
            // cannot restart the transfer; queryOtaState first drops the state to 3, so its reply
            // is still handled.
            if (this.otaState >= 4)
                return;

            this.setOtaState(4);
        } else if (info.getStatus() == 2) {//Update Success
            this.setOtaState(7);
        } else {
            this.setOtaState(0);
        }

        switch (info.getStatus()) {
            case 0:{
                this.otaPosition = 0;
                this.proxy.getSendHelper().sendOTAData(this.fileInfo.getCrc16(), this.fileInfo.getFileLength(), this.otaPosition, this.fileInfo.getPacket(this.otaPosition));
                Log.e("OTA upgrade:", "Not upgraded, from scratch to upgrade");
                break;
            }
            case 1: {
                // Resumes at the device's offset only if its stored CRC matches this image;
                // otherwise restarts at 0.
                if (this.fileInfo.getCrc16() == info.getFile_crc16()) {
                    this.otaPosition = info.getFile_pos();
                    this.proxy.getSendHelper().sendOTAData(this.fileInfo.getCrc16(), this.fileInfo.getFileLength(), this.otaPosition, this.fileInfo.getPacket(this.otaPosition));
                    Log.e("OTA upgrade:", "There are upgrades from +" + this.otaPosition + "+Start the upgrade");
                } else {
                    this.otaPosition = 0;
                    this.proxy.getSendHelper().sendOTAData(this.fileInfo.getCrc16(), this.fileInfo.getFileLength(), this.otaPosition, this.fileInfo.getPacket(this.otaPosition));
                    Log.e("OTA upgrade:", "There are upgrades, but crc check is not correct");
                }
                break;
            }
            case 2: {
                Log.e("OTA upgrade:", "Upgrade successed");
                // Success marks the progress as complete: position equals length and 1000
                // per-mille.
                this.progress.setTotalLength(this.fileInfo.getFileLength());
                this.progress.setPosition(this.fileInfo.getFileLength());
                if (this.fileInfo.getFileLength() != 0) {
                    this.progress.setSpeed(1000);
                }
                break;
            }
            case 3:
                Log.e("OTA upgrade:","Upgrade error");
                break;
            case 4:
                Log.e("OTA upgrade:","Upgrade error");
                break;
            case 5:
                Log.e("OTA upgrade:","Upgrade error");
                break;
            default:
                Log.e("OTA upgrade:","Upgrade error");
                break;
        }
    }

    private void prepareUpgrade(String version, File file) {
        OtaFileParser otaFileParser = null;
        try {
            otaFileParser = new OtaFileParser(OtaUtil.getBytes(file));
        } catch (OtaParseException e) {
            e.printStackTrace();
            return;
        }
        this.fileInfo = otaFileParser.getFileInfo();
        Map<Integer, Integer> netVersionMap = this.fileInfo.getVersionMap();

        //Join the file's version parts with dots.
        String fileVersion = "";
        // Parts are keyed from 1, so {1:3, 2:0, 3:5} becomes "3.0.5".
        for (int i = 1; i <= netVersionMap.size(); i++) {
            fileVersion += netVersionMap.get(i);
            if (i != netVersionMap.size()) {
                fileVersion += ".";
            }
        }
        Log.e("OTA upgrade:", "fileVersion:" + fileVersion );

        //Compare the firmware version of the current device with the file's firmware version
        boolean needUpgrade = isVersionMismatch(version, fileVersion);
        if (needUpgrade) {
            this.setOtaState(1);
            this.proxy.setUpgradeStatus(true,false);
            this.version = version;
            this.progress.setVersion(version);
            // The file is read again and loadFirmware parses it again, replacing fileInfo and
            // setting its version map from the device version stored just above.
            byte[] firmwareData = OtaUtil.getBytes(file);
            loadFirmware(firmwareData, true /*download the firmware if it cannot be parsed*/);
        } else {
            Log.e("OTA upgrade:", "Customer or OTA upgrade file version is too low, no need to upgrade");
            this.proxy.getSendHelper().sendNoNeedUpgrade();
        }

    }

    private void queryOtaState() {
        if (proxy != null && proxy.isConnectOK()) {
            this.setOtaState(3);
            proxy.getSendHelper().getOTAState();


        } else {
            this.setOtaState(0);
        }
    }

    /**
     * Returns true once the image parses and the state query is sent; on failure it either starts
     * DownloadTask or, when called from the download, sets the state to 0.
     */
    private boolean loadFirmware(byte[] firmwareData, boolean needDownloadNextFirmware) {
        boolean loaded = false;
        try {
            fileInfo = new OtaFileParser(firmwareData).getFileInfo();
            fileInfo.maxPacketSize = 280;
            // Uses the device version saved by prepareUpgrade.
            Map<Integer, Integer> versionMap = OtaUtil.versionStr2Map(version);
            this.setOtaState(3);
            fileInfo.setVersionMap(versionMap);

            // If the proxy is not connected this sets the state to 0, yet the method still returns
            // true.
            queryOtaState();
            loaded = true;
        } catch (OtaParseException e) {
            // Start the download right away
            if (needDownloadNextFirmware) {
                // The download runs on a background thread and calls loadFirmware with false, so a
                // second parse failure ends at state 0 instead of another download.
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute();
            } else {
                this.setOtaState(0);
            }
        }
        return loaded;
    }

    /**
     * Returns true only when the first parts match and the numbers made from the first and third
     * parts differ; the second part is ignored.
     */
    private static boolean isVersionMismatch(String devV, String netV) {
        if (devV != null && netV != null) {

            String[] devA = devV.split("\\.");
            String[] netA = netV.split("\\.");

            // The first part is compared as a customer code, after trimming.
            if (devA[0].trim().equals(netA[0].trim())) {
                try {

                    // E.g. "1.2.3" and "1.4.5" give "13" and "15", so 13 != 15 returns true; a
                    // version with fewer than three parts or a non-numeric part throws, is caught
                    // and returns false.
                    String devAs = devA[0] + devA[2];
                    String netAs = netA[0] + netA[2];
                    int devi = Integer.parseInt(devAs);
                    int neti = Integer.parseInt(netAs);
                    if (neti != devi) { //There are upgrades
                        return true;
                    }
                } catch (Exception e) {
                    Log.e("OTA upgrade:", "OTA version match error" + e.toString());
                }
            } else { //Is not the same customer, does not need to upgrade
                Log.e("OTA upgrade:", "Not the same customer   dev=" + devA[0] + "   net= " + netA[0]);
                return false;
            }
        }
        return false;
    }
    private final class DownloadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return doDownload();
        }
        /**
         * Any exception from downloading, loading or writing ends at state 0.
         */
        private Void doDownload() {

            byte[] firmwareData;
            try {
                setOtaState(2);
                firmwareData = downloadFile(downloadUrl);
                boolean loaded = loadFirmware(firmwareData, false);
                if (loaded) {
                    // Saved only if the downloaded image parsed.
                    writeFirmware(firmwareData);
                }
            } catch (Exception e) {
                setOtaState(0);
                Log.e("OTA upgrade:", e.toString());
                e.printStackTrace();
            }

            return null;
        }

    }

    /**
     * Reads the whole response body into memory, 1 KB at a time, with a 5-second connect timeout.
     */
    public static byte[] downloadFile(String url) throws Exception {
        URL infoUrl = new URL(url);
        HttpURLConnection httpConnection = (HttpURLConnection) infoUrl.openConnection();
        httpConnection.setConnectTimeout(5000);
        int contentLength = httpConnection.getContentLength();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = httpConnection.getInputStream();
        BufferedInputStream bis = new BufferedInputStream(in);
        byte[] buffer = new byte[1024];
        int len;
        int totalRead = 0;
        Log.e("OTA upgrade:", "ifileLength=" + contentLength);
        try {
            while ((len = bis.read(buffer)) != -1) {
                // When Content-Length is known (not -1), a body longer than it is rejected, e.g. a
                // limit of 2048 allows two full 1024-byte reads and fails on any further byte.
                if (contentLength >= 0 && len > contentLength - totalRead) {
                    throw new IOException("Response body exceeds Content-Length " + contentLength);
                }
                out.write(buffer, 0, len);
                totalRead = totalRead + len;
            }
        } finally {
            bis.close();
            in.close();
        }
        byte[] myByte = out.toByteArray();

        Log.e("OTA upgrade:", "myByte=" + myByte.length);

        return myByte;

    }

    private void writeFirmware(byte[] firmwareData) {
        // Any existing file is deleted and recreated, so each download fully replaces the saved
        // image.
        File descFile = new File(firmwarePath);
        if (descFile.exists()) {
            descFile.delete();
        }

        FileOutputStream fos = null;

        try {

            descFile.createNewFile();

            fos = new FileOutputStream(descFile);

            fos.write(firmwareData);
            System.out.println("Write success");
            // Runs only after the write succeeds; errors are printed and not passed to the caller.
            ConfigStore.getInstance(context).update(fileName);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
