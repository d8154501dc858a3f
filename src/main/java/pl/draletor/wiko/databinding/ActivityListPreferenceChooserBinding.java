/*
 * Wraps the activity_list_preference_chooser view tree, exposing the list view of choices and the
 * toolbar above it. The constructor walks the tree into a three-slot array using the static id
 * table, casts slots 1 and 2 to the public fields and slot 0 to the root linear layout. Factories
 * reach the constructor through DataBindingUtil.inflate or through bind after the layout tag
 * check. The only state is a lock-guarded dirty-flag word that invalidateAll sets and
 * executeBindings clears; there are no variables, so binding passes touch no view.
 */
package pl.draletor.wiko.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_list_preference_chooser: a toolbar and the list of choices.
 */
public class ActivityListPreferenceChooserBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is the array slot the constructor casts from; list at 1 and toolbar at
        // 2.
        sViewsWithIds.put(pl.draletor.wiko.R.id.list, 1);
        sViewsWithIds.put(pl.draletor.wiko.R.id.toolbar, 2);
    }
    // views
    @NonNull
    public final android.widget.ListView list;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityListPreferenceChooserBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root and indexes 1 and 2 come from the id table, so adding
        // an id means raising this count and adding a cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (android.widget.ListView) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag on the root is no longer needed after mapping, so it is cleared before
        // setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit that covers this layout and asks the base class to
     * schedule a rebind pass.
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
        // Reads the flags under the same lock executeBindings uses, so a pass that is clearing
        // them is not seen half done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused with false; nothing here can be set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered, so all changes go
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flags; with no expressions there is nothing else to do.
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
    public static pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses DataBindingUtil so the layout id selects this binding type; attachToRoot decides
     * whether the view is added to the parent.
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding>inflate(inflater, pl.draletor.wiko.R.layout.activity_list_preference_chooser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent skips any container's layout params, after which bind checks
     * the tag.
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.draletor.wiko.R.layout.activity_list_preference_chooser, null, false), bindingComponent);
    }
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout is refused with a RuntimeException
        // rather than bound.
        if (!"layout/activity_list_preference_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
