/*
 * Robolectric tests of the setup wizard, page by page. The computation scheduler is replaced by a
 * TestScheduler that only after() advances, and the io scheduler runs at once. Location
 * permission, Bluetooth and GPS are switched on before the activity is built. One test picks a
 * band type, pairs the band and fills in every profile, goal and notification page. It then checks
 * the dashboard intent, the wizard-done flag, the stored profile, the paired band and the SMS
 * setting. The other test finds no band, goes on without one, and checks that Back follows the
 * wizard's page order and finally finishes the activity.
 */
package pl.draletor.wiko.screens.wizard;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import ce.com.wimatesdk.standin.StandInBand;
import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.Gender;
import pl.draletor.wiko.model.Handedness;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.dashboard.DashboardActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Wizard timers move only when after() advances this clock.
     */
    private final TestScheduler time = new TestScheduler();
    private WizardActivity activity;

    @Before
    public void setUp() {
        // Wizard timers run on the test's clock, database work at once.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        // Database work runs on the calling thread, so results are stored as soon as a page moves
        // on.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        StandInBand.reset();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity = Robolectric.buildActivity(WizardActivity.class).setup().get();
        // Runs the work posted during creation, so the first page is in place.
        idle();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    @Test
    public void newUserPairsTheChosenBandAndFillsEveryPageUpToTheDashboard() {
        // The band's name is the Prime name prefix, matching the type chosen below.
        StandInBand.get().setName(DeviceType.WIMATE_PRIME.getNamePrefix());
        // Notification access is granted up front, so the notifications page accepts the SMS
        // switch.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, "pl.draletor.wiko.NotificationsListener").flattenToString());

        assertPage(WizardWelcomeFragment.class);
        ListView types = view(R.id.list);
        // The list rows follow DeviceType's order, so the ordinal is the row.
        types.performItemClick(null, DeviceType.WIMATE_PRIME.ordinal(), 0);
        next();
        assertPage(WizardDeviceSearchingFragment.class);
        // Ten seconds on both clocks let the search find the band.
        after(10);
        // The band asks for a confirmation, which it gives at once.
        assertPage(WizardPairingFragment.class);
        after(2);
        assertPage(WizardPairingSuccessFragment.class);
        after(2);

        assertPage(WizardGenderFragment.class);
        // The right icon gives Gender.FEMALE, checked at the end.
        view(R.id.right_icon).performClick();
        next();
        assertPage(WizardHandednessFragment.class);
        view(R.id.left_icon).performClick();
        next();
        assertPage(WizardBirthdayFragment.class);
        // The birthday is left as it is.
        next();
        assertPage(WizardHeightFragment.class);
        type("170");
        next();
        assertPage(WizardWeightFragment.class);
        type("60");
        next();
        assertPage(WizardProfileCreatedFragment.class);
        next();
        assertPage(WizardStepsFragment.class);
        type("10000");
        next();
        assertPage(WizardSleepingTimeFragment.class);
        // The sleeping time is left at its default, which the stored profile shows as 480.
        next();
        assertPage(WizardGoalsSetFragment.class);
        next();
        assertPage(WizardNotificationsFragment.class);
        ListView apps = view(R.id.list);
        ((CompoundButton) apps.getAdapter().getView(NotificationApp.SMS.ordinal(), null, apps)).performClick();
        next();

        assertTrue(activity.isFinishing());
        Intent dashboard = shadowOf(app).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // A dashboard already open (a re-pair) is brought back rather than doubled.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, dashboard.getFlags());
        assertTrue(new SharedPreferencesController(app).isWizardDone());
        UserProfileEntity profile = App.applicationComponent.getProfileController().getUserProfileFromDatabase().toBlocking().first();
        assertEquals(Gender.FEMALE, profile.getGender());
        assertEquals(Handedness.LEFT, profile.getHandedness());
        assertEquals(170, profile.getHeight());
        assertEquals(60, profile.getWeight());
        assertEquals(10000, profile.getSteps());
        assertEquals(480, profile.getSleep());
        assertTrue(profile.isWizardFinished());
        BraceletEntity band = App.applicationComponent.getDatabaseController().getPairedBandStream().toBlocking().first();
        assertEquals(StandInBand.get().getAddress(), band.getAddress());
        assertTrue(App.applicationComponent.getDatabaseController().getSettingsFromDatabaseOnce().toBlocking().first()
                .getNotificationApps().contains(NotificationApp.SMS));
    }

    @Test
    public void noBandFoundLeadsToTheProfilePagesAndBackFollowsTheController() {
        // With the band out of range, the search finds nothing.
        StandInBand.get().setInRange(false);

        ListView types = view(R.id.list);
        types.performItemClick(null, DeviceType.WIMATE.ordinal(), 0);
        next();
        // Ten seconds without a band end the search on the not-found page.
        after(10);
        assertPage(WizardDeviceNotFoundFragment.class);

        // "Continue without band"
        view(R.id.back_button).performClick();
        // The page change runs when the looper idles.
        idle();
        assertPage(WizardGenderFragment.class);

        // Back from the gender page returns to the welcome page, not to the not-found page.
        activity.onBackPressed();
        idle();
        assertPage(WizardWelcomeFragment.class);
        activity.onBackPressed();
        // Back on the first page finishes the wizard.
        assertTrue(activity.isFinishing());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass, on the main looper (band answers) and for the wizard's timers. */
    private void after(long seconds) {
        // Both clocks move by the same amount: looper messages delayed up to this time run, the
        // TestScheduler fires its timers, and the final idle runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
        time.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void assertPage(Class<? extends Fragment> expected) {
        // Compares exact classes, so a subclass of the expected page fails.
        assertEquals(expected, page().getClass());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // The cast is unchecked; a wrong type fails where the caller uses the result.
        return (T) page().getView().findViewById(id);
    }

    private void next() {
        View next = view(R.id.next_button);
        // A disabled Next fails here instead of the click doing nothing.
        assertTrue(next.isEnabled());
        next.performClick();
        idle();
    }

    /** Types a value into the page's number picker and leaves the field, as the user does. */
    private void type(String value) {
        EditText input = findEditText(view(R.id.picker));
        input.setText(value);
        // Calls the focus listener with false, as leaving the field does, so the typed value is
        // taken.
        input.getOnFocusChangeListener().onFocusChange(input, false);
        idle();
    }

    private static EditText findEditText(ViewGroup group) {
        // Only direct children are searched; an EditText nested deeper is not found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                return (EditText) group.getChildAt(i);
            }
        }
        throw new AssertionError("no input in " + group);
    }
}
