/*
 * Binds the view_wizard_bottom_buttons layout and exposes its back and next buttons for callers to
 * wire up. The root LinearLayout is slot 0 and the two buttons are slots 1 and 2. Every static
 * factory funnels into bind, which checks the root tag before constructing. The constructor maps
 * the views, drops the root tag and requests a rebind. That rebind only clears the dirty flag,
 * because nothing in the layout is data-bound.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

/**
 * Binding for view_wizard_bottom_buttons: the back and next buttons at the bottom of a wizard
 * page. No variables.
 */
public class ViewWizardBottomButtonsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the constructor: 1 is the back button and 2 is the
        // next button.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.next_button, 2);
    }
    // views
    public final android.widget.Button backButton;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button nextButton;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewWizardBottomButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.Button) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain layout tag from the root after mapping.
        this.mboundView0.setTag(null);
        this.nextButton = (android.widget.Button) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag the layout defines, under the same lock that
                // executeBindings takes to reset it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has run once after construction or after the last
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no cases, every id falls through to false, so a caller learns that the layout has
        // no such variable.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag is the only effect, which is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ViewWizardBottomButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewWizardBottomButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes attachToRoot straight through. With true, the buttons row is added to the parent.
        return android.databinding.DataBindingUtil.<ViewWizardBottomButtonsBinding>inflate(inflater, R.layout.view_wizard_bottom_buttons, root, attachToRoot, bindingComponent);
    }
    public static ViewWizardBottomButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewWizardBottomButtonsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so any layout params in the XML are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.view_wizard_bottom_buttons, null, false), bindingComponent);
    }
    public static ViewWizardBottomButtonsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewWizardBottomButtonsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout. The message includes the tag it found,
        // which may be null.
        if (!"layout/view_wizard_bottom_buttons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWizardBottomButtonsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
