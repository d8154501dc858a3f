/*
 * Binds fragment_wizard_two_options, exposing its header plus three nested bindings. Two of them,
 * leftIcon and rightIcon, come from two includes of the same view_wizard_gender layout; the third
 * is the bottom-buttons binding. Each nested binding is a contained binding and an observed local
 * field (left 0, right 1, buttons 2). A change reported by one of them sets that field's bit: 0x1,
 * 0x2 or 0x4. invalidateAll sets 0x8 and also invalidates all three children. hasPendingBindings
 * and executeBindings work through the children in the order left, right, buttons, so the state of
 * any child counts as the parent's.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

/**
 * Binding for fragment_wizard_two_options: a header, two included option views (left and right)
 * and the included bottom buttons. No variables.
 */
public class FragmentWizardTwoOptionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root at 0, the three includes at 1 to 3, and the header at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The same gender layout is included twice, into slots 1 and 2, so left and right get
        // separate binding objects; the buttons layout goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_wizard_gender", "view_wizard_gender", "view_wizard_bottom_buttons"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_wizard_gender, R.layout.view_wizard_gender, R.layout.view_wizard_bottom_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
    }
    public final ViewWizardBottomButtonsBinding buttonsContainer;
    public final android.widget.TextView header;
    public final ViewWizardGenderBinding leftIcon;
    public final ViewWizardGenderBinding rightIcon;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentWizardTwoOptionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 observed local fields, numbered in the same order as the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonsContainer = (ViewWizardBottomButtonsBinding) bindings[3];
        setContainedBinding(this.buttonsContainer);
        this.header = (android.widget.TextView) bindings[4];
        this.leftIcon = (ViewWizardGenderBinding) bindings[1];
        // Each nested binding is linked to this one as its container, just after it is read from
        // its slot.
        setContainedBinding(this.leftIcon);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightIcon = (ViewWizardGenderBinding) bindings[2];
        setContainedBinding(this.rightIcon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is 0x8, flag 3 in the mapping below: a full rebind rather than a change from
                // one child.
                mDirtyFlags = 8;
        }
        // Each child has its own flags, so each must be invalidated here, or it would stay clean
        // and skip its rebind.
        leftIcon.invalidateAll();
        rightIcon.invalidateAll();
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
        // The children are checked left, right, then buttons; the first dirty one answers true
        // without checking the rest.
        if (leftIcon.hasPendingBindings()) {
            return true;
        }
        if (rightIcon.hasPendingBindings()) {
            return true;
        }
        if (buttonsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is leftIcon, 1 is rightIcon, 2 is buttonsContainer; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftIcon((ViewWizardGenderBinding) object, fieldId);
            case 1 :
                return onChangeRightIcon((ViewWizardGenderBinding) object, fieldId);
            case 2 :
                return onChangeButtonsContainer((ViewWizardBottomButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftIcon(ViewWizardGenderBinding LeftIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // A whole-object change of the left icon sets bit 0. Other field ids fall
                        // through to false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRightIcon(ViewWizardGenderBinding RightIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Example: a change in the right icon with flags at 0 leaves them at 0x2.
                        // If 0x1 is already set, they become 0x3, and hasPendingBindings turns
                        // true.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButtonsContainer(ViewWizardBottomButtonsBinding ButtonsContainer, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 2 (0x4) records a whole-object change of the bottom buttons.
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // All bits are cleared at once, whichever child set them, because there are no
            // variables here that need per-bit handling.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same left, right, buttons order.
        executeBindingsOn(leftIcon);
        executeBindingsOn(rightIcon);
        executeBindingsOn(buttonsContainer);
    }

    public static FragmentWizardTwoOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardTwoOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWizardTwoOptionsBinding)android.databinding.DataBindingUtil.<FragmentWizardTwoOptionsBinding>inflate(inflater, R.layout.fragment_wizard_two_options, root, attachToRoot, bindingComponent);
    }
    public static FragmentWizardTwoOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardTwoOptionsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so bind checks that the root tag matches before
        // mapping.
        return bind(inflater.inflate(R.layout.fragment_wizard_two_options, null, false), bindingComponent);
    }
    public static FragmentWizardTwoOptionsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardTwoOptionsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws here instead of being mapped against the
        // wrong slot layout.
        if (!"layout/fragment_wizard_two_options_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWizardTwoOptionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): leftIcon
        flag 1 (0x2L): rightIcon
        flag 2 (0x4L): buttonsContainer
        flag 3 (0x8L): null
    flag mapping end*/
}
