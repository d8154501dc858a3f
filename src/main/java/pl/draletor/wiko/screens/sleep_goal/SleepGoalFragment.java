package pl.draletor.wiko.screens.sleep_goal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.SleepGoalController;
import pl.draletor.wiko.databinding.FragmentSleepGoalBinding;
import pl.draletor.wiko.screens.BaseFragment;
import pl.draletor.wiko.screens.activity_goal.ChartScrollView;

/**
 * Sleep history: the pager of sleep charts with the details of the selected night or week.
 */
public class SleepGoalFragment extends BaseFragment {

    @Inject
    SleepGoalController controller;

    private FragmentSleepGoalBinding binding;

    // The spinner reports its initial item on layout; that first call is not a choice.
    private boolean skipFirstOnModeSelected = true;

    public static SleepGoalFragment newInstance() {
        return new SleepGoalFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_goal, container, false);

        binding.detailsContainer.chartMode.setOnClickListener(
                view -> binding.detailsContainer.chartModeSpinner.performClick());

        binding.scrollView.setOnScrollChangeListener(new ChartScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                controller.onScrollChange(scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });

        binding.detailsContainer.chartModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (skipFirstOnModeSelected) {
                    skipFirstOnModeSelected = false;
                } else {
                    controller.onModeSelected((String) adapterView.getAdapter().getItem(pos));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.onResume(binding.chartViewPager, binding.detailsContainer, getChildFragmentManager());
        binding.secondary.registerSensorManager();
        binding.background.registerSensorManager();
    }

    @Override
    public void onPause() {
        controller.onPause();
        binding.secondary.unregisterSensorManager();
        binding.background.unregisterSensorManager();
        super.onPause();
    }
}
