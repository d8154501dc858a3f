package pl.draletor.wiko.screens.tracked_activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import pl.draletor.wiko.R;
import pl.draletor.wiko.databinding.ActivityTrackedActivitiesBinding;
import pl.draletor.wiko.screens.BaseActivity;

/**
 * Screen listing the tracked sport sessions; it only hosts the fragment and injects nothing.
 */
public class TrackedActivitiesActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityTrackedActivitiesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_tracked_activities);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.title.setText(R.string.dashboard_screen_tracked_activities_title);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, TrackedActivitiesFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TrackedActivitiesActivity.class);
        context.startActivity(intent);
    }
}
