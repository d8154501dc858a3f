/*
 * Wraps the view_dashboard_heartrate layout, exposing its root container, activity container,
 * header and subheader texts, and min and max value texts as fields. Five ids fill slots 1 to 5 of
 * a six-slot array, and the root takes slot 0. The constructor casts each slot into its field
 * after mapBindings walks the tree. The factories either inflate and bind in one step or check an
 * existing root's tag before building the binding. Since there are no variables, a binding pass
 * only clears the flags.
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

public class ViewDashboardHeartrateBinding extends ViewDataBinding {

    /**
     * Nothing is included, so the include table is null.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must agree with the indexes read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_container, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.subheader_text, 3);
        sViewsWithIds.put(R.id.min_value, 4);
        sViewsWithIds.put(R.id.max_value, 5);
    }
    /**
     * Nonzero until a pass runs; the constructor's invalidateAll sets it to exactly 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout activityContainer;
    public final android.widget.TextView headerText;
    public final android.widget.TextView maxValue;
    public final android.widget.TextView minValue;
    public final android.widget.LinearLayout sectionHrContainer;
    public final android.widget.TextView subheaderText;

    public ViewDashboardHeartrateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-bearing views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityContainer = (android.widget.FrameLayout) bindings[1];
        this.headerText = (android.widget.TextView) bindings[2];
        this.maxValue = (android.widget.TextView) bindings[5];
        this.minValue = (android.widget.TextView) bindings[4];
        // The root, in slot 0, is the only view whose tag is cleared, because the binding found it
        // through its layout tag.
        this.sectionHrContainer = (android.widget.LinearLayout) bindings[0];
        this.sectionHrContainer.setTag(null);
        this.subheaderText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use.
        synchronized (this) {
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
        // With no declared variables, each variable id is rejected and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so an invalidation made after this
        // step stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewDashboardHeartrateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardHeartrateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil, which attaches to root only if
        // attachToRoot is true.
        return (ViewDashboardHeartrateBinding) DataBindingUtil.inflate(inflater, R.layout.view_dashboard_heartrate, root, attachToRoot, bindingComponent);
    }

    public static ViewDashboardHeartrateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardHeartrateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates parentless and then validates the tag through bind.
        return bind(inflater.inflate(R.layout.view_dashboard_heartrate, null, false), bindingComponent);
    }

    public static ViewDashboardHeartrateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardHeartrateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with RuntimeException for a null or mismatched tag, showing the tag in the
        // message.
        if (!"layout/view_dashboard_heartrate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDashboardHeartrateBinding(bindingComponent, view);
    }
}
