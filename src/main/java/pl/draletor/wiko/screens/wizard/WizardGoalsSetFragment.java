/*
 * Shows a confirmation picture and message after the goal pages. Only Next is offered, and it is
 * reported to the wizard controller as the GAOLS_SET step. The background switches to the second
 * parallax pair, the same pair the height and notifications pages use.
 */
package pl.draletor.wiko.screens.wizard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.databinding.FragmentWizardSingleImageBinding;

/**
 * The goals are set; the notification choices follow.
 */
public class WizardGoalsSetFragment extends WizardAbstractFragment {

    @Inject
    WizardController wizardController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets wizardController, which the Next listener reads when tapped.
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWizardSingleImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_single_image, container, false);
        binding.header.setText(R.string.wizard_goals_set_title);
        binding.subheader.setText(R.string.wizard_goals_set_message);
        binding.image.setImageResource(R.drawable.wizard_done);
        // INVISIBLE keeps Back's space in the button bar while leaving no way back to the goals.
        binding.buttonsContainer.backButton.setVisibility(View.INVISIBLE);
        binding.buttonsContainer.nextButton.setOnClickListener(v -> wizardController.onNextClicked(WizardStep.GAOLS_SET));
        setParallaxBackground(R.drawable.parallax_conf2_primary, R.drawable.parallax_conf2_secondary);
        return binding.getRoot();
    }
}
