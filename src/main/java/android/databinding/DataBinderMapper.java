/*
 * Maps Android layout resources to their generated data-binding classes. getDataBinder turns a
 * layout resource id and an already-inflated root view into the matching binding. getLayoutId
 * turns a tag string such as "layout/activity_about_0" back into that resource id.
 * convertBrIdToString turns a numeric binding-variable id into its name. The class keeps no
 * instance state; the only data it shares are the static name table in InnerBrLookup and the
 * constants in R. The two layout switches must be kept in step: a layout added to only one of them
 * is either never found by tag or never bound.
 */
package android.databinding;

import android.view.View;

import com.wiko.wimate.R;

import pl.draletor.wiko.databinding.ActivityAboutBinding;
import pl.draletor.wiko.databinding.ActivityActivityGoalBinding;
import pl.draletor.wiko.databinding.ActivityAlarmsBinding;
import pl.draletor.wiko.databinding.ActivityDashboardBinding;
import pl.draletor.wiko.databinding.ActivityDfuBinding;
import pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding;
import pl.draletor.wiko.databinding.ActivityProfileBinding;
import pl.draletor.wiko.databinding.ActivitySettingsBinding;
import pl.draletor.wiko.databinding.ActivitySleepGoalBinding;
import pl.draletor.wiko.databinding.ActivityTrackedActivitiesBinding;
import pl.draletor.wiko.databinding.ActivityWizardBinding;
import pl.draletor.wiko.databinding.FragmentActivityGoalBinding;
import pl.draletor.wiko.databinding.FragmentAlarmsBinding;
import pl.draletor.wiko.databinding.FragmentDashboardBinding;
import pl.draletor.wiko.databinding.FragmentGoalChartBinding;
import pl.draletor.wiko.databinding.FragmentSleepGoalBinding;
import pl.draletor.wiko.databinding.FragmentTrackedActivitiesBinding;
import pl.draletor.wiko.databinding.FragmentWizardBirthdayBinding;
import pl.draletor.wiko.databinding.FragmentWizardImageAndListBinding;
import pl.draletor.wiko.databinding.FragmentWizardNotificationsListBinding;
import pl.draletor.wiko.databinding.FragmentWizardSingleImageBinding;
import pl.draletor.wiko.databinding.FragmentWizardSingleNumberPickerBinding;
import pl.draletor.wiko.databinding.FragmentWizardTwoOptionsBinding;
import pl.draletor.wiko.databinding.FragmentWizardWelcomeBinding;
import pl.draletor.wiko.databinding.ViewActivityGoalBinding;
import pl.draletor.wiko.databinding.ViewAlarmBinding;
import pl.draletor.wiko.databinding.ViewDashboardAlarmBinding;
import pl.draletor.wiko.databinding.ViewDashboardDailyActivityBinding;
import pl.draletor.wiko.databinding.ViewDashboardDailySleepBinding;
import pl.draletor.wiko.databinding.ViewDashboardDeviceBinding;
import pl.draletor.wiko.databinding.ViewDashboardHeartrateBinding;
import pl.draletor.wiko.databinding.ViewNoTrackedActivityBinding;
import pl.draletor.wiko.databinding.ViewSleepGoalBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityDetailSingleInRowBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityMoreDetailsBinding;
import pl.draletor.wiko.databinding.ViewWizardBottomButtonsBinding;
import pl.draletor.wiko.databinding.ViewWizardGenderBinding;

/**
 * Every method works only from its arguments, compile-time constants and the static name table, so
 * any instance gives the same answers as any other.
 */
class DataBinderMapper {
final static int TARGET_MIN_SDK = 21;



  /**
   * Takes no arguments and sets nothing, since the class declares no instance fields.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class for layoutId and returns what that class's static bind method builds
   * from the given view and component; nothing is inflated here. The view goes to the chosen bind
   * method unchanged, so a wrong layoutId hands it to the binding class of a different layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Never reassigned, so it is only ever returned as null when no case matches.
    ViewDataBinding binding = null;
    // Case labels must be compile-time constants, so this switch compiles only while the R.layout
    // fields are constant ints in this module. For example, R.layout.activity_about selects
    // ActivityAboutBinding.bind(view, bindingComponent) and returns at once, with no fall-through
    // to later cases.
    switch(layoutId) {
      case  R.layout.activity_about:return ActivityAboutBinding.bind(view, bindingComponent);
      case  R.layout.activity_activity_goal:return ActivityActivityGoalBinding.bind(view, bindingComponent);
      case  R.layout.activity_alarms:return ActivityAlarmsBinding.bind(view, bindingComponent);
      case  R.layout.activity_dashboard:return ActivityDashboardBinding.bind(view, bindingComponent);
      case  R.layout.activity_dfu:return ActivityDfuBinding.bind(view, bindingComponent);
      case  R.layout.activity_list_preference_chooser:return ActivityListPreferenceChooserBinding.bind(view, bindingComponent);
      case  R.layout.activity_profile:return ActivityProfileBinding.bind(view, bindingComponent);
      case  R.layout.activity_settings:return ActivitySettingsBinding.bind(view, bindingComponent);
      case  R.layout.activity_sleep_goal:return ActivitySleepGoalBinding.bind(view, bindingComponent);
      case  R.layout.activity_tracked_activities:return ActivityTrackedActivitiesBinding.bind(view, bindingComponent);
      case  R.layout.activity_wizard:return ActivityWizardBinding.bind(view, bindingComponent);
      // Activity, fragment and view layouts share one switch; the prefix in a layout's name plays
      // no part in which case is chosen.
      case  R.layout.fragment_activity_goal:return FragmentActivityGoalBinding.bind(view, bindingComponent);
      case  R.layout.fragment_alarms:return FragmentAlarmsBinding.bind(view, bindingComponent);
      case  R.layout.fragment_dashboard:return FragmentDashboardBinding.bind(view, bindingComponent);
      case  R.layout.fragment_goal_chart:return FragmentGoalChartBinding.bind(view, bindingComponent);
      case  R.layout.fragment_sleep_goal:return FragmentSleepGoalBinding.bind(view, bindingComponent);
      case  R.layout.fragment_tracked_activities:return FragmentTrackedActivitiesBinding.bind(view, bindingComponent);
      case  R.layout.fragment_wizard_birthday:return FragmentWizardBirthdayBinding.bind(view, bindingComponent);
      case  R.layout.fragment_wizard_image_and_list:return FragmentWizardImageAndListBinding.bind(view, bindingComponent);
      case  R.layout.fragment_wizard_notifications_list:return FragmentWizardNotificationsListBinding.bind(view, bindingComponent);
      case  R.layout.fragment_wizard_single_image:return FragmentWizardSingleImageBinding.bind(view, bindingComponent);
      case  R.layout.fragment_wizard_single_number_picker:return FragmentWizardSingleNumberPickerBinding.bind(view, bindingComponent);
      case  R.layout.fragment_wizard_two_options:return FragmentWizardTwoOptionsBinding.bind(view, bindingComponent);
      case  R.layout.fragment_wizard_welcome:return FragmentWizardWelcomeBinding.bind(view, bindingComponent);
      case  R.layout.view_activity_goal:return ViewActivityGoalBinding.bind(view, bindingComponent);
      case  R.layout.view_alarm:return ViewAlarmBinding.bind(view, bindingComponent);
      case  R.layout.view_dashboard_alarm:return ViewDashboardAlarmBinding.bind(view, bindingComponent);
      case  R.layout.view_dashboard_daily_activity:return ViewDashboardDailyActivityBinding.bind(view, bindingComponent);
      case  R.layout.view_dashboard_daily_sleep:return ViewDashboardDailySleepBinding.bind(view, bindingComponent);
      case  R.layout.view_dashboard_device:return ViewDashboardDeviceBinding.bind(view, bindingComponent);
      case  R.layout.view_dashboard_heartrate:return ViewDashboardHeartrateBinding.bind(view, bindingComponent);
      case  R.layout.view_no_tracked_activity:return ViewNoTrackedActivityBinding.bind(view, bindingComponent);
      case  R.layout.view_sleep_goal:return ViewSleepGoalBinding.bind(view, bindingComponent);
      case  R.layout.view_tracked_activity:return ViewTrackedActivityBinding.bind(view, bindingComponent);
      case  R.layout.view_tracked_activity_detail:return ViewTrackedActivityDetailBinding.bind(view, bindingComponent);
      case  R.layout.view_tracked_activity_detail_single_in_row:return ViewTrackedActivityDetailSingleInRowBinding.bind(view, bindingComponent);
      case  R.layout.view_tracked_activity_hr_details:return ViewTrackedActivityHrDetailsBinding.bind(view, bindingComponent);
      case  R.layout.view_tracked_activity_map:return ViewTrackedActivityMapBinding.bind(view, bindingComponent);
      case  R.layout.view_tracked_activity_more_details:return ViewTrackedActivityMoreDetailsBinding.bind(view, bindingComponent);
      case  R.layout.view_wizard_bottom_buttons:return ViewWizardBottomButtonsBinding.bind(view, bindingComponent);
      // Each case returns directly, so supporting a new layout needs one new case here plus a
      // matching tag entry in getLayoutId.
      case  R.layout.view_wizard_gender:return ViewWizardGenderBinding.bind(view, bindingComponent);
    }
    // Reached only for an id that none of the cases names, and gives the caller null.
    return binding;
  }

  /**
   * Overload for a layout whose root arrives as an array of views; it returns null for every
   * input, so none of the layouts listed above can be bound through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Converts a layout tag into its layout resource id, returning 0 for null or for any tag it does
   * not know. Known tags have the form "layout/<layout name>_0", as the equals checks below show.
   */
  int getLayoutId(String tag) {
    // Checked first because the tag.hashCode() call below would throw NullPointerException on
    // null.
    if (tag == null) {
      return 0;
    }
    // Switching on the hash sends each tag straight to at most one case, instead of comparing it
    // against every known string in turn.
    final int code = tag.hashCode();
    switch(code) {
      // For example, the tag "layout/fragment_wizard_notifications_list_0" is expected to hash to
      // this label; equals then confirms the exact text, and
      // R.layout.fragment_wizard_notifications_list is returned.
      case -1998518096: {
        // This equals check makes the match exact. Different strings can share a hash code, so a
        // tag that lands on this label with other text breaks out of the switch and ends with 0.
        if(tag.equals("layout/fragment_wizard_notifications_list_0")) {
          return R.layout.fragment_wizard_notifications_list;
        }
        // Breaking rather than returning lets every failed match reach the single not-found return
        // after the switch.
        break;
      }
      case -1901116603: {
        if(tag.equals("layout/fragment_wizard_image_and_list_0")) {
          return R.layout.fragment_wizard_image_and_list;
        }
        break;
      }
      case -1854838310: {
        if(tag.equals("layout/activity_dashboard_0")) {
          return R.layout.activity_dashboard;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case -1757533347: {
        if(tag.equals("layout/view_wizard_bottom_buttons_0")) {
          return R.layout.view_wizard_bottom_buttons;
        }
        break;
      }
      case -1657050247: {
        if(tag.equals("layout/activity_dfu_0")) {
          return R.layout.activity_dfu;
        }
        break;
      }
      case -1646898382: {
        if(tag.equals("layout/fragment_wizard_two_options_0")) {
          return R.layout.fragment_wizard_two_options;
        }
        break;
      }
      case -1623458025: {
        if(tag.equals("layout/view_dashboard_heartrate_0")) {
          return R.layout.view_dashboard_heartrate;
        }
        break;
      }
      case -1583166227: {
        if(tag.equals("layout/view_alarm_0")) {
          return R.layout.view_alarm;
        }
        break;
      }
      case -1561548313: {
        if(tag.equals("layout/activity_wizard_0")) {
          return R.layout.activity_wizard;
        }
        break;
      }
      case -1558282341: {
        if(tag.equals("layout/fragment_dashboard_0")) {
          return R.layout.fragment_dashboard;
        }
        break;
      }
      case -1358968990: {
        if(tag.equals("layout/view_dashboard_daily_sleep_0")) {
          return R.layout.view_dashboard_daily_sleep;
        }
        break;
      }
      case -1172188343: {
        if(tag.equals("layout/activity_activity_goal_0")) {
          return R.layout.activity_activity_goal;
        }
        break;
      }
      case -1101865080: {
        if(tag.equals("layout/view_tracked_activity_detail_0")) {
          return R.layout.view_tracked_activity_detail;
        }
        break;
      }
      case -1061885507: {
        if(tag.equals("layout/fragment_tracked_activities_0")) {
          return R.layout.fragment_tracked_activities;
        }
        break;
      }
      case -1036679971: {
        if(tag.equals("layout/fragment_alarms_0")) {
          return R.layout.fragment_alarms;
        }
        break;
      }
      case -1021208225: {
        if(tag.equals("layout/view_activity_goal_0")) {
          return R.layout.view_activity_goal;
        }
        break;
      }
      case -953869705: {
        if(tag.equals("layout/activity_sleep_goal_0")) {
          return R.layout.activity_sleep_goal;
        }
        break;
      }
      case -654417231: {
        if(tag.equals("layout/view_wizard_gender_0")) {
          return R.layout.view_wizard_gender;
        }
        break;
      }
      case -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
          return R.layout.activity_settings;
        }
        break;
      }
      case -363422114: {
        if(tag.equals("layout/view_no_tracked_activity_0")) {
          return R.layout.view_no_tracked_activity;
        }
        break;
      }
      case -350569258: {
        if(tag.equals("layout/fragment_sleep_goal_0")) {
          return R.layout.fragment_sleep_goal;
        }
        break;
      }
      case -215504441: {
        if(tag.equals("layout/view_dashboard_device_0")) {
          return R.layout.view_dashboard_device;
        }
        break;
      }
      case -76332025: {
        if(tag.equals("layout/view_tracked_activity_map_0")) {
          return R.layout.view_tracked_activity_map;
        }
        break;
      }
      case 48197956: {
        if(tag.equals("layout/view_tracked_activity_hr_details_0")) {
          return R.layout.view_tracked_activity_hr_details;
        }
        break;
      }
      case 166976895: {
        if(tag.equals("layout/fragment_wizard_single_image_0")) {
          return R.layout.fragment_wizard_single_image;
        }
        break;
      }
      case 236721758: {
        if(tag.equals("layout/activity_tracked_activities_0")) {
          return R.layout.activity_tracked_activities;
        }
        break;
      }
      case 244732200: {
        if(tag.equals("layout/fragment_wizard_single_number_picker_0")) {
          return R.layout.fragment_wizard_single_number_picker;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case 399907552: {
        if(tag.equals("layout/view_tracked_activity_detail_single_in_row_0")) {
          return R.layout.view_tracked_activity_detail_single_in_row;
        }
        break;
      }
      case 421318786: {
        if(tag.equals("layout/view_dashboard_alarm_0")) {
          return R.layout.view_dashboard_alarm;
        }
        break;
      }
      case 448050217: {
        if(tag.equals("layout/fragment_wizard_welcome_0")) {
          return R.layout.fragment_wizard_welcome;
        }
        break;
      }
      case 713677566: {
        if(tag.equals("layout/activity_alarms_0")) {
          return R.layout.activity_alarms;
        }
        break;
      }
      case 882572321: {
        if(tag.equals("layout/view_sleep_goal_0")) {
          return R.layout.view_sleep_goal;
        }
        break;
      }
      case 1152372894: {
        if(tag.equals("layout/activity_list_preference_chooser_0")) {
          return R.layout.activity_list_preference_chooser;
        }
        break;
      }
      case 1608261770: {
        if(tag.equals("layout/fragment_activity_goal_0")) {
          return R.layout.fragment_activity_goal;
        }
        break;
      }
      case 1640391759: {
        if(tag.equals("layout/view_tracked_activity_more_details_0")) {
          return R.layout.view_tracked_activity_more_details;
        }
        break;
      }
      case 1751568934: {
        if(tag.equals("layout/view_dashboard_daily_activity_0")) {
          return R.layout.view_dashboard_daily_activity;
        }
        break;
      }
      case 1762400280: {
        if(tag.equals("layout/fragment_wizard_birthday_0")) {
          return R.layout.fragment_wizard_birthday;
        }
        break;
      }
      case 1773504298: {
        if(tag.equals("layout/view_tracked_activity_0")) {
          return R.layout.view_tracked_activity;
        }
        break;
      }
      case 2026550093: {
        if(tag.equals("layout/fragment_goal_chart_0")) {
          return R.layout.fragment_goal_chart;
        }
        break;
      }
    }
    // Reached for a tag whose hash matches no label, or whose text fails the equals check in its
    // case; 0 is the not-found result that callers must test for.
    return 0;
  }

  /**
   * Maps a binding-variable id to its name by indexing InnerBrLookup.sKeys. With the single entry
   * present, id 0 gives "_all" and every other id gives null.
   */
  String convertBrIdToString(int id) {
    // The range check stops a negative or too-large id from throwing
    // ArrayIndexOutOfBoundsException. For example, id 1 fails because 1 >= sKeys.length (1), and
    // -1 fails the first test; both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Only reached for 0 <= id < sKeys.length, so the index is always in range here.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested holder for the name table; the JVM initializes it, and so builds sKeys, the first time
   * the field is read.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name for id i, so entries must stay in id order, and the array length sets
     * the upper bound that convertBrIdToString checks. A new name goes in at the index of its id.
     */
    static String[] sKeys = new String[]{
      "_all"
    };
  }
}
