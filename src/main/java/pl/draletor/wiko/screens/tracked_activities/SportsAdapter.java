/*
 * Feeds a RecyclerView with one tracked-activity row per SportProfileHrAndGps, in insertion order.
 * Every row inflates the same layout. SportUtils.setActivityDetails fills each row from the item's
 * sport, heart-rate data and range, and GPS data, plus the user profile given at construction,
 * which all rows share. Items enter only through add and leave only through clear. Neither method
 * notifies the RecyclerView, so the caller must do that after changing the list.
 */
package pl.draletor.wiko.screens.tracked_activities;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.draletor.wiko.R;
import pl.draletor.wiko.databinding.ViewTrackedActivityBinding;
import pl.draletor.wiko.model.MapGpsData;
import pl.draletor.wiko.model.SportProfileHrAndGps;
import pl.draletor.wiko.model.UserProfileEntity;

public class SportsAdapter extends RecyclerView.Adapter<SportViewHolder> {

    private interface ViewType {
        int WITH_MAP = 0;
        int WITHOUT_MAP = 1;
    }

    private final List<SportProfileHrAndGps> sportAndHrs = new ArrayList<>();

    private final UserProfileEntity userProfileEntity;

    public SportsAdapter(final UserProfileEntity userProfileEntity) {
        this.userProfileEntity = userProfileEntity;
    }

    @Override
    public SportViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ViewTrackedActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_tracked_activity, parent, false);
        return new SportViewHolder(binding);
    }

    @Override
    public int getItemViewType(final int position) {
        final SportProfileHrAndGps sportProfileHrAndGps = sportAndHrs.get(position);
        // Identity comparison: only the MapGpsData.EMPTY instance itself counts as no map. The
        // type keeps mapped and unmapped rows in separate RecyclerView recycle pools.
        return sportProfileHrAndGps.getMapGpsData() != MapGpsData.EMPTY
                ? ViewType.WITH_MAP
                : ViewType.WITHOUT_MAP;
    }

    @Override
    public void onBindViewHolder(final SportViewHolder holder, final int position) {
        final SportProfileHrAndGps sportAndHr = sportAndHrs.get(position);
        // False only for the last row; with three items, positions 0 and 1 get true and position 2
        // gets false.
        final boolean hasNext = position < (getItemCount() - 1);
        SportUtils.setActivityDetails(
                holder.binding, sportAndHr.getSportEntity(), sportAndHr.getHrData(),
                sportAndHr.getMinHr(), sportAndHr.getMaxHr(), sportAndHr.getMapGpsData(), hasNext, userProfileEntity
        );
        // Runs after setActivityDetails, so the expand view ends hidden on every bind, recycled
        // holders included.
        holder.binding.expandActivity.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return sportAndHrs.size();
    }

    public void clear() {
        sportAndHrs.clear();
    }

    public void add(SportProfileHrAndGps sportAndHr) {
        sportAndHrs.add(sportAndHr);
    }
}
