/*
 * Holds typed references to the views of the view_activity_goal layout and to six nested detail
 * bindings, and keeps those nested bindings in step with this one. The static tables tell
 * mapBindings which slot of a 16-entry array each view or included layout fills. The constructor
 * casts those slots into the public fields, registers each detail binding as contained, and marks
 * everything dirty. Pending work is one long guarded by the instance lock: bits 1 through 32 are
 * set by the six detail change handlers and 64 marks a full invalidation. executeBindings clears
 * that state and then runs each detail binding's pending work.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import pl.draletor.wiko.R;

public class ViewActivityGoalBinding extends ViewDataBinding {
    /**
     * Sixteen slots: index 0 is the root, 1 to 3 the detail rows, 4 to 9 the included detail
     * layouts and 10 to 15 the views found by id; the constructor reads the same indexes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work; after construction it is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    public final FrameLayout activityContainer;
    public final FrameLayout chartMode;
    public final Spinner chartModeSpinner;
    public final ImageView chartModeToggle;
    /**
     * Two detail layouts are included in each row, and the setIncludes calls below fix which slot
     * each binding takes.
     */
    public final ViewTrackedActivityDetailBinding detail1;
    public final ViewTrackedActivityDetailBinding detail2;
    public final ViewTrackedActivityDetailBinding detail3;
    public final ViewTrackedActivityDetailBinding detail4;
    public final ViewTrackedActivityDetailBinding detail5;
    public final ViewTrackedActivityDetailBinding detail6;
    public final LinearLayout detailRow1;
    public final LinearLayout detailRow2;
    public final LinearLayout detailRow3;
    public final TextView headerText;
    /**
     * Root LinearLayout at slot 0; it is kept as a private field rather than a public one.
     */
    private final LinearLayout mboundView0;
    public final TextView subheaderText;

    static {
        // Each call names the parent slot, then for each include its layout name, the slot its
        // binding takes and its layout resource: row 2 holds slots 6 and 7, row 3 slots 8 and 9,
        // and row 1 slots 4 and 5.
        sIncludes.setIncludes(2, new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"}, new int[]{6, 7}, new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        sIncludes.setIncludes(3, new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"}, new int[]{8, 9}, new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        sIncludes.setIncludes(1, new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"}, new int[]{4, 5}, new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        // Maps view ids to slots for views that are found only by their id, numbered after the
        // slots used by the root, rows and includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_container, 10);
        sViewsWithIds.put(R.id.header_text, 11);
        sViewsWithIds.put(R.id.subheader_text, 12);
        sViewsWithIds.put(R.id.chart_mode, 13);
        sViewsWithIds.put(R.id.chart_mode_toggle, 14);
        sViewsWithIds.put(R.id.chart_mode_spinner, 15);
    }

    public ViewActivityGoalBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves six local field ids, one per detail binding, which
        // onFieldChange switches on.
        super(bindingComponent, root, 6);
        // Starts with every bit set, so the binding reads as pending until invalidateAll below
        // replaces the value with the single full-invalidation bit.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills the 16 slots; every cast below depends on these slot
        // numbers matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activityContainer = (FrameLayout) bindings[10];
        this.chartMode = (FrameLayout) bindings[13];
        this.chartModeSpinner = (Spinner) bindings[15];
        this.chartModeToggle = (ImageView) bindings[14];
        this.detail1 = (ViewTrackedActivityDetailBinding) bindings[4];
        // Registers the nested binding with this one; the same step follows each of the six detail
        // fields.
        setContainedBinding(this.detail1);
        this.detail2 = (ViewTrackedActivityDetailBinding) bindings[5];
        setContainedBinding(this.detail2);
        this.detail3 = (ViewTrackedActivityDetailBinding) bindings[6];
        setContainedBinding(this.detail3);
        this.detail4 = (ViewTrackedActivityDetailBinding) bindings[7];
        setContainedBinding(this.detail4);
        this.detail5 = (ViewTrackedActivityDetailBinding) bindings[8];
        setContainedBinding(this.detail5);
        this.detail6 = (ViewTrackedActivityDetailBinding) bindings[9];
        setContainedBinding(this.detail6);
        this.detailRow1 = (LinearLayout) bindings[1];
        // The rows and the root were matched through view tags, and those tags are cleared once
        // each view is captured.
        this.detailRow1.setTag(null);
        this.detailRow2 = (LinearLayout) bindings[2];
        this.detailRow2.setTag(null);
        this.detailRow3 = (LinearLayout) bindings[3];
        this.detailRow3.setTag(null);
        this.headerText = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subheaderText = (TextView) bindings[12];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Must come last, because it calls into the detail fields, which are only assigned above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any detail bits set earlier are replaced by the single
            // bit 64.
            this.mDirtyFlags = 64;
        }
        // Children are invalidated after the lock is released, so this instance is not held while
        // their work runs.
        this.detail1.invalidateAll();
        this.detail2.invalidateAll();
        this.detail3.invalidateAll();
        this.detail4.invalidateAll();
        this.detail5.invalidateAll();
        this.detail6.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any detail binding with pending work makes the whole layout pending, even when this
        // binding's own flags are zero.
        if (this.detail1.hasPendingBindings() || this.detail2.hasPendingBindings() || this.detail3.hasPendingBindings() || this.detail4.hasPendingBindings() || this.detail5.hasPendingBindings() || this.detail6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids do not follow detail order: onFieldChange(3, binding, 0) reaches
        // onChangeDetail5, which ORs in 8, so flags of 0 become 8.
        switch (localFieldId) {
            case 0:
                return onChangeDetail1((ViewTrackedActivityDetailBinding) object, fieldId);
            case 1:
                return onChangeDetail6((ViewTrackedActivityDetailBinding) object, fieldId);
            case 2:
                return onChangeDetail4((ViewTrackedActivityDetailBinding) object, fieldId);
            case 3:
                return onChangeDetail5((ViewTrackedActivityDetailBinding) object, fieldId);
            case 4:
                return onChangeDetail3((ViewTrackedActivityDetailBinding) object, fieldId);
            case 5:
                return onChangeDetail2((ViewTrackedActivityDetailBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetail1(ViewTrackedActivityDetailBinding Detail1, int fieldId) {
        // Only field id 0 sets a bit and returns true to report the change; any other id returns
        // false and leaves the flags untouched.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDetail6(ViewTrackedActivityDetailBinding Detail6, int fieldId) {
        // Same rule as onChangeDetail1, with bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDetail4(ViewTrackedActivityDetailBinding Detail4, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDetail5(ViewTrackedActivityDetailBinding Detail5, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDetail3(ViewTrackedActivityDetailBinding Detail3, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDetail2(ViewTrackedActivityDetailBinding Detail2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the child passes below sets a fresh bit instead of being lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Children run from detail1 to detail6 whichever dirty bits were set.
        executeBindingsOn(this.detail1);
        executeBindingsOn(this.detail2);
        executeBindingsOn(this.detail3);
        executeBindingsOn(this.detail4);
        executeBindingsOn(this.detail5);
        executeBindingsOn(this.detail6);
    }

    public static ViewActivityGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewActivityGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding, and the cast
        // relies on this resource producing this class.
        return (ViewActivityGoalBinding) DataBindingUtil.inflate(inflater, R.layout.view_activity_goal, root, attachToRoot, bindingComponent);
    }

    public static ViewActivityGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewActivityGoalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.view_activity_goal, null, false), bindingComponent);
    }

    public static ViewActivityGoalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewActivityGoalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, including one with a null
        // tag, fails here with its tag in the message.
        if ("layout/view_activity_goal_0".equals(view.getTag())) {
            return new ViewActivityGoalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
