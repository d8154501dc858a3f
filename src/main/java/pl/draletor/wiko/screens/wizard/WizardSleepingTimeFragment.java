/*
 * Sleep-goal page built on a NumberPicker whose values are indices, not durations. Index i stands
 * for MIN_SLEEP + i * STEP: labels are formatted from it, each change is written to the profile
 * through ProfileController, and the stored sleep value is read from the database on an IO thread
 * and turned back into an index on the main thread. Next and Back report SLEEPING to the wizard
 * controller.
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
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.databinding.FragmentWizardSingleNumberPickerBinding;
import pl.draletor.wiko.model.UserProfile;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sleep goal page: durations in steps of 30 minutes, as in the profile's sleep list; each change
 * is stored in the profile.
 */
public class WizardSleepingTimeFragment extends WizardAbstractFragment {

    /**
     * Used for labels, for writing and for reading back, so the three stay in step when this
     * changes.
     */
    private static final int STEP = 30;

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
        binding.header.setText(R.string.wizard_sleep_title);
        binding.subheader.setText(R.string.wizard_sleep_message);

        // One label per step with both ends included: a range of 240 gives 240 / 30 + 1 = 9
        // labels. Integer division drops a remainder, so MAX_SLEEP is labelled only when the range
        // is a multiple of STEP.
        String[] labels = new String[(UserProfile.Defaults.MAX_SLEEP - UserProfile.Defaults.MIN_SLEEP) / STEP + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = Utils.formatDuration(getContext(), UserProfile.Defaults.MIN_SLEEP + i * STEP).toString();
        }
        // The picker runs over indices 0 to length - 1, so the displayed array has exactly one
        // entry per value, as setDisplayedValues needs.
        binding.picker.setMinValue(0);
        binding.picker.setMaxValue(labels.length - 1);
        binding.picker.setDisplayedValues(labels);
        // Without this, scrolling past the longest duration would jump to the shortest.
        binding.picker.setWrapSelectorWheel(false);
        // Keeps the picker's inner text field from taking focus and opening the keyboard.
        binding.picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Index 3, for example, stores MIN_SLEEP + 90.
        binding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> profileController.setSleep(UserProfile.Defaults.MIN_SLEEP + newVal * STEP));

        binding.buttonsContainer.nextButton.setOnClickListener(v -> wizardController.onNextClicked(WizardStep.SLEEPING));
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onBackClicked(WizardStep.SLEEPING));

        // The subscription ends with the fragment's lifecycle. A stored value off the 30-step grid
        // is rounded down by integer division. Setting the value from code does not fire the
        // change listener, so loading writes nothing back.
        profileController.getUserProfileFromDatabase()
                .compose(this.<UserProfileEntity>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> binding.picker.setValue((profile.getSleep() - UserProfile.Defaults.MIN_SLEEP) / STEP));

        setParallaxBackground(R.drawable.parallax_conf2_primary, R.drawable.parallax_conf2_secondary);
        return binding.getRoot();
    }
}
