/*
 * Binds the activity_tracked_activities layout to typed view references. A static id-to-slot table
 * drives mapBindings, the constructor casts each slot to its field, and the static inflate and
 * bind methods are the only ways shown to obtain an instance. The layout has no variables or
 * expressions, so the dirty flag only records that a first pass is due, and executeBindings just
 * clears it.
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

/**
 * Holds the views of activity_tracked_activities: toolbar, title and the fragment container.
 */
public class ActivityTrackedActivitiesBinding extends ViewDataBinding {

    /**
     * Null because nothing is included, so mapBindings resolves only the root and the views listed
     * in sViewsWithIds.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the numbering here starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single
     * full-rebind bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout container;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityTrackedActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 sizes the array: the root plus the three ids above. Each cast below must use
        // the slot chosen in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Queues a first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variable is accepted, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a rebind requested during the pass
            // sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
    }

    public static ActivityTrackedActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrackedActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding by layout id and honours root and attachToRoot.
        return DataBindingUtil.<ActivityTrackedActivitiesBinding>inflate(inflater, R.layout.activity_tracked_activities, root, attachToRoot, bindingComponent);
    }

    public static ActivityTrackedActivitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrackedActivitiesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the view is not attached, and its root layout params are not applied;
        // the result then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_tracked_activities, null, false), bindingComponent);
    }

    public static ActivityTrackedActivitiesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrackedActivitiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view from another layout, or one with a null tag, throws
        // here instead of producing a binding with wrong casts.
        if (!"layout/activity_tracked_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrackedActivitiesBinding(bindingComponent, view);
    }
}
