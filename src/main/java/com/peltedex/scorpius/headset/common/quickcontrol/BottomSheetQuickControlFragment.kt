/*
 * Shows a bottom sheet with one 0 to 100 slider that either sets headset sidetone or, for some
 * products, lighting brightness. The mode depends on the navigation argument, and the device
 * handling depends on the product type stored in preferences. onCreateView gets the
 * activity-scoped HeadsetHomeViewModel, fills the title, subtitle, percentage label and slider
 * from its stored values, then installs a listener. While the user drags, the listener only
 * rewrites the label. On release it sends the value: a raw level for carbonite, a step count from
 * Utility.getDeviceSteps for step-based products, or a brightness update on the active LightSync
 * preset.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * Keeps no slider value of its own: the starting value is read from the view model and
 * preferences, and every release writes back through them.
 */
class BottomSheetQuickControlFragment : BottomSheetDialogFragment(){

    private lateinit var binding: LayoutBottomsheetQuickControlBinding
    /**
     * Set only on the brightness path, from the view model's activeLightSync just before the
     * brightness update.
     */
    private lateinit var activeLightSyncPreset: LightSync
    /**
     * Assigned in initViewModel, so any read before onCreateView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutBottomsheetQuickControlBinding.inflate(inflater, container, false)
        // Must run before anything below, since every branch reads headsetHomeViewModel.
        initViewModel()


            // The 0 to 100 range matches the percentage label, and the seeding checks below accept
            // only values in that range.
            binding.seekBar.max = 100

        // Stays null without arguments; String?.equals then returns false for both mode strings,
        // so the layout's default title stays and no value is seeded.
        var fromQuickControl: String? = null
        arguments?.let {
            val args = BottomSheetQuickControlFragmentArgs.fromBundle(it)
            fromQuickControl = args.isFromQuickControl
        }

            // Set for every mode; the brightness branch overwrites it below.
            binding.subtitleValue.text = requireContext().getString(R.string.how_you_hear_headset)
            binding.subtitleValue.visibility = View.VISIBLE

        // The match is case-sensitive, so "fromsidetone" selects neither mode.
        if (fromQuickControl.equals("FromSideTone", ignoreCase = false)) {
            binding.titleValue.text = requireContext().getString(R.string.sidetone)
            // Carbonite reads a field held by the view model rather than a stored preference, and
            // shows it without a range check.
            if (headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
                binding.seekBar.progress = headsetHomeViewModel.headsetinternalSideToneValue
                binding.percentage.text =
                    headsetHomeViewModel.headsetinternalSideToneValue.toString() + "${requireActivity().resources.getString(
                        R.string.percentage
                    )}"
            } else if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone" || headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
                Timber.d("SideTone Value  " + (headsetHomeViewModel.preferenceProvider?.roSidetoneValue).toString())

                val roSidetoneValue = headsetHomeViewModel.preferenceProvider?.roSidetoneValue
                // Only 0 to 100 is shown; a stored 101 leaves the slider and label at their
                // defaults.
                if (roSidetoneValue!! >= 0 && roSidetoneValue < 101) {
                    binding.percentage.text =
                        roSidetoneValue.toString() + "${requireActivity().resources.getString(
                            R.string.percentage
                        )}"
                    binding.seekBar.progress = roSidetoneValue
                }
            } else if (headsetHomeViewModel.preferenceProvider?.productType == "voss") {

                Timber.d("SideTone Value  " + (headsetHomeViewModel.preferenceProvider?.vossSideToneValue).toString())
                val vossSideToneValue = headsetHomeViewModel.preferenceProvider?.vossSideToneValue
                if (vossSideToneValue!! >= 0 && vossSideToneValue < 101) {
                    binding.percentage.text =
                        vossSideToneValue.toString() + "${requireActivity().resources.getString(
                            R.string.percentage
                        )}"
                    binding.seekBar.progress = vossSideToneValue
                }
            }
            else if(headsetHomeViewModel.preferenceProvider?.productType == "quake3") {
                Timber.d("SideTone Value  " + (headsetHomeViewModel.preferenceProvider?.vossSideToneValue).toString())
                val vossSideToneValue = headsetHomeViewModel.preferenceProvider?.vossSideToneValue
                if (vossSideToneValue!! >= 0 && vossSideToneValue < 101) {
                    binding.percentage.text =
                        vossSideToneValue.toString() + "${requireActivity().resources.getString(
                            R.string.percentage
                        )}"
                    binding.seekBar.progress = vossSideToneValue
                }
            }


        }
        // Brightness is shown for Voss and Yellowstone when opened for brightness
        if(fromQuickControl.equals("VossBrightness", ignoreCase = false)
            && (headsetHomeViewModel.preferenceProvider?.productType == "voss" || headsetHomeViewModel.preferenceProvider?.productType == "yellowstone")
            ){
            // For any other product type, a "VossBrightness" argument leaves title, label and
            // slider at their defaults.
            binding.titleValue.text = requireContext().getString(R.string.lbl_brightness)
            binding.subtitleValue.text = requireContext().getString(R.string.lbl_brightness_description_qc)
            binding.percentage.text = headsetHomeViewModel.preferenceProvider?.vossBrightnessValue.toString() +"${requireActivity().resources.getString(
                R.string.percentage
            )}"
            // Unlike the sidetone values, brightness is applied without a 0 to 100 check.
            binding.seekBar.progress = headsetHomeViewModel.preferenceProvider?.vossBrightnessValue!!
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only the label follows the finger; the headset is not contacted until
                // onStopTrackingTouch, so one drag sends one command rather than one per step.
                if (fromUser) {
                    binding.percentage.text =
                        seekBar.progress.toString() + "${requireActivity().resources.getString(
                            R.string.percentage
                        )}"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Raised on every release before the product checks, even when no branch below
                // sends anything.
                headsetHomeViewModel.setValueChangeFromSeebkar(true)
                if (headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
                    headsetHomeViewModel.setSideToneLevel(seekBar.progress)
                    // Analytics are sent on this carbonite branch alone.
                    sendFirmwareAnalyticsData(seekBar.progress)
                } else if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone" || headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
                    val index = headsetHomeViewModel.preferenceProvider?.roSidetoneStepsValue
                    var steps: Int? = null

                    if (index != null) {
                        // Converts the 0 to 100 position into the device's step scale, using the
                        // stored steps value.
                        steps = Utility.getDeviceSteps(seekBar.progress, index)
                    }
                    // The percentage is saved even when steps stays null, so the next opening
                    // shows the new position although no command went to the headset.
                    headsetHomeViewModel.preferenceProvider?.roSidetoneValue = seekBar.progress
                    if (steps != null) {
                        headsetHomeViewModel.setSideToneLevel(steps)
                    }
                }
                else if (headsetHomeViewModel.preferenceProvider?.productType == "voss"
                    || headsetHomeViewModel.preferenceProvider?.productType == "yellowstone"
                    || headsetHomeViewModel.preferenceProvider?.productType == "quake3") {
                    // Opened with any other argument, a drag reaches neither inner branch and
                    // sends nothing.
                    if(fromQuickControl.equals("VossBrightness", ignoreCase = false)){
                        try {
                            // When activeLightSync is null, the `!!` throws; the catch below then
                            // loads the active preset and applies the brightness once it arrives.
                            activeLightSyncPreset = headsetHomeViewModel.activeLightSync!!
                            headsetHomeViewModel.updateActiveLightSyncPresetBrightness(
                                activeLightSyncPreset, seekBar.progress
                            )
                        }catch (e:Exception){
                            if(headsetHomeViewModel.preferenceProvider?.productType == "yellowstone"){
                                // Yellowstone looks up its preset separately; the observer uses
                                // viewLifecycleOwner and may fire after this method returns,
                                // reading seekBar.progress at that time.
                                headsetHomeViewModel.getActiveYsLightSyncPreset()
                                    ?.observe(viewLifecycleOwner) {
                                        if (it != null) {
                                            headsetHomeViewModel.lightSyncPresetName.value = it.effectName
                                            headsetHomeViewModel.updateActiveLightSyncDetails()
                                            // Only effectName is null-checked with ?.let; the
                                            // inner lets always run. A preset with no effect name
                                            // therefore yields null, and no brightness is sent.
                                            val lightSyncPreset = it.effectName?.let { it1 ->
                                                 it.effectId.let { it2 ->
                                                    it.positionIndex.let { it3 ->
                                                        it.isActive.let { it4 ->
                                                            it.micLed.let { it5 ->
                                                                it.effectDescription.let { it6 ->
                                                                    LightSync(
                                                                        it2,
                                                                        it1, it3, it4, it5, it6
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (lightSyncPreset != null) {
                                                // Cached so the next release takes the try path
                                                // directly instead of observing again.
                                                headsetHomeViewModel.activeLightSync = lightSyncPreset
                                                headsetHomeViewModel.updateActiveLightSyncPresetBrightness(
                                                    headsetHomeViewModel.activeLightSync!!, seekBar.progress
                                                )
                                            }
                                        }
                                    }

                            }else if(headsetHomeViewModel.preferenceProvider?.productType == "voss") {
                                // Voss observes the view model's LightSync LiveData directly, so
                                // no conversion is needed.
                                headsetHomeViewModel.activeLightSyncPreset?.observe(
                                    viewLifecycleOwner
                                ) {
                                    if (it != null) {
                                        headsetHomeViewModel.lightSyncPresetName.value = it.effectName
                                        headsetHomeViewModel.updateActiveLightSyncDetails()
                                        headsetHomeViewModel.activeLightSync = it
                                        headsetHomeViewModel.updateActiveLightSyncPresetBrightness(
                                            headsetHomeViewModel.activeLightSync!!, seekBar.progress
                                        )
                                    }
                                }
                            }
                        }
                    }
                    else if(fromQuickControl.equals("FromSideTone", ignoreCase = false)) {
                                                    // Uses the same steps preference as the rogueone
                                                    // branch, although the saved percentage goes to
                                                    // vossSideToneValue.
                                                    val index = headsetHomeViewModel.preferenceProvider?.roSidetoneStepsValue
                                                    val steps = if (index != null) {
                                                        Utility.getDeviceSteps(seekBar.progress, index)
                                                    } else {
                                                        null
                                                    }
                                                    // Yellowstone also reaches this branch and writes
                                                    // this preference, though onCreateView seeds no
                                                    // sidetone value for yellowstone.
                                                    headsetHomeViewModel.preferenceProvider?.vossSideToneValue =seekBar.progress
                                                    if (steps != null)
                                                        headsetHomeViewModel.setSideToneLevel(steps)


                    }
                }
            }
        })

        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so every fragment of the same activity gets this view model
        // instance and its state.
        headsetHomeViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.setMContext(requireContext())
    }

    private fun shareVolumeQuickControlAnalytics(headsetVolume: Int) {
        val volume = "home_volume"
        val bundle = Bundle()
        bundle.putString(volume, headsetVolume.toString())
        bundle.putString("segment_type", "settings")
        (this as HomeActivity).shareDataForAnalytics(volume, bundle)
    }
    /**
     * Picks the event by whether the boom mic LiveData currently holds true; false or null counts
     * as the internal mic.
     */
    private fun sendFirmwareAnalyticsData(sidetone: Int?) {
        if(headsetHomeViewModel.isBoomMicConnected().value == true)
        {
            val volume = "microphone_boom_profile"
            val bundle = Bundle()
            // A null sidetone leaves out the profile key, but the event is still sent with
            // segment_type alone.
            sidetone?.let { bundle.putString("boom_profile", it.toString()) }
            bundle.putString("segment_type", "microphones")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(volume, bundle)
        }else
        {
            val volume = "microphone_internal_profile"
            val bundle = Bundle()
            sidetone?.let { bundle.putString("internal_profile", it.toString()) }
            bundle.putString("segment_type", "microphones")
            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(volume, bundle)
        }
    }
}
