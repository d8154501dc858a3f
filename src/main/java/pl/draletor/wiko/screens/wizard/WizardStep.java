/*
 * Names the wizard's screens in declaration order, grouped into device pairing, profile data, goal
 * setting and notification steps.
 */
package pl.draletor.wiko.screens.wizard;

public enum WizardStep {
    WELCOME,

    DEVICE_SEARCHING,
    DEVICE_NOT_FOUND,
    DEVICE_LIST,
    PAIRING_ERROR,
    PAIRING_CONNECTING,
    PAIRING,
    PAIRING_SUCCESS,

    GENDER,
    HANDEDNESS,
    BIRTHDAY,
    HEIGHT,
    WEIGHT,
    PROFILE_CREATED,

    STEPS,
    SLEEPING,
    GAOLS_SET,

    NOTIFICATIONS;
}
