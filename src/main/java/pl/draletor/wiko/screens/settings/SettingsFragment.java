/*
 * Builds the settings screen for the app and its paired band from an XML preference resource, then
 * adds one notification switch per NotificationApp value. Change and click listeners write each
 * choice through the controllers, send an analytics event and, for band settings, ask the device
 * controller to reconnectOrSync. A SettingsPresenter is created in onCreate, handed this view in
 * onResume and paused in onPause. The three updateUI overloads are the view callbacks: the paired
 * bracelet fills the firmware row, the stored settings fill switches and summaries, and the device
 * state with the device type decides which band-specific rows are visible.
 */
package pl.draletor.wiko.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.view.ContextThemeWrapper;

import javax.inject.Inject;

import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.SystemNotificationSettingsRedirectDialogFragment;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.DeviceState;
import pl.draletor.wiko.dfu.DfuUpdateDialogFragment;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DeviceLanguage;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.Watchface;
import pl.draletor.wiko.screens.CGUAlert;
import pl.draletor.wiko.screens.profile.ListPreferenceChooserActivity;
import pl.draletor.wiko.screens.profile.ProfilePreferenceElement;
import pl.draletor.wiko.screens.wizard.WizardActivity;

public class SettingsFragment extends PreferenceFragmentCompat implements SettingsContract.View {

    @Inject
    NotificationController notificationController;
    @Inject
    DeviceManager deviceManager;
    @Inject
    SettingsController settingsController;
    @Inject
    SharedPreferencesController sharedPreferencesController;
    @Inject
    GaController gaController;
    @Inject
    DatabaseController databaseController;
    @Inject
    ExceptionController exceptionController;
    /**
     * Last bracelet given to updateUI(BraceletEntity), kept even when null; updateUI(DeviceState)
     * reads it to choose between the release and connect titles while the band is not connected.
     */
    @Nullable
    BraceletEntity pairedBracelet;

    private SettingsPresenter settingsPresenter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because PreferenceFragmentCompat calls
        // onCreatePreferences from there and initCGU already reads sharedPreferencesController.
        App.applicationComponent.inject(this);


        super.onCreate(savedInstanceState);


        // Built after injection so that it receives the injected controllers rather than nulls.
        this.settingsPresenter = new SettingsPresenter(databaseController, exceptionController, deviceManager);
    }

    @Override
    public void onCreatePreferences(@Nullable final Bundle bundle, final String s) {
        // With readAgain false, the XML defaults are written only if they have not been applied
        // before, so values the user already chose are not overwritten.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
        addPreferencesFromResource(R.xml.preferences);

        // Every init step looks up rows by key from the inflated XML, so all of them must run
        // after addPreferencesFromResource.
        initNotifications();
        initCGU();
        initReleaseBinding();
        initAbout();
        initGoogleFit();
        init24hours();
        initAutoSleep();
        initPalmingGestures();
        initPoolSize();
    }

    private void initNotifications() {
        // Each switch is keyed "app_" plus the enum constant name; updateUI(SettingsEntity) builds
        // the same key to find it again, so the two must stay in step.
        for (final NotificationApp app : NotificationApp.values()) {
            // A themed wrapper is needed because these switches are created in code, not inflated,
            // and would otherwise miss the settings overlay style.
            final Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),
                                                                        R.style.SettingsPreferenceThemeOverlay);
            final Preference appPref = new SwitchPreference(contextThemeWrapper);

            appPref.setIcon(app.getIconId());
            // Persistent, so the checked state is also saved in the default shared preferences
            // under the "app_" key.
            appPref.setPersistent(true);
            appPref.setKey("app_" + app.name());
            appPref.setTitle(app.getLabelId());
            // Returning false from this listener vetoes the toggle, so the switch keeps its old
            // state.
            appPref.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean allowNotificationsChange = true;
                final boolean enabled = (boolean) newValue;
                // Only enabling is checked: with system notification access off, the redirect
                // dialog is shown and the switch stays off; disabling always goes through.
                if (enabled && !Utils.hasSystemNotificationMonitoringEnabled(getContext())) {
                    final SystemNotificationSettingsRedirectDialogFragment dialog = SystemNotificationSettingsRedirectDialogFragment
                            .newInstance();
                    dialog.show(getChildFragmentManager(), SystemNotificationSettingsRedirectDialogFragment.TAG);

                    allowNotificationsChange = false;
                } else {
                    gaController.sendEvent(R.string.tag_category_settings_notifications,
                                           R.string.tag_action_tap,
                                           app.getGaLabelId(enabled));

                    // The choice is stored first, then the notification controller is updated,
                    // then a band sync is requested so the band receives the new set.
                    settingsController.setAppNotification(app, enabled);
                    notificationController.setAppNotification(app, enabled);
                    deviceManager.getDeviceController().reconnectOrSync();
                }

                return allowNotificationsChange;
            });

            // The switches are appended to the PreferenceCategory keyed "category" in enum order.
            final PreferenceCategory preferenceCategory = (PreferenceCategory) getPreferenceScreen()
                    .findPreference("category");
            preferenceCategory.addPreference(appPref);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter gets this view so that it can call the updateUI methods; a sync is also
        // requested each time the screen comes back to the front.
        settingsPresenter.resume(this);
        deviceManager.getDeviceController().reconnectOrSync();
    }

    @Override
    public void onPause() {
        settingsPresenter.pause();
        // Any open CGU dialog is closed so it does not stay up over a paused screen.
        CGUAlert.dismiss();

        super.onPause();
    }

    @Override
    public void updateUI(@Nullable final BraceletEntity braceletEntity) {
        pairedBracelet = braceletEntity;

        if (braceletEntity != null) {
            Preference preference = findPreference("pref_update");
            // The label string and the bracelet's software version are joined as they are, with no
            // separator added here.
            preference.setSummary(getString(R.string.screen_settings_firmware_version) + braceletEntity.getSwVersion());
            // Four cases: update available and version known opens the DFU dialog; update
            // available with an empty version, or no update with an empty version, shows the
            // preparing toast; no update with a known version shows the up-to-date toast.
            // Returning false leaves the click unmarked as handled.
            preference.setOnPreferenceClickListener(
                    p -> {
                        // The lambda captures this braceletEntity, so clicks use this snapshot
                        // until updateUI is called again with a new one.
                        if (Injector.get().getDeviceManager().getDeviceController().getDfuController().hasFirmwareUpdate(braceletEntity)) {
                            if (!braceletEntity.getSwVersion().isEmpty()) {
                                final DfuUpdateDialogFragment dialog = DfuUpdateDialogFragment.newInstance();
                                dialog.showIfNeeded(getFragmentManager());
                            } else {
                                Utils.showGeneralToast(getContext(), R.string.screen_dfu_preparing_message);
                            }
                        } else {
                            if (braceletEntity.getSwVersion().isEmpty()) {
                                Utils.showGeneralToast(getContext(), R.string.screen_dfu_preparing_message);
                            } else {
                                Utils.showGeneralToast(getContext(), R.string.label_smartband_up_to_date);
                            }
                        }

                        return false;
                    }
            );
        } else {
            // With no bracelet, only the release row is retitled to connect; the firmware row
            // keeps its earlier summary and listener.
            Preference preference = findPreference("pref_release_binding");
            preference.setTitle(R.string.screen_settings_device_connect);
        }
    }

    @Override
    public void updateUI(final SettingsEntity settingsEntity) {
        SwitchPreference switchPreference = null;
        for (final NotificationApp app : NotificationApp.values()) {
            // The "app_" key must match the one set in initNotifications; a switch is checked only
            // when its app is in the entity's notification set.
            switchPreference = (SwitchPreference) findPreference("app_" + app.name());
            // setChecked from code does not call the change listener, so filling the screen
            // triggers no analytics event and no sync.
            switchPreference.setChecked(settingsEntity.getNotificationApps().contains(app));
        }

        switchPreference = (SwitchPreference) findPreference("pref_google_fit");
        switchPreference.setChecked(settingsEntity.isFitSync());

        switchPreference = (SwitchPreference) findPreference("pref_24_hour");
        switchPreference.setChecked(settingsEntity.isClock24hMode());

        switchPreference = (SwitchPreference) findPreference("pref_palming_gestures");
        switchPreference.setChecked(settingsEntity.isPalmingGestures());

        switchPreference = (SwitchPreference) findPreference("pref_swimming_mode");
        switchPreference.setChecked(settingsEntity.isSwimmingMode());

        Preference preference = null;

        preference = findPreference("pref_pool_size");
        // The pool size is passed as the format argument of the unit string, resolved through the
        // Injector context.
        preference.setSummary(Injector.get().getContext().getString(R.string.unit_pool_size, settingsEntity.getPoolSize()));

        preference = findPreference("pref_language");
        // A null device language falls back to the language taken from the current locale.
        preference.setSummary(settingsEntity.getDeviceLanguage() != null ? settingsEntity.getDeviceLanguage().getLanguageId() : DeviceLanguage.getFromLocale().getLanguageId());

        preference = findPreference("pref_watchfaces");
        // A null watchface falls back to Watchface.DEFAULT.
        preference.setSummary(settingsEntity.getWatchface() != null ? settingsEntity.getWatchface().getLabelId() : Watchface.DEFAULT.getLabelId());
    }

    /**
     * Every band-specific row shows only while CONNECTED. For example, WIMATE_PRIME shows pool
     * size, language, watchfaces, 24-hour and palming; WIMATE_LITE shows pool size and swimming;
     * WIMATE shows 24-hour and palming. Any other state hides them all, along with the firmware
     * row.
     */
    @Override
    public void updateUI(final DeviceState deviceState) {
        Preference preference = null;

        preference = findPreference("pref_update");
        preference.setVisible(deviceState == DeviceState.CONNECTED);

        preference = findPreference("pref_release_binding");
        // The release title is used while connected or while a paired bracelet is known; connect
        // appears only when neither holds, so the result depends on pairedBracelet having been set
        // first.
        if (deviceState == DeviceState.CONNECTED) {
            preference.setTitle(R.string.screen_settings_device_release);
        } else {
            if (pairedBracelet != null) {
                preference.setTitle(R.string.screen_settings_device_release);
            } else {
                preference.setTitle(R.string.screen_settings_device_connect);
            }
        }

        final boolean showPoolSize = (deviceManager.getDeviceType() == DeviceType.WIMATE_LITE || deviceManager.getDeviceType() == DeviceType.WIMATE_PRIME) && deviceState == DeviceState.CONNECTED;
        preference = findPreference("pref_pool_size");
        preference.setVisible(showPoolSize);

        final boolean showSwimming = deviceManager.getDeviceType() == DeviceType.WIMATE_LITE && deviceState == DeviceState.CONNECTED;
        preference = findPreference("pref_swimming_mode");
        preference.setVisible(showSwimming);

        preference = findPreference("pref_language");
        preference.setVisible(deviceManager.getDeviceType() == DeviceType.WIMATE_PRIME && deviceState == DeviceState.CONNECTED);

        preference = findPreference("pref_watchfaces");
        preference.setVisible(deviceManager.getDeviceType() == DeviceType.WIMATE_PRIME && deviceState == DeviceState.CONNECTED);

        final boolean show24clock = (deviceManager.getDeviceType() == DeviceType.WIMATE_PRIME || deviceManager.getDeviceType() == DeviceType.WIMATE) && deviceState == DeviceState.CONNECTED;
        final SwitchPreference switchPreference = (SwitchPreference) findPreference("pref_24_hour");
        switchPreference.setVisible(show24clock);

        final boolean showPalmingGestures = (deviceManager.getDeviceType() == DeviceType.WIMATE_PRIME || deviceManager.getDeviceType() == DeviceType.WIMATE) && deviceState == DeviceState.CONNECTED;
        final SwitchPreference palmingGesturesSwitchPreference = (SwitchPreference) findPreference("pref_palming_gestures");
        palmingGesturesSwitchPreference.setVisible(showPalmingGestures);
    }

    private void initAbout() {
        final Preference preference = findPreference("pref_about");
        // The summary is the version label followed by the app version name; a click opens the
        // About screen and is reported as handled.
        preference.setSummary(getContext().getString(R.string.screen_settings_app_version) +
                              Utils.getAppVersionName(getContext()));

        preference.setOnPreferenceClickListener(
                p -> {
                    AboutActivity.startActivity(getContext());
                    return true;
                }
        );
    }

    private void initCGU() {
        final SwitchPreference prefSwitchCGU = (SwitchPreference) findPreference("pref_cgu");

        prefSwitchCGU.setPersistent(true);
        // The switch shows on only when both the analytics flag and the CGU flag are true; because
        // it is persistent, setChecked also saves that combined value under pref_cgu.
        prefSwitchCGU.setChecked(sharedPreferencesController.getGaStatus() && sharedPreferencesController.getWikoCGUStatus());
        prefSwitchCGU.setOnPreferenceChangeListener(
                (p, obj) -> {
                    final boolean isCGUActive = (boolean) obj;

                    // Turning the switch on opens the CGU dialog. Turning it off only returns
                    // true, and the switch itself stores the analytics consent (pref_cgu) as off.
                    if (isCGUActive) {
                        CGUAlert.show(getActivity(), true, new CGUAlert.OnResponse() {
                            @Override
                            public void result(boolean result) {
                                // The result argument is not read; after any answer, the first
                                // display is recorded and the switch is recomputed from the two
                                // stored flags.
                                sharedPreferencesController.setFirstCGUdisplay();
                                prefSwitchCGU.setChecked(sharedPreferencesController.getGaStatus() && sharedPreferencesController.getWikoCGUStatus());
                            }

                            @Override
                            public void dismiss() {
                                // Closed without an answer: the switch had already stored the
                                // analytics consent as on, so it goes back to off as before the tap.
                                sharedPreferencesController.setGaStatus(false);
                                sharedPreferencesController.setFirstCGUdisplay();
                                prefSwitchCGU.setChecked(sharedPreferencesController.getGaStatus() && sharedPreferencesController.getWikoCGUStatus());
                            }
                        }, sharedPreferencesController);
                    }

                    // Returning true lets the switch show on at once; the dialog callbacks then
                    // set its final state.
                    return true;
                }
        );
    }

    private void initPalmingGestures() {
        final SwitchPreference prefSwitch = (SwitchPreference) findPreference("pref_palming_gestures");

        prefSwitch.setOnPreferenceChangeListener(
                (p, obj) -> {
                    // The analytics label follows the new value; the setting is stored, then a
                    // sync carries it to the band.
                    gaController.sendEvent(R.string.tag_category_settings_device,
                                           R.string.tag_action_tap,
                                           (boolean) obj ? R.string.tag_label_settings_enable_wrist_movement :
                                                   R.string.tag_label_settings_disable_wrist_movement);

                    settingsController.setPalmingGestures((boolean) obj);
                    deviceManager.getDeviceController().reconnectOrSync();

                    return true;
                }
        );
    }

    private void init24hours() {
        final SwitchPreference prefSwitch = (SwitchPreference) findPreference("pref_24_hour");

        prefSwitch.setOnPreferenceChangeListener(
                (p, obj) -> {
                    // Same order as palming gestures: event, store the 24-hour mode, then sync so
                    // the band clock changes.
                    gaController.sendEvent(R.string.tag_category_settings_device,
                                           R.string.tag_action_tap,
                                           (boolean) obj ? R.string.tag_label_settings_enable_24h_mode :
                                                   R.string.tag_label_settings_disable_24h_mode);

                    settingsController.setClock24hMode((boolean) obj);
                    deviceManager.getDeviceController().reconnectOrSync();

                    return true;
                }
        );
    }

    private void initGoogleFit() {
        final SwitchPreference prefSwitch = (SwitchPreference) findPreference("pref_google_fit");

        // Not persistent, so the checked state is not saved in shared preferences; the shown value
        // comes from isFitSync in updateUI(SettingsEntity).
        prefSwitch.setPersistent(false);
        prefSwitch.setOnPreferenceChangeListener(
                (p, obj) -> {
                    final boolean isGoogleFitEnabled = (boolean) obj;
                    gaController.sendEvent(R.string.tag_category_settings_device,
                                           R.string.tag_action_tap,
                                           isGoogleFitEnabled ? R.string.tag_label_settings_enable_google_fit :
                                                   R.string.tag_label_settings_disable_google_fit);

                    // Unlike the band switches, no sync is requested after storing this value.
                    settingsController.setFitSync(isGoogleFitEnabled);

                    return true;
                }
        );
    }

    @SuppressWarnings("EmptyMethod")
    private void initAutoSleep() {
    }

    private void initReleaseBinding() {
        final Preference preference = findPreference("pref_release_binding");

        preference.setOnPreferenceClickListener(
                p -> {
                    // Both branches release the device. While connected for service, an analytics
                    // event is sent; otherwise the wizard is started, so the row also acts as a
                    // connect action.
                    if (deviceManager.getDeviceController().isConnectedForService()) {
                        deviceManager.getDeviceController().releaseDevice();
                        gaController.sendEvent(R.string.tag_category_settings_device,
                                               R.string.tag_action_tap,
                                               R.string.tag_label_settings_release_pairing);

                    } else {
                        deviceManager.getDeviceController().releaseDevice();
                        WizardActivity.startActivity(preference.getContext());
                    }

                    return true;
                }
        );
    }

    private void initPoolSize() {
        SwitchPreference swimmingMode = (SwitchPreference) findPreference("pref_swimming_mode");
        // Not persistent; the switch state comes from isSwimmingMode in updateUI(SettingsEntity).
        swimmingMode.setPersistent(false);
        swimmingMode.setOnPreferenceChangeListener(
                (p, obj) -> {
                    final boolean swimmingModeEnabled = (boolean) obj;

                    settingsController.setSwimmingMode(swimmingModeEnabled);
                    deviceManager.getDeviceController().reconnectOrSync();

                    // Only enabling opens the chooser with the POOL_SIZE action so a pool size can
                    // be picked; disabling just stores the value and syncs.
                    if (swimmingModeEnabled) {
                        Intent intent = new Intent(getContext(), ListPreferenceChooserActivity.class);
                        intent.setAction(getString(ProfilePreferenceElement.POOL_SIZE.getActionId()));
                        getContext().startActivity(intent);
                    }

                    return true;
                }
        );
    }
}
