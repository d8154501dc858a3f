/*
 * Shows the user's profile as a preference screen and writes each edit back through
 * profileController. On every resume it combines the stored profile with settings read once. On
 * the main thread it keeps the settings for later dialogs and calls setPreferences, which fills
 * summaries, switch states and listeners and ends with initSmartCoaching. Edits to the birthday,
 * the reminder times and the reminder switch also ask the device controller to reconnect or sync.
 * Toggle handlers send an event through gaController before saving. The load subscription lives
 * from onResume to onPause in compositeSubscription.
 */
package pl.draletor.wiko.screens.profile;

import android.os.Bundle;
import android.support.v14.preference.SwitchPreference;
import android.support.v4.app.DialogFragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.SwitchPreferenceCompat;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.quatarex.preferences.DatePreference;
import de.quatarex.preferences.DatePreferenceDialogFragmentCompat;
import de.quatarex.preferences.TimePreference;
import de.quatarex.preferences.TimePreferenceDialogFragmentCompat;

import java.util.Calendar;

import javax.inject.Inject;

import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.UserProfileEntity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfileFragment extends PreferenceFragmentCompat {

  /**
   * These fields are package-private so the generated members injector can assign them when
   * onCreate calls App.applicationComponent.inject.
   */
  @Inject ProfileController profileController;
  @Inject DeviceManager deviceManager;
  @Inject DatabaseController databaseController;
  @Inject GaController gaController;

  /**
   * Holds the load started in onResume. onPause calls clear(), which unsubscribes but leaves the
   * composite usable for the next onResume.
   */
  CompositeSubscription compositeSubscription = new CompositeSubscription();
  /**
   * Settings from the latest load. onDisplayPreferenceDialog reads the 24-hour flag from here, so
   * the field stays null until the first load emits.
   */
  SettingsEntity settingsEntity;

  public static ProfileFragment newInstance() {
    return new ProfileFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection happens before the superclass builds the preference screen, so every later
    // callback can use the injected fields.
    App.applicationComponent.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // With readAgain false, the XML defaults are written to shared preferences only if they have
    // not been applied before. The next line then inflates the same resource into the screen.
    PreferenceManager.setDefaultValues(getActivity(), R.xml.profile_preferences, false);
    addPreferencesFromResource(R.xml.profile_preferences);
  }

  @Override public void onResume() {
    super.onResume();
    // combineLatest emits once both sources have produced a value and again on any later value
    // from either. The database reads run on the io scheduler and the result is delivered on the
    // main thread, where preferences may be touched.
    Subscription sub = Observable.combineLatest(
        profileController.getUserProfileFromDatabase(),
        databaseController.getSettingsFromDatabaseOnce(),
        (userProfileEntity, settingsEntity) -> {
          ProfileAndSettingsUnion profileAndSettings = new ProfileAndSettingsUnion();
          profileAndSettings.profileEntity = userProfileEntity;
          profileAndSettings.settingsEntity = settingsEntity;
          return profileAndSettings;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(profileAndSettings -> {
          // Stored before setPreferences so a dialog opened afterwards sees the same settings as
          // the summaries.
          settingsEntity = profileAndSettings.settingsEntity;
          setPreferences(profileAndSettings.profileEntity);
        });
    compositeSubscription.add(sub);
  }

  @Override
  public void onPause() {
    // Ends the load so no callback updates preferences while paused; the next onResume subscribes
    // again.
    compositeSubscription.clear();
    super.onPause();
  }

  /**
   * Runs on every emission. Each set*Listener call replaces the previous listener, so repeated
   * runs do not stack handlers. The lambdas capture this userProfileEntity, so a time picker opens
   * on the values from the latest load.
   */
  private void setPreferences(UserProfileEntity userProfileEntity) {
    findPreference("data_user_weight")
        .setSummary(getString(R.string.unit_weight, userProfileEntity.getWeight()));

    findPreference("data_user_height").setSummary(
        getString(R.string.unit_height, userProfileEntity.getHeight()));

    // Uses the setSummary overload that takes a string resource id directly.
    findPreference("data_user_gender").setSummary(userProfileEntity.getGender().getLabelId());

    Preference handednessPref = findPreference("data_user_handedness");
    handednessPref
        .setSummary(getString(userProfileEntity.getHandedness().getLabelId()));
    // Handedness is hidden only for the WIMATE device type.
    handednessPref.setVisible(deviceManager.getDeviceType() != DeviceType.WIMATE);

    ((DatePreference) findPreference("data_user_birthday2")).setDate(
        userProfileEntity.getBirthday());
    // The birthday is saved through profileController. Returning false tells the framework not to
    // apply the new value itself.
    findPreference("data_user_birthday2").setOnPreferenceChangeListener((preference, newValue) -> {
      profileController.setBirthday((Calendar) newValue);
      deviceManager.getDeviceController().reconnectOrSync();
      return false;
    });

    findPreference("data_user_sed_reminder_strt_prd").setSummary(
        Utils.formatTime(userProfileEntity.getReminderStart()));
    findPreference("data_user_sed_reminder_strt_prd")
        .setOnPreferenceClickListener(preference -> {
          // The picker opens on the stored hour and minute, in 24-hour mode.
          TimePickerDialog dialog = TimePickerDialog.newInstance((view, hour, minute, second) -> {
            // Calendar.getInstance gives the current moment, and only the hour and minute are
            // replaced. Picking 9:30 therefore yields today at 09:30 with the current seconds.
            Calendar startTime = Calendar.getInstance();
            startTime.set(Calendar.HOUR_OF_DAY, hour);
            startTime.set(Calendar.MINUTE, minute);
            profileController.setReminderStart(startTime);

            deviceManager.getDeviceController().reconnectOrSync();
            // The summary is set directly because the stored entity is not reloaded here.
            findPreference("data_user_sed_reminder_strt_prd").setSummary(
                Utils.formatTime(startTime));
          }, userProfileEntity.getReminderStart().get(Calendar.HOUR_OF_DAY),
              userProfileEntity.getReminderStart().get(Calendar.MINUTE), true);
          // Makes the minute selectable as well as the hour.
          dialog.enableMinutes(true);
          // The picker is shown on the activity's platform fragment manager, not on this
          // fragment's support manager. Returning true marks the click as handled.
          dialog.show(getActivity().getFragmentManager(), "data_user_sed_reminder_strt_prd");
          return true;
        });

    findPreference("data_user_sed_reminder_end_prd").setSummary(
        Utils.formatTime(userProfileEntity.getReminderEnd()));
    findPreference("data_user_sed_reminder_end_prd")
        .setOnPreferenceClickListener(preference -> {
          // Mirrors the start-time picker, but reads and saves the reminder end.
          TimePickerDialog dialog = TimePickerDialog.newInstance((view, hour, minute, second) -> {
            Calendar endTime = Calendar.getInstance();
            endTime.set(Calendar.HOUR_OF_DAY, hour);
            endTime.set(Calendar.MINUTE, minute);
            profileController.setReminderEnd(endTime);

            deviceManager.getDeviceController().reconnectOrSync();
            findPreference("data_user_sed_reminder_end_prd").setSummary(
                Utils.formatTime(endTime));
          }, userProfileEntity.getReminderEnd().get(Calendar.HOUR_OF_DAY),
              userProfileEntity.getReminderEnd().get(Calendar.MINUTE), true);
          dialog.enableMinutes(true);
          dialog.show(getActivity().getFragmentManager(), "data_user_sed_reminder_end_prd");
          return true;
        });

    ((SwitchPreferenceCompat) findPreference("data_user_sed_reminder")).setChecked(
        userProfileEntity.isReminderEnabled());
    findPreference("data_user_sed_reminder")
        .setOnPreferenceChangeListener((preference, newValue) -> {
          // A switch preference delivers its new state as a Boolean.
          Boolean enabled = (Boolean) newValue;
          gaController.sendEvent(R.string.tag_category_user_profile_sed_reminder,
              R.string.tag_action_tap,
              enabled ? R.string.tag_label_user_profile_sed_reminder_enable
                  : R.string.tag_label_user_profile_sed_reminder_disable);
          profileController.setReminderEnabled(enabled);
          deviceManager.getDeviceController().reconnectOrSync();
          // Returning true lets the switch take the new state.
          return true;
        });

    // The day set formats itself with the context, presumably to resolve text resources.
    findPreference("data_user_sed_reminder_repeat_days").setSummary(
        userProfileEntity.getReminderDays().asString(getContext()));

    findPreference("data_user_goal_sleep")
        .setSummary(Utils.formatDuration(getContext(), userProfileEntity.getSleep()));

    findPreference("data_user_goal_activity").setSummary(
        getString(R.string.unit_steps, userProfileEntity.getSteps()));

    ((SwitchPreference) findPreference("data_user_act_goal_achieve")).setChecked(
        userProfileEntity.isSmartCoachingActGoal());
    ((SwitchPreference) findPreference("data_user_act_week_summary")).setChecked(
        userProfileEntity.isSmartCoachingActWeekly());
    ((SwitchPreference) findPreference("data_user_sleep_week_summary")).setChecked(
        userProfileEntity.isSmartCoachingSleepWeekly());
    // Smart-coaching listeners and visibility are set last, after the switch states above.
    initSmartCoaching();
  }

  /**
   * Intercepts dialog display for the custom time and date preferences. setTargetFragment(this, 0)
   * lets each dialog reach its preference by key through this fragment. The time dialog takes its
   * 24-hour mode from settingsEntity.
   */
  @Override public void onDisplayPreferenceDialog(Preference preference) {
    DialogFragment dialogFragment;
    if (preference instanceof TimePreference) {
      dialogFragment = TimePreferenceDialogFragmentCompat
          .newInstance(preference.getKey(), settingsEntity.isClock24hMode());
      dialogFragment.setTargetFragment(this, 0);
      dialogFragment.show(getChildFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
    } else if (preference instanceof DatePreference) {
      dialogFragment = DatePreferenceDialogFragmentCompat.newInstance(preference.getKey());
      dialogFragment.setTargetFragment(this, 0);
      dialogFragment.show(getFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
    } else {
      // Any other dialog preference uses the library's default dialog.
      super.onDisplayPreferenceDialog(preference);
    }
  }

  /**
   * Attaches handlers to the three smart-coaching switches. Each handler sends an event and saves
   * the flag, with no device sync, unlike the reminder switch.
   */
  private void initSmartCoaching() {
    SwitchPreference pref_act_goal = (SwitchPreference) findPreference("data_user_act_goal_achieve");
    pref_act_goal.setOnPreferenceChangeListener((preference, newValue) -> {
      Boolean enabled = (Boolean) newValue;
      gaController.sendEvent(R.string.tag_category_user_profile_smart_coach,
          R.string.tag_action_tap, enabled ?
          R.string.tag_label_user_profile_smart_coach_activity_goal_enable :
          R.string.tag_label_user_profile_smart_coach_activity_goal_disable);
      profileController.setSmartCoachingActivityGoal(enabled);
      return true;
    });

    SwitchPreference pref_week_sum = (SwitchPreference) findPreference("data_user_act_week_summary");
    pref_week_sum.setOnPreferenceChangeListener((preference, newValue) -> {
      Boolean enabled = (Boolean) newValue;
      gaController.sendEvent(R.string.tag_category_user_profile_smart_coach,
          R.string.tag_action_tap, enabled ?
          R.string.tag_label_user_profile_smart_coach_activity_summary_enable :
          R.string.tag_label_user_profile_smart_coach_activity_summary_disable);
      profileController.setSmartCoachingActivityWeekly(enabled);
      return true;
    });

    SwitchPreference pref_sleep_week_sum = (SwitchPreference) findPreference("data_user_sleep_week_summary");
    pref_sleep_week_sum.setOnPreferenceChangeListener((preference, newValue) -> {
      Boolean enabled = (Boolean) newValue;
      gaController.sendEvent(R.string.tag_category_user_profile_smart_coach,
          R.string.tag_action_tap, enabled ?
          R.string.tag_label_user_profile_smart_coach_sleep_summary_enable :
          R.string.tag_label_user_profile_smart_coach_sleep_summary_disable);
      profileController.setSmartCoachingSleepWeekly(enabled);
      return true;
    });

    // On WIMATE_LITE the three switches and their category are hidden, though their listeners stay
    // attached.
    if (deviceManager.getDeviceType() == DeviceType.WIMATE_LITE) {
      pref_act_goal.setVisible(false);
      pref_week_sum.setVisible(false);
      pref_sleep_week_sum.setVisible(false);
      PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference("smart_coach_category");
      preferenceCategory.setVisible(false);
    }
  }

  /**
   * Pairs the two database results so the combineLatest function can hand them on as one value.
   * The private constructor is still callable from ProfileFragment because it is the enclosing
   * class.
   */
  static class ProfileAndSettingsUnion {
    UserProfileEntity profileEntity;
    SettingsEntity settingsEntity;

    private ProfileAndSettingsUnion() {}
  }
}
