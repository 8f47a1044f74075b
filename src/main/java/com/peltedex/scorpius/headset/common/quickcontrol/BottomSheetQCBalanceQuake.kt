/*
 * Shows and edits two headset settings in a bottom sheet: a left/right balance on a
 * StartPointSeekBar and a volume percentage on a standard SeekBar. The activity-scoped
 * HeadsetHomeViewModel supplies the preference store and sends the headset commands, so it must be
 * fetched before any preference is read. Balance goes from the seek bar through a +5 shift into
 * setHeadsetMixBalanceForYS. It comes back from HeadsetMixValue or HeadsetMixValueError events
 * into preferences, and then into the UI with a -5 shift. Volume is saved as a percentage,
 * converted to device steps and sent only in certain audio modes; advance volume events redraw it
 * from the stored initial volume.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlVolumeYcBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

import timber.log.Timber

class BottomSheetQCBalanceQuake : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutBottomsheetQuickControlVolumeYcBinding
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutBottomsheetQuickControlVolumeYcBinding.inflate(inflater, container, false)

        // Must run before the two update calls below, which read the lateinit
        // headsetHomeViewModel.
        initViewModel()
        // Initialize seekbar with saved values
        updateBalanceValueInUi()
        updateVolumeValueInUi()
        // The binding also holds a sidetone layout, which this sheet hides so that only volume and
        // balance show.
        binding.layoutVolume.visibility = View.VISIBLE
        binding.layoutSidetone.visibility = View.GONE

        // This collector handles only mix value events; a second collector further down listens to
        // the same flow for volume events.
        lifecycleScope.launch { headsetHomeViewModel._uiStateFlow.collect { updateUI(it) } }
        binding.customBalanceSeekbarYc.setOnSeekBarChangeListener(object : StartPointSeekBar.OnSeekBarChangeListener {
            override fun onOnSeekBarValueChange(bar: StartPointSeekBar?, value: Double) {
            }

            override fun onStartTrackingTouch(view: StartPointSeekBar?) {
            }

            // Only the released position is acted on. Negative balance paints the range blue and
            // positive paints it with yc_seekbar_color; exactly zero keeps the previous color.
            override fun onStopTrackingTouch(view: StartPointSeekBar?, progress: Double) {
                view?.let {
                    if (progress < 0) {
                        it.defaultRangeColor = ContextCompat.getColor(requireActivity(), R.color.color_blue)
                    } else if (progress > 0) {
                        it.defaultRangeColor = ContextCompat.getColor(requireActivity(), R.color.yc_seekbar_color)
                    }

                    // Worked example: a release at -2.6 gives -3, so the label shows "-3" and 2 is
                    // sent to the headset together with the stored mix value.
                    var progressVal = progress.roundToNearestTen().toInt()
                    Timber.d("progressVal: $progressVal")
                    binding.balanceResYc.text = progressVal.toString()

                    // Get the saved 'mix' value from preferences
                    headsetHomeViewModel.preferenceProvider?.getRoBalanceValue()?.toInt()?.let { mixValueFrmSP ->
                        // Shift the balance back into the headset's range
                        progressVal += 5

                        // Sent only when the preference provider exists and returns a balance
                        // value; the label above is updated either way.
                        headsetHomeViewModel.setHeadsetMixBalanceForYS(progressVal,mixValueFrmSP)
                    }
                }
            }
        })

        // Setting Volume when seekBar changed, then send command to Headset.
        binding.volumeSeekBarYc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Also fires for programmatic changes, such as the progress set in
                // updateVolumeValueInUi, so the label follows those too.
                binding.volumePercentageYc.text = seekBar.progress.toString() + requireActivity().resources.getString(R.string.percentage)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                headsetHomeViewModel.valueChangeFromSeebkar = true
                // Null when the provider or ysVolumeSteps is null, and in that case no command is
                // sent below.
                val steps = headsetHomeViewModel.preferenceProvider?.ysVolumeSteps?.let { Utility.getDeviceSteps(seekBar.progress, it) }
                // The percentage is saved even when no command goes out for the current product or
                // mode.
                headsetHomeViewModel.preferenceProvider?.setYsVolumeValue(seekBar.progress)

                steps?.let {
                    // Audio mode 1 is sent as audioMode 0 and mode 2 as audioMode 1; any other
                    // mode or product type sends nothing.
                    if (headsetHomeViewModel.preferenceProvider?.productType == "yellowstone" && headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal == 1) {
                        headsetHomeViewModel.setHeadsetAdvanceVolume(audioMode = 0, steps = steps)
                    } else if (headsetHomeViewModel.preferenceProvider?.productType == "yellowstone" && headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal == 2) {
                        headsetHomeViewModel.setHeadsetAdvanceVolume(audioMode = 1, steps = steps)
                    }
                }

            }
        })

        // Refresh the volume UI when the headset reports an advance volume change.
        lifecycleScope.launch {
            // Volume is redrawn from the stored initial value rather than from the event's
            // headsetAdvanceVolume, which is only logged.
            headsetHomeViewModel._uiStateFlow?.collect {
                when (it) {
                    is HeadsetHomeViewModel.UiStateFlow.HeadsetAdvanceVolumeStep -> {
                        Timber.d("Advance Volume changed event ${it.headsetAdvanceVolume}")
                        updateVolumeValueInUi()
                    }

                    else -> {}
                }
            }
        }
        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so this sheet shares the view model instance and its state with
        // other fragments of that activity.
        headsetHomeViewModel = ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.setMContext(requireContext())
    }

    /**
     * Success and error events are handled alike: the mix value they carry is saved and redrawn,
     * so after an error the slider shows the value the event reports.
     */
    private fun updateUI(it: HeadsetHomeViewModel.UiStateFlow) {
        when (it) {
            is HeadsetHomeViewModel.UiStateFlow.HeadsetMixValue -> {
                it.headsetMixValue?.let { mixValue ->
                    headsetHomeViewModel.preferenceProvider?.setRoBalanceValue(mixValue)
                    updateBalanceValueInUi()
                }
            }

            is HeadsetHomeViewModel.UiStateFlow.HeadsetMixValueError -> {
                it.headsetMixValue?.let { mixValue ->
                    headsetHomeViewModel.preferenceProvider?.setRoBalanceValue(mixValue)
                    updateBalanceValueInUi()
                }
            }

            else -> {}
        }
    }

    fun updateBalanceValueInUi() {
        val mixValueFrmSP: Int? = headsetHomeViewModel.preferenceProvider?.getRoBalanceValue()
        Timber.d("updateBalanceValueInUi, mixValueFrmSP: $mixValueFrmSP")
        // Negative stored values are skipped and leave the slider and label unchanged. Example: a
        // stored 8 gives a balance of 3 and the positive color, while a stored 5 gives 0 and
        // leaves the color as it was.
        mixValueFrmSP?.let { mixVal ->
            if (mixVal >= 0) {
                // The stored mix value is offset by 5 from the balance shown in the UI
                val balanceVal = mixVal - 5
                val balanceDouble = balanceVal.toDouble()
                binding.customBalanceSeekbarYc.apply {
                    setProgress(balanceDouble)
                    if (balanceDouble < 0) {
                        defaultRangeColor = ContextCompat.getColor(requireActivity(), R.color.color_blue)
                    } else if (balanceDouble > 0) {
                        defaultRangeColor = ContextCompat.getColor(requireActivity(), R.color.yc_seekbar_color)
                    }
                }
                binding.balanceResYc.text = balanceVal.toString()
            }

        }
    }

    fun updateVolumeValueInUi(){
        // The bar is first reset to 0, disabled and given the disabled thumb, and the label is
        // cleared; nothing in this method enables it again.
        binding.volumeSeekBarYc.progress = 0
        binding.volumePercentageYc.text = ""
        binding.volumeSeekBarYc.isEnabled = false
        binding.titleValueVolumeYc.alpha = 0.5f
        binding.volumeSeekBarYc.thumb = context?.let { ContextCompat.getDrawable(it, R.drawable.custom_seekbar_thumb_disable) }

        val volumeValue: Int? = headsetHomeViewModel.preferenceProvider?.getRoVolumeInit()
        Timber.d("VolumeValue: $volumeValue")
        // The !! throws a NullPointerException if the provider or the stored value is null; values
        // outside 0..100 leave the cleared, disabled state.
        if (volumeValue!! in 0..100) {
            binding.volumePercentageYc.text = volumeValue.toString() + requireActivity().resources.getString(R.string.percentage)
            binding.volumeSeekBarYc.progress = volumeValue
        }
    }

    /**
     * Math.rint rounds to the nearest whole number and breaks ties toward the even one, so 2.5
     * gives 2.0 and 3.5 gives 4.0.
     */
    private fun Double.roundToNearestTen() = Math.rint(this)
}
