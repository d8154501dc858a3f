// Stand-in for the chart library's point indicator renderer (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart.series.categorical;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;

/** Draws a dot on every non-empty point of its series, with an optional ring in the series colour. */
public class SphericalDataPointIndicatorRenderer {

    private final AreaSeries owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius = 4 * Resources.getSystem().getDisplayMetrics().density;
    private int color;
    private float strokeWidth;

    public SphericalDataPointIndicatorRenderer(AreaSeries owner) {
        this.owner = owner;
        color = owner.getStrokeColor();
    }

    public void setPointerIndicatorRadius(float radius) {
        this.radius = radius;
    }

    public float getPointerIndicatorRadius() {
        return radius;
    }

    public void setPointIndicatorColor(int color) {
        this.color = color;
    }

    public void setPointIndicatorStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void drawDataPointIndicator(Canvas canvas, DataPoint point) {
        float x = (float) point.getCenterX();
        float y = (float) point.getCenterY();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(owner.getStrokeColor());
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
