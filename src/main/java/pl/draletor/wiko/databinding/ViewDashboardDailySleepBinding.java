/*
 * Gives direct references to the views of the view_dashboard_daily_sleep layout, so callers can
 * reach them without searching the view tree each time. The static table places seven view ids in
 * slots 1 to 7 of an eight-slot array, with slot 0 holding the root. The constructor has
 * mapBindings fill that array and casts each slot into a field. The inflate and bind factories
 * create instances either through DataBindingUtil or through bind, which first checks the root's
 * layout tag. No variables are declared, so the dirty flags only record that a first pass is
 * pending.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

public class ViewDashboardDailySleepBinding extends ViewDataBinding {

    /**
     * No other layouts are included here, so mapBindings gets no include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; these slot numbers must match the
     * indexes the constructor casts, or a cast fails or a field gets the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.daily_indicator, 1);
        sViewsWithIds.put(R.id.details, 2);
        sViewsWithIds.put(R.id.activity_goal, 3);
        sViewsWithIds.put(R.id.last_night, 4);
        sViewsWithIds.put(R.id.average, 5);
        sViewsWithIds.put(R.id.trend_icon, 6);
        sViewsWithIds.put(R.id.trend, 7);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1; any nonzero
     * value means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView activityGoal;
    public final android.widget.TextView average;
    public final com.dlazaro66.wheelindicatorview.WheelIndicatorView dailyIndicator;
    public final android.widget.LinearLayout details;
    public final android.widget.TextView lastNight;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView trend;
    public final android.widget.ImageView trendIcon;

    public ViewDashboardDailySleepBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 8 is one more than the highest slot in sViewsWithIds, because slot 0 is
        // reserved for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityGoal = (android.widget.TextView) bindings[3];
        this.average = (android.widget.TextView) bindings[5];
        this.dailyIndicator = (com.dlazaro66.wheelindicatorview.WheelIndicatorView) bindings[1];
        this.details = (android.widget.LinearLayout) bindings[2];
        this.lastNight = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root; setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.trend = (android.widget.TextView) bindings[7];
        this.trendIcon = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, as hasPendingBindings and executeBindings do, because all three read or
        // write the same flags.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll arriving after this
        // leaves a nonzero value for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewDashboardDailySleepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDailySleepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, adding the root to the
        // parent only when attachToRoot is true.
        return (ViewDashboardDailySleepBinding) DataBindingUtil.inflate(inflater, R.layout.view_dashboard_daily_sleep, root, attachToRoot, bindingComponent);
    }

    public static ViewDashboardDailySleepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDailySleepBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container, and then checks and wraps the root via bind.
        return bind(inflater.inflate(R.layout.view_dashboard_daily_sleep, null, false), bindingComponent);
    }

    public static ViewDashboardDailySleepBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDailySleepBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant keeps a null tag from causing a NullPointerException; a
        // null or foreign tag throws instead.
        if (!"layout/view_dashboard_daily_sleep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDashboardDailySleepBinding(bindingComponent, view);
    }
}
