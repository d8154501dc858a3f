/*
 * Binds the more-details layout of a tracked activity: a root LinearLayout, three tagged views
 * that hold included detail layouts, and a header, icon, container and rows found by id. The
 * constructor maps the inflated tree into a 15-slot array, copies each slot into a field and
 * registers the six detail bindings as contained children. mDirtyFlags holds one bit per child
 * plus a full-refresh bit and is guarded by synchronized(this). Child change callbacks set bits,
 * invalidateAll and executeBindings reset them, and executeBindings then runs each child's pending
 * bindings. The static inflate and bind methods are the entry points, and bind insists on this
 * layout's root tag.
 */
package pl.draletor.wiko.databinding;

import pl.draletor.wiko.R;

public class ViewTrackedActivityMoreDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * For each parent slot, the names, binding slots and layout ids of its included detail
     * layouts; mapBindings uses this to create a ViewTrackedActivityDetailBinding for each include
     * and put it in the given slot.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 10 to 14, for views found by id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 15 matches the slot count passed to mapBindings, so every slot index used below must
        // stay under it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view in slot 3 includes two detail layouts that land in slots 8 and 9, read later as
        // moreDetail3 and moreDetail4.
        sIncludes.setIncludes(3,
                new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"},
                new int[]{8, 9},
                new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        // Slot 1 holds slots 4 and 5 (detail5, detail6), and slot 2 below holds slots 6 and 7
        // (moreDetail1, moreDetail2).
        sIncludes.setIncludes(1,
                new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"},
                new int[]{4, 5},
                new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        sIncludes.setIncludes(2,
                new String[]{"view_tracked_activity_detail", "view_tracked_activity_detail"},
                new int[]{6, 7},
                new int[]{R.layout.view_tracked_activity_detail, R.layout.view_tracked_activity_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_details_header, 10);
        sViewsWithIds.put(R.id.more_details_icon, 11);
        sViewsWithIds.put(R.id.more_details_container, 12);
        sViewsWithIds.put(R.id.row1, 13);
        sViewsWithIds.put(R.id.row3, 14);
    }
    // views
    public final android.widget.LinearLayout container;
    public final ViewTrackedActivityDetailBinding detail5;
    public final ViewTrackedActivityDetailBinding detail6;
    public final ViewTrackedActivityDetailBinding moreDetail1;
    public final ViewTrackedActivityDetailBinding moreDetail2;
    public final ViewTrackedActivityDetailBinding moreDetail3;
    public final ViewTrackedActivityDetailBinding moreDetail4;
    public final android.widget.LinearLayout moreDetailsContainer;
    public final android.widget.FrameLayout moreDetailsHeader;
    public final android.widget.ImageView moreDetailsIcon;
    public final android.widget.LinearLayout row1;
    public final android.widget.LinearLayout row2;
    public final android.widget.LinearLayout row3;

    /**
     * Slots 1 and 3, used here only in the constructor to clear their tags; they are the parents
     * of the included detail layouts.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView3;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x40.
     * Bits 0x1 to 0x20 mark one child each, and 0x40 marks a full refresh.
     */
    private long mDirtyFlags = -1;

    public ViewTrackedActivityMoreDetailsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 6 is the number of local field ids this binding observes, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Fills a 15-element array with tagged views at slots 0 to 3, child bindings at 4 to 9
        // from sIncludes, and views by id at 10 to 14 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Only the tagged views (slots 0 to 3) have their tags cleared here; the views found by id
        // keep whatever tag they had.
        this.container.setTag(null);
        this.detail5 = (ViewTrackedActivityDetailBinding) bindings[4];
        // Each child is registered as contained, and invalidateAll, hasPendingBindings and
        // executeBindings below all walk these same six children.
        setContainedBinding(this.detail5);
        this.detail6 = (ViewTrackedActivityDetailBinding) bindings[5];
        setContainedBinding(this.detail6);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.moreDetail1 = (ViewTrackedActivityDetailBinding) bindings[6];
        setContainedBinding(this.moreDetail1);
        this.moreDetail2 = (ViewTrackedActivityDetailBinding) bindings[7];
        setContainedBinding(this.moreDetail2);
        this.moreDetail3 = (ViewTrackedActivityDetailBinding) bindings[8];
        setContainedBinding(this.moreDetail3);
        this.moreDetail4 = (ViewTrackedActivityDetailBinding) bindings[9];
        setContainedBinding(this.moreDetail4);
        this.moreDetailsContainer = (android.widget.LinearLayout) bindings[12];
        this.moreDetailsHeader = (android.widget.FrameLayout) bindings[10];
        this.moreDetailsIcon = (android.widget.ImageView) bindings[11];
        this.row1 = (android.widget.LinearLayout) bindings[13];
        this.row2 = (android.widget.LinearLayout) bindings[2];
        this.row2.setTag(null);
        this.row3 = (android.widget.LinearLayout) bindings[14];
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Forces the first pass to rebind everything, including all six children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any pending child bits are replaced by the
            // single full-refresh bit 0x40.
            mDirtyFlags = 0x40L;
        }
        // Children are invalidated outside the lock, after this binding's own flags are set, and
        // requestRebind then schedules one pass.
        detail5.invalidateAll();
        detail6.invalidateAll();
        moreDetail1.invalidateAll();
        moreDetail2.invalidateAll();
        moreDetail3.invalidateAll();
        moreDetail4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags come first, so a nonzero value such as 0x40 after invalidateAll answers
            // true without asking any child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order, and the first one with pending work ends the
        // scan.
        if (detail5.hasPendingBindings()) {
            return true;
        }
        if (detail6.hasPendingBindings()) {
            return true;
        }
        if (moreDetail1.hasPendingBindings()) {
            return true;
        }
        if (moreDetail2.hasPendingBindings()) {
            return true;
        }
        if (moreDetail3.hasPendingBindings()) {
            return true;
        }
        if (moreDetail4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are accepted; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a child was registered under; ids 0 to 5 map to the six
        // children as below, and any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMoreDetail4((ViewTrackedActivityDetailBinding) object, fieldId);
            case 1:
                return onChangeMoreDetail3((ViewTrackedActivityDetailBinding) object, fieldId);
            case 2:
                return onChangeMoreDetail2((ViewTrackedActivityDetailBinding) object, fieldId);
            case 3:
                return onChangeDetail6((ViewTrackedActivityDetailBinding) object, fieldId);
            case 4:
                return onChangeMoreDetail1((ViewTrackedActivityDetailBinding) object, fieldId);
            case 5:
                return onChangeDetail5((ViewTrackedActivityDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMoreDetail4(ViewTrackedActivityDetailBinding MoreDetail4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 counts: it sets this child's bit 0x1 and returns true. Any
                    // other field id leaves the flags alone and returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMoreDetail3(ViewTrackedActivityDetailBinding MoreDetail3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMoreDetail2(ViewTrackedActivityDetailBinding MoreDetail2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetail6(ViewTrackedActivityDetailBinding Detail6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // detail6 owns bit 0x8. The six children's bits are all distinct, 0x1 through
                    // 0x20, and none overlaps the refresh bit 0x40.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMoreDetail1(ViewTrackedActivityDetailBinding MoreDetail1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetail5(ViewTrackedActivityDetailBinding Detail5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change that arrives during
            // the pass sets a new bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the children's pending bindings are run here, in the same order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(detail5);
        executeBindingsOn(detail6);
        executeBindingsOn(moreDetail1);
        executeBindingsOn(moreDetail2);
        executeBindingsOn(moreDetail3);
        executeBindingsOn(moreDetail4);
    }
    // e.g. ViewTrackedActivityMoreDetailsBinding.inflate(LayoutInflater.from(parent.getContext())

    public static ViewTrackedActivityMoreDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityMoreDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates against the given parent and attaches to it only when attachToRoot is true.
        return (ViewTrackedActivityMoreDetailsBinding) android.databinding.DataBindingUtil.<ViewTrackedActivityMoreDetailsBinding>inflate(inflater, R.layout.view_tracked_activity_more_details, root, attachToRoot, bindingComponent);
    }

    public static ViewTrackedActivityMoreDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityMoreDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.view_tracked_activity_more_details, null, false), bindingComponent);
    }

    public static ViewTrackedActivityMoreDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewTrackedActivityMoreDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one with no
        // tag, throws, and the message shows the actual tag (printed as null if absent).
        if (!"layout/view_tracked_activity_more_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // No caching: each call builds a new binding and remaps the whole tree.
        return new ViewTrackedActivityMoreDetailsBinding(bindingComponent, view);
    }
}
