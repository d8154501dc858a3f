package pl.draletor.wiko.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the map layout: one MapView that is also the root, with no variables or includes.
 */
public class ViewTrackedActivityMapBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id lookup, the only slot is the tagged root at index 0, hence a
        // count of 1 in the constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.google.android.gms.maps.MapView map;

    public ViewTrackedActivityMapBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.map = (com.google.android.gms.maps.MapView) bindings[0];
        // The tag is cleared after the MapView is taken from the array, so it no longer looks like
        // an unbound layout root.
        this.map.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag schedules one rebind; with no expressions the pass only
                // clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock is all this pass does, which lets hasPendingBindings report
        // false afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root The root view that the binding layout will be a child of
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root The root view that the binding layout will be a child of
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding>inflate(inflater, pl.draletor.wiko.R.layout.view_tracked_activity_map, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.draletor.wiko.R.layout.view_tracked_activity_map, null, false), bindingComponent);
    }
    /**
     * RootViews of binding layout must be set only once. Either returned when binding is created
     * or by calling setRootView.
     * @param view The binding layout's rootView
     * @return a binding bound to the view
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * RootViews of binding layout must be set only once. Either returned when binding is created
     * or by calling setRootView.
     * @param view The binding layout's rootView
     * @return a binding bound to the view
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; a null tag fails here as well.
        if (!"layout/view_tracked_activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding(bindingComponent, view);
    }
}
