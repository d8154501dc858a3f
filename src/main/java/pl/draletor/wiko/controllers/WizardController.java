/*
 * Drives the device setup wizard. It decides which WizardStep page the WizardActivity shows, lets
 * the user move forward only when Bluetooth and location are on, and runs the scan, pairing and
 * finish flow through DeviceManager's device controller. Pages change only through switchToPage,
 * which records currentStep and clears compositeSubscription, so a pending timer or database
 * callback added for the old page is dropped on each switch. scanForSmartband starts a scan, and
 * after a ten-second timer the set of detected bands, fed by a stream subscribed in the
 * constructor, decides between the list, pairing and not-found pages. The activity must forward
 * the Bluetooth-enable result to onActivityResult and call onDestroy to release subscriptions.
 */
package pl.draletor.wiko.controllers;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pl.draletor.wiko.R;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.SmartBandDevice;
import pl.draletor.wiko.dfu.DfuErrorDialogFragment;
import pl.draletor.wiko.dfu.DfuUpdateDialogFragment;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.screens.dashboard.DashboardActivity;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.wizard.WizardActivity;
import pl.draletor.wiko.screens.wizard.WizardStep;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WizardController {
    public static final long PAIRING_TIMEOUT = 60;
    /**
     * Delay in milliseconds before the timed page switches in switchWithDelay and
     * initSmartBandAndShowDashboard.
     */
    private static final long SWITCH_DELAY = 2000;
    /**
     * How long a scan runs, in milliseconds, before its results are judged in processScanResults.
     */
    private static final long DETECTION_TIMEOUT = 10000;
    /**
     * Request code sent with the Bluetooth enable intent; onActivityResult matches on it to
     * recognise the user's answer.
     */
    private int REQUEST_ENABLE_BT = 1337;

    /**
     * Page last shown, which goBack reads to choose the back target; it starts at WELCOME, where
     * goBack lets the caller leave the wizard.
     */
    @NonNull
    private WizardStep currentStep = WizardStep.WELCOME;

    @NonNull
    private final ProfileController profileController;
    @NonNull
    private final DatabaseController databaseController;
    @NonNull
    private final DeviceManager deviceManager;
    @NonNull
    private final GaController gaController;
    @NonNull
    private SharedPreferencesController sharedPreferencesController;
    @NonNull
    private final WizardActivity activity;
    @NonNull
    private final LocationManager locationManager;

    /**
     * Holds subscriptions tied to the current page; clear() unsubscribes them but keeps the
     * container usable, so it can be cleared on every page switch and refilled.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Kept outside the composite so page switches never cancel it; it lives for the whole
     * controller until onDestroy.
     */
    private Subscription scanningSubscription;

    private Set<SmartBandDevice> detectedSmartBands = new HashSet<>();

    public WizardController(
            @NonNull final ProfileController profileController,
            @NonNull final DatabaseController databaseController,
            @NonNull final DeviceManager deviceManager,
            @NonNull final GaController gaController,
            @NonNull final SharedPreferencesController sharedPreferencesController,
            @NonNull final LocationManager locationManager,
            @NonNull final WizardActivity wizardActivity) {

        this.profileController = profileController;
        this.databaseController = databaseController;
        this.deviceManager = deviceManager;
        this.gaController = gaController;
        this.sharedPreferencesController = sharedPreferencesController;
        this.activity = wizardActivity;
        this.locationManager = locationManager;

        scanningSubscription = deviceManager.getDetectedBandsStream().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // Each emission replaces the set outright rather than merging into it, so
                // processScanResults sees only the set that arrived last.
                detectedSmartBands = (Set<SmartBandDevice>) o;
            }
        });
    }

    /**
     * Location counts as on when either the GPS or the network provider is on. Each check has its
     * own try, so an exception from one provider leaves only that flag false; for example, GPS
     * throwing while network is on still gives true.
     */
    private boolean hasLocationEnabled() {
        boolean gpsIsEnabled = false;
        boolean networkIsEnabled = false;

        try {
            gpsIsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            networkIsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        return gpsIsEnabled || networkIsEnabled;
    }

    /**
     * Returns true when the device has no Bluetooth adapter, so the wizard is not blocked there.
     * When Bluetooth is off it logs the event and launches the system enable request; the user's
     * answer arrives later in onActivityResult.
     */
    private boolean hasBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean result;
        if (bluetoothAdapter == null) {
            result = true;
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                gaController.sendEvent(
                        R.string.tag_category_wizard_bt_activation,
                        R.string.tag_action_display,
                        R.string.tag_label_wizard_bt_activation);
                Intent intentBtEnabled = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(intentBtEnabled, REQUEST_ENABLE_BT);
            }
            // The system request runs asynchronously, so this reading is taken before the user
            // answers. Callers treat false as "stop and wait" for onActivityResult.
            result = bluetoothAdapter.isEnabled();
        }
        return result;
    }

    /**
     * Entry point for the Next button. It checks Bluetooth first, which may launch the enable
     * request and return. It then checks location, showing the enable-location dialog when it is
     * off. onNextClick picks the next page only when both pass.
     */
    public void onNextClicked(WizardStep step) {

        if (!hasBluetoothEnabled()) {
            return;
        }

        if (hasLocationEnabled()) {
            onNextClick(step);
        } else {
            gaController.sendEvent(
                    R.string.tag_category_wizard_localization_activation,
                    R.string.tag_action_display,
                    R.string.tag_label_wizard_localization_activation);
            EnableLocationDialogFragment enableLocationDialogFragment = EnableLocationDialogFragment.newInstance();
            enableLocationDialogFragment.show(activity.getSupportFragmentManager(),
                    EnableLocationDialogFragment.TAG);
        }

    }

    /**
     * Cancelling a search stops the scan. Cancelling either pairing step also removes the pairing.
     * onBackClicked then picks the page: DEVICE_SEARCHING goes to WELCOME, and the pairing steps
     * go to PAIRING_ERROR. Cancel on any other step does nothing.
     */
    public void onCancel(WizardStep wizardStep) {
        switch (wizardStep) {
            case DEVICE_SEARCHING:
                deviceManager.getDeviceController().stopScan();
                onBackClicked(wizardStep);
                break;
            case PAIRING:
            case PAIRING_CONNECTING:
                deviceManager.getDeviceController().stopScan();
                deviceManager.getDeviceController().removePairing();
                onBackClicked(wizardStep);
                break;
            case PAIRING_ERROR:
            case DEVICE_NOT_FOUND:
            default:
                break;
        }
    }

    /**
     * Maps a step to the page after it. Steps without a named case move to the next WizardStep
     * constant by ordinal, so the enum's declaration order defines the ordinary forward path.
     * WELCOME repeats the location and Bluetooth checks and clears any earlier pairing before
     * searching starts.
     */
    private void onNextClick(WizardStep step) {

        switch (step) {
            case WELCOME:
                if (!hasLocationEnabled()) {
                    gaController.sendEvent(
                            R.string.tag_category_wizard_localization_activation,
                            R.string.tag_action_display,
                            R.string.tag_label_wizard_localization_activation);
                    EnableLocationDialogFragment enableLocationDialogFragment = EnableLocationDialogFragment.newInstance();
                    enableLocationDialogFragment.show(activity.getSupportFragmentManager(),
                            EnableLocationDialogFragment.TAG);
                    break;
                }
                if (hasBluetoothEnabled()) {
                    deviceManager.getDeviceController().removePairing();
                    switchToPage(WizardStep.DEVICE_SEARCHING);
                }
                break;
            case GENDER:
                // A WIMATE band skips the handedness page and goes straight to the birthday page.
                if (deviceManager.getDeviceType() == DeviceType.WIMATE) {
                    switchToPage(WizardStep.BIRTHDAY);
                } else {
                    switchToPage(WizardStep.HANDEDNESS);
                }
                break;

            case DEVICE_NOT_FOUND:
                switchToPage(WizardStep.DEVICE_SEARCHING);
                break;

            case WEIGHT:
                switchToPage(WizardStep.PROFILE_CREATED);
                break;

            case NOTIFICATIONS:
                // Both stores mark the wizard done before the band is read, so later goBack and
                // DEVICE_LIST handling see isWizardDone as true.
                profileController.setWizardFinished();
                sharedPreferencesController.setWizardDone();
                // The paired-band stream gives null when no band is stored, and no update is due
                // for null, so the callback always runs once and the wizard always ends. The
                // update dialog is offered only when the stored software version is non-empty.
                Subscription sub = databaseController.getPairedBandStream().firstOrDefault(new BraceletEntity()).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        final BraceletEntity braceletEntity = (BraceletEntity) o;
                        if (deviceManager.getDeviceController().getDfuController().hasFirmwareUpdate(braceletEntity)
                                && !braceletEntity.getSwVersion().isEmpty()) {
                            DfuUpdateDialogFragment dialog = DfuUpdateDialogFragment.newInstance();
                            // Cancelling the update dialog leads to the same exit as the no-update
                            // branch: close the wizard and open the dashboard.
                            dialog.setOnCancel(new Runnable() {
                                @Override
                                public void run() {
                                    activity.finish();
                                    DashboardActivity.startActivity(activity);
                                }
                            });
                            dialog.showIfNeeded(activity.getSupportFragmentManager());
                        } else {
                            activity.finish();
                            DashboardActivity.startActivity(activity);
                        }
                    }
                });

                compositeSubscription.add(sub);

                break;
            case PAIRING_CONNECTING:
                switchToPage(WizardStep.PAIRING);
                break;
            case PAIRING_ERROR:
                switchToPage(WizardStep.DEVICE_SEARCHING);
                break;
            default:
                // ordinal + 1 requires the step not to be the last constant, since values()[pos]
                // throws for an index past the end.
                switchToPage(step.ordinal() + 1);
                break;
        }
    }

    /**
     * Maps a step to the page before it, with unnamed steps going to the previous constant by
     * ordinal. The DEVICE_LIST target depends on whether the wizard was finished before: on a
     * first run it goes back to WELCOME, and on a later run to DEVICE_SEARCHING.
     */
    public void onBackClicked(@NonNull WizardStep step) {
        switch (step) {
            case WELCOME:
                switchToPage(WizardStep.GENDER);
                break;

            case GENDER:
                switchToPage(WizardStep.WELCOME);
                break;

            case DEVICE_NOT_FOUND:
                switchToPage(WizardStep.GENDER);
                break;

            case STEPS:
                switchToPage(WizardStep.WEIGHT);
                break;

            case NOTIFICATIONS:
                switchToPage(WizardStep.WEIGHT);
                break;

            case PAIRING:
                switchToPage(WizardStep.PAIRING_ERROR);
                break;

            case PAIRING_CONNECTING:
                switchToPage(WizardStep.PAIRING_ERROR);
                break;

            case PAIRING_ERROR:
                switchToPage(WizardStep.GENDER);
                break;

            case DEVICE_LIST:
                if (!sharedPreferencesController.isWizardDone()) {
                    switchToPage(WizardStep.WELCOME);
                } else {
                    switchToPage(WizardStep.DEVICE_SEARCHING);
                }
                break;
            case DEVICE_SEARCHING:
                switchToPage(WizardStep.WELCOME);
                break;
            default:
                // A step at ordinal 0 must have a named case above, since values()[-1] would
                // throw.
                switchToPage(step.ordinal() - 1);
        }
    }

    /**
     * Handles the system back key and returns false when the caller should leave the wizard: at
     * WELCOME, or at DEVICE_SEARCHING once the wizard was completed before. On such a repeat run,
     * back from DEVICE_NOT_FOUND returns to searching instead of onBackClicked's GENDER.
     */
    public boolean goBack() {
        if (currentStep == WizardStep.WELCOME
                || (currentStep == WizardStep.DEVICE_SEARCHING
                && sharedPreferencesController.isWizardDone())) {
            return false;
        } else if (currentStep == WizardStep.DEVICE_NOT_FOUND && sharedPreferencesController.isWizardDone()) {
            switchToPage(WizardStep.DEVICE_SEARCHING);
        } else {
            onBackClicked(currentStep);
        }
        return true;
    }

    /**
     * A band whose name contains "DFU" gets an error dialog and no connection. Otherwise pairing
     * mode is set before connect. WIMATE and WIMATE_LITE go straight to PAIRING, and other types
     * show PAIRING_CONNECTING first.
     */
    public void onDeviceSelected(SmartBandDevice smartBandDevice) {
        if (smartBandDevice.getName().contains("DFU")) {
            DfuErrorDialogFragment dialog = DfuErrorDialogFragment.newInstance();
            dialog.showIfNeeded(activity.getSupportFragmentManager());
        } else {
            deviceManager.getDeviceController().setPairingMode();
            deviceManager.getDeviceController().connect(smartBandDevice);
            if (deviceManager.getDeviceType() == DeviceType.WIMATE || deviceManager.getDeviceType() == DeviceType.WIMATE_LITE) {
                switchToPage(WizardStep.PAIRING);
            } else {
                switchToPage(WizardStep.PAIRING_CONNECTING);
            }
        }
    }

    /**
     * Returns true only when location and Bluetooth are both on. Location off returns false with
     * no prompt. Bluetooth off triggers hasBluetoothEnabled's enable request and also shows the
     * dialog.
     */
    public boolean checkConnection() {
        boolean result = false;

        if (hasLocationEnabled()) {
            if (!hasBluetoothEnabled()) {
                EnableLocationDialogFragment enableLocationDialogFragment = EnableLocationDialogFragment.newInstance();
                enableLocationDialogFragment.show(activity.getSupportFragmentManager(),
                        EnableLocationDialogFragment.TAG);
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Results for other request codes are ignored. On approval it logs and re-runs
     * onNextClicked(WELCOME), so both checks repeat and the flow continues toward searching. On
     * denial it only logs and stays on the current page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                gaController.sendEvent(
                        R.string.tag_category_wizard_bt_activation,
                        R.string.tag_action_tap,
                        R.string.tag_label_wizard_bt_activation_allow);
                onNextClicked(WizardStep.WELCOME);
            } else {
                gaController.sendEvent(
                        R.string.tag_category_wizard_bt_activation,
                        R.string.tag_action_tap,
                        R.string.tag_label_wizard_bt_activation_deny);
            }
        }

    }

    /**
     * pos is a WizardStep ordinal and must lie within values().
     */
    private void switchToPage(int pos) {
        WizardStep newPage = WizardStep.values()[pos];
        switchToPage(newPage);
    }

    private void switchToPage(WizardStep page) {
        // Clearing first cancels the old page's pending work. For example, a switchWithDelay timer
        // set on one page will not fire after the user has already moved elsewhere.
        compositeSubscription.clear();
        currentStep = page;
        activity.showPage(page);
    }

    /**
     * The timer emits off the main thread, and observeOn moves the switch back to the main thread
     * because showPage touches the UI. The page changes 2000 ms later unless another switch clears
     * the timer first.
     */
    public void switchWithDelay(final WizardStep page) {
        Subscription sub = Observable.timer(SWITCH_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long l) {
                        switchToPage(page);
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * initSmartband is started, then after 2000 ms a repeat run ends at the dashboard and a first
     * run continues to GENDER for profile entry.
     */
    public void initSmartBandAndShowDashboard() {
        deviceManager.getDeviceController().initSmartband();
        Subscription sub = Observable.timer(SWITCH_DELAY, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (sharedPreferencesController.isWizardDone()) {
                    profileController.setWizardFinished();
                    activity.finish();
                    DashboardActivity.startActivity(activity);
                } else {
                    switchToPage(WizardStep.GENDER);
                }
            }
        });
        compositeSubscription.add(sub);
    }

    public void scanForSmartband() {
        // doOnSubscribe starts the scan at the moment the timer is subscribed, so the scan and the
        // ten-second countdown begin together. When the timer fires, the scan is stopped and the
        // results are processed. On error the scan is only stopped.
        compositeSubscription.add(Observable.timer(DETECTION_TIMEOUT, TimeUnit.MILLISECONDS).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                deviceManager.getDeviceController().startScan();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                deviceManager.getDeviceController().stopScan();
                processScanResults();
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                deviceManager.getDeviceController().stopScan();
            }
        }));
    }

    /**
     * Chooses by the number of bands seen. More than one goes to DEVICE_LIST for the user to pick,
     * exactly one is connected directly through onDeviceSelected, and none goes to
     * DEVICE_NOT_FOUND. For example, two bands open the list.
     */
    private void processScanResults() {
        if (detectedSmartBands.size() > 1) {
            switchToPage(WizardStep.DEVICE_LIST);
        } else if (detectedSmartBands.size() == 1) {
            onDeviceSelected(detectedSmartBands.iterator().next());
        } else {
            switchToPage(WizardStep.DEVICE_NOT_FOUND);
        }
    }

    /**
     * Releases the page subscriptions and the detected-bands subscription. Setting the field to
     * null makes a second call skip the unsubscribe.
     */
    public void onDestroy() {
        compositeSubscription.clear();
        if (scanningSubscription != null) {
            scanningSubscription.unsubscribe();
            scanningSubscription = null;
        }
    }

    /**
     * Returns the field itself, meaning the set from the last stream emission, for the device list
     * page to read.
     */
    public Set<SmartBandDevice> getDetectedSmartBands() {
        return detectedSmartBands;
    }
}
