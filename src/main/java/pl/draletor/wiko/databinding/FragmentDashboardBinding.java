/*
 * Binds fragment_dashboard, whose list holds five card layouts as child bindings, one per
 * dashboard card. The constructor maps twelve slots and registers every child, then queues a first
 * pass. The parent keeps one dirty word in which bits 0 to 4 record child changes and bit 5 a full
 * rebind. invalidateAll, hasPendingBindings and executeBindings all reach the five children in the
 * same fixed order: device, alarm, heart rate, tracked activity, no tracked activity. No variables
 * are declared, so setVariable refuses every id.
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
 * Binding for fragment_dashboard: the daily pager with its indicator, the parallax background and
 * the five included dashboard cards, which sit in the bound list at slot 1.
 */
public class FragmentDashboardBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: root 0, list 1, the five includes at 2 to 6, and the five id-mapped views
        // at 7 to 11.
        sIncludes = new IncludedLayouts(12);
        // In the three parallel arrays, the nth layout name, slot and layout id belong together.
        // For example, view_dashboard_alarm is stored at slot 3, and the casts in the constructor
        // depend on that.
        sIncludes.setIncludes(1,
                new String[]{"view_dashboard_device", "view_dashboard_alarm", "view_dashboard_heartrate", "view_tracked_activity", "view_no_tracked_activity"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.view_dashboard_device, R.layout.view_dashboard_alarm, R.layout.view_dashboard_heartrate, R.layout.view_tracked_activity, R.layout.view_no_tracked_activity});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 7, right after the last include slot.
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.secondary, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.daily_pager, 10);
        sViewsWithIds.put(R.id.indicator, 11);
    }
    /**
     * All bits set until invalidateAll replaces the value with only the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.fenrato.widget.parallax.ParallaxImageView background;
    public final android.support.v4.view.ViewPager dailyPager;
    public final ViewTrackedActivityBinding dashboardActivitiesContainer;
    public final ViewDashboardAlarmBinding dashboardAlarmContainer;
    public final ViewDashboardDeviceBinding dashboardDeviceContainer;
    public final ViewDashboardHeartrateBinding dashboardHrContainer;
    public final ViewNoTrackedActivityBinding dashboardNoActivitiesContainer;
    public final me.relex.circleindicator.CircleIndicator indicator;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final com.fenrato.widget.parallax.ParallaxImageView secondary;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Five observed fields, local ids 0 to 4, one per included card.
        super(bindingComponent, root, 5);
        // Every include slot must hold a binding of the class cast below, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.background = (com.fenrato.widget.parallax.ParallaxImageView) bindings[7];
        this.dailyPager = (android.support.v4.view.ViewPager) bindings[10];
        this.dashboardActivitiesContainer = (ViewTrackedActivityBinding) bindings[5];
        // Each setContainedBinding links a child, so that its change notifications reach
        // onFieldChange.
        setContainedBinding(this.dashboardActivitiesContainer);
        this.dashboardAlarmContainer = (ViewDashboardAlarmBinding) bindings[3];
        setContainedBinding(this.dashboardAlarmContainer);
        this.dashboardDeviceContainer = (ViewDashboardDeviceBinding) bindings[2];
        setContainedBinding(this.dashboardDeviceContainer);
        this.dashboardHrContainer = (ViewDashboardHeartrateBinding) bindings[4];
        setContainedBinding(this.dashboardHrContainer);
        this.dashboardNoActivitiesContainer = (ViewNoTrackedActivityBinding) bindings[6];
        setContainedBinding(this.dashboardNoActivitiesContainer);
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[11];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The root and the list are held privately; their tags are cleared once the references are
        // stored.
        this.mboundView1.setTag(null);
        this.secondary = (com.fenrato.widget.parallax.ParallaxImageView) bindings[8];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies above the five child bits and marks a full rebind.
            mDirtyFlags = 0x20L;
        }
        // Each card is invalidated, so a full rebind also re-runs every child's own bindings.
        dashboardDeviceContainer.invalidateAll();
        dashboardAlarmContainer.invalidateAll();
        dashboardHrContainer.invalidateAll();
        dashboardActivitiesContainer.invalidateAll();
        dashboardNoActivitiesContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent's word is checked first; the children are then asked in order, and the
            // first with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dashboardDeviceContainer.hasPendingBindings()) {
            return true;
        }
        if (dashboardAlarmContainer.hasPendingBindings()) {
            return true;
        }
        if (dashboardHrContainer.hasPendingBindings()) {
            return true;
        }
        if (dashboardActivitiesContainer.hasPendingBindings()) {
            return true;
        }
        if (dashboardNoActivitiesContainer.hasPendingBindings()) {
            return true;
        }
        // False only when the parent and all five children have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist on this layout's binding, so every id is unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of a whole child binding (field id 0) marks its bit.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
            synchronized (this) {
                // Example: local id 2 sets 1L<<2 = 0x4; on top of a pending full rebind 0x20 the
                // word becomes 0x24. A local id of 5 or more, or any non-zero fieldId, leaves the
                // word unchanged and returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-clear under the lock, so a child change reported during this pass stays set
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings here, in the same order used by invalidateAll
        // and hasPendingBindings.
        executeBindingsOn(dashboardDeviceContainer);
        executeBindingsOn(dashboardAlarmContainer);
        executeBindingsOn(dashboardHrContainer);
        executeBindingsOn(dashboardActivitiesContainer);
        executeBindingsOn(dashboardNoActivitiesContainer);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding by layout id and attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentDashboardBinding>inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means no attachment and no root layout params. The view is then checked
        // and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_dashboard, null, false), bindingComponent);
    }

    public static FragmentDashboardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's root tag, including a null tag, throws
        // before any cast is attempted.
        if (!"layout/fragment_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDashboardBinding(bindingComponent, view);
    }
}
