/*
 * Checks how DashboardActivity routes a user by the stored consent and wizard flags, and that the
 * consent answer controls analytics. Each test sets its flags through its own
 * SharedPreferencesController on the Robolectric application before it builds the activity. It
 * answers the consent AlertDialog through answer and then reads what the application was asked to
 * start. After each test CGUAlert.dismiss closes any consent alert left open.
 */
package pl.draletor.wiko.screens.dashboard;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.screens.CGUAlert;
import pl.draletor.wiko.screens.wizard.WizardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The assertions show that the activity's consent answers land in the preferences read here.
     */
    private final SharedPreferencesController prefs = new SharedPreferencesController(app);

    @After
    public void closeDialog() {
        CGUAlert.dismiss();
    }

    @Test
    public void newUserIsAskedForConsentThenSentToTheWizard() {
        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Nothing is started until the consent alert is answered.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Even a declined consent clears the first-display flag and moves on to the wizard.
        answer(DialogInterface.BUTTON_NEGATIVE);

        assertFalse(prefs.isFirstCGUdisplay());
        assertTrue(activity.isFinishing());
        assertEquals(WizardActivity.class.getName(),
                     shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWhoseWizardIsDoneGetsTheDashboard() {
        // With consent already shown and the wizard done, neither the alert nor the wizard is
        // started.
        prefs.setFirstCGUdisplay();
        prefs.setWizardDone();

        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs posted work before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        // The only screen it starts is the system's request for the call permissions.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Among them the right to end calls, which the band's hang-up needs.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ANSWER_PHONE_CALLS));
    }

    @Test
    public void consentAnswerIsStoredAndGatesAnalytics() {
        // The wizard is done but consent was never shown, so the alert appears on start.
        prefs.setWizardDone();
        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Hits sent through this tracker are counted to show whether the consent let the send
        // through.
        final Tracker tracker = GoogleAnalytics.getInstance(app).newTracker("test");
        final GaController gaController = new GaController(tracker, app, activity.sharedPreferencesController);

        answer(DialogInterface.BUTTON_NEGATIVE);
        gaController.sendScreenName(R.string.app_name);

        // Declining turns both the analytics and the consent status off, and no screen name is
        // sent.
        assertFalse(prefs.getGaStatus() || prefs.getWikoCGUStatus());
        assertEquals(0, tracker.getSentHits().size());

        // Asked again, as Settings does, and accepted this time.
        CGUAlert.show(activity, true, new CGUAlert.OnResponse() {
            @Override
            public void result(boolean result) {
            }

            @Override
            public void dismiss() {
            }
        }, activity.sharedPreferencesController);
        // Accepting turns both back on, and the same send now makes exactly one hit.
        answer(DialogInterface.BUTTON_POSITIVE);
        gaController.sendScreenName(R.string.app_name);

        assertTrue(prefs.getGaStatus() && prefs.getWikoCGUStatus());
        assertEquals(1, tracker.getSentHits().size());
    }

    private void answer(int button) {
        // The latest dialog must be the consent AlertDialog, showing before the click and closed
        // once the looper has run.
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
