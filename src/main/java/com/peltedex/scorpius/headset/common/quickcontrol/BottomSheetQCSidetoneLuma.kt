/*
 * Bottom sheet with a noise-reduction switch bound to the activity-scoped HeadsetHomeViewModel.
 * onCreateView obtains the view model and seeds the switch from the stored preference before it
 * attaches the listener, so the seeding itself never calls setNoiseReduction.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlSidetoneLumaBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class BottomSheetQCSidetoneLuma : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutBottomsheetQuickControlSidetoneLumaBinding
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LayoutBottomsheetQuickControlSidetoneLumaBinding.inflate(inflater, container, false)

        // This must run first, because both the seeding and the listener use the lateinit view
        // model.
        initViewModel()
        updateNoiseReductionInUI()
        binding.noiseReductionSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            run {
                // The switch state is sent as an int: checked gives 1, unchecked gives 0.
                headsetHomeViewModel.setNoiseReduction(if (isChecked) 1 else 0)
            }
        }
        return binding.root
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so other fragments of the same activity share
        // this instance.
        headsetHomeViewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.setMContext(requireContext())
    }

    private fun updateNoiseReductionInUI(){
        // preferenceProvider may be null, which makes this null. In that case the switch keeps its
        // layout default.
        val isNREnabled = headsetHomeViewModel.preferenceProvider?.isNoiseReductionEnabled()
        Timber.d("isNREnabled: $isNREnabled")
        if (isNREnabled != null) {
            binding.noiseReductionSwitch.isChecked = isNREnabled
        }
    }

}
