/*
 * Base for wizard screens, holding the injected WizardController and reaching the host activity's
 * wizard component and parallax background.
 */
package pl.draletor.wiko.screens.wizard;

import android.support.annotation.DrawableRes;

import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.screens.wizard.di.WizardComponent;

public abstract class WizardAbstractFragment extends RxFragment {

    @Inject
    WizardController wizardController;

    /**
     * Both helpers cast the host to WizardActivity, so they work only while attached to one;
     * otherwise they throw.
     */
    protected WizardComponent getWizardComponent() {
        return ((WizardActivity) getActivity()).getWizardComponent();
    }

    protected void setParallaxBackground(@DrawableRes int backgroundResId, @DrawableRes int secondaryResId) {
        ((WizardActivity) getActivity()).setBackground(backgroundResId, secondaryResId);
    }

}
