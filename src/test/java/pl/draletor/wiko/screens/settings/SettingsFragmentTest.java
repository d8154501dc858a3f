/*
 * Robolectric tests of the settings screen. Switching on a notification app is stored only once
 * notification access is granted; until then a redirect dialog is shown instead. Turning analytics
 * consent off clears the analytics flag at once. Turning it back on needs an answer in the dialog,
 * and leaving the dialog with Back leaves it off. Releasing the band deletes the paired device,
 * starts the wizard and updates the title of the release entry. Since some updates come back from
 * io threads, the tests poll with settle, which sleeps between main-looper idles.
 */
package pl.draletor.wiko.screens.settings;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;
import android.support.v14.preference.SwitchPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import ce.com.wimatesdk.standin.StandInBand;
import pl.draletor.wiko.App;
import pl.draletor.wiko.NotificationsListener;
import pl.draletor.wiko.R;
import pl.draletor.wiko.SystemNotificationSettingsRedirectDialogFragment;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.screens.wizard.WizardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseController databaseController = App.applicationComponent.getDatabaseController();

    @Before
    public void bandOutOfRange() {
        // Each test starts with a reset band that is out of range.
        StandInBand.reset().setInRange(false);
        // NotificationManagerCompat caches the listener list until the setting changes.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
    }

    @Test
    public void appSwitchIsStoredOnlyWithNotificationAccess() throws Exception {
        final SettingsFragment fragment = open();
        // Each app's switch is keyed as "app_" plus the enum name.
        final SwitchPreference sms = (SwitchPreference) fragment.findPreference("app_" + NotificationApp.SMS.name());

        // Without notification access the click is refused: the switch stays off, nothing is
        // stored, and the redirect dialog appears in the child fragment manager.
        sms.performClick();
        settle();
        assertFalse(sms.isChecked());
        assertFalse(storedApps().contains(NotificationApp.SMS));
        assertNotNull(fragment.getChildFragmentManager()
                .findFragmentByTag(SystemNotificationSettingsRedirectDialogFragment.TAG));

        // Access is granted by listing NotificationsListener's flattened component name in the
        // secure setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationsListener.class).flattenToString());
        sms.performClick();
        // The store finishes on another thread, so this polls up to 150 settle rounds, about 200
        // ms each.
        for (int i = 0; i < 150 && !storedApps().contains(NotificationApp.SMS); i++) {
            settle();
        }
        assertTrue(sms.isChecked());
        assertTrue(storedApps().contains(NotificationApp.SMS));
    }

    @Test
    public void consentSwitchedOffStopsAnalyticsAndOnlyTheDialogsAnswerGivesIt() throws Exception {
        final SharedPreferencesController prefs = new SharedPreferencesController(app);
        // Both flags are set before the screen opens, so the consent switch starts checked.
        prefs.setWikoCGUStatus(true);
        prefs.setGaStatus(true);
        final SettingsFragment fragment = open();
        final SwitchPreference consent = (SwitchPreference) fragment.findPreference("pref_cgu");
        assertTrue(consent.isChecked());
        assertEquals("Version 1.0", fragment.findPreference("pref_about").getSummary().toString());

        consent.performClick();
        // No settle here: turning the switch off clears the analytics flag at once.
        assertFalse(prefs.getGaStatus());

        // Turned on again, then the dialog is left with Back: no consent, the switch shows it.
        consent.performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        // Settling lets the dialog's cancel handling turn the switch back off.
        settle();
        assertFalse(prefs.getGaStatus());
        assertFalse(consent.isChecked());
    }

    @Test
    public void releasingTheBandForgetsThePairingAndOpensTheWizard() throws Exception {
        // A paired device at the band's address gives the release entry something to release.
        databaseController.store(new SmartBandDevice(StandInBand.get().getAddress(), "WiMATE"));
        final SettingsFragment fragment = open();

        fragment.findPreference("pref_release_binding").performClick();
        settle();

        // After the release, the first value of the paired-band stream is null.
        assertNull(databaseController.getPairedBandStream().toBlocking().first());
        assertEquals(WizardActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The screen hears of the release from the database, through an io thread.
        final String connect = app.getString(R.string.screen_settings_device_connect);
        // contentEquals compares with the CharSequence title without converting it; polls until
        // the title changes to the connect label.
        for (int i = 0; i < 150 && !connect.contentEquals(fragment.findPreference("pref_release_binding").getTitle()); i++) {
            settle();
        }
        assertEquals(connect, fragment.findPreference("pref_release_binding").getTitle().toString());
    }

    private SettingsFragment open() throws Exception {
        final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Settling after setup lets the fragment's first database reads arrive before it is used.
        settle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Set<NotificationApp> storedApps() {
        return databaseController.getSettingsFromDatabaseOnce().toBlocking().first().getNotificationApps();
    }

    private static void settle() throws InterruptedException {
        // Four rounds of idling and a 50 ms sleep give background threads time to post results;
        // the final idle runs what they posted in the last sleep.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
