/*
 * Binds fragment_alarms to typed references for the background layers, the alarm list and the
 * floating button. A static table assigns each id a slot, mapBindings fills the slot array, and
 * the constructor casts each entry to its field. Because nothing is bound by expression, the dirty
 * word only records that a pass is due. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrato.widget.parallax.ParallaxImageView;

import pl.draletor.wiko.R;

/**
 * Binding for fragment_alarms: the parallax layers, the alarm list and the add button. No variables or
 * expressions.
 */
public class FragmentAlarmsBinding extends ViewDataBinding {
    /**
     * No includes, so mapBindings resolves only the root and the four mapped ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor narrows the word to the single bit 1.
     */
    private long mDirtyFlags = -1;
    public final RecyclerView alarmsRecycler;
    public final ParallaxImageView background;
    public final FloatingActionButton fab;
    public final ParallaxImageView secondary;
    private final FrameLayout mboundView0;

    static {
        // Slots 1 to 4; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.secondary, 2);
        sViewsWithIds.put(R.id.alarms_recycler, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }

    public FragmentAlarmsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The count 5 is the root plus four ids. Each cast below must match the slot assigned in
        // the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.alarmsRecycler = (RecyclerView) bindings[3];
        this.background = (ParallaxImageView) bindings[1];
        this.fab = (FloatingActionButton) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Slot 0 is the root whose layout tag bind verified; the tag is cleared once the reference
        // is stored.
        this.mboundView0.setTag(null);
        this.secondary = (ParallaxImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the only tracked state is whether a pass is due.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock means a rebind requested mid-pass keeps its bit for the next
            // pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentAlarmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlarmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Resolved by layout id through DataBindingUtil; root and attachToRoot control attachment.
        return (FragmentAlarmsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_alarms, root, attachToRoot, bindingComponent);
    }

    public static FragmentAlarmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlarmsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied, and routes
        // through the tag check.
        return bind(inflater.inflate(R.layout.fragment_alarms, null, false), bindingComponent);
    }

    public static FragmentAlarmsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlarmsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view with this exact tag is bound; a foreign view or a null tag throws.
        if ("layout/fragment_alarms_0".equals(view.getTag())) {
            return new FragmentAlarmsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
