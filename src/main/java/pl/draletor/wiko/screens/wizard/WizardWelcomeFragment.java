/*
 * First wizard page: each DeviceType is listed by its name prefix in a single-choice list.
 * Choosing one stores it in DeviceManager, shows its image and enables Next. Next goes on only
 * once fine or coarse location is granted; otherwise it asks for both, and
 * onRequestPermissionsResult either goes on or shows a toast. Back is labelled Skip and hidden
 * once the wizard has been completed.
 */
package pl.draletor.wiko.screens.wizard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SharedPreferencesController;
import pl.draletor.wiko.databinding.FragmentWizardWelcomeBinding;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.DeviceType;

/**
 * First page: the user picks the band type, which decides the controller that scans and pairs.
 * Next asks for the location permission the Bluetooth scan needs before the controller's checks.
 */
public class WizardWelcomeFragment extends WizardAbstractFragment {
    /**
     * Lets the result handler tell this request apart from others; answers with any other code are
     * ignored.
     */
    private static final int REQUEST_LOCATION = 1;

    @Inject
    DeviceManager deviceManager;
    @Inject
    GaController gaController;
    @Inject
    SharedPreferencesController sharedPreferencesController;

    private FragmentWizardWelcomeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_welcome, container, false);
        binding.header.setText(R.string.wizard_welcome_title);
        binding.subheader.setText(R.string.wizard_welcome_message);

        // Names are added in values() order, so a list position equals the type's ordinal, which
        // both the click handler and the restore below rely on.
        final DeviceType[] types = DeviceType.values();
        List<String> names = new ArrayList<>();
        for (DeviceType type : types) {
            names.add(type.getNamePrefix());
        }
        binding.list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, names) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The single-choice row layout's root is a CheckedTextView, so this cast holds.
                // The colour is set on every call because rows are recycled.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.wizard_list_text));
                return view;
            }
        });
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            // Re-tapping the type already chosen leaves DeviceManager untouched.
            if (deviceManager.getDeviceType() != types[position]) {
                deviceManager.setDeviceType(types[position]);
            }
            showDeviceType(types[position]);
        });

        // Restores the check mark from the stored type. With none stored, nothing is checked and
        // showDeviceType disables Next.
        DeviceType current = deviceManager.getDeviceType();
        if (current != null) {
            binding.list.setItemChecked(current.ordinal(), true);
        }
        showDeviceType(current);

        binding.buttonsContainer.nextButton.setOnClickListener(v -> {
            // Either fine or coarse location is enough to go on.
            if (hasLocationPermission()) {
                wizardController.onNextClicked(WizardStep.WELCOME);
            } else {
                // The answer arrives in onRequestPermissionsResult, which rechecks the permission
                // state instead of reading grantResults.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            }
        });

        // Going back from here skips pairing; a wizard run only to re-pair has no profile to skip to.
        binding.buttonsContainer.backButton.setText(R.string.wizard_skip);
        binding.buttonsContainer.backButton.setVisibility(sharedPreferencesController.isWizardDone() ? View.INVISIBLE : View.VISIBLE);
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onBackClicked(WizardStep.WELCOME));

        setParallaxBackground(R.drawable.parallax_conf1_primary, R.drawable.parallax_conf1_secondary);
        return binding.getRoot();
    }

    /**
     * Next is enabled only when a type is chosen; with null the previous image is left as it is.
     */
    private void showDeviceType(@Nullable DeviceType type) {
        binding.buttonsContainer.nextButton.setEnabled(type != null);
        if (type != null) {
            binding.image.setImageResource(type.getDeviceImageRes());
        }
    }

    /**
     * True when at least one of the two location permissions is granted.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // Checks the real permission state, so granting coarse but denying fine still proceeds. A
        // cancelled request with empty results falls to the toast, unless permission was already
        // held.
        if (hasLocationPermission()) {
            wizardController.onNextClicked(WizardStep.WELCOME);
        } else {
            Toast.makeText(getContext(), R.string.wizard_location_permission_denied, Toast.LENGTH_LONG).show();
        }
    }
}
