package pl.draletor.wiko.screens.activity_goal;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.AxisLabelRenderer;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.LinearAxis;

/**
 * Value labels beside the chart; the goal tick, whose label is a word and not a number, is bold.
 */
public class GoalAxisLabelRenderer extends AxisLabelRenderer {

    public GoalAxisLabelRenderer(LinearAxis axis) {
        super(axis);
    }

    @Override
    public void renderLabel(Canvas canvas, MajorTickModel tick, String text, RectF slot) {
        // Anything but an optional minus and digits counts as the goal. "-20" stays plain, but
        // "7.5" or "1,000" would be bold.
        boolean isGoal = !text.matches("-?\\d+");
        getPaint().setTypeface(isGoal ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        super.renderLabel(canvas, tick, text, slot);
    }
}
