/*
 * Shows a bottom sheet with two radio buttons for the headset's active source and a label naming
 * the active dongle. onCreateView inflates the binding, gets the activity-scoped
 * HeadsetHomeViewModel, asks it for the active source, and wires observers: uiStateFlow results
 * are stored in the preference provider and then mirrored onto the radio buttons, and LiveData for
 * the USB error, active dongle and base labels update the label or show a sticker. A checked radio
 * button sends index 0 or 1, with the stored source, to setActiveSourceYs. With two or more
 * dongles, tapping the label or arrow opens the multi-puck sheet.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutBottomsheetQcYellowStoneBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import timber.log.Timber

class BottomSheetTransmitterQcYellowStoneFragment : BottomSheetDialogFragment(), PlaySyncItemCallback {

    private lateinit var binding: LayoutBottomsheetQcYellowStoneBinding

    /**
     * Lateinit and public, so reading it before onCreateView has run initViewModel throws.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutBottomsheetQcYellowStoneBinding.inflate(inflater, container, false)
        // initViewModel writes to views through binding, so it must run after the inflate above.
        initViewModel()

        // The request goes out first, but setActiveSource runs at once on the stored preference,
        // so the buttons reflect the last known source before the flow emits.
        headsetHomeViewModel.getActiveSource()
        setActiveSource()

        // The collector is tied to the fragment's lifecycleScope and keeps running until that
        // scope is cancelled.
        lifecycleScope.launch {
            headsetHomeViewModel.uiStateFlow.collect {
                when (it) {
                    is HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow -> {
                        Timber.d("YS Active Source QC" + it.headsetActiveInfoStateFlow)
                        headsetHomeViewModel.preferenceProvider?.ysHeadsetSelectedSource = it.headsetActiveInfoStateFlow
                        setActiveSource();
                    }
                    is HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlowError -> {
                        Timber.d("YS Active Source QC error" + it.headsetActiveInfoStateFlow)
                        // The error branch does the same as the success branch: it stores the
                        // carried value and refreshes the buttons.
                        headsetHomeViewModel.preferenceProvider?.ysHeadsetSelectedSource = it.headsetActiveInfoStateFlow
                        setActiveSource();
                    }
                    else -> {}
                }
            }
        }

        // The sticker is shown when the emitted value is true or the stored isUSBErrorMessageShow
        // flag is true, but only while this sheet is the current destination. Both flags are then
        // reset, so one error gives one sticker.
        headsetHomeViewModel.headsetYSUSBMessage.observe(viewLifecycleOwner) {
            Timber.d("USB Message shown " + it)

            if(it == true){
                // The navigation label is compared with this class's simple name, which keeps the
                // sticker from showing when another destination is on top.
                if (findNavController().currentDestination?.label.toString() == BottomSheetTransmitterQcYellowStoneFragment::class.java.simpleName){
                    Utility.displayStockSticker(
                        requireContext(),
                        resources.getString(R.string.active_source_error_for_puck_switch)
                    )
                    headsetHomeViewModel.headsetYSUSBMessage.value = false
                    headsetHomeViewModel.preferenceProvider?.isUSBErrorMessageShow = false
                    // This return keeps the second block from showing the same sticker again in
                    // this callback, for example when the value and the flag are both true.
                    return@observe
                }
            }
            if (headsetHomeViewModel.preferenceProvider?.isUSBErrorMessageShow == true) {
                if (findNavController().currentDestination?.label.toString() == BottomSheetTransmitterQcYellowStoneFragment::class.java.simpleName){
                    Utility.displayStockSticker(
                        requireContext(),
                        resources.getString(R.string.active_source_error_for_puck_switch)
                    )
                    headsetHomeViewModel.headsetYSUSBMessage.value = false
                    headsetHomeViewModel.preferenceProvider?.isUSBErrorMessageShow = false
                }
            }
        }


        headsetHomeViewModel.dongleActiveConnectionYS.observe(viewLifecycleOwner) {
            Timber.d("Dongle Connection Changed " + it)
            // With no dongle selected nothing changes, so the not-connected text set in
            // initViewModel stays. Connection 0 shows lblBase1 and 1 shows lblBase2; any other
            // value leaves the text as it is.
            if (headsetHomeViewModel.dongleSelectCountYS > 0) {
                if (it == 0) {
                    val lblBase1 = headsetHomeViewModel.lblBase1.value?.trim()
                    binding.layoutPlaysync.tvBase2.text = lblBase1
                } else if (it == 1) {
                    val lblBase2 = headsetHomeViewModel.lblBase2.value?.trim()
                    binding.layoutPlaysync.tvBase2.text = lblBase2
                }
            }


        }

        headsetHomeViewModel.lblBase1.observe(viewLifecycleOwner) {
            // A null or empty label is ignored so the shown name is not blanked, and a label only
            // applies while its dongle (0 here) is the active connection.
            if (it != null && it.isNotEmpty()) {
                val dongleActiveConnection = headsetHomeViewModel.dongleActiveConnectionYS.value

                if (dongleActiveConnection == 0) {
                    binding.layoutPlaysync.tvBase2.text = it
                }
            }
        }

        headsetHomeViewModel.lblBase2.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                val dongleActiveConnection = headsetHomeViewModel.dongleActiveConnectionYS.value

                // This mirrors the lblBase1 observer for connection 1.
                if (dongleActiveConnection == 1) {
                    binding.layoutPlaysync.tvBase2.text = it
                }
            }
        }


        // A selected TextView that scrolls horizontally can run a marquee for names too long to
        // fit.
        binding.layoutPlaysync.tvBase2.isSelected = true
        binding.layoutPlaysync.tvBase2.setHorizontallyScrolling(true)

        binding.rbUsb1.setOnClickListener {
            onRadioButtonClicked(it)
        }
        binding.rbUsb2.setOnClickListener {
            onRadioButtonClicked(it)
        }


        binding.layoutPlaysync.tvBase2.setOnClickListener {
            // Below two dongles the label and arrow are hidden by initViewModel, so this check
            // only guards stray clicks.
            if (headsetHomeViewModel.dongleSelectCountYS >= 2) {
                val action =
                    BottomSheetTransmitterQcYellowStoneFragmentDirections.actionBottomSheetTransmitterQcYellowStoneFragmentToBottomSheetMultiPuckYellowStoneFragment()
                findNavController().navigate(action)

            }

        }


        binding.layoutPlaysync.ivArrow.setOnClickListener {
            if (headsetHomeViewModel.dongleSelectCountYS >= 2) {
                val action =
                    BottomSheetTransmitterQcYellowStoneFragmentDirections.actionBottomSheetTransmitterQcYellowStoneFragmentToBottomSheetMultiPuckYellowStoneFragment()
                findNavController().navigate(action)

            }
        }

        return binding.root
    }

    /**
     * The ViewModel is activity-scoped and shared with other screens. With two or more dongles the
     * label and arrow are shown, otherwise both are hidden; with no dongle selected the label also
     * gets the not-connected text.
     */
    private fun initViewModel() {
        headsetHomeViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        if (headsetHomeViewModel.dongleSelectCountYS >= 2) {
            binding.layoutPlaysync.tvBase2.visibility = View.VISIBLE
            binding.layoutPlaysync.ivArrow.visibility = View.VISIBLE
        } else if (headsetHomeViewModel.dongleSelectCountYS == 1) {
            binding.layoutPlaysync.tvBase2.visibility = View.GONE
            binding.layoutPlaysync.ivArrow.visibility = View.GONE
        } else {
            binding.layoutPlaysync.tvBase2.visibility = View.GONE
            binding.layoutPlaysync.tvBase2.text =
                resources.getString(R.string.lbl_base_not_connected)
            binding.layoutPlaysync.ivArrow.visibility = View.GONE
        }
        headsetHomeViewModel.mContext = this.requireContext()
    }


    /**
     * A click that leaves the button unchecked does nothing, and no call is made when the provider
     * or its stored source is null. For example, checking rbUsb2 with stored source 0 calls
     * setActiveSourceYs(1, 0).
     */
    private fun onRadioButtonClicked(view: View) {
        val button = view as RadioButton
        // Is the button now checked?
        val checked = button.isChecked

        // Check which radio button was clicked
        when (button.getId()) {
            R.id.rb_usb1 -> if (checked) {
                val activeSource = headsetHomeViewModel.preferenceProvider?.ysHeadsetSelectedSource
                if (activeSource != null) {
                    headsetHomeViewModel.setActiveSourceYs(0, activeSource)
                }
            }

            R.id.rb_usb2 -> if (checked) {
                val activeSource = headsetHomeViewModel.preferenceProvider?.ysHeadsetSelectedSource
                if (activeSource != null) {
                    headsetHomeViewModel.setActiveSourceYs(1, activeSource)
                }
            }


        }
    }

    /**
     * A stored 0 checks rbUsb1, and 1 checks rbUsb2. Both buttons are set explicitly so exactly
     * one is checked; null or any other value leaves them untouched.
     */
    public fun setActiveSource() {
        val activeSource = headsetHomeViewModel.preferenceProvider?.ysHeadsetSelectedSource
        Timber.d("setActiveSource activeSource: " + activeSource)
        if (activeSource == 0) {
            binding.rbUsb1.isChecked = true
            binding.rbUsb2.isChecked = false
        } else if (activeSource == 1) {
            binding.rbUsb2.isChecked = true
            binding.rbUsb1.isChecked = false
        }
    }



    /**
     * This callback overwrites the label directly, and a later dongle or label emission can
     * replace it again.
     */
    override fun setPlaySyncItem(playSyncItemName: String) {
        binding.layoutPlaysync.tvBase2.text = playSyncItemName
    }

}
