/*
 * Wraps an inflated view_dashboard_alarm layout whose root is itself a DashboardAlarmsView. The
 * binding exposes that root and four inner views: the alarm container, two text views and the plus
 * container. Each static factory ends in the constructor. Either DataBindingUtil inflates the
 * layout, or the view is inflated with no parent and checked by bind for this layout's root tag.
 * With no includes and no variables, the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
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
 * Holds the views of view_dashboard_alarm; the root is the DashboardAlarmsView card.
 */
public class ViewDashboardAlarmBinding extends ViewDataBinding {

    /**
     * Nothing is included, so mapBindings gets null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 4; slot 0 is always the DashboardAlarmsView root, which is reached
        // by position, not by id.
        sViewsWithIds.put(R.id.alarm_container, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.subheader_text, 3);
        sViewsWithIds.put(R.id.plus_container, 4);
    }
    /**
     * -1 sets every bit, so the binding starts dirty before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout alarmContainer;
    public final pl.draletor.wiko.screens.dashboard.DashboardAlarmsView dashboardAlarmsView;
    public final android.widget.TextView headerText;
    public final android.widget.FrameLayout plusContainer;
    public final android.widget.TextView subheaderText;

    public ViewDashboardAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.alarmContainer = (android.widget.LinearLayout) bindings[1];
        this.dashboardAlarmsView = (pl.draletor.wiko.screens.dashboard.DashboardAlarmsView) bindings[0];
        // The root's layout tag is cleared once it has been mapped.
        this.dashboardAlarmsView.setTag(null);
        this.headerText = (android.widget.TextView) bindings[2];
        this.plusContainer = (android.widget.FrameLayout) bindings[4];
        this.subheaderText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout; requestRebind schedules executeBindings.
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
        // No variables are declared, so every id gets false.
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
            // The flags are copied and reset under the lock, so an invalidateAll that comes later
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
    }

    public static ViewDashboardAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewDashboardAlarmBinding>inflate(inflater, R.layout.view_dashboard_alarm, root, attachToRoot, bindingComponent);
    }

    public static ViewDashboardAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardAlarmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so bind's tag check guards the mapping.
        return bind(inflater.inflate(R.layout.view_dashboard_alarm, null, false), bindingComponent);
    }

    public static ViewDashboardAlarmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewDashboardAlarmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including one with a null tag, throws instead
        // of being cast into the wrong fields.
        if (!"layout/view_dashboard_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDashboardAlarmBinding(bindingComponent, view);
    }
}
