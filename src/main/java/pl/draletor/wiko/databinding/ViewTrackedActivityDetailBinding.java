/*
 * Wraps an inflated view_tracked_activity_detail layout so callers reach its icon, header and
 * subheader views as fields, without looking them up by id. Each static inflate or bind overload
 * ends in the constructor. The constructor maps the view tree into slots once and marks the
 * binding dirty. The layout declares no variables, so the invalidateAll, hasPendingBindings and
 * executeBindings cycle only sets and clears a flag and never writes to a view.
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
 * Holds the views of view_tracked_activity_detail: one detail cell with an icon, a value and a label.
 */
public class ViewTrackedActivityDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings returns. Slot 0 holds the root,
     * so the ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.detail_icon, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.subheader_text, 3);
    }
    /**
     * Starts with every bit set, so a fresh binding reports pending work. The constructor then
     * narrows it to bit 0 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView detailIcon;
    public final android.widget.TextView headerText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView subheaderText;

    public ViewTrackedActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for four slots: the root at 0 and the three id-mapped views. The casts below rely
        // on the layout holding exactly those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailIcon = (android.widget.ImageView) bindings[1];
        this.headerText = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain layout tag that the bind check reads, now that the root has been
        // mapped.
        this.mboundView0.setTag(null);
        this.subheaderText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Runs under the lock on this because executeBindings reads and resets the same field.
            // requestRebind stays outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells the caller that this layout has no variable by
        // that id.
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
            // Clearing the flag is the whole effect here, since there are no expressions to apply.
            // After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    public static ViewTrackedActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewTrackedActivityDetailBinding>inflate(inflater, R.layout.view_tracked_activity_detail, root, attachToRoot, bindingComponent);
    }

    public static ViewTrackedActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and its layout params are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.view_tracked_activity_detail, null, false), bindingComponent);
    }

    public static ViewTrackedActivityDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // whose tag is null, throws here instead of failing later on a cast.
        if (!"layout/view_tracked_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTrackedActivityDetailBinding(bindingComponent, view);
    }
}
