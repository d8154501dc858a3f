/*
 * Screen that hosts the alarm list fragment under a toolbar with an up button. The static start
 * methods put an action string into the intent. onCreate hands that action to the fragment the
 * first time the screen is created, and falls back to plain listing when the extra is missing.
 * Injection runs right after super.onCreate, before the layout is set.
 */
package pl.draletor.wiko.screens.alarms;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.databinding.ActivityAlarmsBinding;
import pl.draletor.wiko.screens.BaseActivity;

/**
 * Hosts the alarm list; the action extra tells the fragment whether to open the time picker at once.
 */
public class AlarmsActivity extends BaseActivity {

    /**
     * Intent extra key for the action that is passed on to AlarmsFragment.
     */
    private static final String EXTRA_ACTION = "EXTRA_ACTION";

    @Inject
    GaController gaController;
    @Inject
    ExceptionController exceptionController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills both injected controllers before anything else in this activity can use them.
        getApplicationComponent().inject(this);

        ActivityAlarmsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alarms);
        // The layout's toolbar becomes the action bar, so the lookup on the next line finds one.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment is created only on first launch. On recreation the fragment manager
        // restores the existing one with its state, and replacing it here would throw that state
        // away.
        if (savedInstanceState == null) {
            String action = getIntent().getStringExtra(EXTRA_ACTION);
            // An intent without the extra just shows the list.
            AlarmsFragment fragment = AlarmsFragment.newInstance(action == null ? AlarmsFragment.ACTION_SHOW : action);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like back and returns to whichever screen started this one.
        onBackPressed();
        return true;
    }

    public static void startActivity(Context context) {
        start(context, AlarmsFragment.ACTION_SHOW);
    }

    /**
     * Opens the list and asks the fragment to start adding an alarm straight away.
     */
    public static void startActivityWithNewAlarm(Context context) {
        start(context, AlarmsFragment.ACTION_ADD_ALARM);
    }

    private static void start(Context context, String action) {
        Intent intent = new Intent(context, AlarmsActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        context.startActivity(intent);
    }
}
