/*
 * Holds typed references to the ten views of the view_alarm layout, whose root is an AlarmsView.
 * There are no included layouts, no variables and no observed fields, so executeBindings only
 * clears the dirty flag and no view content is set from here. Callers get an instance through
 * inflate or bind, and bind checks the root tag before building it.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.draletor.wiko.R;
import pl.draletor.wiko.screens.alarms.AlarmsView;

public class ViewAlarmBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings finds views by the root tag and by the id table alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    public final ImageView alarmsCollapseBtn;
    public final LinearLayout alarmsDaysGroup;
    public final ImageView alarmsDeleteBtn;
    public final RelativeLayout alarmsDeleteRow;
    public final LinearLayout alarmsDetailsRow;
    public final ImageView alarmsExpandBtn;
    public final AlarmsView alarmsView;
    public final TextView detailsTv;
    public final SwitchCompat enabledSwitch;
    public final TextView timeTv;

    static {
        // Slots 1 to 9 follow these puts, and slot 0 is the root, which gives mapBindings ten
        // slots.
        sViewsWithIds.put(R.id.time_tv, 1);
        sViewsWithIds.put(R.id.enabled_switch, 2);
        sViewsWithIds.put(R.id.alarms_details_row, 3);
        sViewsWithIds.put(R.id.details_tv, 4);
        sViewsWithIds.put(R.id.alarms_expand_btn, 5);
        sViewsWithIds.put(R.id.alarms_days_group, 6);
        sViewsWithIds.put(R.id.alarms_delete_row, 7);
        sViewsWithIds.put(R.id.alarms_delete_btn, 8);
        sViewsWithIds.put(R.id.alarms_collapse_btn, 9);
    }

    public ViewAlarmBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field ids: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.alarmsCollapseBtn = (ImageView) bindings[9];
        this.alarmsDaysGroup = (LinearLayout) bindings[6];
        this.alarmsDeleteBtn = (ImageView) bindings[8];
        this.alarmsDeleteRow = (RelativeLayout) bindings[7];
        this.alarmsDetailsRow = (LinearLayout) bindings[3];
        this.alarmsExpandBtn = (ImageView) bindings[5];
        this.alarmsView = (AlarmsView) bindings[0];
        // The root's tag is cleared once it is captured, and setRootTag then attaches this binding
        // to it.
        this.alarmsView.setTag(null);
        this.detailsTv = (TextView) bindings[4];
        this.enabledSwitch = (SwitchCompat) bindings[2];
        this.timeTv = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does, since no view here is bound to an
            // expression.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ViewAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewAlarmBinding) DataBindingUtil.inflate(inflater, R.layout.view_alarm, root, attachToRoot, bindingComponent);
    }

    public static ViewAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewAlarmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.view_alarm, null, false), bindingComponent);
    }

    public static ViewAlarmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewAlarmBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one without this tag, throws with the tag it had.
        if ("layout/view_alarm_0".equals(view.getTag())) {
            return new ViewAlarmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
