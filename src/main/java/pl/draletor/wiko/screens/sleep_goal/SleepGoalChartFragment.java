package pl.draletor.wiko.screens.sleep_goal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.SleepGoalController;
import pl.draletor.wiko.screens.activity_goal.AbstractGoalChartFragment;
import pl.draletor.wiko.screens.activity_goal.GoalController;

/**
 * Sleep page of the chart, in the blue sleep theme.
 */
public class SleepGoalChartFragment extends AbstractGoalChartFragment {

    @Inject
    SleepGoalController controller;

    public static SleepGoalChartFragment newInstance(int offset) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_OFFSET, offset);
        SleepGoalChartFragment fragment = new SleepGoalChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
    }

    @Override
    protected GoalController getController() {
        return controller;
    }

    @Override
    protected int getTooltipBackground() {
        return R.drawable.goals_tooltip_blue;
    }

    @Override
    protected int getGoalLineColor() {
        return R.color.goals_sleep_goal_line;
    }
}
