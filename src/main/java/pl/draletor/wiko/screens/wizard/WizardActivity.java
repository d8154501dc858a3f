package pl.draletor.wiko.screens.wizard;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import pl.draletor.wiko.App;
import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.databinding.ActivityWizardBinding;
import pl.draletor.wiko.screens.BaseActivity;
import pl.draletor.wiko.screens.wizard.di.DaggerWizardComponent;
import pl.draletor.wiko.screens.wizard.di.WizardComponent;
import pl.draletor.wiko.screens.wizard.di.WizardModule;

/**
 * Hosts the wizard pages; WizardController decides which page is shown.
 */
public class WizardActivity extends BaseActivity {

    @Inject
    WizardController wizardController;
    @Inject
    GaController gaController;

    private WizardComponent wizardComponent;
    private ActivityWizardBinding binding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WizardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate: restored pages inject themselves from it there.
        wizardComponent = DaggerWizardComponent.builder()
                .wizardModule(new WizardModule(this))
                .applicationComponent(App.applicationComponent)
                .build();
        wizardComponent.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wizard);
        // A new controller always starts on WELCOME, so the wizard restarts there.
        showPage(WizardStep.WELCOME);
    }

    public WizardComponent getWizardComponent() {
        return wizardComponent;
    }

    public void setBackground(@DrawableRes int primaryRes, @DrawableRes int secondaryRes) {
        binding.background.setImageResource(primaryRes);
        binding.secondary.setImageResource(secondaryRes);
    }

    /**
     * The controller also switches pages from timer threads, so the change is posted to the main
     * thread.
     */
    public void showPage(final WizardStep step) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.container, createPage(step))
                    .commitAllowingStateLoss();
        });
    }

    private static Fragment createPage(WizardStep step) {
        switch (step) {
            case DEVICE_SEARCHING:
                return new WizardDeviceSearchingFragment();
            case DEVICE_NOT_FOUND:
                return new WizardDeviceNotFoundFragment();
            case DEVICE_LIST:
                return new WizardDeviceListFragment();
            case PAIRING_ERROR:
                return new WizardPairingErrorFragment();
            case PAIRING_CONNECTING:
                return new WizardPairingConnectingFragment();
            case PAIRING:
                return new WizardPairingFragment();
            case PAIRING_SUCCESS:
                return new WizardPairingSuccessFragment();
            case GENDER:
                return new WizardGenderFragment();
            case HANDEDNESS:
                return new WizardHandednessFragment();
            case BIRTHDAY:
                return new WizardBirthdayFragment();
            case HEIGHT:
                return new WizardHeightFragment();
            case WEIGHT:
                return new WizardWeightFragment();
            case PROFILE_CREATED:
                return new WizardProfileCreatedFragment();
            case STEPS:
                return new WizardStepsFragment();
            case SLEEPING:
                return new WizardSleepingTimeFragment();
            case GAOLS_SET:
                return new WizardGoalsSetFragment();
            case NOTIFICATIONS:
                return new WizardNotificationsFragment();
            case WELCOME:
            default:
                return new WizardWelcomeFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.background.registerSensorManager();
        binding.secondary.registerSensorManager();
    }

    @Override
    protected void onPause() {
        binding.background.unregisterSensorManager();
        binding.secondary.unregisterSensorManager();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (!wizardController.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wizardController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        wizardController.onDestroy();
        super.onDestroy();
    }
}
