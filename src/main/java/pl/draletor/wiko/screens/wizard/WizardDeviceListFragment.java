/*
 * Lists the bands found by the scan and hands the tapped one to the wizard controller.
 * deviceManager is injected in onCreate and read in onCreateView, so injection has to come first;
 * wizardController is inherited from WizardAbstractFragment. The row renderer and the click
 * handler both index one copy of the detected bands. Tapping a row is the only way forward,
 * because Next is hidden.
 */
package pl.draletor.wiko.screens.wizard;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.databinding.FragmentWizardImageAndListBinding;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.device.SmartBandDevice;

/**
 * The scan found several bands: the user picks the one to pair.
 */
public class WizardDeviceListFragment extends WizardAbstractFragment {

    @Inject
    DeviceManager deviceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWizardComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWizardImageAndListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_image_and_list, container, false);
        binding.header.setText(R.string.wizard_device_list_title);
        binding.subheader.setText(R.string.wizard_device_list_message);
        // The picture comes from the type of the current device controller, not from any band in
        // the list.
        binding.image.setImageResource(deviceManager.getDeviceController().getDeviceType().getDeviceImageRes());

        // Copied once when the view is built, so the positions seen by getView and by the click
        // listener stay the same even if the controller's collection changes later. An empty copy
        // gives an empty list and nothing to tap.
        final List<SmartBandDevice> devices = new ArrayList<>(wizardController.getDetectedSmartBands());
        binding.list.setAdapter(new ArrayAdapter<SmartBandDevice>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, devices) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The base adapter inflates or reuses a simple_list_item_2 row and fills text1
                // from toString(). The lines below replace that text with the name and put the
                // address into text2.
                View view = super.getView(position, convertView, parent);
                TextView name = (TextView) view.findViewById(android.R.id.text1);
                TextView address = (TextView) view.findViewById(android.R.id.text2);
                name.setText(devices.get(position).getName());
                address.setText(devices.get(position).getAddress());
                // Both colours are set on every call, because the stock row layout brings its own
                // text colour.
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.wizard_list_text));
                address.setTextColor(ContextCompat.getColor(getContext(), R.color.wizard_list_text));
                return view;
            }
        });
        binding.list.setOnItemClickListener((parent, view, position, id) -> wizardController.onDeviceSelected(devices.get(position)));

        // INVISIBLE rather than GONE keeps the button's space in the bar, so Back does not shift.
        binding.buttonsContainer.nextButton.setVisibility(View.INVISIBLE);
        binding.buttonsContainer.backButton.setOnClickListener(v -> wizardController.onBackClicked(WizardStep.DEVICE_LIST));
        setParallaxBackground(R.drawable.parallax_conf1_primary, R.drawable.parallax_conf1_secondary);
        return binding.getRoot();
    }
}
