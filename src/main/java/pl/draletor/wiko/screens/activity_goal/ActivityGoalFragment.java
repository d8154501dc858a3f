/*
 * Runs the activity-goal screen: after injection in onCreate, onCreateView inflates the layout and
 * routes chart scroll changes and chart-mode picks to ActivityGoalController. Each onResume loads
 * the user profile from the database on an IO thread. Back on the main thread it builds a
 * SportsAdapter for the tracked-activities list and hands the chart pager, details container,
 * adapter and child fragment manager to the controller. onPause undoes the work of onResume: it
 * drops the pending load, pauses the controller and unregisters both sensor-driven views.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.databinding.FragmentActivityGoalBinding;
import pl.draletor.wiko.screens.BaseFragment;
import pl.draletor.wiko.screens.profile.ProfileController;
import pl.draletor.wiko.screens.tracked_activities.SportsAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ActivityGoalFragment extends BaseFragment {

  @Inject
  ActivityGoalController activityGoalController;

  @Inject
  ProfileController profileController;

  @Inject
  ExceptionController exceptionController;

  private LinearLayoutManager linearLayoutManager;

  private FragmentActivityGoalBinding binding;

  // Chart mode spinner calls 'onItemSelected' on view inflation.
  // This variable is workaround for ignoring this behavior.
  private boolean skipFirstOnModeSelected = true;

  /**
   * Holds the profile-load subscription made in onResume; clear() in onPause unsubscribes it but
   * leaves the composite usable, so the next onResume can add a new one.
   */
  private final CompositeSubscription compositeSubscription = new CompositeSubscription();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onCreateView and onResume, since both use the injected controllers.
    getApplicationComponent().inject(this);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_goal,
        container, false);

    // With nested scrolling off, the list does not scroll on its own and moves with the outer
    // scroll view.
    binding.trackedActivitiesRecyclerview.setNestedScrollingEnabled(false);
    // A tap on the mode label opens the spinner's dropdown as if the spinner itself were tapped.
    binding.detailsContainer.chartMode.setOnClickListener(
        view -> binding.detailsContainer.chartModeSpinner.performClick());

    binding.scrollView.setOnScrollChangeListener(new ChartScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activityGoalController.onScrollChange(scrollX, scrollY, oldScrollX, oldScrollY);
      }
    });

    binding.detailsContainer.chartModeSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

            // The flag is set once per fragment instance, so only the first selection callback it
            // ever gets is dropped.
            if (skipFirstOnModeSelected) {
              skipFirstOnModeSelected = false;
            } else {
              // The cast requires the spinner's adapter to hold Strings; any other item type
              // throws ClassCastException here.
              String selectedMode = (String) adapterView.getAdapter().getItem(pos);
              activityGoalController.onModeSelected(selectedMode);
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {
          }
        }
    );

    // Every view gets its own manager, because a manager can be attached to only one recycler view.
    linearLayoutManager = new LinearLayoutManager(getContext(),
        LinearLayoutManager.VERTICAL, false);
    binding.trackedActivitiesRecyclerview.setLayoutManager(linearLayoutManager);

    return binding.getRoot();
  }

  public static ActivityGoalFragment newInstance() {
    return new ActivityGoalFragment();
  }

  @Override
  public void onResume() {
    super.onResume();

    // A fresh profile is read on every resume, so changes made on other screens show up when the
    // user returns.
    Subscription sub = profileController.getUserProfileFromDatabase()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(userProfileEntity -> {

              // The adapter is rebuilt from the loaded profile each time, replacing the one from
              // the previous resume.
              SportsAdapter sportsAdapter = new SportsAdapter(userProfileEntity);
              binding.trackedActivitiesRecyclerview.setAdapter(sportsAdapter);

              activityGoalController.onResume(binding.chartViewPager,
                  binding.detailsContainer, sportsAdapter,
                  getChildFragmentManager());
            },
            throwable -> exceptionController.logException(throwable));

    compositeSubscription.add(sub);

    // Paired with the unregister calls in onPause so the sensor listeners live only while the
    // screen is resumed.
    binding.secondary.registerSensorManager();
    binding.background.registerSensorManager();
  }

  @Override
  public void onPause() {
    // Clearing first stops a late profile result from calling activityGoalController.onResume
    // after the controller has been paused.
    compositeSubscription.clear();
    activityGoalController.onPause();
    binding.secondary.unregisterSensorManager();
    binding.background.unregisterSensorManager();
    super.onPause();
  }
}
