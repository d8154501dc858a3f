package pl.draletor.wiko.model;

import pl.draletor.wiko.R;

/**
 * The watch faces a PRIME band offers: a label, a preview image and the value sent to the band.
 * Declaration order is the order of the chooser list.
 */
public enum Watchface {
    /**
     * The band receives primeValue, not ordinal(). Reordering the constants changes only the list
     * order, as long as each keeps its primeValue.
     */
    DEFAULT(R.string.watchface_1, R.drawable.core_watchface_1, 0),
    FACE_2(R.string.watchface_2, R.drawable.core_watchface_2, 1),
    FACE_3(R.string.watchface_3, R.drawable.core_watchface_3, 2);

    private final int labelId;
    private final int watchfacePreviewId;
    private final int primeValue;

    Watchface(int labelId, int watchfacePreviewId, int primeValue) {
        this.labelId = labelId;
        this.watchfacePreviewId = watchfacePreviewId;
        this.primeValue = primeValue;
    }

    public int getLabelId() {
        return labelId;
    }

    public int getWatchfacePreviewId() {
        return watchfacePreviewId;
    }

    public int getPrimeValue() {
        return primeValue;
    }
}
