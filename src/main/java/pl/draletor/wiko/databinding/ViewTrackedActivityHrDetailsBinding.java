package pl.draletor.wiko.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the heart rate details layout: no variables and no includes, so it only exposes
 * views for code to fill.
 */
public class ViewTrackedActivityHrDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the five id-mapped views plus the tagged root at index 0 make the 6
        // slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.draletor.wiko.R.id.heart_rate_details_header, 1);
        sViewsWithIds.put(pl.draletor.wiko.R.id.heart_rate_details_icon, 2);
        sViewsWithIds.put(pl.draletor.wiko.R.id.heart_rate_details_container, 3);
        sViewsWithIds.put(pl.draletor.wiko.R.id.row1, 4);
        sViewsWithIds.put(pl.draletor.wiko.R.id.hr_chart, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.LinearLayout heartRateDetailsContainer;
    @NonNull
    public final android.widget.FrameLayout heartRateDetailsHeader;
    @NonNull
    public final android.widget.ImageView heartRateDetailsIcon;
    @NonNull
    public final com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView hrChart;
    @NonNull
    public final android.widget.LinearLayout row1;

    public ViewTrackedActivityHrDetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, since nothing here watches a child binding or observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.heartRateDetailsContainer = (android.widget.LinearLayout) bindings[3];
        this.heartRateDetailsHeader = (android.widget.FrameLayout) bindings[1];
        this.heartRateDetailsIcon = (android.widget.ImageView) bindings[2];
        this.hrChart = (com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView) bindings[5];
        this.row1 = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses and marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are still taken and cleared under the lock so hasPendingBindings turns false once
        // a pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
    public static pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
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
    public static pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding>inflate(inflater, pl.draletor.wiko.R.layout.view_tracked_activity_hr_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy rooted at root. Binds to it and returns
     * a binding object. Will automatically call setRootView() on the returned
     * binding object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(pl.draletor.wiko.R.layout.view_tracked_activity_hr_details, null, false), bindingComponent);
    }
    /**
     * RootViews of binding layout must be set only once. Either returned when binding is created
     * or by calling setRootView.
     * @param view The binding layout's rootView
     * @return a binding bound to the view
     */
    @NonNull
    public static pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * RootViews of binding layout must be set only once. Either returned when binding is created
     * or by calling setRootView.
     * @param view The binding layout's rootView
     * @return a binding bound to the view
     */
    @Nullable
    public static pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's root, showing the tag it found.
        if (!"layout/view_tracked_activity_hr_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new pl.draletor.wiko.databinding.ViewTrackedActivityHrDetailsBinding(bindingComponent, view);
    }
}
