package pl.draletor.wiko.model;

/**
 * Notification type codes. Each constant carries a fixed int from getValue that does not follow
 * declaration order, so callers should use getValue rather than ordinal().
 */
public enum PrimeNotificationType {
    NULL(0),
    CALL(1),
    EMAIL(5),
    GMAIL(13),
    MESSAGE(2),
    FACEBOOK(6),
    WHATSAPP(8),
    SKYPE(9),
    TWITTER(7),
    CALENDAR(12);

    private int value;

    PrimeNotificationType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
