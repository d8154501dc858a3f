package pl.draletor.wiko.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.GoogleFitController;
import pl.draletor.wiko.databinding.ActivitySettingsBinding;
import pl.draletor.wiko.screens.BaseActivity;

/**
 * Screen that hosts the settings preferences and keeps Google Fit connected while it is shown.
 */
public class SettingsActivity extends BaseActivity {

    @Inject
    GoogleFitController googleFitController;
    @Inject
    GaController gaController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);

        final ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.title.setText(R.string.settings_settings_title);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SettingsFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        googleFitController.start(this);
    }

    @Override
    protected void onStop() {
        googleFitController.stop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Fit connection's resolution comes back here.
        googleFitController.activityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }
}
