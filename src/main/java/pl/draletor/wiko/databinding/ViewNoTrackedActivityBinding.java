/*
 * Binds view_no_tracked_activity, whose only exposed view is its root LinearLayout. The inflate
 * overloads either let DataBindingUtil inflate and bind the layout, or inflate it with no parent
 * and pass it to bind. bind accepts the view only if it carries this layout's root tag. There are
 * no includes, id'd inner views or variables, so the binding's only state is its dirty flag.
 * invalidateAll sets that flag, and executeBindings clears it.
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
 * Holds the root of view_no_tracked_activity, the empty state shown while no sport is stored.
 */
public class ViewNoTrackedActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No inner view has an id, so there is no id-to-slot map and the root is reached by position
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;

    public ViewNoTrackedActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 1 slot, holding only the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after the root is read from slot 0.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout; requestRebind schedules executeBindings.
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
        // No variables exist here, so every id is refused.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under one lock, so an invalidateAll that comes later is
            // not lost.
            mDirtyFlags = 0;
        }
    }

    public static ViewNoTrackedActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNoTrackedActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewNoTrackedActivityBinding>inflate(inflater, R.layout.view_no_tracked_activity, root, attachToRoot, bindingComponent);
    }

    public static ViewNoTrackedActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNoTrackedActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so bind's tag check protects the mapping.
        return bind(inflater.inflate(R.layout.view_no_tracked_activity, null, false), bindingComponent);
    }

    public static ViewNoTrackedActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNoTrackedActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws a RuntimeException that reports the tag it
        // found.
        if (!"layout/view_no_tracked_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNoTrackedActivityBinding(bindingComponent, view);
    }
}
