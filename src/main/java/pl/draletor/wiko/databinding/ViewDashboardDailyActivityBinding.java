/*
 * Holds typed references to the thirteen views of the view_dashboard_daily_activity layout, among
 * them a WheelIndicatorView and the text and icon views beside it. The root LinearLayout takes
 * slot 0 and twelve id-mapped views take slots 1 to 12 of the array that mapBindings fills. With
 * no variables, includes or observed fields, the single dirty bit only records that a pass is due,
 * and executeBindings just clears it. inflate and bind are the entry points, and bind rejects any
 * view whose tag does not name this layout.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dlazaro66.wheelindicatorview.WheelIndicatorView;

import pl.draletor.wiko.R;

public class ViewDashboardDailyActivityBinding extends ViewDataBinding {
    /**
     * No included layouts, so only the id table and the root tag locate views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;
    public final TextView activeTime;
    public final LinearLayout activeTimeContainer;
    public final TextView activityGoal;
    public final TextView activitySteps;
    public final WheelIndicatorView dailyIndicator;
    public final LinearLayout details;
    public final TextView distance;
    private final LinearLayout mboundView0;
    public final LinearLayout otherStepsContainer;
    public final ImageView otherStepsIcon;
    public final TextView otherStepsLabel;
    public final TextView otherStepsValue;
    public final TextView walkingValue;

    static {
        // Slots 1 to 12 are numbered by these puts; the root takes slot 0, which is why the
        // constructor asks mapBindings for 13 slots.
        sViewsWithIds.put(R.id.daily_indicator, 1);
        sViewsWithIds.put(R.id.details, 2);
        sViewsWithIds.put(R.id.activity_goal, 3);
        sViewsWithIds.put(R.id.activity_steps, 4);
        sViewsWithIds.put(R.id.active_time_container, 5);
        sViewsWithIds.put(R.id.active_time, 6);
        sViewsWithIds.put(R.id.distance, 7);
        sViewsWithIds.put(R.id.walking_value, 8);
        sViewsWithIds.put(R.id.other_steps_container, 9);
        sViewsWithIds.put(R.id.other_steps_icon, 10);
        sViewsWithIds.put(R.id.other_steps_value, 11);
        sViewsWithIds.put(R.id.other_steps_label, 12);
    }

    public ViewDashboardDailyActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field ids, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // Every cast below depends on these slot numbers matching the layout; a mismatch fails
        // with a ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activeTime = (TextView) bindings[6];
        this.activeTimeContainer = (LinearLayout) bindings[5];
        this.activityGoal = (TextView) bindings[3];
        this.activitySteps = (TextView) bindings[4];
        this.dailyIndicator = (WheelIndicatorView) bindings[1];
        this.details = (LinearLayout) bindings[2];
        this.distance = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view matched by tag, and its tag is cleared once it is captured.
        this.mboundView0.setTag(null);
        this.otherStepsContainer = (LinearLayout) bindings[9];
        this.otherStepsIcon = (ImageView) bindings[10];
        this.otherStepsLabel = (TextView) bindings[12];
        this.otherStepsValue = (TextView) bindings[11];
        this.walkingValue = (TextView) bindings[8];
        // Attaches this binding to the root view; invalidateAll must follow, because it schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; assigning it replaces the initial all-bits value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass, since no view here is bound to
            // an expression.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ViewDashboardDailyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDailyActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and builds the binding, and the cast relies on this
        // resource producing this class.
        return (ViewDashboardDailyActivityBinding) DataBindingUtil.inflate(inflater, R.layout.view_dashboard_daily_activity, root, attachToRoot, bindingComponent);
    }

    public static ViewDashboardDailyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDailyActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.view_dashboard_daily_activity, null, false), bindingComponent);
    }

    public static ViewDashboardDailyActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDailyActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other view, including one with a null tag, throws with its tag in the message.
        if ("layout/view_dashboard_daily_activity_0".equals(view.getTag())) {
            return new ViewDashboardDailyActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
