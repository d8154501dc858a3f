/*
 * Shows the pulsing device picture while waiting for the band to reach PAIRING or CONNECTED. The
 * first matching state moves the wizard on, reported as the PAIRING_CONNECTING step. A timeout or
 * a stream error cancels that step instead. The wait is subscribed in onCreateView and ends with
 * the fragment's lifecycle, and the pulse follows onResume and onPause. wizardController is
 * inherited from WizardAbstractFragment.
 */
package pl.draletor.wiko.screens.wizard;

import android.animation.AnimatorSet;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.draletor.wiko.AnimationUtils;
import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.databinding.FragmentWizardSingleImageBinding;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.DeviceState;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Connecting to a band that asks for a confirmation on its screen: moves on to PAIRING once the
 * band is connected and waits for it, or gives up after the pairing timeout.
 */
public class WizardPairingConnectingFragment extends WizardAbstractFragment implements Animated {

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
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_single_image, container, false);
        binding.header.setText(R.string.wizard_pairing_title);
        binding.subheader.setText(R.string.screen_pairing_in_progress_message);
        // The picture comes from the type of the current device controller.
        binding.image.setImageResource(deviceManager.getDeviceController().getDeviceType().getDeviceImageRes());
        binding.buttonsContainer.nextButton.setVisibility(View.INVISIBLE);
        binding.buttonsContainer.backButton.setText(R.string.wizard_cancel);
        // Cancel and a failed wait both report PAIRING_CONNECTING to onCancel, so the controller
        // handles them the same way.
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onCancel(WizardStep.PAIRING_CONNECTING));
        setParallaxBackground(R.drawable.parallax_conf1_primary, R.drawable.parallax_conf1_secondary);

        // Either state ends the wait, and first() takes only one, so the controller is notified at
        // most once. The timeout of WizardController.PAIRING_TIMEOUT seconds counts until that
        // first match, for example 30 means no match within 30 seconds. If the stream completes
        // before a match, first() signals an error. Errors, including the timeout, go to onCancel.
        // Results are delivered on the main thread, and bindToLifecycle drops them once the
        // fragment's lifecycle ends.
        deviceManager.getConnectionStateStream()
                .filter(state -> state == DeviceState.PAIRING || state == DeviceState.CONNECTED)
                .first()
                .timeout(WizardController.PAIRING_TIMEOUT, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<DeviceState>bindToLifecycle())
                .subscribe(state -> wizardController.onNextClicked(WizardStep.PAIRING_CONNECTING),
                        throwable -> wizardController.onCancel(WizardStep.PAIRING_CONNECTING));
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
