package com.peltedex.scorpius.headset.common.tour

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.databinding.FragmentHeadsetTourBinding
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import kotlinx.coroutines.launch
import timber.log.Timber

// This file shows part 7 of the HeadsetTourFragment class: the tour click handling,
// the open-home-screen flow, device timestamp updates and the Yellowstone preset sync.
// Listed members used here, declared in other parts:
//   private fun getTourFragmentList(): List<Fragment>
class HeadsetTourFragment : BaseFragment(), View.OnClickListener {

    lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    lateinit var binding: FragmentHeadsetTourBinding
    private val tourTitles: MutableList<String> = mutableListOf<String>()
    private var isFromDeviceSetting: Boolean = false

    override fun onClick(view: View) {
        when (view.id) {
            R.id.skipTextView -> {
                // In onboarding, skip goes to the home screen. From settings, it only pops back,
                // and each path uses its own analytics keys.
                if (!isFromDeviceSetting) {
                    val item = binding.tourViewpager.currentItem
                    // getOrNull gives a null title instead of throwing when the page index has no
                    // matching title.
                    val tour_titles = tourTitles.getOrNull(item)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("take_tour", tour_titles)
                    analyticsBundle.putString("segment_type", "onboarding")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "onboard_take_tour",
                        analyticsBundle
                    )
                    openHomeScreen()
                } else if (isFromDeviceSetting) {
                    val item = binding.tourViewpager.currentItem
                    val tour_titles = tourTitles.getOrNull(item)
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("take_tour_skip", tour_titles)
                    analyticsBundle.putString("segment_type", "settings")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "settings_take_tour",
                        analyticsBundle
                    )
                    findNavController().popBackStack()
                }
            }

            R.id.actionButton -> {
                // When the skip label is visible, or the tour was opened from device settings, the
                // button steps through the pages. In onboarding with the skip label hidden, it
                // finishes the tour and opens home.
                if (binding.skipTextView.isVisible || isFromDeviceSetting) {
                    // The page only advances when getItem(1) is still a valid index. With 4 tour
                    // pages and the pager on page 3, getItem(1) is 4, which is not < 4, so the
                    // last page falls through to the else branch.
                    if (getItem(1) < getTourFragmentList().size) {
                        binding.tourViewpager.setCurrentItem(getItem(1), true)
                    } else {
                        if (isFromDeviceSetting) {
                            val analyticsBundle = Bundle()
                            analyticsBundle.putString("take_tour_complete", "Complete")
                            analyticsBundle.putString("segment_type", "settings")
                            (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                                "settings_take_tour",
                                analyticsBundle
                            )
                            findNavController().popBackStack()
                        }
                    }
                } else {
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("take_tour", "Complete")
                    analyticsBundle.putString("segment_type", "onboarding")
                    (requireContext() as ToolBarBaseActivity).shareDataForAnalytics(
                        "onboard_take_tour",
                        analyticsBundle
                    )
                    openHomeScreen()
                }
            }
        }
    }

    private fun openHomeScreen() {

        // The "carbonite" product type reads the device from Utility, while every other type reads
        // it from BLEUtility.
        var activeDevices: ICPPDevice? =
            if (preferenceProvider.productType == "carbonite") Utility.activeDevice else BLEUtility.activeDevice
        // With no active device, the DB insert and timestamp refresh are skipped, but navigation
        // to home still happens.
        activeDevices?.let {
            preferenceProvider.setDeviceInDB(true)
            Timber.d(" Data insert to LogiDevice")
            headsetHomeViewModel.insertDeviceData(it as Device, preferenceProvider)
        }
        // Refresh the stored device's timestamp in the background
        lifecycleScope.launch {
            // collect keeps running for every emission until the fragment's lifecycleScope is
            // cancelled. Null emissions are ignored.
            activeDevices?.let { getDeviceById((it as Device).address) }
        }
        val action = HeadsetTourFragmentDirections.actionTourFragmentToHomeFragment()
        findNavController().navigate(action)
        (requireActivity() as HomeActivity).checkDeviceConnection(true)
    }

    private fun getItem(i: Int): Int {
        return binding.tourViewpager.currentItem + i
    }

    suspend fun getDeviceById(macAddress: String) {
        headsetHomeViewModel.getDeviceById(macAddress).collect { device ->
            device?.let {
                headsetHomeViewModel.updateDeviceTimeStamp(it.macAddress)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag marking the tour as active once this fragment is destroyed.
        headsetHomeViewModel.setTourUIActive(false)
    }

    fun getAllYsHeadset(shouldRefresh: Boolean, profile: VossProfiles) {
        Timber.d("YS_Profile getAllYsHeadset")
        // When allYsHeadsetPresetData() returns null, no observer is registered and nothing
        // happens.
        headsetHomeViewModel.allYsHeadsetPresetData()?.observe(this) { response ->
            response?.let {
                // An empty response leaves the existing ysHeadphonePresetlist untouched.
                if (it.isNotEmpty()) {
                    // The view model's list is replaced wholesale with the latest response rather
                    // than merged.
                    headsetHomeViewModel.ysHeadphonePresetlist.clear()
                    headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)
                    if (shouldRefresh) {
                        var presetActiveLS =
                            headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.isActive }
                        // The profile's stored preset IDs are used only when no preset in the list
                        // is flagged active.
                        if (presetActiveLS == null && shouldRefresh) {
                            presetActiveLS =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull {
                                    it.presetId == profile.activeHeadphonePresetIdLS
                                }
                            Timber.d("YS_Profile LS UUID ${presetActiveLS?.uuid}")
                            presetActiveLS?.let { preset ->
                                preset.uuid?.let { uuid ->
                                    headsetHomeViewModel.setEQUUIDToFirmware(0, uuid)
                                }
                            }
                            presetActiveLS?.let {
                                headsetHomeViewModel.setCustomActiveForYSLS(it)
                            }
                            val presetActiveBT =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull {
                                    it.presetId == profile.activeHeadphonePresetIdBT
                                }
                            Timber.d("YS_Profile BT UUID ${presetActiveBT?.uuid}")
                            presetActiveBT?.let { preset ->
                                preset.uuid?.let { uuid ->
                                    headsetHomeViewModel.setEQUUIDToFirmware(0, uuid)
                                }
                            }
                            presetActiveBT?.let {
                                headsetHomeViewModel.setCustomActiveForYSBT(it)
                            }
                            // The transport update needs both presets, so it is skipped if either
                            // the LS or the BT preset was not found.
                            if (presetActiveLS != null && presetActiveBT != null) {
                                updateYSData(presetActiveLS, presetActiveBT, profile)
                            }
                            return@let
                        }
                    }
                } else {
                    return@let
                }
            }
        }
    }

    private fun updateYSData(
        presetActiveLS: YellowstoneHeadphonePreset,
        presetActiveBT: YellowstoneHeadphonePreset,
        mVossProfile: VossProfiles
    ) {
        Timber.d("YS_Profile Preset LS To set $presetActiveLS")
        val eqIndexLS = presetActiveLS.eqIndex
        // Transport 0 receives the LS preset's eqIndex and transport 1 the BT preset's eqIndex.
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            transport = 0,
            eqIndex = eqIndexLS
        )
        Timber.d("YS_Profile Preset BT To set $presetActiveBT")
        val eqIndexBT = presetActiveBT.eqIndex
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            transport = 1,
            eqIndex = eqIndexBT
        )
        // Passing false means the new observer only reloads the preset list. It never enters the
        // refresh branch again, so updateYSData is not re-run from it.
        getAllYsHeadset(false, mVossProfile)
    }
}
