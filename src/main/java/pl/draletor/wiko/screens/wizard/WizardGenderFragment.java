/*
 * Two-option page: the left icon picks male and the right picks female. Each pick writes the
 * gender to the profile controller and retitles the header. Layout, icons and click handling live
 * in WizardAbstractTwoOptionsFragment, which this class configures through the icon and selection
 * overrides. Until a pick is made, the header shows the title for Gender.UNKNOWN.
 */
package pl.draletor.wiko.screens.wizard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.model.Gender;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Gender page: male on the left, female on the right. The header names the current choice.
 */
public class WizardGenderFragment extends WizardAbstractTwoOptionsFragment {

    @Inject
    WizardController wizardController;
    @Inject
    ProfileController profileController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base injects through its own overload only, which leaves profileController unset.
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setIcons leaves both icons transparent; appear shows the plain ones.
        leftIcon.appear(true);
        rightIcon.appear(true);
        // Starts from the UNKNOWN title rather than from any stored gender, so the header shows no
        // choice yet.
        binding.header.setText(Gender.UNKNOWN.getWizardTitleRes());
        return view;
    }

    @Override
    protected int getLeftIcon() {
        // Each side has a plain and a selected drawable, which the base class gets through these
        // overrides.
        return R.drawable.wizard_gender_male;
    }

    @Override
    protected int getLeftSelectedIcon() {
        return R.drawable.wizard_gender_male_selected;
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.wizard_gender_female;
    }

    @Override
    protected int getRightSelectedIcon() {
        return R.drawable.wizard_gender_female_selected;
    }

    @Override
    protected void onLeftSelected() {
        select(Gender.MALE);
    }

    @Override
    protected void onRightSelected() {
        select(Gender.FEMALE);
    }

    /**
     * Shared by both sides. The header text comes from the chosen gender's wizard title and the
     * profile controller receives the same value, so what is shown and what is stored match.
     */
    private void select(Gender gender) {
        binding.header.setText(gender.getWizardTitleRes());
        profileController.setGender(gender);
    }

    @Override
    protected WizardStep getWizardStep() {
        // Tells the base class which wizard step this page is.
        return WizardStep.GENDER;
    }
}
