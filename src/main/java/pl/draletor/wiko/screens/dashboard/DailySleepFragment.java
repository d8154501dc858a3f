package pl.draletor.wiko.screens.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.databinding.ViewDashboardDailySleepBinding;
import pl.draletor.wiko.screens.BaseFragment;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalActivity;

/**
 * Dashboard page with last night's sleep against the goal; a tap opens the sleep-goal history.
 */
public class DailySleepFragment extends BaseFragment {

    @Inject
    DashboardController dashboardController;

    @Inject
    GaController gaController;

    private ViewDashboardDailySleepBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewDashboardDailySleepBinding.inflate(inflater, container, false);
        binding.getRoot().setOnClickListener(view -> {
            gaController.sendEvent(R.string.tag_category_dashboard_daily_sleep, R.string.tag_action_tap, R.string.dashboard_tap_label_daily_sleep);
            SleepGoalActivity.startActivity(view.getContext());
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        dashboardController.subscribeSleepData(binding);
    }

    @Override
    public void onPause() {
        dashboardController.unsubscribeSleepData();
        super.onPause();
    }
}
