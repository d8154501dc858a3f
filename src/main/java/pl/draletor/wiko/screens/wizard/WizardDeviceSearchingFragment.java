/*
 * Shows the device picture pulsing while the wizard controller scans for bands. The scan starts
 * from onCreate, so it runs once per fragment instance and not each time the view is rebuilt. The
 * pulse starts in onResume and is cancelled in onPause through the Animated methods, which need
 * the binding set by onCreateView. Cancel reports DEVICE_SEARCHING to onCancel, and there is no
 * Next.
 */
package pl.draletor.wiko.screens.wizard;

import android.animation.AnimatorSet;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.draletor.wiko.AnimationUtils;
import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.databinding.FragmentWizardSingleImageBinding;
import pl.draletor.wiko.device.DeviceManager;

/**
 * Runs the band scan while shown; the controller moves on when the scan time is over.
 */
public class WizardDeviceSearchingFragment extends WizardAbstractFragment implements Animated {

    @Inject
    DeviceManager deviceManager;
    @Inject
    GaController gaController;

    /**
     * Kept as a field because startAnimations, run from onResume, needs binding.image after
     * onCreateView has returned.
     */
    private FragmentWizardSingleImageBinding binding;
    private AnimatorSet pulse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWizardComponent().inject(this);
        // wizardController is inherited from WizardAbstractFragment and is used here before any
        // view exists.
        wizardController.scanForSmartband();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_single_image, container, false);
        binding.header.setText(R.string.wizard_searching_title);
        binding.subheader.setText(R.string.wizard_searching_message);
        binding.image.setImageResource(deviceManager.getDeviceController().getDeviceType().getDeviceImageRes());
        binding.buttonsContainer.nextButton.setVisibility(View.INVISIBLE);
        binding.buttonsContainer.backButton.setText(R.string.wizard_cancel);
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onCancel(WizardStep.DEVICE_SEARCHING));
        setParallaxBackground(R.drawable.parallax_conf1_primary, R.drawable.parallax_conf1_secondary);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAnimations();
    }

    @Override
    public void onPause() {
        stopAnimations();
        super.onPause();
    }

    @Override
    public void startAnimations() {
        // Keeps the animator set returned for the image, so stopAnimations can cancel it later.
        pulse = AnimationUtils.pulse(binding.image);
    }

    @Override
    public void stopAnimations() {
        // The null check lets stopAnimations run when no pulse was started; clearing the field
        // makes a second call do nothing.
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
    }
}
