/*
 * Binds view_wizard_gender, whose root is itself a GenderIconView holding two ImageViews with the
 * ids icon and selected_icon. The root sits in slot 0 and the two images in slots 1 and 2. All
 * inflate and bind overloads reach the constructor through the tag check in bind. The constructor
 * maps the tree and requests one rebind. There are no variables, so that rebind only resets the
 * dirty flag and leaves the views as the layout created them.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

/**
 * Binding for view_wizard_gender: one option of a two-options page, a GenderIconView holding the
 * plain and the selected icon. No variables.
 */
public class ViewWizardGenderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the plain icon and slot 2 is the selected icon. The constructor casts both to
        // ImageView.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.selected_icon, 2);
    }
    // views
    public final android.widget.ImageView icon;
    /**
     * Exposes the layout root itself, typed as the custom view, so callers use it without a cast.
     */
    public final pl.draletor.wiko.screens.wizard.GenderIconView iconView;
    public final android.widget.ImageView selectedIcon;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewWizardGenderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two id-mapped images.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (android.widget.ImageView) bindings[1];
        this.iconView = (pl.draletor.wiko.screens.wizard.GenderIconView) bindings[0];
        // Clears the root's layout tag, which the bind check compared, once mapping is done.
        this.iconView.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 under the lock so the write cannot interleave with the read-and-reset
                // in executeBindings. requestRebind is then called without holding the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until the first executeBindings, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id because nothing is observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is copied and zeroed atomically under the lock. No view is updated, because
            // no expressions exist.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ViewWizardGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewWizardGenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind in one step. With attachToRoot true, the icon view
        // is added to the parent.
        return android.databinding.DataBindingUtil.<ViewWizardGenderBinding>inflate(inflater, R.layout.view_wizard_gender, root, attachToRoot, bindingComponent);
    }
    public static ViewWizardGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewWizardGenderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then passes the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.view_wizard_gender, null, false), bindingComponent);
    }
    public static ViewWizardGenderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewWizardGenderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout, or one whose tag is null, throws a RuntimeException naming
        // the tag it found.
        if (!"layout/view_wizard_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWizardGenderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
