// Stand-in for the chart library's grid line annotation (no registry serves the library).
package com.fenrato.widget.chart.visualization.annotations.cartesian;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.CartesianAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.CategoricalAxis;

/**
 * A line across the plot at one value of an axis: horizontal for a value of the vertical axis,
 * vertical for a category of the horizontal axis.
 */
public class CartesianGridLineAnnotation {

    private final CartesianAxis axis;
    private final Object value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean clipToPlotArea = true;
    private boolean visible = true;

    public CartesianGridLineAnnotation(CartesianAxis axis, Object value) {
        this.axis = axis;
        this.value = value;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xff808080);
        paint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density);
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setStrokeEffect(PathEffect effect) {
        paint.setPathEffect(effect);
    }

    public void setClipToPlotArea(boolean clipToPlotArea) {
        this.clipToPlotArea = clipToPlotArea;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void draw(Canvas canvas, RadCartesianChartView chart) {
        if (!visible) {
            return;
        }
        RectF plot = chart.getPlotArea();
        path.reset();
        if (axis == chart.getVerticalAxis()) {
            float y = chart.valueToY(((Number) value).doubleValue());
            if (clipToPlotArea && (y < plot.top || y > plot.bottom)) {
                return;
            }
            path.moveTo(clipToPlotArea ? plot.left : 0, y);
            path.lineTo(clipToPlotArea ? plot.right : chart.getWidth(), y);
        } else if (axis == chart.getHorizontalAxis()) {
            int index = ((CategoricalAxis) axis).indexOf(value);
            if (index < 0) {
                return;
            }
            float x = chart.categoryToX(index);
            path.moveTo(x, clipToPlotArea ? plot.top : 0);
            path.lineTo(x, clipToPlotArea ? plot.bottom : chart.getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
