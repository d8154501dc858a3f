/*
 * Activity that hosts the sleep goal screen: it injects its controllers, sets a data-bound layout
 * with a toolbar and custom title, and places a SleepGoalFragment in the container. startActivity
 * opens it from any Context. On start it reports the screen name through gaController, and on
 * destroy it lets the injected SleepGoalController clean up before the base class tears down.
 */
package pl.draletor.wiko.screens.sleep_goal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SleepGoalController;
import pl.draletor.wiko.databinding.ActivitySleepGoalBinding;
import pl.draletor.wiko.screens.BaseActivity;

public class SleepGoalActivity extends BaseActivity {

    @Inject SleepGoalController controller;
    @Inject GaController gaController;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SleepGoalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before any use of controller or gaController, because onStart
        // and onDestroy rely on both fields being set.
        getApplicationComponent().inject(this);
        ActivitySleepGoalBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sleep_goal);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because the text is shown in binding.title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.title.setText(R.string.screen_sleep_goal_title);
        // The fragment is only added on first creation; after a recreate the fragment manager
        // restores the existing one, and replacing it would discard its restored state.
        if (savedInstanceState == null) {
            SleepGoalFragment fragment = SleepGoalFragment.newInstance();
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
        gaController.sendScreenName(R.string.tag_screen_sleep_details);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back and returns to the previous screen; returning true marks
        // the event as handled.
        onBackPressed();
        return true;
    }

}
