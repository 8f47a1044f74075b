/*
 * Bottom sheet with a headset volume slider and a voice/game balance slider, set up per product
 * type read from the view model's preference provider. onCreateView calls initViewModel first. It
 * then enables, dims or hides the controls, fills them from stored values, and attaches listeners
 * that turn slider positions into device values and pass them to the view model when a drag ends.
 * The balance slider is centred on zero while mixValue is a 0 to 100 percentage, so values are
 * shifted by 50 each way and sometimes mirrored. UiStateCollector writes incoming headset state to
 * the view model or preference provider, then calls the internal update methods here to redraw.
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
import com.garnelix.ue.centurion.utils.versionCompare
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutBottomsheetQuickControlBalanceBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs

class BottomSheetQuickControlBalance : BottomSheetDialogFragment() {

    /**
     * Balance actually sent to the headset. It is derived from mixValue after layout direction,
     * firmware and source order adjustments, and is written only in the balance listener.
     */
    private var mixValueForGame = 0
    private lateinit var binding: LayoutBottomsheetQuickControlBalanceBinding
    /**
     * Not private so UiStateCollector can read and update it. It is assigned in initViewModel, so
     * any access before that throws.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    /**
     * Balance percentage where 50 is centre. setMixValueOnSlider turns it into a signed offset in
     * place, so it holds a percentage again only after a drag recomputes it.
     */
    private var mixValue = 50

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = LayoutBottomsheetQuickControlBalanceBinding.inflate(inflater, container, false)

        // Must run before any read of headsetHomeViewModel below.
        initViewModel()
        binding.volumeSeekBar.max = 100
        // With the dongle connected, carbonite gets a working balance control; without it,
        // carbonite falls to the disabled branch. rogueone and brycecanyon are enabled either way.
        // voss hides volume but keeps its space, and removes balance entirely. Any other type,
        // including a null provider, gets a dimmed, thumbless, untouchable balance slider.
        if (headsetHomeViewModel.preferenceProvider != null &&
                        headsetHomeViewModel.preferenceProvider!!.isDongleConnected) {
            if (headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
                binding.layoutBalance.isEnabled = true
                binding.layoutBalance.alpha = 1.0f
                binding.customBalanceSeekbar.hideThumbOfSeekbar(false)
            } else if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone" ||
                    headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
                updateVolumeOnUIBle()
                binding.layoutBalance.isEnabled = true
                binding.layoutBalance.alpha = 1.0f
                binding.customBalanceSeekbar.hideThumbOfSeekbar(false)
            }  else if (headsetHomeViewModel.preferenceProvider?.productType == "voss") {
                binding.layoutVolume.visibility = View.INVISIBLE
                binding.layoutBalance.visibility = View.GONE
            } else {
                binding.layoutBalance.isEnabled = false
                binding.layoutBalance.alpha = 0.29f
                binding.customBalanceSeekbar.setDefaultBackgroundColor(resources.getColor(R.color.off_white))
                binding.customBalanceSeekbar.setDefaultRangeColor(resources.getColor(R.color.mic_time))
                binding.customBalanceSeekbar.hideThumbOfSeekbar(true)
                binding.customBalanceSeekbar.setSeekbarNotTouchable()
            }
        } else {
            if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone") {
                updateVolumeOnUIBle()
                binding.layoutBalance.isEnabled = true
                binding.layoutBalance.alpha = 1.0f
                binding.customBalanceSeekbar.hideThumbOfSeekbar(false)
            }
            else if (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
                updateVolumeOnUIBle()
                binding.layoutBalance.isEnabled = true
                binding.layoutBalance.alpha = 1.0f
                binding.customBalanceSeekbar.hideThumbOfSeekbar(false)
            } else if (headsetHomeViewModel.preferenceProvider?.productType == "voss") {
                binding.layoutVolume.visibility = View.INVISIBLE
                binding.layoutBalance.visibility = View.GONE
            } else {
                binding.layoutBalance.isEnabled = false
                binding.layoutBalance.alpha = 0.29f
                binding.customBalanceSeekbar.setDefaultBackgroundColor(resources.getColor(R.color.off_white))
                binding.customBalanceSeekbar.setDefaultRangeColor(resources.getColor(R.color.mic_time))
                binding.customBalanceSeekbar.hideThumbOfSeekbar(true)
                binding.customBalanceSeekbar.setSeekbarNotTouchable()
            }
        }
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.customBalanceSeekbar,
                (requireContext() as ToolBarBaseActivity).isRTL())
        binding.customBalanceSeekbar.isDrawingCacheEnabled = true
        binding.lblChat.text = resources.getString(R.string.voice)
        // BLE types read volume and balance from the preference provider (roVolumeInit,
        // roBalanceValue); all others read headsetVolumeValue and headsetMixPercentage from the
        // view model.
        if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone" ||
                headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
            updateVolumeOnUIBle()
            updateROMixValueOnUI()
        }
        else {
            updateVolumeInfoOnUI()
            updateMixValueOnUI()
        }

        binding.customBalanceSeekbar.setOnSeekBarChangeListener(object :
                StartPointSeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: StartPointSeekBar) {}
            override fun onOnSeekBarValueChange(
                    seekBar: StartPointSeekBar,
                    seekBarCurrentValue: Double
            ) {
                Timber.d("volumSeekBar value while sending to device volumSeekBar")
                // Only refreshes mixValue while dragging; nothing is sent until the touch ends.
                getMixValueAfterMovingThumb(seekBarCurrentValue)
            }

            override fun onStopTrackingTouch(
                    volumSeekBar: StartPointSeekBar,
                    seekBarCurrentValue: Double
            ) {
                getMixValueAfterMovingThumb(seekBarCurrentValue)
                // Example for carbonite in left-to-right: a thumb at +20 gives mixValue 70, so 30
                // is converted and sent. In right-to-left, 70 is sent.
                if (headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
                    mixValueForGame = if ((requireContext() as ToolBarBaseActivity).isRTL()) {
                        mixValue
                    } else {
                        100 - mixValue
                    }
                    headsetHomeViewModel.setHeadsetMixBalance(Utility.getHeadsetMixValue(mixValueForGame))
                } else if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone" ||
                    headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
                    mixValueForGame = mixValue
                    Timber.d("SeekBar value while sending to device $mixValueForGame")
                    Timber.d(
                            "SeekBar value for command %s",
                            Utility.getHeadsetMixValue(mixValueForGame)
                    )

                    Timber.d("Balance Issue FW version ${headsetHomeViewModel.preferenceProvider?.currentHeadsetFirmwareVersion}");
                    // Firmware at or below "1.0.155", compared segment by segment as numbers, is
                    // sent the balance unchanged. Throws if the firmware version is null.
                    if (versionCompare(headsetHomeViewModel.preferenceProvider?.currentHeadsetFirmwareVersion!!, "1.0.155")<=0){
                        mixValueForGame = mixValueForGame
                        Timber.d("Balance Issue Old values QC value $mixValueForGame");
                    }else{
                        // Left and right sources swapped: invert the balance sent to the headset
                        if (headsetHomeViewModel.preferenceProvider?.roBalanceInfoLeftSource != null && headsetHomeViewModel.preferenceProvider?.roBalanceInfoLeftSource == 5 &&
                            headsetHomeViewModel.preferenceProvider?.roBalanceInfoRightSource != null && headsetHomeViewModel.preferenceProvider?.roBalanceInfoRightSource == 4){
                            // Example: mixValue 70 becomes 30 before conversion. UiStateCollector
                            // applies the same inversion to values coming back, so the slider
                            // shows what was sent.
                            mixValueForGame = 100-mixValueForGame;
                            Timber.d("Balance Issue reveresed values if QC value $mixValueForGame");
                        }else{
                            mixValueForGame = mixValueForGame;
                            Timber.d("Balance Issue Old values else QC value $mixValueForGame");
                        }
                    }
                    Timber.d("SeekBar value while sending to device $mixValueForGame")
                    // Converted with roBalanceInfoLevel, throwing if that level is null. Product
                    // types other than carbonite, rogueone and brycecanyon send nothing from this
                    // listener.
                    headsetHomeViewModel.setHeadsetMixBalance(
                            Utility.getHeadsetMixValueBLE(mixValueForGame,headsetHomeViewModel.preferenceProvider?.roBalanceInfoLevel!!))
                    Timber.d("SeekBar value while sending to device")
                }
            }
        })

        binding.bottomSheet?.let {
            (requireContext() as ToolBarBaseActivity).setLayoutDirection(it,
                    (requireContext() as ToolBarBaseActivity).isRTL())
        }

        binding.volumeSeekBar?.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(volumSeekBar: SeekBar, progress: Int, isUser: Boolean) {
                // updated continuously as the user slides the thumb
                if (isUser) {
                    // The label follows only user drags; programmatic progress changes are
                    // labelled by the update methods.
                    binding.percentage?.text = (volumSeekBar.progress).toString() +
                            requireActivity().resources.getString(R.string.percentage)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // called when the user first touches the SeekBar
            }

            override fun onStopTrackingTouch(volumSeekBar: SeekBar) {
                // Marks the change as slider-originated before the volume command is issued.
                headsetHomeViewModel.setValueChangeFromSeebkar(true)
                // For carbonite, read here from AstroApplication's preference provider, the
                // percentage is converted to a device volume, reported to analytics and sent.
                if (AstroApplication.instance.preferenceProvider.productType == "carbonite"){
                    val devicevolume =
                        Utility.getDeviceVolumeFromVolumePercentage(volumSeekBar.progress)
                    shareVolumeQuickControlAnalytics(devicevolume)
                    headsetHomeViewModel.setHeadsetVolume(devicevolume)
                }
                else if (AstroApplication.instance.preferenceProvider.productType == "rogueone" ||
                    headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
                    // BLE types map the 0 to 100 percentage onto roVolumeSteps device steps,
                    // throwing if roVolumeSteps is null. No analytics are sent on this path.
                    val stepVolume = Utility.getDeviceSteps(volumSeekBar.progress,
                            headsetHomeViewModel.preferenceProvider?.roVolumeSteps!!
                    )
                    headsetHomeViewModel.setHeadsetVolume(stepVolume)
                }
            }
        })

        // Collection runs in the fragment's lifecycleScope until the fragment is destroyed. If
        // _uiStateFlow is null, nothing is collected.
        lifecycleScope.launch {
            headsetHomeViewModel._uiStateFlow?.collect(UiStateCollector(this@BottomSheetQuickControlBalance))
        }
        return binding.root
    }

    internal fun updateVolumeInfoOnUI() {
        // Reads the value UiStateCollector stores when a carbonite volume event arrives.
        binding.volumeSeekBar.progress = headsetHomeViewModel.headsetVolumeValue.toInt()
        binding.percentage.text = (headsetHomeViewModel.headsetVolumeValue.toString()
                + requireActivity().resources.getString(R.string.percentage))
    }

    private fun initViewModel() {
        // Keyed on the activity, so the sheet shares one view model instance with the activity and
        // its other fragments.
        headsetHomeViewModel = ViewModelProvider(requireActivity())[HeadsetHomeViewModel::class.java]

        headsetHomeViewModel.setMContext(requireContext())
    }

    private fun setMixValueOnSlider() {
        // Shifts the 0 to 100 percentage onto the zero-centred slider: 70 becomes +20, 50 becomes
        // 0 and 0 becomes -50.
        mixValue -= 50
        Timber.d("Mixer Value check ${mixValue.toDouble()}")
        binding.customBalanceSeekbar.setProgress(mixValue.toDouble())
    }

    private fun updateMixValueOnUI() {
        Log.v("mixvalue updateMixValueOnUI ", ""+headsetHomeViewModel.headsetMixPercentage)
        // This is the default for types not matched below. Carbonite inverts in left-to-right
        // mode: 30 percent becomes 70, then +20 on the slider.
        mixValue = headsetHomeViewModel.headsetMixPercentage

        if (headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
            if ((requireContext() as ToolBarBaseActivity).isRTL()) {
                mixValue = headsetHomeViewModel.headsetMixPercentage
            } else {
                mixValue = 100 - headsetHomeViewModel.headsetMixPercentage
            }
        } else if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone" ||
                headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
            mixValue = headsetHomeViewModel.headsetMixPercentage
        }
        setMixValueOnSlider()
    }

     internal fun updateROMixValueOnUI() {
         Log.v("mixvalue", ""+headsetHomeViewModel.preferenceProvider?.roBalanceValue)
        // A stored -1 leaves the slider at its current position.
        if (headsetHomeViewModel.preferenceProvider?.roBalanceValue != null && headsetHomeViewModel.preferenceProvider?.roBalanceValue==-1) {
            return
        }

        if (headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
            mixValue = if (((requireContext() as ToolBarBaseActivity).isRTL())) {
                // These !! throw if roBalanceValue is null for a matched product type.
                headsetHomeViewModel.preferenceProvider?.roBalanceValue!!
            } else {
                100 - headsetHomeViewModel.preferenceProvider?.roBalanceValue!!
            }
        } else if (headsetHomeViewModel.preferenceProvider?.productType == "rogueone" ||
                headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
            mixValue = headsetHomeViewModel.preferenceProvider?.roBalanceValue!!
        }
        setMixValueOnSlider()
    }

    private fun getMixValueAfterMovingThumb(seekBarCurrentValue: Double) {
        Timber.d("volumSeekBar value while dragging $seekBarCurrentValue")
        // Converts the signed slider value back to a percentage; both branches amount to 50 plus
        // the value, so -20 gives 30 and 15 gives 65. The fraction is truncated toward zero first,
        // so -20.7 counts as -20.
        var newValue = seekBarCurrentValue.toInt()
        newValue = if (newValue < 0) {
            50 - abs(newValue)
        } else {
            50 + newValue
        }
        mixValue = newValue
    }

    internal fun updateVolumeOnUIBle() {
        Timber.d("============ ${headsetHomeViewModel.preferenceProvider?.roVolumeInit}")

        // Throws if roVolumeInit is null. Out-of-range values are clamped and written back to the
        // preference provider, so 130 is stored and shown as 100, and -5 as 0.
        if (headsetHomeViewModel.preferenceProvider?.roVolumeInit!! >=0 &&
            headsetHomeViewModel.preferenceProvider?.roVolumeInit!! <101) {
            binding.volumeSeekBar.progress = headsetHomeViewModel.preferenceProvider?.roVolumeInit!!
            binding.percentage.text =
                    (headsetHomeViewModel.preferenceProvider?.roVolumeInit.toString()
                            + requireActivity().resources.getString(R.string.percentage))
        }else if (headsetHomeViewModel.preferenceProvider?.roVolumeInit!! > 100) {
            headsetHomeViewModel.preferenceProvider?.roVolumeInit = 100
            binding.volumeSeekBar.progress = headsetHomeViewModel.preferenceProvider?.roVolumeInit!!
            binding.percentage.text =
                    (headsetHomeViewModel.preferenceProvider?.roVolumeInit.toString()
                            + requireActivity().resources.getString(R.string.percentage))
        } else if (headsetHomeViewModel.preferenceProvider?.roVolumeInit!! < 0) {
            headsetHomeViewModel.preferenceProvider?.roVolumeInit = 0
            binding.volumeSeekBar.progress = headsetHomeViewModel.preferenceProvider?.roVolumeInit!!
            binding.percentage.text =
                    (headsetHomeViewModel.preferenceProvider?.roVolumeInit.toString()
                            + requireActivity().resources.getString(R.string.percentage))
        }
    }

    /**
     * Sends the converted device volume under the home_volume event. If the host is not a
     * HomeActivity, the safe cast yields null and nothing is sent.
     */
    private fun shareVolumeQuickControlAnalytics(volume: Int) {
        val bundle = Bundle()
        bundle.putString(
                "home_volume",
                volume.toString()
        )
        bundle.putString("segment_type", "settings")
        (requireActivity() as? HomeActivity)?.shareDataForAnalytics(
                "home_volume",
                        bundle
        )
    }
}
