// Stand-in for the wheel indicator library's item (no registry serves the library).
package com.dlazaro66.wheelindicatorview;

/** One arc of the wheel: its share of the full circle (0..1) and its colour. */
public class WheelIndicatorItem {

    private final float weight;
    private final int color;

    public WheelIndicatorItem(float weight, int color) {
        this.weight = weight;
        this.color = color;
    }

    public float getWeight() {
        return weight;
    }

    public int getColor() {
        return color;
    }
}
