// Stand-in for the chart library's axis label renderer (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart.axes;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;

/**
 * Draws an axis label, one line per "\n": centred under the tick on a horizontal axis, right-aligned
 * beside it on a vertical axis. Subclasses may restyle getPaint() or override renderLabel.
 */
public class AxisLabelRenderer {

    private final CartesianAxis owner;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public AxisLabelRenderer(CartesianAxis owner) {
        this.owner = owner;
        paint.setColor(0xff808080);
        paint.setTextSize(12 * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public TextPaint getPaint() {
        return paint;
    }

    public float measureWidth(String text) {
        if (text.isEmpty()) {
            return 0;
        }
        float width = 0;
        for (String line : text.split("\n")) {
            width = Math.max(width, paint.measureText(line));
        }
        return width;
    }

    public float measureHeight(String text) {
        return text.isEmpty() ? 0 : text.split("\n").length * paint.getFontSpacing();
    }

    /** The slot is the label's box: below the tick for a horizontal axis, left of it for a vertical one. */
    public void renderLabel(Canvas canvas, MajorTickModel tick, String text, RectF slot) {
        String[] lines = text.split("\n");
        float lineHeight = paint.getFontSpacing();
        float x;
        if (owner.isVertical()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = slot.right;
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = slot.centerX();
        }
        float y = slot.centerY() - lines.length * lineHeight / 2 - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
    }
}
