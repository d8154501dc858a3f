/*
 * Handedness options with a label and two icons; UNKNOWN reuses LEFT's resources, so it is
 * displayed as left.
 */
package pl.draletor.wiko.model;

import pl.draletor.wiko.R;

public enum Handedness {
    LEFT(R.string.handness_left, R.drawable.ic_left_handed, R.drawable.ic_left_selected),
    RIGHT(R.string.handness_right, R.drawable.ic_right_handed, R.drawable.ic_right_selected),
    /**
     * HandednessConverter stores ordinals, so reordering these constants changes what saved values
     * read back as.
     */
    UNKNOWN(R.string.handness_left, R.drawable.ic_left_handed, R.drawable.ic_left_selected);

    private final int labelId;
    private final int imageId;
    private final int selectedImageId;


    Handedness(int labelId, int imageId, int selectedImageId) {
        this.labelId = labelId;
        this.imageId = imageId;
        this.selectedImageId = selectedImageId;
    }

    public int getLabelId() {
        return labelId;
    }
}
