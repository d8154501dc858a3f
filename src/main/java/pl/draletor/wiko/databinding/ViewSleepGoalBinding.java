/*
 * Binds the view_sleep_goal layout, which embeds five child bindings for tracked-activity detail
 * layouts alongside header, chart-mode and sleep-detail views. sIncludes tells mapBindings which
 * included layouts sit in which row container and which slots receive their bindings.
 * sViewsWithIds places the id-bearing views in slots 9 to 18. The parent passes invalidation,
 * pending checks and binding passes on to each child in turn. It records a child's change by
 * OR-ing that child's bit into mDirtyFlags. There are no variables of its own, so running the
 * children's bindings is the only work a pass does.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pl.draletor.wiko.R;

public class ViewSleepGoalBinding extends ViewDataBinding {

    /**
     * Sized for all 19 slots; each setIncludes call gives the slot of the container, the included
     * layout names, the slots their bindings go to and the matching layout resources.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The row in slot 3 holds one single-in-row detail, whose binding lands in slot 8 and
        // becomes detail5.
        sIncludes.setIncludes(3, new String[]{"view_tracked_activity_detail_single_in_row"}, new int[]{8}, new int[]{R.layout.view_tracked_activity_detail_single_in_row});
        // The row in slot 2 holds two detail layouts in slots 6 and 7, cast below into detail3 and
        // detail4.
        sIncludes.setIncludes(2, new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"}, new int[]{6, 7}, new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        // The row in slot 1 holds two detail layouts in slots 4 and 5, which become detail1 and
        // detail2.
        sIncludes.setIncludes(1, new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"}, new int[]{4, 5}, new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        // Id-bearing views start at slot 9, after the root, the three rows and the five included
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_container, 9);
        sViewsWithIds.put(R.id.header_text, 10);
        sViewsWithIds.put(R.id.subheader_text, 11);
        sViewsWithIds.put(R.id.chart_mode, 12);
        sViewsWithIds.put(R.id.chart_mode_toggle, 13);
        sViewsWithIds.put(R.id.chart_mode_spinner, 14);
        sViewsWithIds.put(R.id.detail_row_4, 15);
        sViewsWithIds.put(R.id.sleep_details_label, 16);
        sViewsWithIds.put(R.id.sleep_details_time, 17);
        sViewsWithIds.put(R.id.sleep_details_graph, 18);
    }
    /**
     * Uses one bit per child from 0x1 to 0x10, plus 0x20 for a full invalidation; all bits are set
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout activityContainer;
    public final android.widget.FrameLayout chartMode;
    public final android.widget.Spinner chartModeSpinner;
    public final android.widget.ImageView chartModeToggle;
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail1;
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail2;
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail3;
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail4;
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailSingleInRowBinding detail5;
    public final android.widget.LinearLayout detailRow1;
    public final android.widget.LinearLayout detailRow2;
    public final android.widget.LinearLayout detailRow3;
    public final android.widget.RelativeLayout detailRow4;
    public final android.widget.TextView headerText;
    private final LinearLayout rootLayout;
    public final pl.draletor.wiko.RoundedCornerLayout sleepDetailsGraph;
    public final android.widget.TextView sleepDetailsLabel;
    public final android.widget.TextView sleepDetailsTime;
    public final android.widget.TextView subheaderText;

    public ViewSleepGoalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 reserves local field ids 0 to 4, which onFieldChange maps to the five child
        // bindings.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.activityContainer = (android.widget.FrameLayout) bindings[9];
        this.chartMode = (android.widget.FrameLayout) bindings[12];
        this.chartModeSpinner = (android.widget.Spinner) bindings[14];
        this.chartModeToggle = (android.widget.ImageView) bindings[13];
        this.detail1 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[4];
        // Makes this binding the container of detail1, so rebind requests from the child are
        // routed through this binding; the same is done for each included binding below.
        setContainedBinding(this.detail1);
        this.detail2 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[5];
        setContainedBinding(this.detail2);
        this.detail3 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[6];
        setContainedBinding(this.detail3);
        this.detail4 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[7];
        setContainedBinding(this.detail4);
        this.detail5 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailSingleInRowBinding) bindings[8];
        setContainedBinding(this.detail5);
        this.detailRow1 = (android.widget.LinearLayout) bindings[1];
        // Rows 1 to 3 are not in sViewsWithIds, so mapBindings found them by tag; each tag is
        // cleared once the row is read.
        this.detailRow1.setTag(null);
        this.detailRow2 = (android.widget.LinearLayout) bindings[2];
        this.detailRow2.setTag(null);
        this.detailRow3 = (android.widget.LinearLayout) bindings[3];
        this.detailRow3.setTag(null);
        this.detailRow4 = (android.widget.RelativeLayout) bindings[15];
        this.headerText = (android.widget.TextView) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sleepDetailsGraph = (pl.draletor.wiko.RoundedCornerLayout) bindings[18];
        this.sleepDetailsLabel = (android.widget.TextView) bindings[16];
        this.sleepDetailsTime = (android.widget.TextView) bindings[17];
        this.subheaderText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidation bit, kept apart from the per-child bits 0x1 to 0x10.
            mDirtyFlags = 0x20L;
        }
        // Children keep their own dirty flags, so each one is invalidated as well as this binding.
        detail1.invalidateAll();
        detail2.invalidateAll();
        detail3.invalidateAll();
        detail4.invalidateAll();
        detail5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in order, returning true at the first
        // pending one; it returns false only when all six are clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detail1.hasPendingBindings()) {
            return true;
        }
        if (detail2.hasPendingBindings()) {
            return true;
        }
        if (detail3.hasPendingBindings()) {
            return true;
        }
        if (detail4.hasPendingBindings()) {
            return true;
        }
        if (detail5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow the child numbering: 0 is detail1, 1 is detail4, 2 is
        // detail5, 3 is detail3 and 4 is detail2.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail1((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
            case 1 :
                return onChangeDetail4((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
            case 2 :
                return onChangeDetail5((pl.draletor.wiko.databinding.ViewTrackedActivityDetailSingleInRowBinding) object, fieldId);
            case 3 :
                return onChangeDetail3((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
            case 4 :
                return onChangeDetail2((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
        }
        // An unknown local field id is reported as unchanged.
        return false;
    }
    private boolean onChangeDetail1(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail1, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; for example, flags of 0x0 become 0x1, and
        // hasPendingBindings then returns true. Any other fieldId leaves the flags alone and
        // returns false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDetail4(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail4, int fieldId) {
        // A change reported for detail4 sets 0x2, so if detail1 had already set 0x1 the flags
        // become 0x3.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDetail5(pl.draletor.wiko.databinding.ViewTrackedActivityDetailSingleInRowBinding Detail5, int fieldId) {
        // A change from detail5 sets 0x4, the bit for local field id 2.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDetail3(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail3, int fieldId) {
        // A change from detail3 sets 0x8, the bit for local field id 3.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDetail2(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail2, int fieldId) {
        // A change from detail2 sets 0x10, the bit for local field id 4.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so changes arriving during the pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run in order from detail1 to detail5 on every pass,
        // whichever bits were set.
        executeBindingsOn(detail1);
        executeBindingsOn(detail2);
        executeBindingsOn(detail3);
        executeBindingsOn(detail4);
        executeBindingsOn(detail5);
    }

    public static ViewSleepGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSleepGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding, attaching to root only when
        // attachToRoot is true.
        return (ViewSleepGoalBinding) DataBindingUtil.inflate(inflater, R.layout.view_sleep_goal, root, attachToRoot, bindingComponent);
    }

    public static ViewSleepGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSleepGoalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.view_sleep_goal, null, false), bindingComponent);
    }

    public static ViewSleepGoalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSleepGoalBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or the tag of another layout throws RuntimeException, and the message names
        // the tag found.
        if (!"layout/view_sleep_goal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSleepGoalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): detail1
        flag 1 (0x2L): detail4
        flag 2 (0x4L): detail5
        flag 3 (0x8L): detail3
        flag 4 (0x10L): detail2
        flag 5 (0x20L): null
    flag mapping end*/
}
