/*
 * Shows the dashboard: onCreate injects dependencies and builds the daily pager adapter,
 * onCreateView inflates the layout and wires the pager, its indicator and analytics events, and
 * onResume and onPause start and stop the controller and the two sensor-driven views. The binding
 * set in onCreateView is shared state that every later callback reads.
 */
package pl.draletor.wiko.screens.dashboard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.databinding.FragmentDashboardBinding;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.dfu.DfuUpdateDialogFragment;
import pl.draletor.wiko.screens.BaseFragment;

public class DashboardFragment extends BaseFragment {

    private FragmentDashboardBinding binding;

    @Inject
    DashboardController dashboardController;

    @Inject
    DeviceManager deviceManager;

    @Inject
    GaController gaController;

    private PagerAdapter dailyAdapter;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);

        // Created once per fragment instance rather than once per view, so the same adapter is
        // reattached if the view is rebuilt; it is given the child fragment manager, which is
        // scoped to this fragment.
        dailyAdapter = new DailyAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);

        binding.dailyPager.setAdapter(dailyAdapter);
        binding.dailyPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the first two pages send an event: position 0 is daily activity and 1 is
                // daily sleep, and any other position sends nothing.
                if (position == 0) {
                    gaController.sendEvent(R.string.tag_category_dashboard_daily_activity,
                            R.string.tag_action_display,
                            R.string.tag_label_dashboard_display_daily_activity);
                } else if (position == 1) {
                    gaController.sendEvent(R.string.tag_category_dashboard_daily_sleep,
                            R.string.tag_action_display,
                            R.string.tag_label_dashboard_display_daily_sleep);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is enabled only while the pager is idle, so it stays off during
                // a drag or settle and a sideways swipe cannot start a refresh.
                binding.swipeRefresh.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        binding.indicator.setViewPager(binding.dailyPager);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is handed the current container views and this fragment on every resume,
        // and onPause releases it, so the two calls must stay paired.
        dashboardController.onResume(binding.dashboardAlarmContainer.dashboardAlarmsView,
                binding.dashboardDeviceContainer.dashboardDeviceView,
                binding.dashboardHrContainer,
                binding.dashboardActivitiesContainer,
                binding.dashboardNoActivitiesContainer,
                this);
        // Reports today's activity and sleep goal levels each time the dashboard is shown.
        getApplicationComponent().getSmartCoachingController().processGaEvents();

        binding.swipeRefresh.setOnRefreshListener(() -> {
                    deviceManager.getDeviceController().pullToRefreshSync();
                    // The spinner is hidden after a fixed 750 ms, whatever the outcome of the
                    // sync, not when the sync finishes.
                    binding.swipeRefresh.postDelayed(
                            () -> binding.swipeRefresh.setRefreshing(false),
                            750L
                    );
                }
        );
        // Both registrations are undone in onPause, so keep the two lists in step when adding a
        // view.
        binding.secondary.registerSensorManager();
        binding.background.registerSensorManager();
    }

    @Override
    public void onPause() {
        dashboardController.onPause();
        binding.secondary.unregisterSensorManager();
        binding.background.unregisterSensorManager();
        super.onPause();
    }

    /**
     * Uses the host fragment manager, not the child one, and leaves the choice of whether the
     * dialog appears to showIfNeeded.
     */
    public void showFwUpdateDialog() {
        final DfuUpdateDialogFragment dialog = DfuUpdateDialogFragment.newInstance();
        dialog.showIfNeeded(getFragmentManager());
    }
}
