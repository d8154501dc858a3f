/*
 * Shows the pairing-failed message with two choices and no picture, and leaves navigation to the
 * wizard controller. Both buttons report the PAIRING_ERROR step, and the controller decides what
 * each one leads to. Injection in onCreate fills the wizardController field that the click
 * listeners read when tapped.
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
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.databinding.FragmentWizardSingleImageBinding;

/**
 * Pairing failed: search again, or go on with the profile without a band.
 */
public class WizardPairingErrorFragment extends WizardAbstractFragment {

    @Inject
    WizardController wizardController;
    @Inject
    GaController gaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWizardSingleImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_single_image, container, false);
        binding.header.setText(R.string.wizard_pairing_error_title);
        binding.subheader.setText(R.string.wizard_pairing_error_message);
        // GONE rather than INVISIBLE, so the unused image takes no room in the layout.
        binding.image.setVisibility(View.GONE);
        binding.buttonsContainer.nextButton.setText(R.string.wizard_try_again);
        // Next is relabelled as try-again but still goes through onNextClicked, so a retry counts
        // as moving forward from this step.
        binding.buttonsContainer.nextButton.setOnClickListener(v -> wizardController.onNextClicked(WizardStep.PAIRING_ERROR));
        binding.buttonsContainer.backButton.setText(R.string.wizard_continue_without_band);
        // Back is relabelled as continue-without-band but still goes through onBackClicked with
        // the same step; only the controller decides where that leads.
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onBackClicked(WizardStep.PAIRING_ERROR));
        setParallaxBackground(R.drawable.parallax_conf1_primary, R.drawable.parallax_conf1_secondary);
        return binding.getRoot();
    }
}
