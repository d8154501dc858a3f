/*
 * Activity-goal page of the goal chart. newInstance stores the offset under EXTRA_OFFSET for the
 * base onCreate to read. The overrides provide the injected ActivityGoalController, the
 * tooltip_orange background and the chart_activity goal-line colour.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.ActivityGoalController;

public class ActivityGoalChartFragment extends AbstractGoalChartFragment {

    public static ActivityGoalChartFragment newInstance(int offset) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_OFFSET, offset);
        ActivityGoalChartFragment fragment = new ActivityGoalChartFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Inject
    ActivityGoalController controller;

    @Override
    protected GoalController getController() {
        return controller;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected after the base onCreate, which does not call getController, and before onResume
        // and showData need the controller.
        getApplicationComponent().inject(this);
    }

    @Override
    protected int getTooltipBackground() {
        return R.drawable.tooltip_orange;
    }

    @Override
    protected int getGoalLineColor() {
        return R.color.chart_activity;
    }

}
