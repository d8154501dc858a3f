/*
 * Shows the pairing-success page and, as soon as the fragment is created, asks the wizard
 * controller to set up the band and move on to the dashboard, so the user has nothing to press.
 * The page reuses the single-image wizard layout with its buttons row hidden.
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
 * The band is paired: it is set up, then the wizard goes on by itself.
 */
public class WizardPairingSuccessFragment extends WizardAbstractFragment {

    @Inject
    WizardController wizardController;
    @Inject
    GaController gaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to follow super.onCreate and precede the next line, which would otherwise
        // call a null wizardController.
        getWizardComponent().inject(this);
        // Runs on every creation of the fragment, not on first display, so a recreated fragment
        // starts the band setup again.
        wizardController.initSmartBandAndShowDashboard();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWizardSingleImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_single_image, container, false);
        binding.header.setText(R.string.wizard_pairing_success_title);
        binding.subheader.setText(R.string.wizard_pairing_success_message);
        binding.image.setImageResource(R.drawable.wizard_done);
        // INVISIBLE keeps the row's space in the layout, so header and image sit where they do on
        // the pages that show buttons.
        binding.buttonsContainer.getRoot().setVisibility(View.INVISIBLE);
        setParallaxBackground(R.drawable.parallax_conf1_primary, R.drawable.parallax_conf1_secondary);
        return binding.getRoot();
    }
}
