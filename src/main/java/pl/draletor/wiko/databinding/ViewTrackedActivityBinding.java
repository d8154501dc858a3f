/*
 * Binds the view_tracked_activity layout to view references and six nested bindings, with no data
 * variables of its own. The constructor resolves every view through mapBindings using the two
 * static tables, registers each included layout as a contained binding, and calls invalidateAll to
 * schedule a first pass. Change notices from the nested bindings arrive through onFieldChange and
 * set one bit each in mDirtyFlags. executeBindings snapshots and clears those bits under the lock,
 * then runs the nested bindings and, once the map stub has inflated, its binding too. Callers
 * start from the static inflate or bind methods.
 */
package pl.draletor.wiko.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewTrackedActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * Says which layouts are included inside which parent slot. Slot 3 holds detail bindings in
     * slots 6 and 7, slot 2 holds those in slots 4 and 5, and slot 1 (content) holds the
     * heart-rate and more-details bindings in slots 8 and 9.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that are found by id to slots 10 through 17. Slots 0 to 3 are
     * the tagged containers and slots 4 to 9 are the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count: 4 containers, 6 includes and 8 views found by id. It must
        // equal the count passed to mapBindings in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(3,
            new String[] {"view_tracked_activity_detail", "view_tracked_activity_detail"},
            new int[] {6, 7},
            new int[] {pl.draletor.wiko.R.layout.view_tracked_activity_detail,
                pl.draletor.wiko.R.layout.view_tracked_activity_detail});
        sIncludes.setIncludes(2,
            new String[] {"view_tracked_activity_detail", "view_tracked_activity_detail"},
            new int[] {4, 5},
            new int[] {pl.draletor.wiko.R.layout.view_tracked_activity_detail,
                pl.draletor.wiko.R.layout.view_tracked_activity_detail});
        // Slot 1 includes two different layouts, so the names, slot numbers and layout ids are
        // paired by position: hr_details goes to 8 and more_details to 9.
        sIncludes.setIncludes(1,
            new String[] {"view_tracked_activity_hr_details", "view_tracked_activity_more_details"},
            new int[] {8, 9},
            new int[] {pl.draletor.wiko.R.layout.view_tracked_activity_hr_details,
                pl.draletor.wiko.R.layout.view_tracked_activity_more_details});
        // Changing a slot number here means changing the matching bindings[] index in the
        // constructor too, because the constructor reads the array by these fixed positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.draletor.wiko.R.id.header, 10);
        sViewsWithIds.put(pl.draletor.wiko.R.id.activity_icon, 11);
        sViewsWithIds.put(pl.draletor.wiko.R.id.header_text, 12);
        sViewsWithIds.put(pl.draletor.wiko.R.id.subheader_text, 13);
        sViewsWithIds.put(pl.draletor.wiko.R.id.expand_activity, 14);
        sViewsWithIds.put(pl.draletor.wiko.R.id.history_container, 15);
        sViewsWithIds.put(pl.draletor.wiko.R.id.map_view_stub, 16);
        sViewsWithIds.put(pl.draletor.wiko.R.id.separator, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView activityIcon;
    @NonNull
    public final android.widget.LinearLayout content;
    /**
     * detail1 and detail2 are included inside mboundView2 (slots 4 and 5), and detail3 and detail4
     * are included inside mboundView3 (slots 6 and 7).
     */
    @NonNull
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail1;
    @NonNull
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail2;
    @NonNull
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail3;
    @NonNull
    public final pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding detail4;
    @NonNull
    public final android.widget.ImageView expandActivity;
    @NonNull
    public final android.widget.LinearLayout header;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding heartRateDetails;
    @NonNull
    public final android.widget.FrameLayout historyContainer;
    /**
     * Wraps a ViewStub whose binding stays null until the stub is inflated, which executeBindings
     * checks before using it.
     */
    @NonNull
    public final android.databinding.ViewStubProxy mapViewStub;
    /**
     * Root LinearLayout of the layout (slot 0); private, like the two containers for the detail
     * includes below.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    public final pl.draletor.wiko.databinding.ViewTrackedActivityMoreDetailsBinding moreDetails;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView subheaderText;

    /**
     * The 6 passed to the superclass is the number of locally observed fields, one per contained
     * binding. It matches the localFieldId cases 0 to 5 in onFieldChange.
     */
    public ViewTrackedActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // mapBindings walks the tree under root and fills an 18-slot array using the static
        // tables. Each cast below must match the view type found at that slot, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.activityIcon = (android.widget.ImageView) bindings[11];
        this.content = (android.widget.LinearLayout) bindings[1];
        // mapBindings found this view by its tag, and the tag is reset to null once the view is
        // resolved. Views found by id in slots 10 to 17 get no such reset.
        this.content.setTag(null);
        this.detail1 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[4];
        // Registers the included binding as a child of this one, so its change notices can reach
        // onFieldChange.
        setContainedBinding(this.detail1);
        this.detail2 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[5];
        setContainedBinding(this.detail2);
        this.detail3 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[6];
        setContainedBinding(this.detail3);
        this.detail4 = (pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) bindings[7];
        setContainedBinding(this.detail4);
        this.expandActivity = (android.widget.ImageView) bindings[14];
        this.header = (android.widget.LinearLayout) bindings[10];
        this.headerText = (android.widget.TextView) bindings[12];
        this.heartRateDetails = (pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding) bindings[8];
        setContainedBinding(this.heartRateDetails);
        this.historyContainer = (android.widget.FrameLayout) bindings[15];
        // The stub is wrapped so its later binding can be reached. setContainingBinding ties that
        // binding to this one when the stub inflates.
        this.mapViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[16]);
        this.mapViewStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.moreDetails = (pl.draletor.wiko.databinding.ViewTrackedActivityMoreDetailsBinding) bindings[9];
        setContainedBinding(this.moreDetails);
        this.separator = (android.view.View) bindings[17];
        this.subheaderText = (android.widget.TextView) bindings[13];
        // Stores this binding on the root view, then marks everything dirty and asks for the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x40, which no child notice uses, then invalidates every child so the next pass
     * covers the whole tree, and only then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so child bits set earlier are dropped. The full pass
                // that follows runs every child anyway.
                mDirtyFlags = 0x40L;
        }
        detail1.invalidateAll();
        detail2.invalidateAll();
        detail3.invalidateAll();
        detail4.invalidateAll();
        heartRateDetails.invalidateAll();
        moreDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then asks each child in turn and stops at the
     * first true. It returns false only when this binding and all six children are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (heartRateDetails.hasPendingBindings()) {
            return true;
        }
        if (moreDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused with false and the argument is
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    /**
     * Dispatches on the local field index of each child: 0 detail1, 1 heartRateDetails, 2 detail4,
     * 3 moreDetails, 4 detail3, 5 detail2. Any other index returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail1((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
            case 1 :
                return onChangeHeartRateDetails((pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding) object, fieldId);
            case 2 :
                return onChangeDetail4((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
            case 3 :
                return onChangeMoreDetails((pl.draletor.wiko.databinding.ViewTrackedActivityMoreDetailsBinding) object, fieldId);
            case 4 :
                return onChangeDetail3((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
            case 5 :
                return onChangeDetail2((pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty, setting bit 0x1 (1 shifted by local field 0). Any
     * other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeDetail1(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for local field 1, which sets bit 0x2.
     */
    private boolean onChangeHeartRateDetails(pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding HeartRateDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 sets bit 0x4. For example, a fieldId 0 notice from detail4 turns flags of 0x40
     * into 0x44.
     */
    private boolean onChangeDetail4(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3 sets bit 0x8.
     */
    private boolean onChangeMoreDetails(pl.draletor.wiko.databinding.ViewTrackedActivityMoreDetailsBinding MoreDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 4 sets bit 0x10.
     */
    private boolean onChangeDetail3(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 5 sets bit 0x20, the highest child bit, just below the full-invalidate bit 0x40.
     */
    private boolean onChangeDetail2(pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding Detail2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock. A notice that arrives during the pass
     * therefore sets bits for the next pass instead of being erased by the clear. The six children
     * are then run in turn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(detail1);
        executeBindingsOn(detail2);
        executeBindingsOn(detail3);
        executeBindingsOn(detail4);
        executeBindingsOn(heartRateDetails);
        executeBindingsOn(moreDetails);
        // The stub binding exists only after the stub has been inflated. Before that, getBinding()
        // returns null and the map is skipped.
        if (this.mapViewStub.getBinding() != null) {
            executeBindingsOn(this.mapViewStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root The root view that the binding layout will be a child of
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root The root view that the binding layout will be a child of
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it when attachToRoot is true,
        // and returns a binding of this type for it.
        return android.databinding.DataBindingUtil.<pl.draletor.wiko.databinding.ViewTrackedActivityBinding>inflate(inflater, pl.draletor.wiko.R.layout.view_tracked_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then passes the view through bind, so the
        // tag check below still applies.
        return bind(inflater.inflate(pl.draletor.wiko.R.layout.view_tracked_activity, null, false), bindingComponent);
    }
    /**
     * RootViews of binding layout must be set only once. Either returned when binding is created
     * or by calling setRootView.
     * @param view The binding layout's rootView
     * @return a binding bound to the view
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityBinding bind(@NonNull android.view.View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * RootViews of binding layout must be set only once. Either returned when binding is created
     * or by calling setRootView.
     * @param view The binding layout's rootView
     * @return a binding bound to the view
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root view inflated from any other layout. For example, a root tagged
        // layout/view_tracked_activity_map_0 throws a RuntimeException that names that tag.
        if (!"layout/view_tracked_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new pl.draletor.wiko.databinding.ViewTrackedActivityBinding(bindingComponent, view);
    }
}
