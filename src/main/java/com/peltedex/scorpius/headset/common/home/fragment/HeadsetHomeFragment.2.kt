package com.peltedex.scorpius.headset.common.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    private lateinit var binding: FragmentHeadsetHomeBinding

    // Wires the view model's live data and flows to the screen once the view has been created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()

        // This observer is attached for every product type, not only voss.
        headsetHomeViewModel.vossActiveProfile?.observe(viewLifecycleOwner, {
            it?.let {
                headsetHomeViewModel.setActiveVossProfile(it)
            }
        })
        // Each product type observes only its own preset, microphone and light-sync sources. The
        // observers below it and the preset-loaded check cover only the types they list.
        if (preferenceProvider.productType == "voss") {
            headsetHomeViewModel.maxVossPresetID?.observe(viewLifecycleOwner, { maxVossProfileId ->
                maxVossProfileId?.let {
                    Log.i(
                        "Profile",
                        "getting max presetid $maxVossProfileId"
                    )
                    // The next free ID is always the stored maximum plus one. A null maximum
                    // leaves the next ID unchanged.
                    headsetHomeViewModel.setNextVossPResetID(maxVossProfileId + 1)
                }
            })
            headsetHomeViewModel.maxVossMicrophoneID?.observe(
                viewLifecycleOwner,
                { maxVossMicrophoneId ->
                    maxVossMicrophoneId?.let {
                        Log.i(
                            "Profile",
                            "getting max microphone $maxVossMicrophoneId"
                        )
                        headsetHomeViewModel.setNextVossMicrophoneID(maxVossMicrophoneId + 1)
                    }
                })
            headsetHomeViewModel.allHeadsetPresetData()?.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // An empty result is ignored, so the list keeps its previous contents rather
                    // than being cleared.
                    if (it.isNotEmpty()) {
                        headsetHomeViewModel.vossHeadphonePresetlist.clear()
                        headsetHomeViewModel.vossHeadphonePresetlist += it
                    }
                }

            })

            headsetHomeViewModel.allMicrophonePresetData()
                ?.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        if (it.isNotEmpty()) {
                            headsetHomeViewModel.vossMicrophonePresetlist.clear()
                            headsetHomeViewModel.vossMicrophonePresetlist += it
                        }
                    }
                })
            headsetHomeViewModel.allLightSyncData()?.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        headsetHomeViewModel.vossLightSyncList.clear()
                        headsetHomeViewModel.vossLightSyncList += it
                    }
                }

            })
        }

        if (preferenceProvider.productType == "luma") {
            headsetHomeViewModel.maxLumaPresetID?.observe(viewLifecycleOwner, { maxVossProfileId ->
                maxVossProfileId?.let {
                    Log.i(
                        "Profile",
                        "getting max presetid $maxVossProfileId"
                    )
                    headsetHomeViewModel.setNextLumaPResetID(maxVossProfileId + 1)
                }
            })
            headsetHomeViewModel.allLumaHeadsetPresetData()?.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        headsetHomeViewModel.lumaHeadphonePresetlist.clear()
                        headsetHomeViewModel.lumaHeadphonePresetlist += it
                    }
                }

            })
        }

        if (preferenceProvider.productType == "quake3") {
            headsetHomeViewModel.maxQuakeHeadphonePresetID?.observe(
                viewLifecycleOwner,
                { maxQuakeHeadphoneProfileId ->
                    maxQuakeHeadphoneProfileId?.let {
                        Log.i(
                            "Profile",
                            "getting max presetid $maxQuakeHeadphoneProfileId"
                        )
                        headsetHomeViewModel.setNextQuakeHeadphonePresetID(maxQuakeHeadphoneProfileId + 1)
                    }
                })

            headsetHomeViewModel.maxQuakeMicrophoneID?.observe(
                viewLifecycleOwner,
                { maxQuakeMicrophoneId ->
                    maxQuakeMicrophoneId?.let {
                        Log.i(
                            "Profile",
                            "getting max microphone $maxQuakeMicrophoneId"
                        )
                        headsetHomeViewModel.setNextQuakeMicrophoneID(maxQuakeMicrophoneId + 1)
                    }
                })
            headsetHomeViewModel.allQuakeHeadsetPresetData()
                ?.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        if (it.isNotEmpty()) {
                            headsetHomeViewModel.quakeHeadphonePresetlist.clear()
                            headsetHomeViewModel.quakeHeadphonePresetlist += it
                        }
                    }
                })

            headsetHomeViewModel.allQuakeMicrophonePresetData()
                ?.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        if (it.isNotEmpty()) {
                            headsetHomeViewModel.quakeMicrophonePresetlist.clear()
                            headsetHomeViewModel.quakeMicrophonePresetlist += it
                        }
                    }
                })
        }

        if (preferenceProvider.productType == "yellowstone") {

            headsetHomeViewModel.maxYsPresetID?.observe(viewLifecycleOwner, { maxVossProfileId ->
                maxVossProfileId?.let {
                    Log.i(
                        "Profile",
                        "getting max presetid $maxVossProfileId"
                    )
                    headsetHomeViewModel.setNextYsPResetID(maxVossProfileId + 1)
                }
            })

            headsetHomeViewModel.maxYsMicrophoneID?.observe(
                viewLifecycleOwner,
                { maxVossMicrophoneId ->
                    maxVossMicrophoneId?.let {
                        Log.i(
                            "Profile",
                            "getting max microphone $maxVossMicrophoneId"
                        )
                        headsetHomeViewModel.setNextYsMicrophoneID(maxVossMicrophoneId + 1)
                    }
                })

            headsetHomeViewModel.allYsHeadsetPresetData()
                ?.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        if (it.isNotEmpty()) {
                            headsetHomeViewModel.ysHeadphonePresetlist.clear()
                            headsetHomeViewModel.ysHeadphonePresetlist += it
                        }
                    }

                })

            headsetHomeViewModel.allYsMicrophonePresetData()
                ?.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        if (it.isNotEmpty()) {
                            headsetHomeViewModel.ysMicrophonePresetlist.clear()
                            headsetHomeViewModel.ysMicrophonePresetlist += it
                        }
                    }

                })

            headsetHomeViewModel.allYsLightSyncData()?.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        headsetHomeViewModel.ysLightSyncList.clear()
                        headsetHomeViewModel.ysLightSyncList += it
                    }
                }
            })
        }

        // A charging state overrides the level. Otherwise 0 to 19 shows the low icon and 20 to 99
        // the normal icon, and anything else, including 100 and negatives, shows the full icon. A
        // null value throws at the !! check.
        headsetHomeViewModel.sharedBatteryFlow.observe(this, Observer { value ->

            var batteryLevel = if (headsetHomeViewModel.headsetBatteryCharging.value == true) {
                R.drawable.ic_battery_charging
            } else {
                if (value!! >= 0 && value < 20) {
                    R.drawable.ic_battery_low
                } else if (value >= 20 && value < 100) {
                    R.drawable.ic_battery
                } else {
                    R.drawable.ic_battery_full_charged
                }
            }
            binding.batteryIv.setImageResource(batteryLevel)
            headsetHomeViewModel.batteryLevelValue.set(
                value.toString() + getString(
                    R.string.percentage
                )
            )
        })


        lifecycleScope.launch {
            // This collector runs in the fragment's lifecycleScope. It stays active while the
            // fragment is stopped and ends only when the fragment is destroyed.
            headsetHomeViewModel.uiStateFlow.collect(uiStateCollector(this@HeadsetHomeFragment))
        }

        lifecycleScope.launch {
            // This block restarts each time the view reaches STARTED and is cancelled when it
            // drops below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                startedBlock()
            }
        }
        headsetHomeViewModel.isDBDataloaded().observe(viewLifecycleOwner, {
            // The active preset is checked only for these product types, and only after the
            // database reports it has loaded.
            if (preferenceProvider.productType == "rogueone"
                || preferenceProvider.productType == "brycecanyon"
                || preferenceProvider.productType == "voss"
                || preferenceProvider.productType == "yellowstone"
                || preferenceProvider.productType == "luma"
                || preferenceProvider.productType == "quake3"
            ) {
                checkActivePresetFromDB()
            }
        })

        headsetHomeViewModel.switchModePCDisableContinue.observe(this, Observer {
            it?.let {
                if (it) {
                    Timber.d("Switch Mode => %s", it)
                    // Two values are written back to back. A StateFlow collector that does not run
                    // between them may only see the second one.
                    headsetHomeViewModel._uiStateFlow.value =
                        HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow(
                            AppConstants.RO_SWITCH_MODE_PC
                        )
                    headsetHomeViewModel._uiStateFlow.value =
                        HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEPCDIABLEStateFlow(true)
                    headsetHomeViewModel.setActiveSource(AppConstants.RO_SWITCH_MODE_PC)
                } else {
                    Timber.d(
                        "Switch Mode else  => %s",
                        headsetHomeViewModel.preferenceProvider?.roHeadsetSwitchModeSelectedSource
                    )
                    if (headsetHomeViewModel.preferenceProvider?.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PC) {
                        if (headsetHomeViewModel.shownSwitchModePopupOnLanding) {
                            // The value is cleared before navigating, so the observer's let skips
                            // it if the value is delivered again, and onboarding is not reopened.
                            headsetHomeViewModel.switchModePCDisableContinue.value = null
                            val intent = Intent()
                            intent.putExtra("isFromHome", true)
                            NavigationUtility.goToOnboarding(requireActivity(), intent)
                        }
                    }
                }
            }
        })

        // Worked example with steps = 7, minGain = -6 and maxGain = 6: the inclusive range holds
        // 13 values, so avg = 13 / 7 = 1.857… and roundoff = 1.86. The list becomes [-6.0, -4.14,
        // -2.28, 0.0, 1.86, 3.72, 5.58], which is seven entries.
        headsetHomeViewModel.eqInfoData?.observe(viewLifecycleOwner, Observer {
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            var gainArray = ArrayList<Double>()
            var seekbarProgressArray = ArrayList<Int>()

            it?.let {
                val stepsList = (0 until it.steps).toList()
                Timber.d("printing List => %s", stepsList.toString())
                val range = it.minGain..it.maxGain
                // This counts the values in minGain..maxGain including both ends, so it is one
                // more than maxGain - minGain.
                val stepCount = range.toList().size
                Timber.d("stepCount List count => %s", stepCount.toString())
                Timber.d("stepCount List count Steps => %s", it.steps)
                val avg = (stepCount.toDouble() / it.steps).toString().replace(",", ".").trim()
                var roundoff = df.format(avg.toDouble()).toDouble()
                Timber.d("stepCount List count round off => $roundoff $avg")
                gainArray.clear()
                // The first entry is always -6.0, whatever minGain is.
                var gainVal: Double = -6.0
                gainArray.add(gainVal)
                Timber.d("Steps List %s", (stepsList.size - 1) / 2)
                // The middle step is pinned to 0 dB.
                for (i in stepsList.indices.minus(1)) {
                    gainVal += roundoff
                    if (i == (stepsList.size - 1) / 2) {
                        gainVal = 0.0
                    }
                    gainArray.add(df.format(gainVal).toDouble())
                }
                headsetHomeViewModel.addGainList(gainArray)
                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())
            }
        })
        headsetHomeViewModel.fetchedDeviceInfoCount.observe(viewLifecycleOwner, {
            Timber.d("Device details %s", it)
            // This acts only when the count is exactly 4. The !! below throws if there is no
            // active device at that point.
            if (it != null && it == 4) {
                val deviceId = headsetHomeViewModel.getActiveDevice()?.address!!
                val deviceModel =
                    preferenceProvider.currentHeadsetDeviceModel?.trim().toString()
                val hardwareRevision = preferenceProvider.currentHeadsetHardwareRevision
                val firmwareVersion = preferenceProvider.currentHeadsetFirmwareVersion
                val colorCode = preferenceProvider.prefHeadsetColor
                Timber.d("Device details device model $deviceModel hardware revision $hardwareRevision firmware version $firmwareVersion colorCode $colorCode deviceId $deviceId")
                // The observer is attached here, before any request, so a response from
                // getDeviceOTAUpdateDetails is already observed. A new observer is added every
                // time the count reaches 4.
                headsetHomeViewModel.otaUpdateResponse.observe(
                    viewLifecycleOwner,
                    otaUpdateObserver()
                )
                Timber.d("Device details ${Utility.isInternetAvailable(requireContext())}")
                if (Utility.isInternetAvailable(requireContext())) {
                    Timber.d("Device details ${Utility.isInternetAvailable(requireContext())}")
                    // OTA details are requested only for these three product types. The others
                    // register the observer but send no request.
                    if (preferenceProvider.productType == "carbonite"
                        || preferenceProvider.productType == "rogueone"
                        || preferenceProvider.productType == "brycecanyon"
                    ) {
                        headsetHomeViewModel.getDeviceOTAUpdateDetails(
                            deviceId,
                            deviceModel,
                            hardwareRevision,
                            firmwareVersion,
                            colorCode.toString(),
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    // With no connection, the stored upgrade version is set to "0" and the toolbar
                    // shows the plain settings icon.
                    preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                    binding.astroToolbar.toolbarSettingsImageView.setImageResource(R.drawable.ic_notification_setting)
                }
            }
        })

        headsetHomeViewModel.feedbackLiked.observe(viewLifecycleOwner, {
            if (it == true) {
                try {
                    // The catch turns a failed launch, such as no app being able to open the link,
                    // into a toast instead of a crash.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.peltedex.scorpius")
                        )
                    );
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Unable to Connect Try Again...",
                        Toast.LENGTH_LONG
                    ).show();
                    e.printStackTrace();
                }
            }
        })


        headsetHomeViewModel.helpImproveSendMessage.observe(viewLifecycleOwner, {
            if (it == true) {
                Log.d("Feedback", "feedback form")
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(requireContext().getString(R.string.submit_feedback_link))
                startActivity(browserIntent)
            }
        })

        // For voss, the brightness item is at quick-control position 0. A preset with no
        // brightness marks brightness as unavailable, and one with a brightness stores that value
        // first.
        headsetHomeViewModel.activeLightSyncPreset?.observe(viewLifecycleOwner, { lightSync ->
            if (preferenceProvider.productType.equals("voss") && lightSync != null) {
                headsetHomeViewModel.lightSyncPresetName.value = lightSync.effectName
                headsetHomeViewModel.updateActiveLightSyncDetails()
                headsetHomeViewModel.setActiveLightSync(lightSync)
                val brightness = headsetHomeViewModel.getActiveLightSyncPresetBrightness(lightSync)
                if (brightness == null) {
                    preferenceProvider.isVossBrightnessAvailable = false
                    headsetHomeViewModel.quickControlAdapter?.quickControl?.set(0, QuickControlModel(3, R.drawable.ic_brightness_quick_control, preferenceProvider.isVossBrightnessAvailable))
                    headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
                } else {
                    headsetHomeViewModel.preferenceProvider?.isVossBrightnessAvailable = true
                    // The value is stored before the adapter item is rebuilt, so the refreshed
                    // control reads the new brightness.
                    preferenceProvider.vossBrightnessValue = brightness
                    headsetHomeViewModel.quickControlAdapter?.quickControl?.set(0, QuickControlModel(3, R.drawable.ic_brightness_quick_control, preferenceProvider.isVossBrightnessAvailable))
                    headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
                }
            }
        })

        // For yellowstone, the brightness item is at quick-control position 1, and it shares the
        // voss brightness preference fields.
        headsetHomeViewModel.activeYsLightSyncPreset?.observe(viewLifecycleOwner, { lightSync ->
            if (preferenceProvider.productType.equals("yellowstone") && lightSync != null) {
                headsetHomeViewModel.lightSyncPresetName.value = lightSync.effectName
                headsetHomeViewModel.updateActiveLightSyncDetails()
                // A LightSync is built only when effectName is non-null. Without it, nothing is
                // set active and brightness is treated as unavailable.
                val ls = lightSync.effectName?.let {
                    LightSync(lightSync.effectId, it, lightSync.positionIndex, lightSync.isActive, lightSync.micLed, lightSync.effectDescription)
                }
                ls?.let { headsetHomeViewModel.setActiveLightSync(it) }
                val brightness: Int? = ls?.let { headsetHomeViewModel.getActiveLightSyncPresetBrightness(it) }
                if (brightness == null) {
                    preferenceProvider.isVossBrightnessAvailable = false
                    headsetHomeViewModel.quickControlAdapter?.quickControl?.set(1, QuickControlModel(3, R.drawable.ic_brightness_quick_control, preferenceProvider.isVossBrightnessAvailable))
                    headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
                } else {
                    headsetHomeViewModel.preferenceProvider?.isVossBrightnessAvailable = true
                    preferenceProvider.vossBrightnessValue = brightness
                    headsetHomeViewModel.quickControlAdapter?.quickControl?.set(1, QuickControlModel(3, R.drawable.ic_brightness_quick_control, preferenceProvider.isVossBrightnessAvailable))
                    headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
                }
            }
        })

        // A null maximum is passed on as 0.
        headsetHomeViewModel.vossMaxPresetIdForHeadPhone?.observe(viewLifecycleOwner, {
            if (it != null) {
                headsetHomeViewModel.setMaxVossHeadphonePreset(it)
            } else {
                headsetHomeViewModel.setMaxVossHeadphonePreset(0)
            }
        })

        headsetHomeViewModel.checksumMacAddressMapList?.observe(viewLifecycleOwner, {
            // The mapping list is replaced wholesale on each emission rather than merged.
            headsetHomeViewModel.checksumMacAddressMappingList.clear()
            headsetHomeViewModel.checksumMacAddressMappingList.addAll(it)

        })
    }

}
