/*
 * Builds the birthday step of the wizard: month, day and year pickers that each write their field
 * straight into ProfileController when they change, and next and back buttons that report
 * WizardStep.BIRTHDAY to WizardController. Injection happens in onCreate, which runs before
 * onCreateView uses the controllers. The picker values are then filled from the stored profile,
 * which is loaded on an IO thread and applied on the main thread.
 */
package pl.draletor.wiko.screens.wizard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.inject.Inject;

import net.simonvt.numberpicker.NumberPicker;

import pl.draletor.wiko.AnimationUtils;
import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.databinding.FragmentWizardBirthdayBinding;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WizardBirthdayFragment extends WizardAbstractFragment {
    private FragmentWizardBirthdayBinding binding;

    /**
     * Hides a field of the same name in WizardAbstractFragment; the generated injector assigns
     * both.
     */
    @Inject
    WizardController wizardController;

    @Inject
    ProfileController profileController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_birthday, container, false);
        Calendar today = Calendar.getInstance();

        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, today.get(Calendar.YEAR) - 70);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, today.get(Calendar.YEAR) - 1);

        // Months go from 0 to 11 to match the zero-based Calendar.MONTH field, so picker index 0
        // shows the first name that DateFormatSymbols returns for the default locale.
        binding.monthPicker.setDisplayedValues(new DateFormatSymbols().getMonths());
        binding.monthPicker.setMinValue(0);
        binding.monthPicker.setMaxValue(11);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than by typing.
        binding.monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                profileController.setBirthday(Calendar.MONTH, newVal);
            }
        });

        // The day range is fixed at 1 to 31, whatever month and year are chosen.
        binding.dayPicker.setMinValue(1);
        binding.dayPicker.setMaxValue(31);
        binding.dayPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                profileController.setBirthday(Calendar.DATE, newVal);
            }
        });

        // Years run from 70 years before the current one up to the previous year. If the current
        // year is Y, the picker offers Y-70 through Y-1, which is 71 values.
        binding.yearPicker.setMinValue(minDate.get(Calendar.YEAR));
        binding.yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
        binding.yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                profileController.setBirthday(Calendar.YEAR, newVal);
            }
        });

        binding.buttonsContainer.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wizardController.onNextClicked(WizardStep.BIRTHDAY);
            }
        });

        binding.buttonsContainer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wizardController.onBackClicked(WizardStep.BIRTHDAY);
            }
        });

        // bindToLifecycle ties the subscription to this fragment's lifecycle. The query runs on an
        // IO thread, and its result is handled on the main thread, where the views may be touched.
        profileController.getUserProfileFromDatabase()
                .compose(this.<UserProfileEntity>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileEntity>() {
                    @Override
                    public void call(UserProfileEntity userProfileEntity) {
                        // Reads all three fields from the stored birthday Calendar; the month
                        // value is zero-based and fits the 0 to 11 picker range.
                        binding.yearPicker.setValue(userProfileEntity.getBirthday().get(Calendar.YEAR));
                        binding.dayPicker.setValue(userProfileEntity.getBirthday().get(Calendar.DATE));
                        binding.monthPicker.setValue(userProfileEntity.getBirthday().get(Calendar.MONTH));
                    }
                });

        setParallaxBackground(R.drawable.parallax_conf2_primary, R.drawable.parallax_conf2_secondary);
        AnimationUtils.fadeIn(binding.pickersContainer);
        return binding.getRoot();
    }
}
