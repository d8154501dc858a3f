/*
 * Base wizard step offering two exclusive choices, each shown as a GenderIconView. Subclasses
 * supply the four drawables, the step, and what to do on each choice. onCreateView loads the icons
 * and wires them so that clicking one selects it and deselects the other with animation, and it
 * keeps Next disabled until the first choice. Next and Back report the subclass's step to the
 * WizardController.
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
import pl.draletor.wiko.databinding.FragmentWizardTwoOptionsBinding;

import rx.subscriptions.CompositeSubscription;

public abstract class WizardAbstractTwoOptionsFragment extends WizardAbstractFragment {

    FragmentWizardTwoOptionsBinding binding;
    GenderIconView leftIcon;
    GenderIconView rightIcon;

    /**
     * Hides the inherited wizardController field of the same name. The click handlers below read
     * this one, and the injector sets both.
     */
    @Inject
    WizardController wizardController;
    CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any button click, since the Next and Back handlers read wizardController
        // when clicked.
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_two_options, container, false);

        rightIcon = binding.rightIcon.iconView;
        rightIcon.setIcons(getRightIcon(), getRightSelectedIcon());
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Next is disabled only in onCreateView, so after the first choice it stays
                // enabled.
                binding.buttonsContainer.nextButton.setEnabled(true);
                rightIcon.select(true);
                // leftIcon is assigned further down, but clicks can only arrive after onCreateView
                // returns, so it is set by then.
                leftIcon.deselect(true);

                onRightSelected();
            }
        });

        leftIcon = binding.leftIcon.iconView;
        leftIcon.setIcons(getLeftIcon(), getLeftSelectedIcon());
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                binding.buttonsContainer.nextButton.setEnabled(true);
                leftIcon.select(true);
                rightIcon.deselect(true);

                onLeftSelected();
            }
        });

        // Disabled until the user picks either option.
        binding.buttonsContainer.nextButton.setEnabled(false);
        binding.buttonsContainer.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                wizardController.onNextClicked(getWizardStep());
            }
        });

        binding.buttonsContainer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                wizardController.onBackClicked(getWizardStep());
            }
        });

        setParallaxBackground(R.drawable.parallax_conf1_primary, R.drawable.parallax_conf1_secondary);

        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        // Unsubscribes anything subclasses added, tied to onDestroy and not to onDestroyView.
        compositeSubscription.clear();
        super.onDestroy();
    }

    protected abstract int getLeftIcon();
    protected abstract int getLeftSelectedIcon();
    protected abstract int getRightIcon();
    protected abstract int getRightSelectedIcon();
    protected abstract void onLeftSelected();
    protected abstract void onRightSelected();
    protected abstract WizardStep getWizardStep();
}
