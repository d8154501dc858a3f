/*
 * Weight page: a NumberPicker whose values are the weights themselves, bounded by the profile
 * defaults and shown with the weight unit through a formatter. Each change is stored straight into
 * the profile. The saved weight is read from the database off the main thread and set on the
 * picker. Next and Back report WEIGHT to the wizard controller.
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
import pl.draletor.wiko.databinding.FragmentWizardSingleNumberPickerBinding;
import pl.draletor.wiko.model.UserProfile;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Weight page: one picker in kilograms, each change stored in the profile.
 */
public class WizardWeightFragment extends WizardAbstractFragment {

    @Inject
    WizardController wizardController;
    @Inject
    ProfileController profileController;

    private FragmentWizardSingleNumberPickerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_single_number_picker, container, false);
        binding.header.setText(R.string.screen_profile_weight_title);
        binding.subheader.setText(R.string.wizard_weight_message);

        // Unlike the sleep and steps pages, there is no index mapping here: picker value and
        // stored weight are the same number.
        binding.picker.setMinValue(UserProfile.Defaults.MIN_WEIGHT);
        binding.picker.setMaxValue(UserProfile.Defaults.MAX_WEIGHT);
        // The formatter changes only the displayed text; the value passed to the listener stays
        // the plain number.
        binding.picker.setFormatter(value -> getString(R.string.unit_weight, value));
        binding.picker.setWrapSelectorWheel(false);
        // Stops the picker's text field from taking focus and raising the keyboard.
        binding.picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The value is stored on every scroll step, not only when Next is pressed.
        binding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> profileController.setWeight(newVal));

        binding.buttonsContainer.nextButton.setOnClickListener(v -> wizardController.onNextClicked(WizardStep.WEIGHT));
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onBackClicked(WizardStep.WEIGHT));

        // The subscription is tied to the fragment lifecycle. With wrapping off, a stored weight
        // outside MIN_WEIGHT to MAX_WEIGHT is clamped by the picker. setValue from code does not
        // fire the change listener.
        profileController.getUserProfileFromDatabase()
                .compose(this.<UserProfileEntity>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> binding.picker.setValue(profile.getWeight()));

        setParallaxBackground(R.drawable.parallax_conf2_primary, R.drawable.parallax_conf2_secondary);
        return binding.getRoot();
    }
}
