/*
 * Gives typed access to the views of the view_dashboard_device layout, whose root is a
 * DashboardDeviceView holding containers and views for a header, an icon, battery percent and
 * gauge, progress and a plus area. Ten view ids are placed in slots 1 to 10 of an eleven-slot
 * array, with slot 0 holding the root. The constructor has mapBindings fill that array and stores
 * each slot in a field. The static factories inflate the layout or wrap an already inflated root
 * after checking its tag. Apart from a first pass, nothing is bound, because no variables or
 * observable fields exist.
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

public class ViewDashboardDeviceBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so no include table is passed.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 10 in the order the ids are put; the constructor reads the same indexes,
     * so adding a view means extending both this table and the array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.device_container, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.subheader_text, 4);
        sViewsWithIds.put(R.id.battery_percent_container, 5);
        sViewsWithIds.put(R.id.battery_percent_level, 6);
        sViewsWithIds.put(R.id.battery_gauge_container, 7);
        sViewsWithIds.put(R.id.battery_gauge_level, 8);
        sViewsWithIds.put(R.id.progress_container, 9);
        sViewsWithIds.put(R.id.plus_container, 10);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows this to 0x1, which
     * any later pass clears to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout batteryGaugeContainer;
    public final android.widget.ImageView batteryGaugeLevel;
    public final android.widget.LinearLayout batteryPercentContainer;
    public final android.widget.TextView batteryPercentLevel;
    public final pl.draletor.wiko.screens.dashboard.DashboardDeviceView dashboardDeviceView;
    public final android.widget.LinearLayout deviceContainer;
    public final android.widget.TextView headerText;
    public final android.widget.ImageView icon;
    public final android.widget.FrameLayout plusContainer;
    public final android.widget.FrameLayout progressContainer;
    public final android.widget.TextView subheaderText;

    public ViewDashboardDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 11 slots: the root in slot 0 plus the ten id-bearing views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.batteryGaugeContainer = (android.widget.LinearLayout) bindings[7];
        this.batteryGaugeLevel = (android.widget.ImageView) bindings[8];
        this.batteryPercentContainer = (android.widget.LinearLayout) bindings[5];
        this.batteryPercentLevel = (android.widget.TextView) bindings[6];
        // Slot 0 is the root, cast to the custom DashboardDeviceView; a layout whose root is of
        // another type would fail this cast.
        this.dashboardDeviceView = (pl.draletor.wiko.screens.dashboard.DashboardDeviceView) bindings[0];
        // Removes the layout marker tag from the root before setRootTag associates the root with
        // this binding.
        this.dashboardDeviceView.setTag(null);
        this.deviceContainer = (android.widget.LinearLayout) bindings[1];
        this.headerText = (android.widget.TextView) bindings[3];
        this.icon = (android.widget.ImageView) bindings[2];
        this.plusContainer = (android.widget.FrameLayout) bindings[10];
        this.progressContainer = (android.widget.FrameLayout) bindings[9];
        this.subheaderText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Ensures a first pass is scheduled even though the flags were already nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings so the flags are never read
        // mid-update.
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
        // The binding holds no variables, so any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags together, so any invalidation made afterwards is kept for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewDashboardDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind in one step, attaching to root only when
        // attachToRoot is true.
        return (ViewDashboardDeviceBinding) DataBindingUtil.inflate(inflater, R.layout.view_dashboard_device, root, attachToRoot, bindingComponent);
    }

    public static ViewDashboardDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDeviceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.view_dashboard_device, null, false), bindingComponent);
    }

    public static ViewDashboardDeviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardDeviceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with a null tag, throws RuntimeException
        // with the tag it found in the message.
        if (!"layout/view_dashboard_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDashboardDeviceBinding(bindingComponent, view);
    }
}
