/*
 * Tooltip behaviour for the goal charts, plus an adapter that builds the view of each tooltip. The
 * view is a centred white TextView on a background chosen by the caller. Its text is the selected
 * point's value, run through a converter the caller supplies. A point with no value gets no view.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrato.android.common.Function;
import com.fenrato.widget.chart.engine.dataPoints.DataPoint;
import com.fenrato.widget.chart.visualization.behaviors.ChartTooltipBehavior;
import com.fenrato.widget.chart.visualization.behaviors.TooltipAdapter;

/**
 * Tooltip of the goal charts: a small label over the selected point.
 */
public class WikoChartTooltipBehaviour extends ChartTooltipBehavior {

    /**
     * The context goes straight to the base tooltip behaviour.
     */
    public WikoChartTooltipBehaviour(Context context) {
        super(context);
    }

    /**
     * Shows the point's value, formatted by the controller's converter, on the given background.
     */
    public static class CustomTooltipAdapter implements TooltipAdapter {

        /**
         * Used to create a tooltip TextView on every call.
         */
        private final Context context;
        /**
         * Drawable resource id set as the tooltip's background.
         */
        private final int backgroundRes;
        /**
         * Turns the point's raw value into the text shown.
         */
        private final Function<Object, String> valueConverter;

        public CustomTooltipAdapter(Context context, int backgroundRes, Function<Object, String> valueConverter) {
            this.context = context;
            this.backgroundRes = backgroundRes;
            this.valueConverter = valueConverter;
        }

        @Override
        public View getView(DataPoint point) {
            // A point with no value gets null instead of a view, so the converter is never handed
            // null.
            if (point.getValue() == null) {
                return null;
            }
            // A new view is built on every call and none is reused.
            TextView textView = new TextView(context);
            textView.setBackgroundResource(backgroundRes);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setText(valueConverter.apply(point.getValue()));
            return textView;
        }
    }
}
