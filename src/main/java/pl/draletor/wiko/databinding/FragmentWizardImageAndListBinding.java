/*
 * Binds the wizard screen that shows a header and subheader, an image and a list above an included
 * bottom-buttons layout with its own binding. The static include and id tables place each view in
 * a slot of the array that mapBindings fills. The constructor turns those slots into public
 * fields. A lock-guarded dirty bit mask connects the methods: invalidateAll and the child's change
 * callback set bits, hasPendingBindings checks them together with the child's state, and
 * executeBindings clears them and passes the rebind on to the child. The static inflate and bind
 * overloads create instances.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

public class FragmentWizardImageAndListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in total. The root at slot 0 includes view_wizard_bottom_buttons,
        // and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_wizard_bottom_buttons"},
            new int[] {1},
            new int[] {R.layout.view_wizard_bottom_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 6; for example R.id.list maps to 6, so bindings[6] becomes the list
        // field.
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.subheader, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    public final ViewWizardBottomButtonsBinding buttonsContainer;
    public final android.widget.TextView header;
    public final android.widget.LinearLayout headerContainer;
    public final android.widget.ImageView image;
    public final android.widget.ListView list;
    public final android.widget.TextView subheader;
    // list of bound views that might be <include>d more than once.
    // each layout must only be bound once.
    private final android.widget.RelativeLayout mboundView0;
    // runtime properties
    private long mDirtyFlags = -1L;

    /**
     * The 1 given to super is the number of observed local fields; the only one is
     * buttonsContainer, which has localFieldId 0.
     */
    public FragmentWizardImageAndListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 7 here has to match the size of sIncludes and cover the highest slot, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonsContainer = (ViewWizardBottomButtonsBinding) bindings[1];
        setContainedBinding(this.buttonsContainer);
        this.header = (android.widget.TextView) bindings[3];
        this.headerContainer = (android.widget.LinearLayout) bindings[2];
        this.image = (android.widget.ImageView) bindings[5];
        this.list = (android.widget.ListView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The plain tag on the root is cleared after mapBindings has used it to find the views.
        this.mboundView0.setTag(null);
        this.subheader = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // The final invalidateAll marks everything dirty, so the first pass binds the whole
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 is flag 1 (0x2L) in the mapping at the end of the class. Bit 0x1 is
                // left clear because the child is invalidated itself right after.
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
     * Any variable id is rejected with false, and nothing is stored.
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
     * fieldId 0 sets bit 0x1 and returns true to request a rebind. Other field ids return false
     * and change nothing.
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
        // Reading and zeroing the mask in one locked step means a bit set by a change arriving
        // mid-pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The rebind goes only to the included buttons binding.
        executeBindingsOn(buttonsContainer);
    }

    public static FragmentWizardImageAndListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardImageAndListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWizardImageAndListBinding)android.databinding.DataBindingUtil.<FragmentWizardImageAndListBinding>inflate(inflater, R.layout.fragment_wizard_image_and_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentWizardImageAndListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated without a parent and then passed to bind, so the same tag check applies
     * to it.
     */
    public static FragmentWizardImageAndListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_wizard_image_and_list, null, false), bindingComponent);
    }
    public static FragmentWizardImageAndListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardImageAndListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with a null tag, fails this comparison and causes a
        // RuntimeException that reports the tag it found.
        if (!"layout/fragment_wizard_image_and_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWizardImageAndListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): buttonsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
