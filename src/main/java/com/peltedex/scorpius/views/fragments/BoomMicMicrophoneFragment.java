/*
 * Shows the boom-microphone profile screen: a noise-gate selector backed by
 * BoomProfileNoiseGateViewModel, and a volume seek bar mirrored onto a MixAmpProSideToneView.
 * onCreateView inflates the binding, builds the view model, finds both controls and wires the seek
 * bar. setUpdatedVolume and setUpdatedNoiseGate push values in from outside, so they need
 * onCreateView to have run first. Seek bar moves update the side-tone view at once, but the host
 * MicrophoneActivity is told the level only when a drag ends.
 */
package com.peltedex.scorpius.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.FragmentMicroPhoneBoomProfileBinding;
import com.peltedex.scorpius.viewmodel.BoomProfileNoiseGateViewModel;
import com.peltedex.scorpius.views.activities.MicrophoneActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.customviews.MixAmpProSideToneView;

public class BoomMicMicrophoneFragment extends BaseFragment implements MixAmpProSideToneView.OnSidetoneChangeListener {

    private SeekBar microPhoneVolumeSeekBar;
    private MixAmpProSideToneView sideToneView;
    FragmentMicroPhoneBoomProfileBinding fragmentMicroPhoneBinding;
    BoomProfileNoiseGateViewModel boomProfileNoiseGateViewModel;

    public BoomMicMicrophoneFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentMicroPhoneBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_micro_phone_boom_profile, container, false);
        // Has to come after the inflate, since initBinding attaches the new view model to this
        // binding.
        initBinding();
        View view = fragmentMicroPhoneBinding.getRoot();
        microPhoneVolumeSeekBar = view.findViewById(R.id.microPhoneVolumeSeekBar);
        sideToneView = view.findViewById(R.id.sideToneView);

        sideToneView.setOnProgressChangeListener(this);

        ((ToolBarBaseActivity) getActivity()).setSeekBarProperties(microPhoneVolumeSeekBar);


        updateVolumeSlider();


        return view;
    }


    /**
     * Both controls get the same value. The seek bar's listener then copies it onto the side-tone
     * view again, but no touch ends, so nothing is sent to the activity.
     */
    public void setUpdatedVolume(int mSideTone) {
        sideToneView.setProgress(mSideTone);
        microPhoneVolumeSeekBar.setProgress(mSideTone);
    }


    public void setUpdatedNoiseGate(int noiseGate) {

        // Values outside 0 to 3 fall back to 0: 5 or -1 selects 0, while 2 is kept. The adapter is
        // then refreshed so the selection redraws.
        if (noiseGate < 0 || noiseGate > 3) {
            noiseGate = 0;
        }
        boomProfileNoiseGateViewModel.getBoomProfileNoiseGateAdapter().setSelectedNoiseGateValue(noiseGate);
        boomProfileNoiseGateViewModel.getBoomProfileNoiseGateAdapter().notifyDataSetChanged();
    }

    public void initBinding() {

        boomProfileNoiseGateViewModel = new BoomProfileNoiseGateViewModel(getActivity());
        fragmentMicroPhoneBinding.setBoomProfileNoiseGateViewModel(boomProfileNoiseGateViewModel);
        boomProfileNoiseGateViewModel.setNoiseGateData();
    }


    private void updateVolumeSlider() {

        microPhoneVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user and programmatic changes alike, because fromUser is ignored.
                setVolumeGain(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the final position is sent, with 1 as the first argument where the
            // internal-profile fragment passes 0, so one drag gives one call.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((MicrophoneActivity) getActivity()).setSidetoneLevel(1, seekBar.getProgress());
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
