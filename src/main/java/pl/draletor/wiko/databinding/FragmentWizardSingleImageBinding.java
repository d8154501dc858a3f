/*
 * Binds the single-image wizard screen: header and subheader text, one image and an included
 * bottom-buttons layout with its own binding. mapBindings fills a five-slot array using the static
 * include and id tables, and the constructor assigns the fields from it. A lock-guarded dirty bit
 * mask links the methods: it is set by invalidateAll and by changes reported by the child, read by
 * hasPendingBindings, and cleared by executeBindings, which then has the child rebind. The static
 * inflate and bind methods are the ways to obtain an instance.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

public class FragmentWizardSingleImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has five slots. The root at slot 0 includes view_wizard_bottom_buttons, and
        // its binding sits in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_wizard_bottom_buttons"},
            new int[] {1},
            new int[] {R.layout.view_wizard_bottom_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 4; R.id.image is slot 4, so bindings[4] becomes image.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.subheader, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    public final ViewWizardBottomButtonsBinding buttonsContainer;
    public final android.widget.TextView header;
    public final android.widget.ImageView image;
    public final android.widget.TextView subheader;
    // list of bound views that might be <include>d more than once.
    // each layout must only be bound once.
    private final android.widget.RelativeLayout mboundView0;
    // runtime properties
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the single observed field, the buttons binding at localFieldId 0.
     */
    public FragmentWizardSingleImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 5 must match the sIncludes size and be larger than slot 4, the highest one
        // read.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonsContainer = (ViewWizardBottomButtonsBinding) bindings[1];
        setContainedBinding(this.buttonsContainer);
        this.header = (android.widget.TextView) bindings[2];
        this.image = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is no longer needed once mapBindings has run, so it is cleared.
        this.mboundView0.setTag(null);
        this.subheader = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks all bindings dirty so the first pass covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 is flag 1 (0x2L). Bit 0x1 stays clear because the child is
                // invalidated separately on the next line.
                mDirtyFlags = 2;
        }
        buttonsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every variable id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        
        
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonsContainer((ViewWizardBottomButtonsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true to ask for a rebind. Any other fieldId returns false
     * without touching the mask.
     */
    private boolean onChangeButtonsContainer(ViewWizardBottomButtonsBinding ButtonsContainer, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together under the lock means a change that lands during the
        // pass sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included buttons binding is rebound.
        executeBindingsOn(buttonsContainer);
    }

    public static FragmentWizardSingleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardSingleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWizardSingleImageBinding)android.databinding.DataBindingUtil.<FragmentWizardSingleImageBinding>inflate(inflater, R.layout.fragment_wizard_single_image, root, attachToRoot, bindingComponent);
    }
    public static FragmentWizardSingleImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated with no parent, and bind then verifies its tag.
     */
    public static FragmentWizardSingleImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_wizard_single_image, null, false), bindingComponent);
    }
    public static FragmentWizardSingleImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardSingleImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException that includes the tag that was found.
        if (!"layout/fragment_wizard_single_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWizardSingleImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): buttonsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
