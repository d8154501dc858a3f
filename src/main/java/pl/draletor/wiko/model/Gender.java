/*
 * Gender choices, each with a display label and a wizard title resource; fromString turns a stored
 * constant name back into a value.
 */
package pl.draletor.wiko.model;

import pl.draletor.wiko.R;

public enum Gender {
    MALE(R.string.label_gender_male, R.string.label_gender_male_wizard),
    FEMALE(R.string.label_gender_female, R.string.label_gender_female_wizard),
    UNKNOWN(R.string.label_gender_unknown, R.string.screen_gender_selection_title);

    private int labelId;
    private int wizardTitleRes;

    Gender(int labelId, int wizardTitleRes) {
        this.labelId = labelId;
        this.wizardTitleRes = wizardTitleRes;
    }

    /**
     * Matches the exact, case-sensitive constant name; null, lower-case or any other string yields
     * UNKNOWN instead of throwing as valueOf would.
     */
    public static Gender fromString(String s) {
        for (Gender g : values()) {
            if (g.name().equals(s)) return g;
        }

        return UNKNOWN;
    }

    public int getLabelId() {
        return labelId;
    }

    public int getWizardTitleRes() {
        return wizardTitleRes;
    }
}
