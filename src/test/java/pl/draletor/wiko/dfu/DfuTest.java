/*
 * Exercises the firmware-update flow. The settings item either offers the update or reports the
 * band up to date, going by the stored firmware version. A Lite band gets the image sent, and
 * reports the new version once paired again. A band that never shows up in update mode makes the
 * screen give up and go back. A WIMATE band is told to enter update mode only once. The band is
 * reset before each test and the scheduler hooks after, while the database and device manager come
 * from the single application component.
 */
package pl.draletor.wiko.dfu;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ce.com.wimatesdk.standin.StandInBand;
import com.pelmenex.android_pelmenex_ble.model.FMdeviceInfo;
import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.device.DeviceController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.screens.dashboard.DashboardActivity;
import pl.draletor.wiko.screens.settings.SettingsActivity;
import pl.draletor.wiko.screens.wizard.WizardActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DfuTest {

    /**
     * Field initialisers use the component of the application Robolectric started for this test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseController databaseController = App.applicationComponent.getDatabaseController();
    private final DeviceManager deviceManager = App.applicationComponent.getDeviceManager();
    private SettingsActivity lastSettings;

    @Before
    public void freshBand() {
        StandInBand.reset();
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    @Test
    public void onlyABandWithOlderFirmwareIsOfferedTheUpdate() {
        // Out of range, so the settings screen cannot reach the band while the update item is
        // tapped.
        StandInBand.get().setInRange(false);
        databaseController.store(new SmartBandDevice(StandInBand.get().getAddress(), "WiMATE"));

        assertEquals(app.getString(R.string.label_smartband_up_to_date), tapUpdate("1.2.4.3"));

        assertNull(tapUpdate("1.2.4.1"));
        final AlertDialog offer = (AlertDialog) ((DialogFragment) lastSettings.getSupportFragmentManager()
                .findFragmentByTag(DfuUpdateDialogFragment.TAG)).getDialog();
        // Accepting the offer shows a second dialog, asking the user to keep the band close.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        final AlertDialog keepClose = (AlertDialog) ((DialogFragment) lastSettings.getSupportFragmentManager()
                .findFragmentByTag(DfuKeepCloseDialogFragment.TAG)).getDialog();
        keepClose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting that dialog starts `DfuActivity`.
        assertEquals(DfuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liteTransferRunsToSuccessAndTheRepairedBandIsNotOfferedItAgain() throws Exception {
        // The band starts on firmware 1.1.20, older than the image in the assets.
        final StandInBand band = StandInBand.get().setName("Wimate-Lite 01").setFirmwareVersion("1.1.20");
        deviceManager.setDeviceType(DeviceType.WIMATE_LITE);
        final DeviceController deviceController = deviceManager.getDeviceController();
        final SmartBandDevice device = new SmartBandDevice(band.getAddress(), band.getName());
        deviceController.connect(device);
        deviceController.initSmartband();
        // The paired-band stream can first give null, so the check waits for both the row and its
        // version.
        waitFor(() -> paired() != null && "1.1.20".equals(paired().getSwVersion()));
        assertTrue(deviceController.isFwUpdateAvailable(paired()));

        Robolectric.buildActivity(DfuActivity.class).setup();
        // Success is seen as the start of the wizard, reached once the transfer ends.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                      && WizardActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));

        final byte[] image;
        try (InputStream in = app.getAssets().open("wimate_lite_device_V1_1_24.img")) {
            // Relies on `available()` giving the whole length of the asset stream, which the
            // equality check below confirms.
            image = new byte[in.available()];
            assertEquals(image.length, in.read(image));
        }
        // The band received the asset without its first 8 bytes.
        assertArrayEquals(Arrays.copyOfRange(image, 8, image.length), band.getOtaImage());

        // Re-paired as the wizard does it, the band reports the image's version.
        deviceController.setPairingMode();
        deviceController.connect(device);
        deviceController.initSmartband();
        waitFor(() -> "1.1.24".equals(paired().getSwVersion()));
        // On 1.1.24 the band is no longer offered the update.
        assertFalse(deviceController.isFwUpdateAvailable(paired()));
    }

    @Test
    public void bandNotFoundInDfuModeEndsInErrorAndReturnsToTheDashboard() {
        final TestScheduler clock = new TestScheduler();
        // Computation timers run on this clock, so the 60 s search timeout only passes when the
        // test advances it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        StandInBand.get().setInRange(false);

        Robolectric.buildActivity(DfuActivity.class).setup();
        // The search gives up 60 s after it starts.
        waitFor(() -> {
            // Every poll pushes the clock another 60 s and runs the main looper, until some
            // activity has been started.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            idle();
            return shadowOf(app).peekNextStartedActivity() != null;
        });

        // After the failed search the screen goes back to the dashboard.
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wimateBandIsSentToDfuModeWhenTheSearchStartsAndNotWhenTheScreenIsLeft() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        final StandInBand band = StandInBand.get();
        deviceManager.setDeviceType(DeviceType.WIMATE);
        final DeviceController deviceController = deviceManager.getDeviceController();
        deviceController.connect(new SmartBandDevice(band.getAddress(), band.getName()));
        // The connection is ready after the commands sent 200 ms to 1 s after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only a connected and valid WIMATE band can be sent into update mode.
        assertTrue(deviceController.isConnectedAndValid());

        final ActivityController<DfuActivity> dfu = Robolectric.buildActivity(DfuActivity.class).setup();
        // The search has started once an LE scan callback is registered.
        waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        idle();
        // The band was told to enter update mode exactly once when the search began.
        assertEquals(1, band.getReceived("updateDevice").size());

        dfu.pause();
        idle();
        // Pausing the screen sends no second `updateDevice`.
        assertEquals(1, band.getReceived("updateDevice").size());
    }

    /** Opens the settings with the given band firmware, taps the update item and returns the toast shown. */
    private String tapUpdate(String swVersion) {
        final FMdeviceInfo info = new FMdeviceInfo();
        info.setSwversion(swVersion);
        databaseController.store(info);
        // Clearing earlier toasts makes the return value null when this tap shows none.
        ShadowToast.reset();
        lastSettings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> {
            idle();
            return lastSettings.getSupportFragmentManager().findFragmentById(R.id.container) != null;
        });
        final PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) lastSettings.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waiting until the summary ends with the stored version means the click is judged against
        // that version, not one from an earlier screen.
        waitFor(() -> fragment.findPreference("pref_update").getSummary() != null
                      && fragment.findPreference("pref_update").getSummary().toString().endsWith(swVersion));
        fragment.findPreference("pref_update").performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private BraceletEntity paired() {
        // Blocks for the first item of the paired-band stream, which may be null before pairing is
        // stored.
        return databaseController.getPairedBandStream().toBlocking().first();
    }

    private static void idle() {
        // Runs only the tasks that are due now, without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 600 rounds of idling and a 50 ms sleep, about 30 s, before the final assertion
        // fails the test.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
