// Stand-in for the chart library's area series (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart.series.categorical;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;
import com.fenrato.widget.chart.engine.databinding.DataPointBinding;
import com.fenrato.widget.chart.engine.series.ChartSeriesModel;
import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * A line through the points of its data with the area below it filled; one point per data item in
 * data order, and an item whose bound value is null makes an empty point that breaks the line.
 */
public class AreaSeries {

    private final ChartSeriesModel model = new ChartSeriesModel();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DataPointBinding categoryBinding;
    private DataPointBinding valueBinding;
    private Iterable<?> data;
    private SphericalDataPointIndicatorRenderer indicatorRenderer;
    private RadCartesianChartView chart;

    public AreaSeries() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x404080ff);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(0xff4080ff);
        strokePaint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setCategoryBinding(DataPointBinding categoryBinding) {
        this.categoryBinding = categoryBinding;
        rebuild();
    }

    public void setValueBinding(DataPointBinding valueBinding) {
        this.valueBinding = valueBinding;
        rebuild();
    }

    public void setData(Iterable<?> data) {
        this.data = data;
        rebuild();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidateChart();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidateChart();
    }

    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    public void setStrokeThickness(float thickness) {
        strokePaint.setStrokeWidth(thickness);
        invalidateChart();
    }

    public void setDataPointIndicatorRenderer(SphericalDataPointIndicatorRenderer renderer) {
        indicatorRenderer = renderer;
        invalidateChart();
    }

    public SphericalDataPointIndicatorRenderer getDataPointIndicatorRenderer() {
        return indicatorRenderer;
    }

    public ChartSeriesModel model() {
        return model;
    }

    public void setChart(RadCartesianChartView chart) {
        this.chart = chart;
    }

    private void invalidateChart() {
        if (chart != null) {
            chart.invalidateChart();
        }
    }

    private void rebuild() {
        List<DataPoint> points = new ArrayList<>();
        if (data != null && valueBinding != null) {
            int index = 0;
            for (Object item : data) {
                Object category = categoryBinding != null ? categoryBinding.getValue(item) : index;
                Object value = valueBinding.getValue(item);
                points.add(new DataPoint(item, category,
                        value == null ? null : ((Number) value).doubleValue(), index));
                index++;
            }
        }
        model.setDataPoints(points);
        invalidateChart();
    }

    /** Draws the series from the points' laid-out centres, the area down to the plot's bottom. */
    public void draw(Canvas canvas, RectF plot) {
        List<DataPoint> points = model.dataPoints();
        Path area = new Path();
        Path line = new Path();
        DataPoint runStart = null;
        DataPoint previous = null;
        for (DataPoint point : points) {
            float x = (float) point.getCenterX();
            float y = (float) point.getCenterY();
            if (point.isEmpty()) {
                closeArea(area, runStart, previous, plot);
                runStart = null;
            } else if (runStart == null) {
                runStart = point;
                area.moveTo(x, plot.bottom);
                area.lineTo(x, y);
                line.moveTo(x, y);
            } else {
                area.lineTo(x, y);
                line.lineTo(x, y);
            }
            previous = point;
        }
        closeArea(area, runStart, previous, plot);

        canvas.save();
        canvas.clipRect(plot);
        canvas.drawPath(area, fillPaint);
        canvas.drawPath(line, strokePaint);
        canvas.restore();

        if (indicatorRenderer != null) {
            for (DataPoint point : points) {
                if (!point.isEmpty()) {
                    indicatorRenderer.drawDataPointIndicator(canvas, point);
                }
            }
        }
    }

    private static void closeArea(Path area, DataPoint runStart, DataPoint last, RectF plot) {
        if (runStart != null) {
            area.lineTo((float) last.getCenterX(), plot.bottom);
            area.close();
        }
    }
}
