/*
 * Binds the activity_dfu tree: a frame layout root holding two parallax image views, a progress
 * bar and a progress text. The constructor fills a five-slot array from the static id table, casts
 * the slots into the public view fields and tags the root with this binding. The static factories
 * lead to that constructor, either through DataBindingUtil or after bind confirms the root's
 * layout tag. A single dirty-flag word, touched only under the instance lock, is raised by
 * invalidateAll and cleared by executeBindings; no expressions exist, so no view is ever written.
 */
package pl.draletor.wiko.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_dfu: the two parallax backgrounds and the transfer progress.
 */
public class ActivityDfuBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide which array index each field reads: background is 1,
        // progressBar 2, progressText 3, secondary 4.
        sViewsWithIds.put(pl.draletor.wiko.R.id.background, 1);
        sViewsWithIds.put(pl.draletor.wiko.R.id.progressBar, 2);
        sViewsWithIds.put(pl.draletor.wiko.R.id.progressText, 3);
        sViewsWithIds.put(pl.draletor.wiko.R.id.secondary, 4);
    }
    // views
    @NonNull
    public final com.fenrato.widget.parallax.ParallaxImageView background;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final com.fenrato.widget.parallax.ParallaxImageView secondary;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDfuBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at index 0 plus the four ids above; the count must track the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.background = (com.fenrato.widget.parallax.ParallaxImageView) bindings[1];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressText = (android.widget.TextView) bindings[3];
        this.secondary = (com.fenrato.widget.parallax.ParallaxImageView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is dropped after mapping, and setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * The flags field is declared at the end of the class, but its initializer runs as soon as
     * super(...) returns, before the constructor reaches this method, so the 1 written here is not
     * overwritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses any variable id with false, as this binding declares none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only takes and clears the flags under the lock; there are no bound values to
        // push into views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static pl.draletor.wiko.databinding.ActivityDfuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into the optional parent and lets DataBindingUtil match the layout id to this
     * binding type.
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityDfuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.draletor.wiko.databinding.ActivityDfuBinding>inflate(inflater, pl.draletor.wiko.R.layout.activity_dfu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityDfuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root gets no layout params from a container, then hands
     * the view to bind.
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityDfuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.draletor.wiko.R.layout.activity_dfu, null, false), bindingComponent);
    }
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityDfuBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityDfuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this layout's marker, including a null tag,
        // with a RuntimeException.
        if (!"layout/activity_dfu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new pl.draletor.wiko.databinding.ActivityDfuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
