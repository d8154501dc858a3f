/*
 * Shows the user's tracked sports in a list that is rebuilt on every resume. onCreate injects the
 * controllers, and onCreateView inflates the layout and gives the list a vertical
 * LinearLayoutManager. onResume reads the user profile on an IO thread, then on the main thread
 * creates a fresh SportsAdapter bound to that profile, attaches it, and hands it to the
 * tracked-activities controller to fill. The profile subscription and the sports subscription go
 * into one CompositeSubscription, which onPause clears.
 */
package pl.draletor.wiko.screens.tracked_activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.TrackedActivitiesController;
import pl.draletor.wiko.databinding.FragmentTrackedActivitiesBinding;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.BaseFragment;
import pl.draletor.wiko.screens.profile.ProfileController;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TrackedActivitiesFragment extends BaseFragment {

    @Inject
    TrackedActivitiesController controller;

    @Inject
    ProfileController profileController;

    @Inject
    ExceptionController exceptionController;

    private FragmentTrackedActivitiesBinding binding;

    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, which reads profileController, controller and
        // exceptionController.
        getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracked_activities, container, false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setInitialPrefetchItemCount(10);
        binding.sportsRecyclerView.setLayoutManager(linearLayoutManager);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        final Subscription sub = profileController.getUserProfileFromDatabase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserProfileEntity userProfileEntity) -> {
                    // A new adapter on each resume replaces the earlier one, so rows from a
                    // previous visit are not added to again.
                    final SportsAdapter adapter = new SportsAdapter(userProfileEntity);
                    binding.sportsRecyclerView.setAdapter(adapter);

                    loadSports(adapter);
                }, (throwable) -> exceptionController.logException(throwable));

        // Added so that onPause can unsubscribe it if the profile has not arrived yet.
        compositeSubscription.add(sub);
    }

    @Override
    public void onPause() {
        // clear unsubscribes everything but, unlike unsubscribe, leaves the CompositeSubscription
        // usable for the next onResume.
        compositeSubscription.clear();
        super.onPause();
    }

    private void loadSports(@NonNull final SportsAdapter sportsAdapter) {
        // The controller receives the adapter and returns the subscription for its loading work,
        // which is tracked here so that it also stops on pause.
        final Subscription sub = controller.loadTrackedSports(sportsAdapter);
        compositeSubscription.add(sub);
    }

    public static TrackedActivitiesFragment newInstance() {
        return new TrackedActivitiesFragment();
    }
}
