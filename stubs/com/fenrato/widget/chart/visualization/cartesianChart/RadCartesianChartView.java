// Stand-in for the chart library's cartesian chart view (no registry serves the library).
package com.fenrato.widget.chart.visualization.cartesianChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenrato.widget.chart.engine.axes.MajorTickModel;
import com.fenrato.widget.chart.engine.dataPoints.DataPoint;
import com.fenrato.widget.chart.visualization.annotations.cartesian.CartesianGridLineAnnotation;
import com.fenrato.widget.chart.visualization.behaviors.ChartBehavior;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.CartesianAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.CategoricalAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.LinearAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.series.categorical.AreaSeries;
import com.fenrato.widget.chart.visualization.common.ChartCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart of categorical series: categories spread evenly along the horizontal axis with half a
 * category of padding at both ends, values on the vertical linear axis. Labels sit left of and
 * below the plot area. A tap on a drawn point goes to the behaviours.
 */
public class RadCartesianChartView extends View {

    private final ChartCollection<AreaSeries> series = new ChartCollection<>(this);
    private final ChartCollection<CartesianGridLineAnnotation> annotations = new ChartCollection<>(this);
    private final ChartCollection<ChartBehavior> behaviors = new ChartCollection<>(this);
    private final RectF plot = new RectF();
    private final RectF slot = new RectF();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<MajorTickModel> xTicks = new ArrayList<>();
    private final List<String> xLabels = new ArrayList<>();
    private final List<MajorTickModel> yTicks = new ArrayList<>();
    private final List<String> yLabels = new ArrayList<>();
    private CategoricalAxis horizontalAxis;
    private LinearAxis verticalAxis;
    private CartesianChartGrid grid;
    private float downX;
    private float downY;

    public RadCartesianChartView(Context context) {
        this(context, null);
    }

    public RadCartesianChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadCartesianChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        axisPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public List<AreaSeries> getSeries() {
        return series;
    }

    public List<CartesianGridLineAnnotation> getAnnotations() {
        return annotations;
    }

    public List<ChartBehavior> getBehaviors() {
        return behaviors;
    }

    public void setHorizontalAxis(CategoricalAxis axis) {
        horizontalAxis = axis;
        axis.setChart(this);
        invalidateChart();
    }

    public CategoricalAxis getHorizontalAxis() {
        return horizontalAxis;
    }

    public void setVerticalAxis(LinearAxis axis) {
        verticalAxis = axis;
        axis.setChart(this);
        invalidateChart();
    }

    public LinearAxis getVerticalAxis() {
        return verticalAxis;
    }

    public void setGrid(CartesianChartGrid grid) {
        this.grid = grid;
        invalidateChart();
    }

    public void onElementAdded(Object element) {
        if (element instanceof AreaSeries) {
            ((AreaSeries) element).setChart(this);
        } else if (element instanceof ChartBehavior) {
            ((ChartBehavior) element).attach(this);
        }
        invalidateChart();
    }

    public void onElementRemoved(Object element) {
        if (element instanceof AreaSeries) {
            ((AreaSeries) element).setChart(null);
        } else if (element instanceof ChartBehavior) {
            ((ChartBehavior) element).detach();
        }
        invalidateChart();
    }

    /** Lays the chart out again (when it has a size) and redraws it. */
    public void invalidateChart() {
        if (getWidth() > 0 && getHeight() > 0) {
            layoutChart();
        }
        invalidate();
    }

    public RectF getPlotArea() {
        return plot;
    }

    /** Number of categories: the most points any series has. */
    public int getCategoryCount() {
        int count = 0;
        for (AreaSeries s : series) {
            count = Math.max(count, s.model().dataPoints().size());
        }
        return count;
    }

    /** The category of the first series holding that index. */
    public Object getCategory(int index) {
        for (AreaSeries s : series) {
            if (index < s.model().dataPoints().size()) {
                return s.model().dataPoints().get(index).getCategory();
            }
        }
        return null;
    }

    /** Smallest and largest non-empty value over all series, or null when there is none. */
    public double[] getValueRange() {
        double[] range = null;
        for (AreaSeries s : series) {
            for (DataPoint p : s.model().dataPoints()) {
                if (!p.isEmpty()) {
                    if (range == null) {
                        range = new double[]{p.getValue(), p.getValue()};
                    }
                    range[0] = Math.min(range[0], p.getValue());
                    range[1] = Math.max(range[1], p.getValue());
                }
            }
        }
        return range;
    }

    public float categoryToX(int index) {
        int count = Math.max(1, getCategoryCount());
        return plot.left + (index + 0.5f) * plot.width() / count;
    }

    public float valueToY(double value) {
        double min = verticalAxis.getActualMinimum();
        double max = verticalAxis.getActualMaximum();
        return (float) (plot.bottom - (value - min) / (max - min) * plot.height());
    }

    /** Largest point indicator radius of the series (0 without indicators). */
    public float getIndicatorRadius() {
        float radius = 0;
        for (AreaSeries s : series) {
            if (s.getDataPointIndicatorRenderer() != null) {
                radius = Math.max(radius, s.getDataPointIndicatorRenderer().getPointerIndicatorRadius());
            }
        }
        return radius;
    }

    private boolean isReady() {
        return horizontalAxis != null && verticalAxis != null;
    }

    private void collectLabels(CartesianAxis axis, List<MajorTickModel> ticks, List<String> labels) {
        ticks.clear();
        labels.clear();
        ticks.addAll(axis.ticks());
        for (MajorTickModel tick : ticks) {
            labels.add(axis.getLabel(tick));
        }
    }

    private void layoutChart() {
        if (!isReady()) {
            return;
        }
        collectLabels(horizontalAxis, xTicks, xLabels);
        collectLabels(verticalAxis, yTicks, yLabels);

        float labelsWidth = 0;
        float halfLabel = 0;
        for (String label : yLabels) {
            labelsWidth = Math.max(labelsWidth, verticalAxis.getLabelRenderer().measureWidth(label));
            halfLabel = Math.max(halfLabel, verticalAxis.getLabelRenderer().measureHeight(label) / 2);
        }
        if (!yLabels.isEmpty()) {
            labelsWidth += verticalAxis.getLabelMargin();
        }
        float labelsHeight = 0;
        for (String label : xLabels) {
            labelsHeight = Math.max(labelsHeight, horizontalAxis.getLabelRenderer().measureHeight(label));
        }
        if (!xLabels.isEmpty()) {
            labelsHeight += horizontalAxis.getLabelMargin();
        }
        plot.set(getPaddingLeft() + labelsWidth, getPaddingTop() + halfLabel,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - Math.max(labelsHeight, halfLabel));

        for (AreaSeries s : series) {
            for (DataPoint p : s.model().dataPoints()) {
                p.setCenter(categoryToX(p.getIndex()), p.isEmpty() ? plot.bottom : valueToY(p.getValue()));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutChart();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            return;
        }
        layoutChart();
        if (grid != null) {
            grid.draw(canvas, this, yTicks);
        }
        for (AreaSeries s : series) {
            s.draw(canvas, plot);
        }
        drawAxes(canvas);
        for (CartesianGridLineAnnotation annotation : annotations) {
            annotation.draw(canvas, this);
        }
        for (ChartBehavior behavior : behaviors) {
            behavior.onDraw(canvas);
        }
    }

    private void drawAxes(Canvas canvas) {
        float tickLength = 4 * getResources().getDisplayMetrics().density;
        axisPaint.setColor(horizontalAxis.getLineColor());
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, axisPaint);
        axisPaint.setColor(verticalAxis.getLineColor());
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, axisPaint);

        float slotWidth = plot.width() / Math.max(1, xTicks.size());
        for (int i = 0; i < xTicks.size(); i++) {
            float x = categoryToX(xTicks.get(i).virtualIndex());
            axisPaint.setColor(horizontalAxis.getTickColor());
            canvas.drawLine(x, plot.bottom, x, plot.bottom + tickLength, axisPaint);
            slot.set(x - slotWidth / 2, plot.bottom + horizontalAxis.getLabelMargin(), x + slotWidth / 2,
                    plot.bottom + horizontalAxis.getLabelMargin()
                            + horizontalAxis.getLabelRenderer().measureHeight(xLabels.get(i)));
            horizontalAxis.getLabelRenderer().renderLabel(canvas, xTicks.get(i), xLabels.get(i), slot);
        }
        for (int i = 0; i < yTicks.size(); i++) {
            float y = valueToY(yTicks.get(i).value());
            axisPaint.setColor(verticalAxis.getTickColor());
            canvas.drawLine(plot.left - tickLength, y, plot.left, y, axisPaint);
            float height = verticalAxis.getLabelRenderer().measureHeight(yLabels.get(i));
            slot.set(getPaddingLeft(), y - height / 2, plot.left - verticalAxis.getLabelMargin(), y + height / 2);
            verticalAxis.getLabelRenderer().renderLabel(canvas, yTicks.get(i), yLabels.get(i), slot);
        }
    }

    /** The drawn point whose category column holds x, or null. */
    private DataPoint hitTest(float x) {
        if (!isReady()) {
            return null;
        }
        float halfSlot = plot.width() / Math.max(1, getCategoryCount()) / 2;
        for (AreaSeries s : series) {
            for (DataPoint p : s.model().dataPoints()) {
                if (!p.isEmpty() && Math.abs(p.getCenterX() - x) <= halfSlot) {
                    return p;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (behaviors.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    DataPoint point = hitTest(event.getX());
                    for (ChartBehavior behavior : new ArrayList<>(behaviors)) {
                        behavior.onTap(point);
                    }
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}
