/*
 * Binds an inflated activity_sleep_goal tree: a linear layout root, the toolbar, its title and the
 * fragment container. The constructor maps the tree into a four-slot array by the static id table
 * and casts each slot to a field. The static factories get there through DataBindingUtil or
 * through bind's tag check. invalidateAll and executeBindings share one flag word under the
 * instance lock; no variables exist, so a rebind pass only clears it.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.draletor.wiko.R;

/**
 * Binding for activity_sleep_goal: the toolbar with its title and the fragment container. No variables or
 * expressions.
 */
public class ActivitySleepGoalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is the array slot cast in the constructor; toolbar at 1 is why bindings[1]
     * becomes the Toolbar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so pending work is reported until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;
    public final FrameLayout container;
    public final TextView title;
    public final Toolbar toolbar;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public ActivitySleepGoalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids from the table; this count has to grow with
        // the table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is cleared from the root once it is mapped, and setRootTag then links the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the layout, since there are no separate variables to mark.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id because this binding has no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only copies and zeroes the flags, after which hasPendingBindings returns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivitySleepGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySleepGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySleepGoalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sleep_goal, root, attachToRoot, bindingComponent);
    }

    public static ActivitySleepGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySleepGoalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the root without container layout params; bind then validates the
        // tag.
        return bind(inflater.inflate(R.layout.activity_sleep_goal, null, false), bindingComponent);
    }

    public static ActivitySleepGoalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySleepGoalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with exactly this tag is bound; a null or different tag ends in the
        // exception below.
        if ("layout/activity_sleep_goal_0".equals(view.getTag())) {
            return new ActivitySleepGoalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
