// Stand-in for the chart library's cartesian grid (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;

import java.util.List;

/**
 * Horizontal lines at the vertical axis's major ticks. The render mode is a set of flags: 1 the
 * first (lowest) tick, 2 the inner ticks, 4 the last tick. Strip lines are not drawn.
 */
public class CartesianChartGrid {

    private static final int FIRST = 1;
    private static final int INNER = 2;
    private static final int LAST = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int majorYLinesRenderMode = FIRST | INNER | LAST;

    public CartesianChartGrid() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x40808080);
        paint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density);
    }

    public void setMajorYLinesRenderMode(int mode) {
        majorYLinesRenderMode = mode;
    }

    public void setStripLinesVisibility(int visibility) {
    }

    public void draw(Canvas canvas, RadCartesianChartView chart, List<MajorTickModel> yTicks) {
        RectF plot = chart.getPlotArea();
        for (int i = 0, n = yTicks.size(); i < n; i++) {
            int flag = i == 0 ? FIRST : i == n - 1 ? LAST : INNER;
            if ((majorYLinesRenderMode & flag) != 0) {
                float y = chart.valueToY(yTicks.get(i).value());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
        }
    }
}
