/*
 * Row holder for a RecyclerView that keeps the binding of one inflated tracked-activity layout, so
 * binding code reaches its views directly.
 */
package pl.draletor.wiko.screens.tracked_activities;

import android.support.v7.widget.RecyclerView;

import pl.draletor.wiko.databinding.ViewTrackedActivityBinding;

public class SportViewHolder extends RecyclerView.ViewHolder {

    ViewTrackedActivityBinding binding;

    SportViewHolder(final ViewTrackedActivityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
