/*
 * Shows the internal profile's microphone screen: a seek bar for the sidetone level, mirrored onto
 * a MixAmpProSideToneView, and a noise gate list driven by a view model adapter. onCreateView
 * inflates the binding, creates the view model through initBinding, and wires the views. Releasing
 * the seek bar sends its level to the host MicrophoneActivity with 0 as the first argument, and
 * each onResume asks that activity to check permissions and Bluetooth. setUpdatedVolume and
 * setUpdatedNoiseGate write values from outside into the screen and need onCreateView to have run
 * first. The host must be both a ToolBarBaseActivity and a MicrophoneActivity, or the casts throw.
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
import com.peltedex.scorpius.databinding.FragmentMicroPhoneInternalProfileBinding
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.InternalProfileNoiseGateViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.activities.MicrophoneActivity

class InternalProfileMicrophoneFragment : BaseFragment(),
    MixAmpProSideToneView.OnSidetoneChangeListener {

    /**
     * These lateinit fields are filled in onCreateView; any earlier access throws.
     */
    private lateinit var fragmentMicroPhoneBinding: FragmentMicroPhoneInternalProfileBinding
    private lateinit var internalProfileNoiseGateViewModel: InternalProfileNoiseGateViewModel
    private lateinit var microPhoneVolumeSeekBar: SeekBar
    private lateinit var sideToneView: MixAmpProSideToneView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {

        // The view is not attached here; the fragment manager places the returned root in the
        // container.
        fragmentMicroPhoneBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_micro_phone_internal_profile,
            container,
            false)
        // initBinding must run before the root is returned so the layout's variables are bound.
        initBinding()
        val view: View = fragmentMicroPhoneBinding.root

        microPhoneVolumeSeekBar = view.findViewById(R.id.microPhoneVolumeSeekBar)
        sideToneView = view.findViewById(R.id.sideToneView)
        // This fragment is registered as the sidetone view's listener, so that view reports its
        // changes here.
        sideToneView.setOnProgressChangeListener(this)
        (activity as ToolBarBaseActivity).setSeekBarProperties(microPhoneVolumeSeekBar)
        updateVolumeSlider()
        return view
    }


    override fun onResume() {
        // The check runs on every resume, including when returning from another screen, not just
        // on the first display.
        super.onResume()
        (activity as MicrophoneActivity).checkPermissionsAndBluetooth()
    }

    fun initBinding() {
        // A fresh view model with the activity as context replaces any earlier one each time the
        // view is recreated.
        internalProfileNoiseGateViewModel = InternalProfileNoiseGateViewModel(context = requireActivity())
        fragmentMicroPhoneBinding.internalProfileNoiseGateViewModel = internalProfileNoiseGateViewModel
        internalProfileNoiseGateViewModel.setNoiseGateData()
    }


    /**
     * Setting the seek bar in code calls onProgressChanged again but not onStopTrackingTouch, so a
     * value from outside is not sent back through setSidetoneLevel.
     */
    fun setUpdatedVolume(sideToneProgress: Int) {
        sideToneView.setProgress(sideToneProgress)
        microPhoneVolumeSeekBar.progress = sideToneProgress
    }

    fun setUpdatedNoiseGate(noiseGate: Int) {
        var setNoiseGate = noiseGate
        // Values outside 0 to 3 fall back to 0; for example, 4 selects entry 0.
        if (noiseGate < 0 || noiseGate > 3){
            setNoiseGate = 0
        }
        // Unlike the boom fragment, the selection is written straight to the adapter's property
        // instead of through a setter.
        internalProfileNoiseGateViewModel.internalProfileNoiseGateAdapter.selectedNoiseGateValue = (
            setNoiseGate
        )
        // Rebinding every row makes both the old and the new selection redraw.
        internalProfileNoiseGateViewModel.internalProfileNoiseGateAdapter.notifyDataSetChanged()
    }


    private fun updateVolumeSlider() {


        // The sidetone view follows every change, from touch or from code, while the activity only
        // receives the value when a drag ends.
        microPhoneVolumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // called when the progress of seekbar changes
            override fun onProgressChanged(seekBar: SeekBar, percentage: Int, fromUser: Boolean) {
                // percentage is the seek bar's raw progress, passed on unchanged.
                setVolumeGain(percentage)
            }

            // called when the progress of seekbar starts
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // called when the progress of seekbar stops
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                (activity as MicrophoneActivity).setSidetoneLevel(0,
                    seekBar.progress)
            }
        })
    }

    /**
     * The sidetone view just mirrors the seek bar here; nothing is sent to the activity from this
     * path.
     */
    private fun setVolumeGain(percentage: Int) {
        sideToneView.setProgress(percentage)
    }

    override fun onProgressChanged(mixAmpProSideToneView: MixAmpProSideToneView, progress: Int) {
    }

    override fun onStopTrackingTouch(mixAmpProSideToneView: MixAmpProSideToneView, progress: Int) {
    }
}
