/*
 * Wraps an inflated activity_alarms view tree and exposes its id-bearing views as final fields.
 * The static inflate and bind factories either inflate the layout or check the root's layout tag,
 * then call the constructor, which walks the tree into an array and casts each slot to a field.
 * One dirty-flag word, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings; with no variables, a rebind pass changes no view.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import pl.draletor.wiko.R;

/**
 * Binding for activity_alarms: the toolbar, the fragment container and the coordinator layout the
 * alarm-limit snackbar is shown in. No variables or expressions.
 */
public class ActivityAlarmsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
     * match the casts in the constructor: R.id.toolbar at 1 is why bindings[1] becomes the
     * Toolbar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;
    public final FrameLayout container;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActivityAlarmsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is the root at slot 0 plus the two mapped ids, so it has to grow with the
        // map.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then links the root view to
        // this binding.
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
     * Returns false for every id, because this binding has no variables to accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAlarmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlarmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlarmsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_alarms, root, attachToRoot, bindingComponent);
    }

    public static ActivityAlarmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlarmsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not resolved against any container;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_alarms, null, false), bindingComponent);
    }

    public static ActivityAlarmsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlarmsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; a null or different tag falls through
        // to the exception.
        if ("layout/activity_alarms_0".equals(view.getTag())) {
            return new ActivityAlarmsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
