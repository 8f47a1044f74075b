package com.peltedex.scorpius.headset.common.home.fragment

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import timber.log.Timber

/**
 * Home screen for the connected headset. It also receives quick control item clicks.
 */
class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    private lateinit var binding: FragmentHeadsetHomeBinding
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    /**
     * The battery block below reads headsetHomeViewModel, a lateinit property. Reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private fun initFragment() {
        setPreferredHeadsetImage()
        initViewModel()
        setupQuickControl()
        Timber.d("Homescreeninit fragment")
        getHeadsetProfileListFromDatabase()

        //Setup Listener
        binding.slideUpArrow.setOnClickListener { openHomeDetails() }

        // Skip the battery icon while the fragment is not attached to an activity.
        if (activity != null) {
            val batteryLevelValue = headsetHomeViewModel.batteryLevelValue
            if (batteryLevelValue.get().toString().isNotEmpty()) {
                // The text may carry a trailing "%", which is stripped before parsing, so "45%"
                // gives 45. Any other non-numeric text throws NumberFormatException here.
                val batteryLevel = batteryLevelValue.get()?.replace("%", "").toString().toInt()

                // Charging is checked first, so it wins over any level. Levels 0..19 get the low
                // icon and 20..99 the normal one. Everything else, such as 100, falls to the fully
                // charged icon.
                val batteryIcon: Int = when {
                    (headsetHomeViewModel.headsetBatteryCharging.value == true) -> R.drawable.ic_battery_charging
                    (batteryLevel in 0..19) -> R.drawable.ic_battery_low
                    (batteryLevel in 20..99) -> R.drawable.ic_battery
                    else -> R.drawable.ic_battery_full_charged
                }

                binding.batteryIv.setImageResource(batteryIcon)
                // Analytics receives the parsed number, without the "%".
                shareBatterySegmentAnalytics(batteryLevel)
            }
        }

        val hostActivity = activity
        if (hostActivity != null) {
            binding.transmitterModeTv.setOnClickListener {
                when {
                    // For "carbonite" the tooltip depends on the dongle. Nothing is shown unless
                    // it is connected. Transmitter mode 0 shows the PC text. Mode 1 shows the Xbox
                    // text when selectedXboxMode is 1 and the PlayStation text otherwise.
                    preferenceProvider.productType == "carbonite" ->{
                        val toolTip = when {
                            preferenceProvider.isDongleConnected -> {
                                when(headsetHomeViewModel.selectedTransmitterMode){
                                    0 ->{
                                        resources.getString(R.string.pc_tooltip).apply {
                                            Utility.showTooltip(requireContext(),
                                                this,
                                                binding.parent,
                                                binding.transmitterModeTv,
                                                resources.getDimension(R.dimen._21sdp))
                                        }
                                    }
                                    1 ->{
                                        if (headsetHomeViewModel.selectedXboxMode == 1){
                                            resources.getString(R.string.xbox_tooltip).apply {
                                                Utility.showTooltip(requireContext(),
                                                    this,
                                                    binding.parent,
                                                    binding.transmitterModeTv,
                                                    resources.getDimension(R.dimen._20sdp))
                                            }
                                        }else{
                                            resources.getString(R.string.ps_tooltip).apply {
                                                Utility.showTooltip(requireContext(),
                                                    this,
                                                    binding.parent,
                                                    binding.transmitterModeTv,
                                                    resources.getDimension(R.dimen._27sdp))
                                            }
                                        }
                                    }
                                    else -> ""
                                }
                            }
                            else -> ""
                        }
                        // The branches above use apply, which returns the string, so toolTip holds
                        // the text already shown or "" when none was. In RTL layouts the same text
                        // is then shown again with the _30sdp offset. An empty toolTip skips this
                        // call.
                        if (toolTip.isNotEmpty() && (requireContext() as ToolBarBaseActivity).isRTL) {
                            Utility.showTooltip(requireContext(),
                                toolTip,
                                binding.parent,
                                binding.transmitterModeTv,
                                resources.getDimension(R.dimen._30sdp))
                        }
                    }else ->{
                        // For other products the switch-mode source picks the text. A PlayStation
                        // source shows the PS text only for "rogueone" and the USB text only for
                        // "brycecanyon". Other products with that source get nothing here.
                        when{
                            (preferenceProvider.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PC) ->{
                                resources.getString(R.string.base_station_pc_tooltip).apply {
                                    Utility.showTooltip(requireContext(),
                                        this,
                                        binding.parent,
                                        binding.transmitterModeTv,
                                        resources.getDimension(R.dimen._21sdp))
                                }
                            }
                            (preferenceProvider.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_XBOX) ->{
                                resources.getString(R.string.base_station_xbox_tooltip).apply {
                                    Utility.showTooltip(requireContext(),
                                        this,
                                        binding.parent,
                                        binding.transmitterModeTv,
                                        resources.getDimension(R.dimen._12sdp))
                                }
                            }
                            (preferenceProvider.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PLAYSTATION
                                    && preferenceProvider.productType == "rogueone") ->{
                                resources.getString(R.string.base_station_ps_tooltip).apply {
                                    Utility.showTooltip(requireContext(),
                                        this,
                                        binding.parent,
                                        binding.transmitterModeTv,
                                        resources.getDimension(R.dimen._20sdp))
                                }
                            }
                            (preferenceProvider.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PLAYSTATION
                                    && preferenceProvider.productType == "brycecanyon") ->{
                                        resources.getString(R.string.base_station_usb_tooltip).apply {
                                            Utility.showTooltip(requireContext(),
                                                this,
                                                binding.parent,
                                                binding.transmitterModeTv,
                                                resources.getDimension(R.dimen._12sdp))
                                        }
                            }
                            else -> null
                        }
                        // In RTL layouts the Xbox and PlayStation tooltips are shown again with
                        // wider offsets. The PC source is not repeated. PlayStation here uses the
                        // PS text for every product type, including "brycecanyon".
                        if((requireContext() as ToolBarBaseActivity).isRTL){
                            when{
                                (preferenceProvider.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_XBOX) ->{
                                    resources.getString(R.string.base_station_xbox_tooltip).apply {
                                        Utility.showTooltip(requireContext(),
                                            this,
                                            binding.parent,
                                            binding.transmitterModeTv,
                                            resources.getDimension(R.dimen._26sdp))
                                    }
                                }
                                (preferenceProvider.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PLAYSTATION) ->{
                                    resources.getString(R.string.base_station_ps_tooltip).apply {
                                        Utility.showTooltip(requireContext(),
                                            this,
                                            binding.parent,
                                            binding.transmitterModeTv,
                                            resources.getDimension(R.dimen._28sdp))
                                    }
                                }
                                else -> null
                            }
                        }
                    }
                }

            }
            // In RTL layouts the tooltip anchors to the whole battery layout. Otherwise it anchors
            // to batteryTv with a small offset.
            binding.batteryInfoLayout.setOnClickListener {
                //Add tooltip
                if ((requireContext() as ToolBarBaseActivity).isRTL) {
                    Utility.showTooltip(requireContext(),
                        resources.getString(R.string.battery_level),
                        binding.parent,
                        binding.batteryInfoLayout,
                        resources.getDimension(R.dimen._28sdp))
                } else {
                    Utility.showTooltip(requireContext(),
                        resources.getString(R.string.battery_level),
                        binding.parent,
                        binding.batteryTv,
                        resources.getDimension(R.dimen._4sdp))
                }
            }

            //Setup touch for swipe up
            binding.slideUpLayout.setOnTouchListener(SlideUpTouchListener(hostActivity, this))

            // This replaces the listener set earlier with the same handler.
            binding.slideUpArrow.setOnClickListener { openHomeDetails() }

            binding.astroToolbar.toolbarImageView.setOnClickListener {
                val intent = Intent().apply {
                    // Tells the onboarding screen it was opened from home.
                    putExtra("isFromHome",true)
                }
                NavigationUtility.goToOnboarding(requireActivity(), intent)
            }

            binding.astroToolbar.toolbarSettingsImageView.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    val navController = findNavController()
                    val currentDestination = navController.currentDestination
                    // Only navigate while HomeFragment is the current destination. Once it has
                    // left, the action no longer resolves and navigate throws
                    // IllegalArgumentException, e.g. on a quick double tap.
                    if (currentDestination?.id == R.id.HomeFragment){
                        // The device name passed on is whatever the title currently shows.
                        val name = binding.titleTv.text.toString()
                        // Requires an active device address; a null value throws here.
                        val macAddress : String = preferenceProvider.activeDeviceAddress!!
                        val directions = HeadsetHomeFragmentDirections.actionHomeFragmentToHeadsetDeviceSettingFragment(false, true, name, macAddress)
                        navController.navigate(directions)
                    }
                }
            }

        }
    }
}
