/*
 * Maps each editable profile or settings entry to two string resource ids: a title to display and
 * an action string that identifies the entry. fromString goes back from an action string to its
 * element by resolving every element's action resource through a Context, so it needs a live
 * Context and compares localized or resource text, not enum names.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;

import pl.draletor.wiko.R;

public enum ProfilePreferenceElement {
    GENDER(R.string.screen_profile_gender_title, R.string.profile_edit_action_gender),
    HEIGHT(R.string.screen_profile_height_title, R.string.profile_edit_action_height),
    WEIGHT(R.string.screen_profile_weight_title, R.string.profile_edit_action_weight),
    STEPS(R.string.screen_profile_activity, R.string.profile_edit_action_steps),
    SED_REMINDER_REPEAT(R.string.screen_profile_sed_reminder_repeat, R.string.profile_edit_action_sed_reminder_repeat),
    POOL_SIZE(R.string.screen_settings_pool_size_title, R.string.profile_edit_action_pool_size),
    SLEEP(R.string.screen_profile_sleep, R.string.profile_edit_action_sleep),
    HANDEDNESS(R.string.screen_profile_handedness_title, R.string.profile_edit_action_handedness),
    WATCHFACES(R.string.screen_watchfaces_title, R.string.settings_edit_action_watchfaces),
    LANGUAGE(R.string.screen_settings_language, R.string.settings_edit_action_language);

    private final int titleId;
    private final int actionId;

    ProfilePreferenceElement(int titleId, int actionId) {
        this.titleId = titleId;
        this.actionId = actionId;
    }

    /**
     * Scans elements in declaration order and returns the first whose resolved action string
     * equals the argument. An unmatched action falls back to GENDER instead of null, and a null
     * action throws NullPointerException at equals.
     */
    public static ProfilePreferenceElement fromString(Context context, String action) {
        ProfilePreferenceElement result = GENDER;

        for (ProfilePreferenceElement element : ProfilePreferenceElement.values()) {
            if (action.equals(context.getString(element.getActionId()))) {
                result = element;
                break;
            }
        }

        return result;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getActionId() {
        return actionId;
    }
}
