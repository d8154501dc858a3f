/*
 * Binds activity_wizard to typed references for its two background layers, its page container and
 * its root. Construction maps four slots through mapBindings, stores the casts and queues a first
 * pass. The only state is the dirty word: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it without touching any view, because no expressions are bound.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

/**
 * Binding for activity_wizard: the two parallax background layers and the container that holds
 * the current wizard page. No variables.
 */
public class ActivityWizardBinding extends ViewDataBinding {

    /**
     * Null, since the layout includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the id-mapped views take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.secondary, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    public final com.fenrato.widget.parallax.ParallaxImageView background;
    /**
     * The views that pages are shown in; this binding only exposes it and never changes its
     * content.
     */
    public final android.widget.FrameLayout container;
    private final android.widget.FrameLayout mboundView0;
    public final com.fenrato.widget.parallax.ParallaxImageView secondary;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWizardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the superclass that this binding observes no fields. The dirty word declared
        // further down is still initialised before this constructor body runs, because Java
        // applies field initialisers right after the superclass constructor.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids mapped above. A wrong index in a cast below
        // throws ClassCastException at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (com.fenrato.widget.parallax.ParallaxImageView) bindings[1];
        this.container = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 is the layout root, whose tag the bind method checked; here that tag is cleared
        // once the reference is held.
        this.mboundView0.setTag(null);
        this.secondary = (com.fenrato.widget.parallax.ParallaxImageView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing finer than a full rebind is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases, so every id falls through to false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no local id is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so a concurrent invalidateAll is not lost; its bit
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityWizardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWizardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding class through DataBindingUtil by layout id, attaching to root only
        // if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityWizardBinding>inflate(inflater, R.layout.activity_wizard, root, attachToRoot, bindingComponent);
    }
    public static ActivityWizardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWizardBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the view in bind.
        return bind(inflater.inflate(R.layout.activity_wizard, null, false), bindingComponent);
    }
    public static ActivityWizardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWizardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the exact tag of this layout's root is accepted; any other tag,
        // including null, throws a RuntimeException that names the tag.
        if (!"layout/activity_wizard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWizardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
