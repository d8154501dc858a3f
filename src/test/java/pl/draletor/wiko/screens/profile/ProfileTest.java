/*
 * Robolectric tests that profile edits made on the profile screens are stored in the database and
 * reach a connected band. Before each test the wizard is marked finished, StandInBand is reset and
 * a Lite-type band is connected, and the test waits until the controller reports it connected and
 * valid with no unsynced profile change. Each test edits a value through the chooser activity, the
 * preference fragment or the time picker. reachesBand then polls the band's received commands,
 * asking the controller to sync from time to time, until the expected text shows up and the
 * profile is clean. waitFor and reachesBand share one polling budget of 600 rounds of looper
 * idling and 50 ms sleeps, about 30 s.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import ce.com.wimatesdk.standin.StandInBand;
import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.device.DeviceController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.UserProfileEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Taken from the application component when the test instance is built; the setup, the
     * profile() reads and the edits all go through this one controller.
     */
    private final ProfileController profileController = App.applicationComponent.getProfileController();
    private StandInBand band;
    private DeviceController deviceController;

    @Before
    public void connectLiteBandAfterWizard() {
        profileController.setWizardFinished();
        // Waits until the flag is read back from the database, because the setter's call alone
        // does not show it has been stored.
        waitFor(() -> profile().isWizardFinished());
        // A fresh band for each test, so the received-command lists hold only this test's traffic.
        band = StandInBand.reset().setName("Wimate-Lite 01");
        final DeviceManager deviceManager = App.applicationComponent.getDeviceManager();
        deviceManager.setDeviceType(DeviceType.WIMATE_LITE);
        deviceController = deviceManager.getDeviceController();
        deviceController.connect(new SmartBandDevice(band.getAddress(), band.getName()));
        // Tests start only with a valid connection and a clean profile, so any later dirty state
        // comes from the test's own edits.
        waitFor(() -> deviceController.isConnectedAndValid() && !profile().isDirty());
    }

    @Test
    public void bodyDataBirthdayAndStepGoalAreStoredAndReachTheBandOnSync() {
        // Chooser rows are offsets from each list's first value. Weight row 50 is 80 kg counted
        // from 30, height row 92 is 182 cm counted from 90, and step row 10 is 12000 steps counted
        // in thousands from 2000.
        choose(R.string.profile_edit_action_weight, 80 - 30);
        reachesBand("sendUserInfo", "weight=80");
        choose(R.string.profile_edit_action_height, 182 - 90);
        reachesBand("sendUserInfo", "height=182");
        choose(R.string.profile_edit_action_steps, (12_000 - 2_000) / 1_000);
        reachesBand("sendGoal", "step=12000");

        final Calendar birthday = Calendar.getInstance();
        // Forty-one years back from now, so the age worked out from the birthday is 41.
        birthday.add(Calendar.YEAR, -41);
        final ProfileFragment fragment = (ProfileFragment) Robolectric.buildActivity(ProfileActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.container);
        // callChangeListener hands the Calendar straight to the preference's listener without
        // opening a date dialog.
        fragment.findPreference("data_user_birthday2").callChangeListener(birthday);
        reachesBand("sendUserInfo", "age=41");

        final UserProfileEntity profile = profile();
        assertEquals(80, profile.getWeight());
        assertEquals(182, profile.getHeight());
        assertEquals(12_000, profile.getSteps());
        assertEquals(41, profile.getAge());

        // The chooser marks the stored value.
        final ListView list = open(R.string.profile_edit_action_weight);
        // Row 50 (80 kg) is activated and the next row, 51 (81 kg), is not.
        assertTrue(row(list, 80 - 30));
        assertFalse(row(list, 81 - 30));
    }

    @Test
    public void sedentaryReminderStartPickedInItsPickerReachesTheBand() {
        final ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container))
                .findPreference("data_user_sed_reminder_strt_prd").performClick();
        // Idling lets the click show the time-picker dialog, tagged with the preference key,
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker dialog is found through the framework fragment manager, not the support one
        // that holds ProfileFragment.
        final View picker = activity.getFragmentManager().findFragmentByTag("data_user_sed_reminder_strt_prd").getView();
        ((RadialPickerLayout) picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker))
                .setTime(new Timepoint(8, 30));
        // Pressing OK commits the 8:30 set on the radial layout.
        picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();

        // The band command is checked only for the hour; the minute is checked in the stored
        // profile on the next line.
        reachesBand("sendSittingRemind", "start_time_hour=8");
        assertEquals(30, profile().getReminderStart().get(Calendar.MINUTE));

        // Opened again, the picker shows the stored minute, so picking another hour keeps it.
        final ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((ProfileFragment) again.getSupportFragmentManager().findFragmentById(R.id.container))
                .findPreference("data_user_sed_reminder_strt_prd").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second activity's picker starts at minute 30, so it is seeded from the stored reminder
        // start.
        assertEquals(30, ((RadialPickerLayout) again.getFragmentManager().findFragmentByTag("data_user_sed_reminder_strt_prd")
                .getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).getMinutes());
    }

    private void choose(int action, int position) {
        // The click reaches the list's item listener with no row view; idling then runs what the
        // click posted.
        open(action).performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView open(int action) {
        // The chooser activity uses the intent action, resolved from the string resource, to pick
        // the list it shows.
        final Intent intent = new Intent(RuntimeEnvironment.getApplication().getString(action));
        final ListPreferenceChooserActivity activity =
                Robolectric.buildActivity(ListPreferenceChooserActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.list);
        // The adapter arrives after setup, so this waits for it before the list is used.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static boolean row(ListView list, int position) {
        // getView builds a new row view for the position; its activated state marks the stored
        // value.
        return list.getAdapter().getView(position, null, list).isActivated();
    }

    private UserProfileEntity profile() {
        // Blocks until the profile stream emits once and returns that first value.
        return profileController.getUserProfileFromDatabase().toBlocking().first();
    }

    /** Syncs until the band's last such command holds the text and the profile is no longer dirty. */
    private void reachesBand(String command, String text) {
        // Stops as soon as the last command holds the text and the profile is clean, or after 600
        // rounds of 50 ms.
        for (int i = 0; i < 600 && !(last(command).contains(text) && !profile().isDirty()); i++) {
            // Every tenth round (i = 9, 19, ...), about every half second, a reconnect or sync is
            // requested to push pending changes.
            if (i % 10 == 9) {
                deviceController.reconnectOrSync();
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The last command's text is the failure message, so a mismatch shows what the band
        // actually got.
        assertTrue(last(command), last(command).contains(text));
        assertFalse(profile().isDirty());
    }

    private String last(String command) {
        final List<String> received = band.getReceived(command);
        // An empty string stands for "nothing received", so the contains check fails for any
        // non-empty text.
        return received.isEmpty() ? "" : received.get(received.size() - 1);
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks the condition once more after the loop, so a timeout fails here instead of
        // running on.
        assertTrue(condition.getAsBoolean());
    }
}
