/*
 * Alarms list screen: onCreate injects its dependencies and builds one AlarmsAdapter, which it
 * gives to AlarmsController. The view shows that adapter in a RecyclerView with a button that logs
 * an analytics tap and starts adding an alarm. newInstance stores an action string in the
 * arguments; ACTION_ADD_ALARM starts adding an alarm on its own shortly after first creation.
 * onResume reattaches the adapter, resumes the controller, asks the device controller to reconnect
 * or sync and starts both sensor-driven views; onPause stops them again.
 */
package pl.draletor.wiko.screens.alarms;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.AlarmsController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.databinding.FragmentAlarmsBinding;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.screens.BaseFragment;

public class AlarmsFragment extends BaseFragment {
  /**
   * Only this action is checked here; any other value, such as ACTION_SHOW, just shows the list.
   */
  public static final String ACTION_ADD_ALARM = "ACTION_ADD_ALARM";
  /**
   * The arguments key under which newInstance stores the action.
   */
  private static final String EXTRA_ACTION = "EXTRA_ACTION";
  public static final String ACTION_SHOW = "ACTION_SHOW";

  @Inject
  SingleEntityStore<Persistable> entityStore;

  @Inject
  AlarmsController alarmsController;

  @Inject
  DeviceManager deviceManager;

  @Inject
  GaController gaController;

  FragmentAlarmsBinding binding;
  AlarmsAdapter alarmsAdapter;
  RecyclerView.LayoutManager layoutManager;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApplicationComponent().inject(this);

    // Made once per fragment instance, so the same adapter is reused when the view is destroyed
    // and rebuilt.
    alarmsAdapter = new AlarmsAdapter();
    alarmsController.onCreate(alarmsAdapter);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarms, container, false);

    setupToolbar();

    // Lets the RecyclerView skip remeasuring itself when the adapter's content changes.
    binding.alarmsRecycler.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(getActivity());
    binding.alarmsRecycler.setLayoutManager(layoutManager);
    binding.alarmsRecycler.setAdapter(alarmsAdapter);
    binding.fab.setOnClickListener(view -> {
      gaController.sendEvent(R.string.tag_category_alarms_list, R.string.tag_action_tap, R.string.tag_label_alarms_add_alarm);
      alarmsController.onAddAlarm(getActivity());
    });

    // The null check keeps a restored fragment from opening the add flow twice:
    // newInstance(ACTION_ADD_ALARM) schedules it on first creation, but after rotation
    // savedInstanceState is set and it is skipped. A missing action falls back to "", which
    // matches nothing; getArguments() must not be null, so create this fragment through
    // newInstance.
    if (savedInstanceState == null && getArguments().getString(EXTRA_ACTION, "").equals(ACTION_ADD_ALARM)) {
      // Posted on the list view, so it runs on the main thread about 500 ms after the view is
      // created.
      binding.alarmsRecycler.postDelayed(() -> alarmsController.onAddAlarm(getActivity()), 500);
    }

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // onPause clears the controller's adapter, so it is handed over again on every resume.
    alarmsController.onCreate(alarmsAdapter);
    alarmsController.onResume();
    // The device link is checked on every resume, not only on first display.
    deviceManager.getDeviceController().reconnectOrSync();
    binding.secondary.registerSensorManager();
    binding.background.registerSensorManager();
  }

  @Override
  public void onPause() {
    alarmsController.onPause();
    binding.secondary.unregisterSensorManager();
    binding.background.unregisterSensorManager();
    super.onPause();
  }

  public void setupToolbar() {
    getActivity().setTitle(R.string.screen_alarms_title);
  }

  /**
   * The only place here that sets the arguments onCreateView reads.
   */
  public static AlarmsFragment newInstance(String action) {
    Bundle args = new Bundle();
    args.putString(EXTRA_ACTION, action);
    AlarmsFragment alarmsFragment = new AlarmsFragment();
    alarmsFragment.setArguments(args);
    return alarmsFragment;
  }
}
