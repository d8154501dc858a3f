/*
 * Height page built on a single number picker. Each value the user scrolls to is written through
 * the profile controller at once. The stored height is loaded from the database on an IO thread
 * and shown on the main thread. Next and Back report the HEIGHT step to the wizard controller.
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
 * Height page: one picker in centimetres, each change stored in the profile.
 */
public class WizardHeightFragment extends WizardAbstractFragment {

    @Inject
    WizardController wizardController;
    @Inject
    ProfileController profileController;

    /**
     * Kept as a field because the database callback sets the picker after onCreateView has
     * returned.
     */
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
        binding.header.setText(R.string.screen_profile_height_title);
        binding.subheader.setText(R.string.wizard_height_message);

        // The range comes from UserProfile.Defaults. NumberPicker clamps a stored height outside
        // it to the nearest end.
        binding.picker.setMinValue(UserProfile.Defaults.MIN_HEIGHT);
        binding.picker.setMaxValue(UserProfile.Defaults.MAX_HEIGHT);
        // Changes only the displayed text; the picker value and the stored height stay plain
        // numbers such as 175.
        binding.picker.setFormatter(value -> getString(R.string.unit_height, value));
        // Stops at the range ends instead of wrapping from the maximum back to the minimum.
        binding.picker.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner text field, so it cannot be typed into and no
        // keyboard opens.
        binding.picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Stores every step of a scroll, not only the value the picker comes to rest on.
        binding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> profileController.setHeight(newVal));

        binding.buttonsContainer.nextButton.setOnClickListener(v -> wizardController.onNextClicked(WizardStep.HEIGHT));
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onBackClicked(WizardStep.HEIGHT));

        // bindToLifecycle ends the load along with the fragment's lifecycle. The result is
        // delivered on the main thread because it touches the picker.
        profileController.getUserProfileFromDatabase()
                .compose(this.<UserProfileEntity>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> binding.picker.setValue(profile.getHeight()));

        setParallaxBackground(R.drawable.parallax_conf2_primary, R.drawable.parallax_conf2_secondary);
        return binding.getRoot();
    }
}
