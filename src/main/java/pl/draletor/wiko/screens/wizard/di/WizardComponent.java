/*
 * Declares the wizard's injection contract: one inject method for the activity and for each wizard
 * fragment, plus one for WizardController. The methods are backed by WizardModule and by the
 * provision methods of ApplicationComponent. A component instance built with both inputs is then
 * used to fill the fields of each object passed to it.
 */
package pl.draletor.wiko.screens.wizard.di;

import dagger.Component;

import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.di.ApplicationComponent;
import pl.draletor.wiko.di.PerActivity;
import pl.draletor.wiko.screens.wizard.WizardAbstractTwoOptionsFragment;
import pl.draletor.wiko.screens.wizard.WizardActivity;
import pl.draletor.wiko.screens.wizard.WizardBirthdayFragment;
import pl.draletor.wiko.screens.wizard.WizardDeviceListFragment;
import pl.draletor.wiko.screens.wizard.WizardDeviceNotFoundFragment;
import pl.draletor.wiko.screens.wizard.WizardDeviceSearchingFragment;
import pl.draletor.wiko.screens.wizard.WizardGenderFragment;
import pl.draletor.wiko.screens.wizard.WizardGoalsSetFragment;
import pl.draletor.wiko.screens.wizard.WizardHandednessFragment;
import pl.draletor.wiko.screens.wizard.WizardHeightFragment;
import pl.draletor.wiko.screens.wizard.WizardNotificationsFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingConnectingFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingErrorFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingFragment;
import pl.draletor.wiko.screens.wizard.WizardPairingSuccessFragment;
import pl.draletor.wiko.screens.wizard.WizardProfileCreatedFragment;
import pl.draletor.wiko.screens.wizard.WizardSleepingTimeFragment;
import pl.draletor.wiko.screens.wizard.WizardStepsFragment;
import pl.draletor.wiko.screens.wizard.WizardWeightFragment;
import pl.draletor.wiko.screens.wizard.WizardWelcomeFragment;

@PerActivity
@Component(
  modules = {WizardModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface WizardComponent {
  // Overloads are resolved from the argument's static type, so a target held in a variable of
  // another declared type reaches that type's method and receives only that type's fields.
  void inject(WizardActivity wizardActivity);
  void inject(WizardGenderFragment wizardGenderFragment);
  void inject(WizardBirthdayFragment wizardBirthdayFragment);
  void inject(WizardHeightFragment wizardHeightFragment);
  void inject(WizardWeightFragment wizardWeightFragment);
  void inject(WizardStepsFragment wizardStepsFragment);
  void inject(WizardSleepingTimeFragment wizardSleepingTimeFragment);
  void inject(WizardDeviceListFragment wizardDeviceListFragment);
  void inject(WizardPairingFragment wizardPairingFragment);
  void inject(WizardPairingErrorFragment wizardPairingErrorFragment);
  void inject(WizardWelcomeFragment wizardWelcomeFragment);
  void inject(WizardDeviceSearchingFragment wizardDeviceSearchingFragment);
  void inject(WizardDeviceNotFoundFragment wizardDeviceNotFoundFragment);
  void inject(WizardNotificationsFragment wizardNotificationsFragment);
  void inject(WizardPairingSuccessFragment wizardPairingSuccessFragment);
  void inject(WizardProfileCreatedFragment wizardProfileCreatedFragment);
  void inject(WizardGoalsSetFragment wizardGoalsSetFragment);
  void inject(WizardAbstractTwoOptionsFragment wizardAbstractTwoOptionsFragment);
  void inject(WizardHandednessFragment fragment);
  void inject(WizardPairingConnectingFragment wizardPairingConnectingFragment);

  // The implementation injects nothing into the controller; its dependencies arrive through the
  // constructor call in WizardModule instead.
  void inject(WizardController wizardController);
}
