/*
 * Draws a date axis label on two lines when its text contains a line break. The part before the
 * first break goes in bold into a top band one font line high. The rest goes in the default face
 * into the remaining space below. Text without a break is drawn on one line by the base renderer,
 * in the paint's current typeface.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.AxisLabelRenderer;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.DateTimeCategoricalAxis;

/**
 * Date labels under the chart: the first line (day or month name) in bold, the date below it plain.
 */
public class DateAxisLabelRenderer extends AxisLabelRenderer {

    public DateAxisLabelRenderer(DateTimeCategoricalAxis axis) {
        super(axis);
    }

    @Override
    public void renderLabel(Canvas canvas, MajorTickModel tick, String text, RectF slot) {
        int split = text.indexOf('\n');
        // Without a break the text is drawn on a single line, as given.
        if (split < 0) {
            super.renderLabel(canvas, tick, text, slot);
            return;
        }
        float lineHeight = getPaint().getFontSpacing();
        RectF top = new RectF(slot.left, slot.top, slot.right, slot.top + lineHeight);
        RectF bottom = new RectF(slot.left, top.bottom, slot.right, slot.bottom);
        getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        super.renderLabel(canvas, tick, text.substring(0, split), top);
        // Setting the paint back to the default face keeps the second line, and the labels after
        // it, from being drawn bold.
        getPaint().setTypeface(Typeface.DEFAULT);
        // Only the first break splits the text; any later breaks stay in the second part.
        super.renderLabel(canvas, tick, text.substring(split + 1), bottom);
    }
}
