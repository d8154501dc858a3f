/*
 * Binds the notifications-list wizard screen: a header container with header and subheader text, a
 * list, and an included bottom-buttons layout bound by its own binding object. The static tables
 * tell mapBindings where each view goes in a six-slot array, and the constructor reads the fields
 * from those slots. All pending-work tracking goes through one bit mask guarded by a lock on this.
 * invalidateAll and the child's change callback set bits, hasPendingBindings reads them and asks
 * the child, and executeBindings zeroes them and forwards the rebind to the child.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

public class FragmentWizardNotificationsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The root in slot 0 includes view_wizard_bottom_buttons, and that
        // binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_wizard_bottom_buttons"},
            new int[] {1},
            new int[] {R.layout.view_wizard_bottom_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are assigned slots 2 to 5; R.id.list is slot 5, so bindings[5] becomes the list
        // field.
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.subheader, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    public final ViewWizardBottomButtonsBinding buttonsContainer;
    public final android.widget.TextView header;
    public final android.widget.LinearLayout headerContainer;
    public final android.widget.ListView list;
    public final android.widget.TextView subheader;
    // list of bound views that might be <include>d more than once.
    // each layout must only be bound once.
    private final android.widget.RelativeLayout mboundView0;
    // runtime properties
    private long mDirtyFlags = -1L;

    /**
     * super receives 1 because only one object is observed, the buttons binding, as localFieldId
     * 0.
     */
    public FragmentWizardNotificationsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 6 must equal the sIncludes size and exceed every slot index the constructor
        // reads.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonsContainer = (ViewWizardBottomButtonsBinding) bindings[1];
        // Registers the included buttons binding as a child of this one.
        setContainedBinding(this.buttonsContainer);
        this.header = (android.widget.TextView) bindings[3];
        this.headerContainer = (android.widget.LinearLayout) bindings[2];
        this.list = (android.widget.ListView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared after mapBindings has read it.
        this.mboundView0.setTag(null);
        this.subheader = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Starting fully dirty makes the first rebind cover the whole layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the mask to exactly flag 1 (0x2L) from the mapping below and drops bit
                // 0x1, since the child is invalidated directly next.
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
     * The method takes no variables: it returns false for every id and keeps nothing.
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
     * fieldId 0 sets bit 0x1 and returns true so the base class schedules a rebind. Other field
     * ids return false and leave the mask unchanged.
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
        // Copying and clearing under the same lock keeps a change that arrives during the pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included buttons binding is the only thing rebound here.
        executeBindingsOn(buttonsContainer);
    }

    public static FragmentWizardNotificationsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardNotificationsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWizardNotificationsListBinding)android.databinding.DataBindingUtil.<FragmentWizardNotificationsListBinding>inflate(inflater, R.layout.fragment_wizard_notifications_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentWizardNotificationsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment and then funnels the view through bind, so the tag
     * is checked.
     */
    public static FragmentWizardNotificationsListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_wizard_notifications_list, null, false), bindingComponent);
    }
    public static FragmentWizardNotificationsListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardNotificationsListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise, including when the tag is null, a
        // RuntimeException is thrown that quotes the tag it found.
        if (!"layout/fragment_wizard_notifications_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWizardNotificationsListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): buttonsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
