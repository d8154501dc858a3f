// Stand-in for the chart library's tooltip behaviour (no registry serves the library).
package com.fenrato.widget.chart.visualization.behaviors;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

/**
 * Shows the adapter's view for one point, drawn on the chart just above the point and kept inside
 * the chart's bounds.
 */
public class ChartTooltipBehavior extends ChartBehavior {

    private TooltipAdapter contentAdapter;
    private DataPoint openPoint;
    private View content;

    public ChartTooltipBehavior(Context context) {
    }

    /** NONE, the only mode, is how it always works: taps do not open the tooltip. */
    public void setTriggerMode(TooltipTriggerMode triggerMode) {
    }

    public void setContentAdapter(TooltipAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    public void open(DataPoint point) {
        content = contentAdapter.getView(point);
        openPoint = content != null ? point : null;
        if (content != null) {
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        invalidateChart();
    }

    public void forceClose() {
        openPoint = null;
        content = null;
        invalidateChart();
    }

    private void invalidateChart() {
        if (getChart() != null) {
            getChart().invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (openPoint == null) {
            return;
        }
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        float left = (float) openPoint.getCenterX() - w / 2f;
        float top = (float) openPoint.getCenterY() - h - getChart().getIndicatorRadius();
        left = Math.max(0, Math.min(left, getChart().getWidth() - w));
        top = Math.max(0, Math.min(top, getChart().getHeight() - h));
        canvas.save();
        canvas.translate(left, top);
        content.draw(canvas);
        canvas.restore();
    }
}
