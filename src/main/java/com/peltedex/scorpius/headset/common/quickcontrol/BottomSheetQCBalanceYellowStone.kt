/*
 * A bottom sheet with three headset sliders (balance, sidetone and volume), filled from values in
 * the view model's preference provider. It sends what the user sets back through the same view
 * model. onCreateView inflates the binding, gets the activity-scoped view model, fills each
 * control from stored values, wires the slider listeners, and starts two collectors on the view
 * model's UI state flow. Slider releases save the new value in preferences and, where a step count
 * is stored, convert it to device steps before sending it. initViewModel must run before any
 * update method, because they all read headsetHomeViewModel and binding.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlVolumeYcBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Lives in the fragment's view lifecycle; the update methods write into the binding's views, so
 * they must only run after onCreateView has inflated it.
 */
class BottomSheetQCBalanceYellowStone : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutBottomsheetQuickControlVolumeYcBinding
    /**
     * Assigned in initViewModel from the activity's ViewModelProvider, so it is the same instance
     * that other fragments of that activity get.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutBottomsheetQuickControlVolumeYcBinding.inflate(inflater, container, false)

        // Must come first: the three update calls below dereference headsetHomeViewModel.
        initViewModel()
        updateBalanceValueInUi()
        updateSidetoneValueInUI()
        updateVolumeValueInUi()
        // Runs in the fragment's lifecycleScope, so collection continues until that scope is
        // cancelled and keeps the stored balance in step with values reported through the flow.
        lifecycleScope.launch {
            headsetHomeViewModel.get_uiStateFlow().collect { uiState ->
                when (uiState) {
                    is HeadsetHomeViewModel.UiStateFlow.HeadsetMixValue -> {
                        // A null mix value is ignored. Otherwise it is truncated to Int, saved as
                        // the stored balance and redrawn.
                        uiState.headsetMixValue?.toInt()?.let {
                            headsetHomeViewModel.preferenceProvider?.roBalanceValue = it
                            updateBalanceValueInUi()
                        }
                    }

                    is HeadsetHomeViewModel.UiStateFlow.HeadsetMixValueError -> {
                        uiState.headsetMixValue?.toInt()?.let {
                            headsetHomeViewModel.preferenceProvider?.roBalanceValue = it
                            updateBalanceValueInUi()
                        }
                    }

                    else -> {}
                }
            }
        }

        binding.customBalanceSeekbarYc.setOnSeekBarChangeListener(object :
            StartPointSeekBar.OnSeekBarChangeListener {
            override fun onOnSeekBarValueChange(bar: StartPointSeekBar?, value: Double) {}
            override fun onStartTrackingTouch(seekBar: StartPointSeekBar?) {}

            // Negative values tint the range blue and positive ones use the other colour. Exactly
            // zero leaves the previous tint in place.
            override fun onStopTrackingTouch(seekBar: StartPointSeekBar?, value: Double) {
                seekBar?.let { seekBar ->
                    if (value < 0) {
                        seekBar.setDefaultRangeColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_blue
                            )
                        )
                    } else if (value > 0) {
                        seekBar.setDefaultRangeColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.yc_seekbar_color
                            )
                        )
                    }
                    // For example, -2.6 becomes -3, and 2.5 becomes 2, because ties go to the even
                    // integer.
                    val progressVal = roundToNearestTen(value)
                    Timber.d("progressVal: $progressVal")
                    binding.balanceResYc.text = progressVal.toString()
                    headsetHomeViewModel.preferenceProvider?.roBalanceValue?.let {
                        // Adds 5 to map the centred slider value back to the stored scale (-3
                        // becomes 2). The second argument is the stored roBalanceValue, which this
                        // handler does not update. Nothing is sent if that value is null.
                        headsetHomeViewModel.setHeadsetMixBalanceForYS(progressVal + 5, it)
                    }
                }
            }

        })

        //SidetoneSeekBar change listener
        binding.sidetoneSeekBarYc
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Fires on programmatic progress changes too, so updateSidetoneValueInUI also
                // refreshes this label through here.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    binding.sidetonePercentageYc.text =
                        seekBar.progress.toString() + requireActivity().resources.getString(R.string.percentage)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // The raw percentage is saved even when no sidetone step count is stored. In that
                // case steps is null and nothing is sent to the headset.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    headsetHomeViewModel.setValueChangeFromSeebkar(true)
                    val steps =
                        headsetHomeViewModel.preferenceProvider?.roSidetoneStepsValue?.let {
                            Utility.getDeviceSteps(
                                seekBar.progress,
                                it
                            )
                        }
                    headsetHomeViewModel.preferenceProvider?.vossSideToneValue =
                        seekBar.progress
                    steps?.let { headsetHomeViewModel.setSideToneLevel(it) }
                }
            })

        //VolumeSeekBar change listener
        binding.volumeSeekBarYc
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    binding.volumePercentageYc.text =
                        seekBar.progress.toString() + requireActivity().resources.getString(R.string.percentage)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    headsetHomeViewModel.setValueChangeFromSeebkar(true)
                    // As with sidetone, the percentage is converted to device steps only when
                    // ysVolumeSteps is stored.
                    val step = headsetHomeViewModel.preferenceProvider?.ysVolumeSteps?.let {
                        Utility.getDeviceSteps(seekBar.progress, it)
                    }
                    headsetHomeViewModel.preferenceProvider?.ysVolumeValue = seekBar.progress
                    // A step is sent only for product "yellowstone". Audio mode 1 sends it with
                    // first argument 0 and mode 2 with 1. Any other mode only saves the
                    // preference.
                    step?.let {
                        if (headsetHomeViewModel.preferenceProvider?.productType == "yellowstone" && headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal == 1) {
                            headsetHomeViewModel.setHeadsetAdvanceVolume(0, it)
                        } else if (headsetHomeViewModel.preferenceProvider?.productType == "yellowstone" && headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal == 2) {
                            headsetHomeViewModel.setHeadsetAdvanceVolume(1, it)
                        }
                    }
                }
            })
        // A second collector on the same flow; it only reacts to advance-volume step events and
        // redraws the volume slider from preferences.
        lifecycleScope.launch {
            headsetHomeViewModel.get_uiStateFlow()?.collect { uiState ->
                when (uiState) {
                    is HeadsetHomeViewModel.UiStateFlow.HeadsetAdvanceVolumeStep -> {
                        Timber.d("Advance Volume changed event ${uiState.headsetAdvanceVolume}")
                        updateVolumeValueInUi()
                    }
                    else -> {}
                }
            }
        }

        return binding.root
    }

    private fun initViewModel() {
        headsetHomeViewModel = ViewModelProvider(requireActivity())[HeadsetHomeViewModel::class.java]
        headsetHomeViewModel.setMContext(requireContext())
    }

    /**
     * The !! throws if the provider or the stored sidetone is null. Values outside 0..100 leave
     * the label and slider as they were.
     */
    private fun updateSidetoneValueInUI() {
        val sidetoneValue = headsetHomeViewModel.preferenceProvider?.vossSideToneValue
        Timber.d("sidetoneValue: $sidetoneValue")
        sidetoneValue!!.let {
            if ((it) >= 0 && (it) < 101) {
                binding.sidetonePercentageYc.text =
                    it.toString() + requireActivity().resources.getString(R.string.percentage)
                binding.sidetoneSeekBarYc.progress = it
            }
        }
    }

    /**
     * Does nothing unless audio mode is 0 or 1. In mode 1, a stored balance on the 0..10 scale is
     * shifted to -5..5; for example, stored 8 gives slider 3. Negative stored values are skipped.
     */
    fun updateBalanceValueInUi() {
        if (headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal ==1){
            val mixValueFrmSP = headsetHomeViewModel.preferenceProvider?.roBalanceValue
            Timber.d("updateBalanceValueInUi, mixValueFrmSP: $mixValueFrmSP")
            if (mixValueFrmSP != null && mixValueFrmSP >= 0) {
                // The clamp only limits the slider. A stored 12 puts the slider at 5 while the
                // label below shows 7.
                val progressBalance = (mixValueFrmSP- 5).toDouble().coerceIn(-5.0, 5.0)
                binding.customBalanceSeekbarYc.setProgress(progressBalance)
                if (progressBalance < 0) {
                    binding.customBalanceSeekbarYc.setDefaultRangeColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_blue
                        )
                    )
                } else if (progressBalance > 0) {
                    binding.customBalanceSeekbarYc.setDefaultRangeColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.yc_seekbar_color
                        )
                    )
                }
                binding.balanceResYc.text =
                    (mixValueFrmSP - 5).toString()
            }
        }else if (headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal ==0){
            // Mode 0 centres the slider, clears its label and disables it.
            binding.customBalanceSeekbarYc.setProgress(0.0)
            binding.balanceResYc.text = ""
            binding.customBalanceSeekbarYc.isEnabled = false
            // setThumbImage takes a Bitmap, so the disabled thumb drawable is converted first. The
            // !! throws if the fragment has no context.
            val seekBarThoumb = this.context?.let { ContextCompat.getDrawable(it,R.drawable.custom_seekbar_thumb_disable) }
            val myBitmap = drawableToBitmap(seekBarThoumb!!)
            binding.customBalanceSeekbarYc.setThumbImage(myBitmap)
        }

    }

    /**
     * Acts only for product "yellowstone". Mode 0 disables the slider, dims its title and swaps in
     * the disabled thumb. Modes 1 and 2 take the same path, showing the stored percentage when it
     * is within 0..100.
     */
    fun updateVolumeValueInUi() {
        if (headsetHomeViewModel.preferenceProvider?.productType == "yellowstone"
            && (headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal == 0)
        ) {
            binding.volumeSeekBarYc.progress = 0
            binding.volumePercentageYc.text = ""
            binding.volumeSeekBarYc.isEnabled = false
            binding.titleValueVolumeYc.alpha = .5f
            binding.volumeSeekBarYc.thumb = (
                this.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.custom_seekbar_thumb_disable
                    )
                }
                )
        }else if (headsetHomeViewModel.preferenceProvider?.productType == "yellowstone" && (headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal==1)) {
            val volumeValue = headsetHomeViewModel.preferenceProvider?.ysVolumeValue
            Timber.d("VolumeValue: $volumeValue")
            // The !! throws if the provider or the stored volume is null.
            volumeValue!!.let {
                if ((it) >= 0 && (it) < 101) {
                    binding.volumePercentageYc.text =
                        it.toString() + requireActivity().resources.getString(R.string.percentage)
                    binding.volumeSeekBarYc.progress = it
                }
            }
        } else if (headsetHomeViewModel.preferenceProvider?.productType == "yellowstone" && (headsetHomeViewModel.preferenceProvider?.headsetAudioModeVal==2)) {
            val volumeValue = headsetHomeViewModel.preferenceProvider?.ysVolumeValue
            Timber.d("VolumeValue: $volumeValue")
            volumeValue!!.let {
                if ((it) >= 0 && (it) < 101) {
                    binding.volumePercentageYc.text =
                        it.toString() + requireActivity().resources.getString(R.string.percentage)
                    binding.volumeSeekBarYc.progress = it
                }
            }
        }
    }

    /**
     * Rounds to the nearest integer, with ties going to the even neighbour: 1.5 becomes 2, and 2.5
     * also becomes 2.
     */
    private fun roundToNearestTen(value: Double) = Math.rint(value).toInt()


    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, which must be positive for Bitmap.createBitmap to succeed.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return (drawable as BitmapDrawable).bitmap
        }

        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Setting the bounds to the whole canvas makes the drawable fill the bitmap; without
        // bounds it would draw into an empty rectangle.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }


}
