/*
 * Lists every NotificationApp as a switch whose checked state is read from enabledApps, a set
 * first filled from the stored settings. Rows come from an anonymous ArrayAdapter that builds
 * SwitchCompat views itself instead of inflating a layout. Each toggle goes through onAppToggled.
 * That method either refuses the toggle while system notification access is off, or updates the
 * set, logs an analytics event and passes the change to both the settings and notification
 * controllers. Next, labelled as finish, and Back both report NOTIFICATIONS to the wizard
 * controller.
 */
package pl.draletor.wiko.screens.wizard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.SystemNotificationSettingsRedirectDialogFragment;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.NotificationController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.controllers.WizardController;
import pl.draletor.wiko.databinding.FragmentWizardNotificationsListBinding;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SettingsEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Last page: one switch per app whose notifications the band may show. As in the settings, turning
 * one on needs the system's notification access first; Next ends the wizard.
 */
public class WizardNotificationsFragment extends WizardAbstractFragment {

    @Inject
    WizardController wizardController;
    @Inject
    DatabaseController databaseController;
    @Inject
    SettingsController settingsController;
    @Inject
    GaController gaController;
    @Inject
    NotificationController notificationController;

    /**
     * The one place each switch's checked state comes from. getView reads it on every bind, so
     * changing the set and calling notifyDataSetChanged is how the switches get redrawn.
     */
    private final Set<NotificationApp> enabledApps = new HashSet<>();
    /**
     * Kept as a field so the settings callback and onAppToggled can ask for a redraw.
     */
    private ArrayAdapter<NotificationApp> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWizardNotificationsListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_notifications_list, container, false);
        binding.header.setText(R.string.wizard_notifications_title);
        binding.subheader.setText(R.string.wizard_notifications_message);

        // Resource id 0 is never inflated, because getView is fully overridden. The items are all
        // NotificationApp values in declaration order.
        adapter = new ArrayAdapter<NotificationApp>(getContext(), 0, NotificationApp.values()) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                final NotificationApp app = getItem(position);
                // Reuses a recycled SwitchCompat or builds a new one. Every property below is set
                // on each call, because a reused view still shows another app's text, icon and
                // state.
                SwitchCompat view = convertView != null ? (SwitchCompat) convertView : new SwitchCompat(getContext());
                int padding = getResources().getDimensionPixelSize(R.dimen.wizard_list_item_padding);
                view.setPadding(padding, padding, padding, padding);
                view.setCompoundDrawablePadding(padding);
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.wizard_list_text));
                view.setText(app.getLabelId());
                view.setCompoundDrawablesWithIntrinsicBounds(app.getIconId(), 0, 0, 0);
                // The old listener is removed before setChecked. Otherwise a recycled view's
                // listener would fire for its previous app, or the rebind itself would be taken as
                // a user toggle and saved.
                view.setOnCheckedChangeListener(null);
                view.setChecked(enabledApps.contains(app));
                // Attached after the state is set, so restoring the checked value above never
                // reaches onAppToggled.
                view.setOnCheckedChangeListener((button, checked) -> onAppToggled(app, checked));
                return view;
            }
        };
        binding.list.setAdapter(adapter);

        // Reads the stored settings once on an IO thread. On the main thread the set is replaced
        // with the saved apps, not merged with them, and every row is redrawn. Until this arrives,
        // all switches show off.
        databaseController.getSettingsFromDatabaseOnce()
                .compose(this.<SettingsEntity>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    enabledApps.clear();
                    enabledApps.addAll(settings.getNotificationApps());
                    adapter.notifyDataSetChanged();
                });

        binding.buttonsContainer.nextButton.setText(R.string.wizard_finish);
        binding.buttonsContainer.nextButton.setOnClickListener(v -> wizardController.onNextClicked(WizardStep.NOTIFICATIONS));
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onBackClicked(WizardStep.NOTIFICATIONS));
        setParallaxBackground(R.drawable.parallax_conf2_primary, R.drawable.parallax_conf2_secondary);
        return binding.getRoot();
    }

    private void onAppToggled(NotificationApp app, boolean enabled) {
        // Only turning a switch on is gated; turning it off always goes through, even without
        // system notification access.
        if (enabled && !Utils.hasSystemNotificationMonitoringEnabled(getContext())) {
            SystemNotificationSettingsRedirectDialogFragment.newInstance()
                    .show(getChildFragmentManager(), SystemNotificationSettingsRedirectDialogFragment.TAG);
            // Nothing is saved; the switch goes back off.
            adapter.notifyDataSetChanged();
            return;
        }
        // Sent only for accepted toggles and before the change is applied. The label depends on
        // both the app and its new state.
        gaController.sendEvent(R.string.tag_category_settings_notifications, R.string.tag_action_tap, app.getGaLabelId(enabled));
        if (enabled) {
            enabledApps.add(app);
        } else {
            enabledApps.remove(app);
        }
        // The set is already updated at this point, so any later redraw keeps the switch in its
        // new position. Both controllers receive the same app and flag.
        settingsController.setAppNotification(app, enabled);
        notificationController.setAppNotification(app, enabled);
    }
}
