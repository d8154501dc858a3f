/*
 * Binds fragment_activity_goal, which nests view_activity_goal as a child binding held in
 * detailsContainer. The constructor maps eight slots, registers the child and queues a first pass.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the child, so the parent's
 * state covers both levels. In the parent's own dirty word, bit 0 marks a change reported by the
 * child and bit 1 marks a full rebind. There are no variables, so setVariable rejects every id.
 */
package pl.draletor.wiko.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenrato.widget.parallax.ParallaxImageView;

import pl.draletor.wiko.R;
import pl.draletor.wiko.screens.activity_goal.ChartScrollView;

/**
 * Binding for fragment_activity_goal: parallax layers, the scrolling column with the chart pager, the
 * included details (view_activity_goal, slot 2 inside the column at slot 1) and the sports list.
 */
public class FragmentActivityGoalBinding extends ViewDataBinding {
    /**
     * Eight slots: the root, the column, the included child, and the five id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll replaces the value with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1;
    public final ParallaxImageView background;
    public final ViewPager chartViewPager;
    public final ViewActivityGoalBinding detailsContainer;
    public final ChartScrollView scrollView;
    public final ParallaxImageView secondary;
    public final RecyclerView trackedActivitiesRecyclerview;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        // Declares that slot 1, the column, holds one include of view_activity_goal. Its binding
        // is stored at slot 2, and the layout id tells mapBindings which binding to create for
        // that slot.
        sIncludes.setIncludes(1, new String[]{"view_activity_goal"}, new int[]{2}, new int[]{R.layout.view_activity_goal});
        // Id-mapped views start at 3 because slots 0 to 2 are taken by the root, the column and
        // the include.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.secondary, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.chart_view_pager, 6);
        sViewsWithIds.put(R.id.tracked_activities_recyclerview, 7);
    }

    public FragmentActivityGoalBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which the child binding occupies.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.background = (ParallaxImageView) bindings[3];
        this.chartViewPager = (ViewPager) bindings[6];
        this.detailsContainer = (ViewActivityGoalBinding) bindings[2];
        // Registers the child, so its change notifications reach onFieldChange under local id 0.
        setContainedBinding(this.detailsContainer);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView = (ChartScrollView) bindings[5];
        this.secondary = (ParallaxImageView) bindings[4];
        this.trackedActivitiesRecyclerview = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit and bit 0 is kept for child changes, so after this the
            // word reads 0b10.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated as well, so a full rebind re-runs both levels.
        detailsContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this word at zero, work can still be pending in the child, and its answer
        // decides the result.
        return detailsContainer.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; only a change of the whole child marks this one.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                // Example: a pending full rebind, 0b10, becomes 0b11 after a child change; with no
                // rebind pending, the word becomes 0b01.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The value is read and cleared under the lock, so a change arriving during the pass
            // sets a fresh bit for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after the parent's flags are
        // cleared.
        executeBindingsOn(detailsContainer);
    }

    public static FragmentActivityGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivityGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding by layout id, honouring root and attachToRoot; the
        // cast relies on that layout mapping to this class.
        return (FragmentActivityGoalBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_activity_goal, root, attachToRoot, bindingComponent);
    }

    public static FragmentActivityGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivityGoalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is not attached and its root layout params are not applied; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_activity_goal, null, false), bindingComponent);
    }

    public static FragmentActivityGoalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivityGoalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_activity_goal carries this tag. Any other view, including one
        // with a null tag, falls through to the exception.
        if ("layout/fragment_activity_goal_0".equals(view.getTag())) {
            return new FragmentActivityGoalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
