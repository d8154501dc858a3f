/*
 * Drives a goal-history activity the way a user would under Robolectric. The activity is built,
 * then laid out at 1080x1920 after every step that changes the screen. Charts are found by their
 * page fragment's offset and read from their last series; a tap is a touch down and up at a
 * point's centre. The details container is read by position: child 0 is the header, then rows of
 * two cells.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrato.widget.chart.engine.dataPoints.DataPoint;
import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import pl.draletor.wiko.R;

import static org.robolectric.Shadows.shadowOf;

/** A goal history screen driven as a user would: laid out on a phone-sized window, charts tapped. */
public class GoalScreen {

    public final FragmentActivity activity;

    public GoalScreen(Class<? extends FragmentActivity> screen) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // the first layout.
        activity = Robolectric.buildActivity(screen).setup().get();
        layout();
    }

    public void layout() {
        // Three rounds of measure, layout and one second of looper time, so work posted during one
        // round is laid out by the next.
        for (int i = 0; i < 3; i++) {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // Runs main-looper tasks due within one second of simulated time, delayed posts
            // included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    public void showPage(int page) {
        ((ViewPager) activity.findViewById(R.id.chart_view_pager)).setCurrentItem(page, false);
        layout();
    }

    /** The chart of the page that lies the given number of periods back (0 or negative). */
    public RadCartesianChartView chart(int offset) {
        // Chart pages are child fragments of the fragment in R.id.container, so only pages the
        // ViewPager has already created can be found.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (page instanceof AbstractGoalChartFragment && ((AbstractGoalChartFragment) page).getOffset() == offset) {
                return page.getView().findViewById(R.id.chart);
            }
        }
        // Fails the test and names the requested offset when no created page matches it.
        throw new AssertionError("no chart page " + offset);
    }

    public static List<DataPoint> points(RadCartesianChartView chart) {
        // Only the last series is read.
        return chart.getSeries().get(chart.getSeries().size() - 1).model().dataPoints();
    }

    public static List<Double> values(RadCartesianChartView chart) {
        List<Double> values = new ArrayList<>();
        for (DataPoint point : points(chart)) {
            // getValue can be null for a period without records, as the tests expect.
            values.add(point.getValue());
        }
        return values;
    }

    public void tap(RadCartesianChartView chart, int index) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at the point's horizontal centre; y is fixed at 10.
        float x = (float) points(chart).get(index).getCenterX();
        // A down and an up at the same place and time form a tap; metaState 0 means no modifier
        // keys are held.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        // Lays out again so the details chosen by the tap are drawn before they are read.
        layout();
    }

    public ViewGroup details() {
        return activity.findViewById(R.id.details_container);
    }

    /** A text of the details header (header_text, subheader_text). */
    public String header(int id) {
        return ((TextView) details().getChildAt(0).findViewById(id)).getText().toString();
    }

    /** Header text of the n-th detail cell, counting rows of two from the first row. */
    public String detail(int n) {
        // E.g. n = 3 reads row 2, cell 1, and n = 4 reads row 3, cell 0.
        ViewGroup row = (ViewGroup) details().getChildAt(1 + n / 2);
        return ((TextView) row.getChildAt(n % 2).findViewById(R.id.header_text)).getText().toString();
    }

    /** Visibility of the details rows after the header. */
    public List<Integer> rowVisibility() {
        List<Integer> ret = new ArrayList<>();
        for (int i = 1; i < details().getChildCount(); i++) {
            ret.add(details().getChildAt(i).getVisibility());
        }
        return ret;
    }

    public static String capitalised(String text) {
        // Upper-cases only the first character; an empty string throws
        // StringIndexOutOfBoundsException.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
