/*
 * Lists notification kinds, each tied to a fixed int code from 0 to 7 that getValue returns.
 */
package pl.draletor.wiko.model;

public enum LiteNotificationType {
    NULL(0), CALL(1), MISS_CALL(2), MESSAGE(3), MAIL(4), SNS(5), SCHEDULE(6), OTHER(7);

    private int value;

    private LiteNotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
