/*
 * Binds fragment_goal_chart to typed references for its chart view and its progress bar. The
 * static table gives the chart slot 1 and the progress bar slot 2, and mapBindings fills those
 * slots for the constructor's casts. The dirty word only marks whether a pass is due: it is set at
 * construction and by invalidateAll, and cleared by executeBindings. No view is changed by the
 * binding itself.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;

import pl.draletor.wiko.R;

/**
 * Binding for fragment_goal_chart: one chart page with its loading progress. No variables or
 * expressions.
 */
public class FragmentGoalChartBinding extends ViewDataBinding {
    /**
     * Null because the layout includes nothing, so only the root and two ids are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll narrows the word to the value 1.
     */
    private long mDirtyFlags = -1;
    public final RadCartesianChartView chart;
    public final ProgressBar progress;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public FragmentGoalChartBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the chart at 1 and the progress bar at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chart = (RadCartesianChartView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices, since no expression needs finer tracking.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock, so an invalidateAll racing with this pass keeps its bit.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentGoalChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoalChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Resolved through DataBindingUtil by layout id, honouring root and attachToRoot.
        return (FragmentGoalChartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_goal_chart, root, attachToRoot, bindingComponent);
    }

    public static FragmentGoalChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoalChartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout params are not applied, and then
        // tag-checked in bind.
        return bind(inflater.inflate(R.layout.fragment_goal_chart, null, false), bindingComponent);
    }

    public static FragmentGoalChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGoalChartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; any other tag, or a null one, throws.
        if ("layout/fragment_goal_chart_0".equals(view.getTag())) {
            return new FragmentGoalChartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
