/*
 * Two-option page: the left icon records left-handedness and the right icon right-handedness in
 * the profile controller, and the header is retitled with the chosen hand's label. Layout, icons
 * and click handling come from WizardAbstractTwoOptionsFragment, which gets its icons and
 * selection hooks through these overrides. Before a pick, the header shows the generic handedness
 * title used by the profile screen.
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
import pl.draletor.wiko.model.Handedness;
import pl.draletor.wiko.screens.profile.ProfileController;

/**
 * Handedness page: left hand on the left, right hand on the right. The header names the current
 * choice.
 */
public class WizardHandednessFragment extends WizardAbstractTwoOptionsFragment {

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
        // Starts from the profile screen's generic title rather than a stored choice, so the
        // header text shows no hand selected.
        binding.header.setText(R.string.screen_profile_handedness_title);
        return view;
    }

    @Override
    protected int getLeftIcon() {
        // Each side has a plain and a selected drawable, which the base class gets through these
        // overrides.
        return R.drawable.ic_left_handed;
    }

    @Override
    protected int getLeftSelectedIcon() {
        return R.drawable.ic_left_selected;
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.ic_right_handed;
    }

    @Override
    protected int getRightSelectedIcon() {
        return R.drawable.ic_right_selected;
    }

    @Override
    protected void onLeftSelected() {
        select(Handedness.LEFT);
    }

    @Override
    protected void onRightSelected() {
        select(Handedness.RIGHT);
    }

    /**
     * Shared by both sides. The header shows the chosen hand's label and the profile controller
     * receives the same value, so the text and the stored choice match.
     */
    private void select(Handedness handedness) {
        binding.header.setText(handedness.getLabelId());
        profileController.setHandedness(handedness);
    }

    @Override
    protected WizardStep getWizardStep() {
        // Tells the base class which wizard step this page is.
        return WizardStep.HANDEDNESS;
    }
}
