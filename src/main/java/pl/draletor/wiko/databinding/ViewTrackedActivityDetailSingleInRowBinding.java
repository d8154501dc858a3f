/*
 * Exposes the icon, header and subheader views of view_tracked_activity_detail_single_in_row as
 * fields of one object. The root sits in slot 0 and the three id-mapped views in slots 1 to 3.
 * Every inflate or bind path checks the root tag and then builds the binding, which maps the tree
 * once. There are no variables, so the dirty flag only marks that a rebind was requested and is
 * cleared on the next executeBindings.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.draletor.wiko.R;

/**
 * Holds the views of view_tracked_activity_detail_single_in_row: a detail cell that fills its row.
 */
public class ViewTrackedActivityDetailSingleInRowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the slot index for each view id that mapBindings looks for. The indices must agree
     * with the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_icon, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.subheader_text, 3);
    }
    /**
     * An all-ones start means pending until the constructor's invalidateAll sets it to 1 and a
     * later executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView detailIcon;
    public final android.widget.TextView headerText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView subheaderText;

    public ViewTrackedActivityDetailSingleInRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot count of 4 covers the root plus three children. A view of another type at a
        // mapped id fails with ClassCastException on the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailIcon = (android.widget.ImageView) bindings[1];
        this.headerText = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag of the root once mapping has consumed it.
        this.mboundView0.setTag(null);
        this.subheaderText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock keeps this write from racing the read-and-reset in
            // executeBindings on another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flag in one locked step. Nothing else follows, because the
            // layout binds no data.
            mDirtyFlags = 0;
        }
    }

    public static ViewTrackedActivityDetailSingleInRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityDetailSingleInRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, DataBindingUtil adds the inflated view to the given parent
        // before binding it.
        return DataBindingUtil.<ViewTrackedActivityDetailSingleInRowBinding>inflate(inflater, R.layout.view_tracked_activity_detail_single_in_row, root, attachToRoot, bindingComponent);
    }

    public static ViewTrackedActivityDetailSingleInRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityDetailSingleInRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then hands the result to the tag-checked
        // bind.
        return bind(inflater.inflate(R.layout.view_tracked_activity_detail_single_in_row, null, false), bindingComponent);
    }

    public static ViewTrackedActivityDetailSingleInRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityDetailSingleInRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag ends in _0, the slot that mapBindings gives the root. A view from another layout
        // throws a RuntimeException that names the tag it found.
        if (!"layout/view_tracked_activity_detail_single_in_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTrackedActivityDetailSingleInRowBinding(bindingComponent, view);
    }
}
