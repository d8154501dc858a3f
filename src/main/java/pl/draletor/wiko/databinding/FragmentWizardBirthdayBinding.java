/*
 * Binds the birthday wizard screen: a root RelativeLayout, a container holding month, day and year
 * number pickers, and an included bottom-buttons layout that has its own binding. The static
 * tables tell mapBindings which array slot each view goes into. The constructor casts those slots
 * into fields, registers the child binding and marks everything dirty. Dirty state is one bit mask
 * guarded by a lock on this: invalidateAll and the child's change callback set bits,
 * hasPendingBindings reads them, and executeBindings clears them before handing the rebind to the
 * child.
 */
package pl.draletor.wiko.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

public class FragmentWizardBirthdayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout (slot 0) includes view_wizard_bottom_buttons, and that layout's binding
        // is stored in slot 1 of the 6-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_wizard_bottom_buttons"},
            new int[] {1},
            new int[] {R.layout.view_wizard_bottom_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 to 5, so the view with R.id.day_picker lands in bindings[4], which
        // the constructor casts to dayPicker.
        sViewsWithIds.put(R.id.pickers_container, 2);
        sViewsWithIds.put(R.id.month_picker, 3);
        sViewsWithIds.put(R.id.day_picker, 4);
        sViewsWithIds.put(R.id.year_picker, 5);
    }
    // views
    public final ViewWizardBottomButtonsBinding buttonsContainer;
    public final net.simonvt.numberpicker.NumberPicker dayPicker;
    public final net.simonvt.numberpicker.NumberPicker monthPicker;
    public final android.widget.LinearLayout pickersContainer;
    public final net.simonvt.numberpicker.NumberPicker yearPicker;
    // list of bound views that might be <include>d more than once.
    // each layout must only be bound once.
    private final android.widget.RelativeLayout mboundView0;
    // runtime properties
    private long mDirtyFlags = -1L;

    /**
     * Passing 1 to super reserves one observed local field, the included buttons binding, which
     * onFieldChange handles as localFieldId 0.
     */
    public FragmentWizardBirthdayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 6 must match the size given to sIncludes, and every slot index used below
        // must be below it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonsContainer = (ViewWizardBottomButtonsBinding) bindings[1];
        setContainedBinding(this.buttonsContainer);
        this.dayPicker = (net.simonvt.numberpicker.NumberPicker) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has read it.
        this.mboundView0.setTag(null);
        this.monthPicker = (net.simonvt.numberpicker.NumberPicker) bindings[3];
        this.pickersContainer = (android.widget.LinearLayout) bindings[2];
        this.yearPicker = (net.simonvt.numberpicker.NumberPicker) bindings[5];
        setRootTag(root);
        // Leaves every binding dirty, so a rebind is requested as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask instead of OR-ing into it. It sets only flag 1 (0x2L)
                // from the mapping below, and the child is invalidated directly on the next line.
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
     * No variable id is accepted: every call returns false and the value is not stored.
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
     * For fieldId 0 it sets bit 0x1 and returns true, which tells the base class that a rebind is
     * needed. Any other fieldId returns false and leaves the flags unchanged.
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
        // The snapshot and reset happen under one lock, so a bit set by a change arriving during
        // binding survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included buttons binding is rebound; this layout's own views have no bound
        // expressions here.
        executeBindingsOn(buttonsContainer);
    }

    public static FragmentWizardBirthdayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardBirthdayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWizardBirthdayBinding)android.databinding.DataBindingUtil.<FragmentWizardBirthdayBinding>inflate(inflater, R.layout.fragment_wizard_birthday, root, attachToRoot, bindingComponent);
    }
    public static FragmentWizardBirthdayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches the view, then goes through bind so the tag check
     * applies.
     */
    public static FragmentWizardBirthdayBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_wizard_birthday, null, false), bindingComponent);
    }
    public static FragmentWizardBirthdayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWizardBirthdayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with a null tag, throws a RuntimeException whose message shows the tag that was found.
        if (!"layout/fragment_wizard_birthday_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWizardBirthdayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): buttonsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
