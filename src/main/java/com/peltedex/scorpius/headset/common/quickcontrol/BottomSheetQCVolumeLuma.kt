/*
 * Shows the headset sidetone level as a seek bar plus a percentage label in a bottom sheet, using
 * the activity-scoped HeadsetHomeViewModel as its data source. When the view is created, the
 * stored 0..100 value is read from the view model's preference provider and shown. Dragging
 * updates only the label. Releasing the bar saves the raw progress and sends a converted step
 * value to the headset through the view model.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlVolumeLumaBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import timber.log.Timber

class BottomSheetQCVolumeLuma : BottomSheetDialogFragment() {

    private lateinit var binding : LayoutBottomsheetQuickControlVolumeLumaBinding
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutBottomsheetQuickControlVolumeLumaBinding.inflate(inflater, container, false)
        // This must run before updateSidetoneValueInUI and before any listener callback, because
        // both read the lateinit headsetHomeViewModel; reversing the order throws
        // UninitializedPropertyAccessException.
        initViewModel()
        updateSidetoneValueInUI()

        lifecycleScope.launch {
        }

        binding.sidetoneSeekBarLuma.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fires for programmatic changes too, so the progress set in
                // updateSidetoneValueInUI also rewrites this label; for example, progress 40 shows
                // "40" followed by the percentage string.
                binding.sidetonePercentageLuma.setText("${seekBar.progress}${requireActivity().resources.getString(R.string.percentage)}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The headset is updated only when the finger lifts, not on every intermediate
            // progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                headsetHomeViewModel.setValueChangeFromSeebkar(true)
                // sTone stays null when either the preference provider or roSidetoneStepsValue is
                // null; then no level is sent to the headset, though the raw progress is still
                // saved.
                val sTone = headsetHomeViewModel.getPreferenceProvider()?.roSidetoneStepsValue?.let { steps ->
                    Log.d("sidetone", "steps for sidetone: $steps")
                    Utility.getDeviceSteps(seekBar.progress, steps)
                }
                // Stores the seek bar scale (0..100), not the device steps, so
                // updateSidetoneValueInUI can put the value back on the bar unchanged.
                headsetHomeViewModel.getPreferenceProvider()?.setVossSideToneValue(seekBar.progress)
                sTone?.let { headsetHomeViewModel.setSideToneLevel(it) }
            }
        })

        return binding.root
    }

    /**
     * Update the sidetone value in UI
     */
    private fun updateSidetoneValueInUI()
    {
        val sidetoneValue = headsetHomeViewModel.getPreferenceProvider()?.getVossSideToneValue()
        Timber.d("sidetoneValue: $sidetoneValue")
        // With no stored value, the method returns without touching the views, leaving the layout
        // defaults.
        val safeSidetoneValue = sidetoneValue ?: return
        val sidetoneValueInt = safeSidetoneValue
        // Values outside 0..100 are ignored, so the bar and label never show an out-of-range
        // level.
        if (sidetoneValueInt in 0..100) {
            binding.sidetonePercentageLuma.setText("${safeSidetoneValue}${requireActivity().resources.getString(R.string.percentage)}")
            binding.sidetoneSeekBarLuma.progress = sidetoneValueInt
        }
    }

    private fun initViewModel()
    {
        // Scoping to the activity shares one view model instance with other fragments of the same
        // activity.
        headsetHomeViewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.setMContext(requireContext())
    }

}
