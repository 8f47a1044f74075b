/*
 * Shows the internal-microphone profile screen: a noise-gate selector backed by
 * InternalProfileNoiseGateViewModel, and a volume seek bar mirrored onto a MixAmpProSideToneView.
 * onCreateView inflates the binding, builds the view model, finds both controls and wires the seek
 * bar; after that, setUpdatedVolume and setUpdatedNoiseGate can push values in. The host is cast
 * to MicrophoneActivity: each resume asks it to check Bluetooth, and finishing a drag sends it the
 * level.
 */
package com.peltedex.scorpius.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.FragmentMicroPhoneInternalProfileBinding;
import com.peltedex.scorpius.viewmodel.InternalProfileNoiseGateViewModel;
import com.peltedex.scorpius.views.activities.MicrophoneActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.customviews.MixAmpProSideToneView;

public class InternalProfileMicrophoneFragment extends BaseFragment implements MixAmpProSideToneView.OnSidetoneChangeListener {

    private FragmentMicroPhoneInternalProfileBinding fragmentMicroPhoneBinding;
    private InternalProfileNoiseGateViewModel internalProfileNoiseGateViewModel;
    private SeekBar microPhoneVolumeSeekBar;
    private MixAmpProSideToneView sideToneView;

    public InternalProfileMicrophoneFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentMicroPhoneBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_micro_phone_internal_profile, container, false);
        // Needs the binding just inflated, because initBinding attaches the new view model to it.
        initBinding();
        View view = fragmentMicroPhoneBinding.getRoot();
        microPhoneVolumeSeekBar = view.findViewById(R.id.microPhoneVolumeSeekBar);
        sideToneView = view.findViewById(R.id.sideToneView);

        sideToneView.setOnProgressChangeListener(this);

        ((ToolBarBaseActivity) getActivity()).setSeekBarProperties(microPhoneVolumeSeekBar);

        updateVolumeSlider();

        return view;
    }

    @Override
    public void onResume() {
        // Runs every time the screen comes back, not just on first display.
        super.onResume();
        ((MicrophoneActivity) getActivity()).checkBluetoothEnabled();
    }


    public void initBinding() {


        internalProfileNoiseGateViewModel = new InternalProfileNoiseGateViewModel(getActivity());
        fragmentMicroPhoneBinding.setInternalProfileNoiseGateViewModel(internalProfileNoiseGateViewModel);
        // Fills the view model's noise-gate data once for each created view.
        internalProfileNoiseGateViewModel.setNoiseGateData();

    }


    /**
     * Both controls take the same value. The seek bar listener echoes it onto the side-tone view,
     * but without a finished touch nothing is sent to the activity.
     */
    public void setUpdatedVolume(int mSideTone) {
        sideToneView.setProgress(mSideTone);
        microPhoneVolumeSeekBar.setProgress(mSideTone);
    }

    public void setUpdatedNoiseGate(int noiseGate) {
        // Out-of-range input such as 4 or -2 resets to 0, while 0 through 3 pass through
        // unchanged; the adapter is then refreshed.
        if (noiseGate < 0 || noiseGate > 3) {
            noiseGate = 0;
        }
        internalProfileNoiseGateViewModel.getInternalProfileNoiseGateAdapter().setSelectedNoiseGateValue(noiseGate);
        internalProfileNoiseGateViewModel.getInternalProfileNoiseGateAdapter().notifyDataSetChanged();
    }


    private void updateVolumeSlider() {

        microPhoneVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for drags and programmatic changes alike, keeping the side-tone view in
                // step.
                setVolumeGain(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Sends only the final position, with 0 as the first argument where the boom fragment
            // passes 1.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((MicrophoneActivity) getActivity()).setSidetoneLevel(0, seekBar.getProgress());
            }
        });
    }


    private void setVolumeGain(int percentage) {

        sideToneView.setProgress(percentage);

    }

    @Override
    public void onProgressChanged(MixAmpProSideToneView sideTone, int percentage) {

    }

    @Override
    public void onStopTrackingTouch(MixAmpProSideToneView sideTone, int percentage) {

    }

}
