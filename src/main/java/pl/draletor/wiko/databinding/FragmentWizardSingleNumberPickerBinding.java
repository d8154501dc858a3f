/*
 * Gives typed access to the header, the subheader, the NumberPicker and a nested binding for the
 * included bottom buttons of fragment_wizard_single_number_picker. The constructor maps five view
 * slots. Slot 1 holds a ViewWizardBottomButtonsBinding for the include, which is registered as a
 * contained binding and observed as local field 0. invalidateAll, hasPendingBindings and
 * executeBindings each also act on that child, so the outer binding reports pending work while the
 * child is dirty, and running it runs the child. Of the two dirty bits, 0x1 marks a change
 * reported by the child and 0x2 marks a full invalidation.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

/**
 * Binding for fragment_wizard_single_number_picker: header, subheader, one number picker and the
 * included bottom buttons. No variables.
 */
public class FragmentWizardSingleNumberPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root at 0, the include at 1, and header, subheader and picker at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Includes under the root (index 0): one view_wizard_bottom_buttons layout, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_wizard_bottom_buttons"},
            new int[] {1},
            new int[] {R.layout.view_wizard_bottom_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.subheader, 3);
        sViewsWithIds.put(R.id.picker, 4);
    }
    public final ViewWizardBottomButtonsBinding buttonsContainer;
    public final android.widget.TextView header;
    public final net.simonvt.numberpicker.NumberPicker picker;
    public final android.widget.TextView subheader;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentWizardSingleNumberPickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the count of observed local fields; the included binding is field 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonsContainer = (ViewWizardBottomButtonsBinding) bindings[1];
        // Links the child to this binding so that its changes and rebinds are tied to this one.
        setContainedBinding(this.buttonsContainer);
        this.header = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picker = (net.simonvt.numberpicker.NumberPicker) bindings[4];
        this.subheader = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is 0x2, flag 1 in the mapping below: a full rebind with no specific source.
                mDirtyFlags = 2;
        }
        // Without this, the included buttons would keep their own clean flags and would not rebind
        // with the rest of the layout.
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
        // Clean outer flags are not enough: a dirty child still means there is work pending.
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
        // Only local field 0, the buttons binding, is observed; any other id is ignored with
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonsContainer((ViewWizardBottomButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonsContainer(ViewWizardBottomButtonsBinding ButtonsContainer, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the child changed as a whole. Setting 0x1 and returning true counts
            // it as a change; other field ids return false and leave the flags alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no variables to apply here, so the only work is running the child's pending
        // bindings.
        executeBindingsOn(buttonsContainer);
    }

    public static FragmentWizardSingleNumberPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardSingleNumberPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWizardSingleNumberPickerBinding)android.databinding.DataBindingUtil.<FragmentWizardSingleNumberPickerBinding>inflate(inflater, R.layout.fragment_wizard_single_number_picker, root, attachToRoot, bindingComponent);
    }
    public static FragmentWizardSingleNumberPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardSingleNumberPickerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so bind performs the tag check before mapping.
        return bind(inflater.inflate(R.layout.fragment_wizard_single_number_picker, null, false), bindingComponent);
    }
    public static FragmentWizardSingleNumberPickerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardSingleNumberPickerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException
        // that includes the tag it found.
        if (!"layout/fragment_wizard_single_number_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWizardSingleNumberPickerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): buttonsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
