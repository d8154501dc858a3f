/*
 * Screen that shows ActivityGoalFragment under a toolbar with an up arrow, after injecting the
 * activity goal controller and the analytics controller. It sends its screen name on every onStart
 * and calls the controller's onDestroy each time the activity is destroyed.
 */
package pl.draletor.wiko.screens.activity_goal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.ActivityGoalController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.databinding.ActivityActivityGoalBinding;
import pl.draletor.wiko.screens.BaseActivity;

public class ActivityGoalActivity extends BaseActivity {

    @Inject
    ActivityGoalController controller;
    @Inject
    GaController gaController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before any use of the fields, and both onStart and onDestroy depend on
        // it.
        getApplicationComponent().inject(this);

        final ActivityActivityGoalBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_goal);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.title.setText(R.string.screen_activity_details_title);

        // Added only on first creation. After recreation the fragment manager restores the earlier
        // fragment, and replacing it would lose that fragment's state.
        if (savedInstanceState == null) {
            ActivityGoalFragment fragment = ActivityGoalFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        controller.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        gaController.sendScreenName(R.string.tag_screen_activity_details);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back and returns to whatever screen is underneath.
        onBackPressed();
        return true;
    }

    public static void startActivity(Context context) {

        Intent intent = new Intent(context, ActivityGoalActivity.class);
        context.startActivity(intent);
    }

}
