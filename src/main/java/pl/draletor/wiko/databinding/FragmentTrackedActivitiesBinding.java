/*
 * Wraps an inflated fragment_tracked_activities layout so callers reach its root FrameLayout and
 * its RecyclerView through fields instead of view lookups. Every inflate overload ends in the
 * constructor. Either DataBindingUtil inflates the layout, or the layout is inflated with no
 * parent and handed to bind, which checks the root's tag first. The constructor fills fields from
 * an index-mapped array and marks the binding dirty. executeBindings then only clears the flags,
 * because the layout binds no variables.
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
 * Holds the views of fragment_tracked_activities: the list of tracked sports.
 */
public class FragmentTrackedActivitiesBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the RecyclerView's id to slot 1 of the bindings array; slot 0 is always the root.
        sViewsWithIds.put(R.id.sports_recycler_view, 1);
    }
    /**
     * -1 sets every bit, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView sportsRecyclerView;

    public FragmentTrackedActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the slot count: the root at index 0 and the RecyclerView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sportsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout; requestRebind then schedules executeBindings.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the same lock, so an invalidateAll that runs
            // after this point dirties the binding again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentTrackedActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTrackedActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTrackedActivitiesBinding>inflate(inflater, R.layout.fragment_tracked_activities, root, attachToRoot, bindingComponent);
    }

    public static FragmentTrackedActivitiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTrackedActivitiesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached; bind must still confirm that the root is this
        // layout's.
        return bind(inflater.inflate(R.layout.fragment_tracked_activities, null, false), bindingComponent);
    }

    public static FragmentTrackedActivitiesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTrackedActivitiesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, fails here with a RuntimeException instead of a bad cast during mapping.
        if (!"layout/fragment_tracked_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTrackedActivitiesBinding(bindingComponent, view);
    }
}
