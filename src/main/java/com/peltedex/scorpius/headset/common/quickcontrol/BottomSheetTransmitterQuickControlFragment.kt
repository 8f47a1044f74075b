/*
 * Shows a bottom sheet where the user picks the headset's transmitter or source mode with three
 * radio buttons, behaving differently by the stored product type. onCreateView binds the layout,
 * fetches the activity-scoped view model and paints the current choice. It then collects the view
 * model's UI state flow and observes the PC-disable confirmation, so the buttons follow later
 * changes. For "carbonite" a choice is a numeric transmitter mode (1 console, 0 PC) sent through
 * setTransmitterData; for "rogueone" and "brycecanyon" it is a source constant pushed into the
 * state flow and setActiveSource. initViewModel must run before any read of headsetHomeViewModel.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.LayoutBottomsheetTransmitterQuickControlBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import timber.log.Timber

class BottomSheetTransmitterQuickControlFragment : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutBottomsheetTransmitterQuickControlBinding
    /**
     * Lateinit and assigned only in initViewModel, so reading it before onCreateView has called
     * initViewModel throws.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LayoutBottomsheetTransmitterQuickControlBinding.inflate(inflater, container, false)
        // Must come before the product-type checks below, since they all read
        // headsetHomeViewModel.
        initViewModel()
        // Initial paint from values already held, so the sheet shows a selection before the flow
        // emits anything.
        if ((headsetHomeViewModel.preferenceProvider?.productType == "carbonite")) {
            setTransmitterData()
        } else if ((headsetHomeViewModel.preferenceProvider?.productType == "rogueone") || (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon")) {
            setROSwitchModeData()
        }
        // Every matching emission repaints through setTransmitterData or setROSwitchModeData for
        // as long as the fragment's lifecycle lasts.
        lifecycleScope.launch {
            headsetHomeViewModel.uiStateFlow.collect { uiStateFlow ->
                when (uiStateFlow) {
                    // The transmitter's host type is carbonite's mode, as at the opening above;
                    // rogueone and brycecanyon tick their source.
                    is HeadsetHomeViewModel.UiStateFlow.HeadsetTransmitterInfoStateFlow -> if (headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
                        val transmitterPropertiesInfo =
                                uiStateFlow.headsetTransmitterInfoStateFlow
                        // A null transmitter info is ignored, leaving the previous mode and
                        // checked button in place.
                        transmitterPropertiesInfo?.let { transmitterProperties ->
                            headsetHomeViewModel.selectedTransmitterMode = transmitterProperties.hostType
                            setTransmitterData()
                        }
                    }
                    is HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow -> {
                        Timber.d("RO Active Source QC${uiStateFlow.headsetActiveInfoStateFlow}")
                        // Stored before repainting because setROSwitchModeData reads the source
                        // back from preferences rather than from this emission.
                        headsetHomeViewModel.preferenceProvider?.roHeadsetSwitchModeSelectedSource = uiStateFlow.headsetActiveInfoStateFlow
                        setROSwitchModeData()

                    }

                    else -> {

                    }
                }
            }
        }

        // This LiveData is handed to the popup shown on a PC tap in onRadioButtonClicked. True
        // applies PC; any other value re-checks the stored source, so tapping PC and declining
        // returns the tick to, for example, the PlayStation button.
        headsetHomeViewModel.switchModePCDisableContinue?.observe(this) {
             if(it==true){
                 Timber.d("Switch Mode => %s",it)
                 // The source state is set first so the collector can store PC and tick the PC
                 // button. The PC-disable state then replaces it, and the collector's else branch
                 // ignores that state.
                 headsetHomeViewModel._uiStateFlow?.value =
                         HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow(
                                 AppConstants.RO_SWITCH_MODE_PC
                         )
                 headsetHomeViewModel?._uiStateFlow?.value =
                         HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEPCDIABLEStateFlow(
                                 true
                         )
                 headsetHomeViewModel.setActiveSource(AppConstants.RO_SWITCH_MODE_PC)

             }else{
                // Read from preferences because the tap on PC has already checked that button
                // visually even though no change was made.
                val data =  headsetHomeViewModel.preferenceProvider?.roHeadsetSwitchModeSelectedSource
                 Timber.d("Switch Mode else  => %s",data)
                 when (data) {
                     AppConstants.RO_SWITCH_MODE_PC -> {
                         binding.pcRadioButton?.setChecked(true)
                     }
                     AppConstants.RO_SWITCH_MODE_PLAYSTATION -> {
                         binding.playstationRadioButton?.setChecked(true)
                     }
                     AppConstants.RO_SWITCH_MODE_XBOX -> {
                         binding.consoleRadioButton?.setChecked(true)
                     }
                 }
             }

        }



        // All three buttons route to onRadioButtonClicked, which branches on the view id and the
        // product type.
        binding.consoleRadioButton?.setOnClickListener {
            onRadioButtonClicked(it)

        }


        binding.pcRadioButton?.setOnClickListener {
            onRadioButtonClicked(it)
        }

        binding.playstationRadioButton?.setOnClickListener {
            onRadioButtonClicked(it)
        }


        // The sheet and the transmitter layout follow the host activity's RTL setting;
        // requireContext must be a ToolBarBaseActivity or the cast throws.
        binding.bottomSheet?.let {

          (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            it, (requireContext() as ToolBarBaseActivity).isRTL()
          )
        }

        binding.transmitterLayout?.let {
          (requireContext() as ToolBarBaseActivity).setLayoutDirection(
            it, (requireContext() as ToolBarBaseActivity).isRTL()
          )
        }




        // In RTL the buttons themselves stay LTR but their text is right-aligned, overriding the
        // container direction set just above.
        if ((requireContext() as ToolBarBaseActivity).isRTL()) {
          binding.consoleRadioButton?.layoutDirection= View.LAYOUT_DIRECTION_LTR
          binding.playstationRadioButton?.layoutDirection= View.LAYOUT_DIRECTION_LTR
          binding.pcRadioButton?.layoutDirection= View.LAYOUT_DIRECTION_LTR
          binding.consoleRadioButton?.gravity = Gravity.RIGHT

          binding.pcRadioButton?.gravity = Gravity.RIGHT
          binding.playstationRadioButton?.gravity = Gravity.RIGHT
        }

        // RO products show three choices labelled PC, Xbox and a third button; brycecanyon renames
        // that third button USB and swaps the subtitle. Every other product hides the third
        // button, so carbonite offers only two choices.
        if ((headsetHomeViewModel.preferenceProvider?.productType == "rogueone") || (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon")) {
            binding.playstationRadioButton?.visibility =  View.VISIBLE
            binding.pcRadioButton?.text = resources.getString(R.string.lbl_pc)
            binding.consoleRadioButton?.text = resources.getString(R.string.lbl_xbox)
            binding.titleValue?.text = resources.getString(R.string.lbl_base_station_mode)
            binding.subtitleValue?.text = resources.getString(R.string.base_station_description)
            if((headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon")){
             binding.playstationRadioButton?.text = resources.getString(R.string.lbl_usb)
                binding.subtitleValue?.text = resources.getString(R.string.base_station_description_usb)
            }
        }else{
            binding.playstationRadioButton?.visibility =  View.GONE
        }
        return binding.root
    }


    /**
     * Maps the numeric mode to a button: 1 ticks console, 0 ticks PC, and any other value changes
     * nothing. It also sends an analytics event each time it runs, including the initial paint and
     * every flow emission.
     */
    fun setTransmitterData() {
        Log.i(
            "Transmitter quick control screen ",
            "setting data to UI ${headsetHomeViewModel.selectedTransmitterMode}"
        )
        when (headsetHomeViewModel.selectedTransmitterMode) {
            1 -> {
                binding.consoleRadioButton?.isChecked = true
                shareTransmitterQuickControlAnalytics("Console")
            }
            0 -> {
                binding.pcRadioButton?.isChecked = true
                shareTransmitterQuickControlAnalytics("PC")
            }
        }

    }
    /**
     * For carbonite a command is sent only when the button is checked and differs from the current
     * mode; a console tap while the mode is already 1 sends nothing. For RO products, console and
     * PlayStation apply immediately, while PC waits for the popup.
     */
    private fun onRadioButtonClicked(view: View) {
        val radioButton = view as RadioButton
        // Is the button now checked?
        val checked = radioButton.isChecked

        // Check which radio button was clicked
        when (radioButton.id) {
            R.id.consoleRadioButton -> {
                if ((headsetHomeViewModel.preferenceProvider?.productType == "carbonite")) {
                    if (checked && headsetHomeViewModel.selectedTransmitterMode != 1) {
                        // set selected communication mode
                        headsetHomeViewModel?.setTransmitterData(1)
                    }
                } else if ((headsetHomeViewModel.preferenceProvider?.productType == "rogueone") || (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon")) {
                    // Emitting the source first lets the collector persist it and repaint before
                    // setActiveSource is called.
                    headsetHomeViewModel?._uiStateFlow?.value =
                        HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow(
                            AppConstants.RO_SWITCH_MODE_XBOX
                        )
                    headsetHomeViewModel?.setActiveSource(AppConstants.RO_SWITCH_MODE_XBOX)
                }
            }
            R.id.pcRadioButton -> {
                if ((headsetHomeViewModel.preferenceProvider?.productType == "carbonite")) {
                    if (checked && headsetHomeViewModel.selectedTransmitterMode != 0) {
                        // set selected communication mode
                        headsetHomeViewModel?.setTransmitterData(0)
                    }
                } else if ((headsetHomeViewModel.preferenceProvider?.productType == "rogueone") || (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon")) {
                    // No source is set here; the outcome arrives through
                    // switchModePCDisableContinue, observed in onCreateView.
                    Utility.showSwitchModePCDisablePopup(requireContext(),headsetHomeViewModel.switchModePCDisableContinue)

                }
            }
            R.id.playstationRadioButton -> {
                if ((headsetHomeViewModel.preferenceProvider?.productType == "carbonite")) {
                    if (checked && headsetHomeViewModel.selectedTransmitterMode != 0) {
                        // set selected communication mode
                        headsetHomeViewModel?.setTransmitterData(0)
                    }
                } else if ((headsetHomeViewModel.preferenceProvider?.productType == "rogueone") || (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon")) {
                    headsetHomeViewModel?._uiStateFlow?.value =
                        HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow(
                            AppConstants.RO_SWITCH_MODE_PLAYSTATION
                        )
                    headsetHomeViewModel?.setActiveSource(AppConstants.RO_SWITCH_MODE_PLAYSTATION)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so this fragment shares one view model instance and its state with
     * the activity and its other fragments.
     */
    private fun initViewModel() {
        headsetHomeViewModel =
            ViewModelProvider(requireActivity())[HeadsetHomeViewModel::class.java]
        // The view model keeps this fragment's context in mContext.
        headsetHomeViewModel?.mContext = requireContext()
    }

    /**
     * The bundle carries the mode under "home_transmitter" with segment_type "settings"; because
     * of the as? cast, a host other than HomeActivity sends nothing.
     */
    private fun shareTransmitterQuickControlAnalytics(mode: String) {
        val paramBundleGuide = Bundle()
        paramBundleGuide.putString("home_transmitter", mode)
        paramBundleGuide.putString("segment_type", "settings")
        (activity as? HomeActivity)?.shareDataForAnalytics("home_transmitter", paramBundleGuide)
    }


    /**
     * Repaints the RO labels and ticks the button matching the stored source; a null or unknown
     * source leaves the checked state as it was.
     */
    fun setROSwitchModeData() {
        Log.i("Transmitter quick control screen ", "setting data to UI ${headsetHomeViewModel.selectedTransmitterMode}")


        binding.playstationRadioButton?.visibility =  View.VISIBLE
        binding.pcRadioButton?.text = resources.getString(R.string.lbl_pc)
        binding.consoleRadioButton?.text = resources.getString(R.string.lbl_xbox)
         val data =  headsetHomeViewModel.preferenceProvider?.roHeadsetSwitchModeSelectedSource

        when (data) {
            AppConstants.RO_SWITCH_MODE_PC -> {
                binding.pcRadioButton?.setChecked(true)
            }
            AppConstants.RO_SWITCH_MODE_PLAYSTATION -> {
                binding.playstationRadioButton?.setChecked(true)

            }
            AppConstants.RO_SWITCH_MODE_XBOX -> {
                binding.consoleRadioButton?.setChecked(true)
            }
        }

    }

}
