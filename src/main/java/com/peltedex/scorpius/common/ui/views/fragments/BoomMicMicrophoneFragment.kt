/*
 * Shows the boom profile's microphone screen: a seek bar for the sidetone level, mirrored onto a
 * MixAmpProSideToneView, and a noise gate list driven by a view model adapter. onCreateView
 * inflates the binding, creates the view model through initBinding, then finds and wires the
 * views. Dragging the seek bar moves the sidetone view as it goes, and releasing it sends the
 * level to the host MicrophoneActivity with 1 as the first argument. setUpdatedVolume and
 * setUpdatedNoiseGate push values back into the screen and touch lateinit fields, so they need
 * onCreateView to have run. The host activity is cast to both ToolBarBaseActivity and
 * MicrophoneActivity, so it must be both.
 */
package com.peltedex.scorpius.common.ui.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.MixAmpProSideToneView
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.ui.viewmodel.BoomProfileNoiseGateViewModel
import com.peltedex.scorpius.databinding.FragmentMicroPhoneBoomProfileBinding
import com.peltedex.scorpius.headset.carbonite.old.views.activities.MicrophoneActivity

class BoomMicMicrophoneFragment : BaseFragment(),
    MixAmpProSideToneView.OnSidetoneChangeListener {

    /**
     * These lateinit fields are set in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentMicroPhoneBinding :FragmentMicroPhoneBoomProfileBinding
    lateinit var boomProfileNoiseGateViewModel: BoomProfileNoiseGateViewModel
    private lateinit var microPhoneVolumeSeekBar: SeekBar
    lateinit var sideToneView: MixAmpProSideToneView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentMicroPhoneBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_micro_phone_boom_profile,
            container,
            false)
        // The view model is created and assigned to the binding before the view is returned, so
        // the layout's bindings have data once it is shown.
        initBinding()
        val view: View = fragmentMicroPhoneBinding.root

        microPhoneVolumeSeekBar = view.findViewById(R.id.microPhoneVolumeSeekBar)
        sideToneView = view.findViewById(R.id.sideToneView)
        sideToneView.setOnProgressChangeListener(this)
        (activity as ToolBarBaseActivity).setSeekBarProperties(microPhoneVolumeSeekBar)
        updateVolumeSlider()
        return view
    }



    /**
     * Setting the seek bar's progress in code calls onProgressChanged but not onStopTrackingTouch,
     * so values that arrive from outside update the views without being sent back to the activity.
     */
    fun setUpdatedVolume(sideToneProgress: Int) {
        sideToneView.setProgress(sideToneProgress)
        microPhoneVolumeSeekBar.progress = sideToneProgress
    }

    fun setUpdatedNoiseGate(noiseGate: Int) {
        var setNoiseGate = noiseGate
        // Only 0 to 3 are kept, so a value of 5 or -1 selects 0.
        if (noiseGate < 0 || noiseGate > 3){
            setNoiseGate = 0
        }

        boomProfileNoiseGateViewModel.boomProfileNoiseGateAdapter.setSelectedNoiseGateValue(
            setNoiseGate
        )
        // The full list is rebound so the old and new selected rows both redraw.
        boomProfileNoiseGateViewModel.boomProfileNoiseGateAdapter.notifyDataSetChanged()
    }



     fun initBinding() {
        // A new view model is built with the activity as context every time the view is created,
        // replacing the previous one.
        boomProfileNoiseGateViewModel =
            BoomProfileNoiseGateViewModel(context = requireActivity())
        fragmentMicroPhoneBinding.boomProfileNoiseGateViewModel = boomProfileNoiseGateViewModel
         boomProfileNoiseGateViewModel.setNoiseGateData()
    }


    private fun updateVolumeSlider() {

        // fromUser is not checked, so both user and code changes move the sidetone view, but only
        // a finished touch sends the level to the activity.
        microPhoneVolumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // called when the progress of seekbar changes
            override fun onProgressChanged(seekBar: SeekBar, percentage: Int, fromUser: Boolean) {
                setVolumeGain(percentage)
            }

            // called when the progress of seekbar starts
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // called when the progress of seekbar stops
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                (activity as MicrophoneActivity).setSidetoneLevel(1,
                    seekBar.progress)
            }
        })
    }

    private fun setVolumeGain(percentage: Int) {
        sideToneView.setProgress(percentage)
    }

    override fun onProgressChanged(mixAmpProSideToneView: MixAmpProSideToneView, progress: Int) {
    }

    override fun onStopTrackingTouch(mixAmpProSideToneView: MixAmpProSideToneView, progress: Int) {
    }
}
