/*
 * Drives the headset home screen: it inflates the home layout, shows or hides the transmitter and
 * audio-mode views by the stored product type, and forwards quick-control taps to bottom-sheet
 * destinations. onViewCreated must call initFragment first, because that creates the
 * activity-scoped HeadsetHomeViewModel which every later observer reads. The observers copy
 * database presets, profiles and light-sync rows into the view model's lists, turn battery and
 * EQ-step data into icons and gain lists, and start an OTA lookup once device details are in. A
 * StateFlow of UI states, collected in uiStateCollector, updates the transmitter icon and
 * audio-mode views and opens the transmitter and switch-mode popups. For yellowstone,
 * handleYSHeadsetValue and handleYsEqName match the EQ UUID reported for the LS or BT mode against
 * stored presets, and insert a new custom preset when none matches.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.FragmentHeadsetHomeBinding
import com.peltedex.scorpius.databinding.LayoutSwitchModeSettingsPopupBinding
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlAdapter
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.databinding.LayoutTranmitterSettingsPopupBinding
import com.peltedex.scorpius.data.database.entity.VossProfiles

/**
 * Registers itself as the QuickControlItemClickListener of the adapter built in setupQuickControl,
 * so taps on the quick-control row come back to onQuickControlItemClick. Nearly every member reads
 * binding and headsetHomeViewModel, so none of them may run before onCreateView and initFragment
 * have assigned those two fields.
 */
class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {

    /**
     * Assigned in onCreateView and read by every observer and listener; showTransmitterPopup
     * declares its own local binding of the same name, which hides this field inside that method.
     */
    lateinit var binding: FragmentHeadsetHomeBinding
    /**
     * Comes from ViewModelProvider(requireActivity()) in initViewModel, so it outlives this view.
     * Flags such as checkingForSnackbar, shownSwitchModePopupOnLanding and
     * checkedForExternalPreset keep their values when the home view is rebuilt.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel
    /**
     * Rebuilt on every call to showSwitchModePopup; the button listeners of the current popup
     * dismiss whichever dialog this field holds at that moment.
     */
    private lateinit var switchModePopup: Dialog
    /**
     * Stays null until the first switch-mode popup is built and is replaced by each later one,
     * which is why every access in that method goes through a safe call.
     */
    private var bindingPopup: LayoutSwitchModeSettingsPopupBinding? = null
    /**
     * Created anew in each showTransmitterPopup call; the close button dismisses the instance that
     * was stored last.
     */
    lateinit var transmitterPopup: Dialog
    /**
     * Bound to the main looper so the delayed tooltip runs on the UI thread. onDestroyView removes
     * its pending callbacks, so the delayed block never runs after the view is gone.
     */
    private val audioModeTooltipHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentHeadsetHomeBinding.inflate(inflater, container, false)
        (requireContext() as ToolBarBaseActivity).setLayoutDirection(binding.parent, (requireContext() as ToolBarBaseActivity).isRTL())
        binding.titleTv.isSelected = true
        // voss, luma and quake3 have no transmitter text or audio-mode icon on this screen. Any
        // other product keeps the layout's default visibility until the yellowstone check below or
        // a later audio-mode state changes it.
        if (getPreferenceProvider().productType == "voss" || getPreferenceProvider().productType == "luma" || getPreferenceProvider().productType == "quake3") {
            binding.transmitterModeTv.visibility = View.GONE
            binding.ivAudioMode.visibility = View.GONE
        }
        // For yellowstone, audio mode 0 shows the icon and 1 shows the transmitter text. Any other
        // stored value leaves both views as the layout declares them, until
        // HeadsetAudioModeStateFlow arrives.
        if (getPreferenceProvider().productType == "yellowstone" && getPreferenceProvider().headsetAudioModeVal == 0) {
            binding.ivAudioMode.visibility = View.VISIBLE
            binding.transmitterModeTv.visibility = View.GONE
        } else if (getPreferenceProvider().productType == "yellowstone" && getPreferenceProvider().headsetAudioModeVal == 1) {
            binding.ivAudioMode.visibility = View.GONE
            binding.transmitterModeTv.visibility = View.VISIBLE
        }
        // Show the audio mode tooltip once, shortly after the view is created
        audioModeTooltipHandler.postDelayed({
            // The preference is set to true only after the tooltip has actually been shown. If the
            // audio mode is not 0 or the product is not yellowstone, nothing is stored, so the
            // tooltip can still appear on a later visit once the conditions hold.
            if (!getPreferenceProvider().audioModeToolTipDisplay) {
                if (getPreferenceProvider().headsetAudioModeVal == 0 && getPreferenceProvider().productType == "yellowstone") {
                    Utility.showTooltip(requireContext(), resources.getString(R.string.bt_mode_tool_tip), binding.parent, binding.ivAudioMode, resources.getDimension(R.dimen._24sdp))
                    getPreferenceProvider().audioModeToolTipDisplay = true
                }
            }
        }, 1000)
        return binding.root
    }

    /**
     * Shows the profile-switch snackbar only when the view model has raised checkingForSnackbar,
     * and clears the flag first, so one switch yields one snackbar even when this is called again.
     * Any exception thrown inside, for example because a lateinit field is not yet set, is caught
     * and ignored.
     */
    fun showSnackBarForNewProfile(profileName: String) {
        try {
            if (headsetHomeViewModel.checkingForSnackbar) {
                headsetHomeViewModel.checkingForSnackbar = false
                activity?.let { Utility.showSnackBar(it, "Profile switched to $profileName.", binding.root, "GOT IT") }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }



    // Wires the view model's live data and flows to the screen once the view has been created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: it creates headsetHomeViewModel and the quick-control adapter, and the
        // observers registered below use both.
        initFragment()

        // Registered for every product; null emissions are skipped, so the active Voss profile in
        // the view model is only replaced by a real row.
        headsetHomeViewModel.vossActiveProfile?.observe(viewLifecycleOwner, {
            it?.let {
                headsetHomeViewModel.setActiveVossProfile(it)
            }
        })
        // Each max-ID observer stores max + 1 as the next free ID for new rows; for example, a
        // largest preset ID of 7 makes the next voss preset ID 8. A null value, as for an empty
        // table, is skipped and the previous next-ID stays.
        if (preferenceProvider.productType == "voss") {
            headsetHomeViewModel.maxVossPresetID?.observe(viewLifecycleOwner, { maxVossProfileId ->
                maxVossProfileId?.let {
                    Log.i(
                        "Profile",
                        "getting max presetid $maxVossProfileId"
                    )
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
            // The cached list is replaced only by a non-empty emission. An empty result leaves the
            // previous contents in place, and the handlers further down read these lists without
            // querying the database themselves.
            headsetHomeViewModel.allHeadsetPresetData()?.observe(viewLifecycleOwner, Observer {
                it?.let {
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
            // Light-sync rows follow the same rule: cleared and refilled only when the database
            // returns at least one row.
            headsetHomeViewModel.allLightSyncData()?.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        headsetHomeViewModel.vossLightSyncList.clear()
                        headsetHomeViewModel.vossLightSyncList += it
                    }
                }

            })
        }

        // luma tracks only headphone presets, with no microphone or light-sync lists, so only the
        // next headphone preset ID and that cache are kept here.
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

        // quake3 keeps headphone and microphone presets, each with its own next-ID counter and
        // cached list, filled by the same max + 1 and non-empty rules as voss.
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

        // yellowstone keeps headphone, microphone and light-sync caches. handleYSHeadsetValue and
        // handleYsEqName later read ysHeadphonePresetlist from here, and the insert branch takes
        // its ID from nextYsPResetID.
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

        // Observed with the fragment itself as owner, not the view lifecycle. Charging always
        // selects the charging icon. Otherwise 0–19 gives the low icon and 20–99 the normal icon,
        // and everything else, including 100 and any negative value, gives the full icon. For
        // example, 57 shows ic_battery and stores "57" followed by the percentage string.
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
            // The text stored here is parsed back into a number in initFragment when the home view
            // is rebuilt.
            headsetHomeViewModel.batteryLevelValue.set(
                value.toString() + getString(
                    R.string.percentage
                )
            )
        })


        // Collected in the fragment's lifecycleScope, so collection runs from creation until the
        // fragment is destroyed, not only while it is visible. Each emitted state is dispatched by
        // uiStateCollector.
        lifecycleScope.launch {
            headsetHomeViewModel.uiStateFlow.collect(uiStateCollector(this@HeadsetHomeFragment))
        }

        lifecycleScope.launch {
            // repeatOnLifecycle runs loadHeadsetData each time the view lifecycle reaches STARTED
            // and cancels it on STOPPED, so returning to the screen reloads the headset data.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadHeadsetData()
            }
        }
        // Every emission of the loaded flag calls checkActivePresetFromDB for the listed products,
        // and each of those calls registers a fresh set of preset observers; carbonite never takes
        // this path.
        headsetHomeViewModel.isDBDataloaded().observe(viewLifecycleOwner, {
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

        // Receives the answer of the PC-disable confirmation, to which showSwitchModePopup passes
        // this LiveData. A null value, set after each handled answer, is ignored.
        headsetHomeViewModel.switchModePCDisableContinue.observe(this, Observer {
            it?.let {
                if (it) {
                    Timber.d("Switch Mode => %s", it)
                    // The source state is published before the PC-disable state, and the active
                    // source is then stored as PC.
                    headsetHomeViewModel._uiStateFlow.value =
                        HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow(
                            AppConstants.RO_SWITCH_MODE_PC
                        )
                    headsetHomeViewModel._uiStateFlow.value =
                        HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEPCDIABLEStateFlow(true)
                    headsetHomeViewModel.setActiveSource(AppConstants.RO_SWITCH_MODE_PC)
                    // Cleared once acted on, so the observer of a later home view does not switch again.
                    headsetHomeViewModel.switchModePCDisableContinue.value = null
                } else {
                    Timber.d(
                        "Switch Mode else  => %s",
                        headsetHomeViewModel.preferenceProvider?.roHeadsetSwitchModeSelectedSource
                    )
                    if (headsetHomeViewModel.preferenceProvider?.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PC) {
                        if (headsetHomeViewModel.shownSwitchModePopupOnLanding) {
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
        // 13 values, so avg = 12 / 6 = 2.0. The list becomes [-6.0, -4.0, -2.0, 0.0, 2.0, 4.0,
        // 6.0], which is seven entries.
        headsetHomeViewModel.eqInfoData?.observe(viewLifecycleOwner, Observer {
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            var gainArray = ArrayList<Double>()
            var seekbarProgressArray = ArrayList<Int>()

            it?.let {
                // stepsList only supplies the index range and its size; the gain values themselves
                // come from minGain, maxGain and the rounded step.
                val stepsList = (0 until it.steps).toList()
                Timber.d("printing List => %s", stepsList.toString())
                val range = it.minGain..it.maxGain
                // range.toList() counts integer gains from minGain to maxGain inclusive, so
                // stepCount - 1 is the span in dB that the steps have to cover.
                val stepCount = range.toList().size
                Timber.d("stepCount List count => %s", stepCount.toString())
                Timber.d("stepCount List count Steps => %s", it.steps)
                val avg = ((stepCount - 1).toDouble() / (it.steps - 1)).toString().replace(",", ".").trim()
                var roundoff = df.format(avg.toDouble()).toDouble()
                Timber.d("stepCount List count round off => $roundoff $avg")
                gainArray.clear()
                var gainVal: Double = -6.0
                gainArray.add(gainVal)
                Timber.d("Steps List %s", (stepsList.size - 1) / 2)
                // The middle step is pinned to 0 dB.
                for (i in stepsList.indices.minus(1)) {
                    gainVal += roundoff
                    if (i == (stepsList.size - 1) / 2) {
                        gainVal = 0.0
                    }
                    // Each value is rounded again to two decimals, so adding a rounded step many
                    // times never shows more than two decimal places.
                    gainArray.add(df.format(gainVal).toDouble())
                }
                // The finished list goes to the view model, which holds the gain values the EQ
                // screens use for slider positions.
                headsetHomeViewModel.addGainList(gainArray)
                Timber.d("gainArray List count => %s", gainArray.size.toString())
                Timber.d("gainArray List => %s", gainArray.toString())
            }
        })
        headsetHomeViewModel.fetchedDeviceInfoCount.observe(viewLifecycleOwner, {
            Timber.d("Device details %s", it)
            // Acts only when the count is exactly 4. Every time it reaches 4, a new
            // OtaUpdateResponseHandler observer is added before the lookup starts, and the active
            // device address is force-unwrapped.
            if (it != null && it == 4) {
                val deviceId = headsetHomeViewModel.getActiveDevice()?.address!!
                val deviceModel =
                    preferenceProvider.currentHeadsetDeviceModel?.trim().toString()
                val hardwareRevision = preferenceProvider.currentHeadsetHardwareRevision
                val firmwareVersion = preferenceProvider.currentHeadsetFirmwareVersion
                val colorCode = preferenceProvider.prefHeadsetColor
                Timber.d("Device details device model $deviceModel hardware revision $hardwareRevision firmware version $firmwareVersion colorCode $colorCode deviceId $deviceId")
                headsetHomeViewModel.otaUpdateResponse.observe(
                    viewLifecycleOwner,
                    OtaUpdateResponseHandler(this@HeadsetHomeFragment)
                )
                Timber.d("Device details ${Utility.isInternetAvailable(requireContext())}")
                if (Utility.isInternetAvailable(requireContext())) {
                    Timber.d("Device details ${Utility.isInternetAvailable(requireContext())}")
                    // Only carbonite, rogueone and brycecanyon send the OTA lookup; the five
                    // trailing nulls are the optional arguments these products do not use.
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
                    // Without a network connection the stored upgrade version is reset to "0" and
                    // the toolbar shows the plain settings icon.
                    preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                    binding.astroToolbar.toolbarSettingsImageView.setImageResource(R.drawable.ic_notification_setting)
                }
            }
        })

        headsetHomeViewModel.feedbackLiked.observe(viewLifecycleOwner, {
            if (it == true) {
                // Starting ACTION_VIEW throws ActivityNotFoundException when no app can open the
                // store link; that is caught and reported with a toast instead of crashing.
                try {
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
                // Opens the feedback form link from the string resources in whatever app handles
                // ACTION_VIEW; this call has no try/catch around it.
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(requireContext().getString(R.string.submit_feedback_link))
                startActivity(browserIntent)
            }
        })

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
                    preferenceProvider.vossBrightnessValue = brightness
                    headsetHomeViewModel.quickControlAdapter?.quickControl?.set(0, QuickControlModel(3, R.drawable.ic_brightness_quick_control, preferenceProvider.isVossBrightnessAvailable))
                    headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
                }
            }
        })

        headsetHomeViewModel.activeYsLightSyncPreset?.observe(viewLifecycleOwner, { lightSync ->
            if (preferenceProvider.productType.equals("yellowstone") && lightSync != null) {
                headsetHomeViewModel.lightSyncPresetName.value = lightSync.effectName
                headsetHomeViewModel.updateActiveLightSyncDetails()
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

        // A null maximum, as for an empty table, is passed on as 0.
        headsetHomeViewModel.vossMaxPresetIdForHeadPhone?.observe(viewLifecycleOwner, {
            if (it != null) {
                headsetHomeViewModel.setMaxVossHeadphonePreset(it)
            } else {
                headsetHomeViewModel.setMaxVossHeadphonePreset(0)
            }
        })

        // The checksum-to-MAC mapping list in the view model is replaced as a whole on each
        // emission, never merged.
        headsetHomeViewModel.checksumMacAddressMapList?.observe(viewLifecycleOwner, {
            headsetHomeViewModel.checksumMacAddressMappingList.clear()
            headsetHomeViewModel.checksumMacAddressMappingList.addAll(it)

        })
    }


    /**
     * Called from handleYSHeadsetValue in LS mode only, with the eqIndex just written or inserted.
     * Each call adds another observer owned by the fragment. On an empty database result it falls
     * back to the first cached preset, which requires the cache to hold at least one entry.
     */
    private fun getAllYsHeadset(updatedPreset: Int) {
        Log.i("dual eq", "getAllYsHeadset, updatedPreset: " + updatedPreset)
        headsetHomeViewModel.allYsHeadsetPresetData()?.observe(this@HeadsetHomeFragment, {

            if (it.isNullOrEmpty()) {
                Timber.d(
                    "profile, active preset from db default: " + headsetHomeViewModel.ysHeadphonePresetlist.get(
                        0
                    )
                )

                headsetHomeViewModel.setActiveYsHeasetHeadphone(headsetHomeViewModel.ysHeadphonePresetlist[0])
                headsetHomeViewModel!!.headphoneVossDeafultEQName.value =
                    headsetHomeViewModel.ysHeadphonePresetlist.get(0).name
                preferenceProvider.activeVossHeadsetEQProfile =
                    headsetHomeViewModel.ysHeadphonePresetlist.get(0).eqIndex
                Timber.d(
                    "Dual Eq, active eq index deafult: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                )

            } else {
                // Refreshes the cache from the database, then looks for the active preset whose
                // eqIndex is the one just updated.
                headsetHomeViewModel.ysHeadphonePresetlist.clear()
                headsetHomeViewModel.ysHeadphonePresetlist.addAll(it!!)
                for (i in it.indices) {
                    Log.i("dual eq", "getAllYsHeadset, checking preset: " + it[i])
                    if (it[i].eqIndex == updatedPreset && it[i].isActive) {
                        // isCustomUUIDCalled is cleared before getYsCustomEQForBT runs, so one
                        // raised flag triggers one custom-EQ request; return@observe then ends
                        // this emission's loop.
                        if(headsetHomeViewModel.isCustomUUIDCalled){
                            headsetHomeViewModel.isCustomUUIDCalled = false
                            headsetHomeViewModel.getYsCustomEQForBT()
                            return@observe
                        }
                    }
                }
            }
        })
    }


    /**
     * Makes the database's active yellowstone headphone preset the view model's active preset,
     * stores its name and eqIndex, and falls back to the first preset when the database reports no
     * active row.
     */
    private fun getActiveYsHeadset() {
        headsetHomeViewModel.activeYsHeadphone?.observe(this@HeadsetHomeFragment, {
            if (it != null) {
                Timber.d("profile, active preset from db: " + it.eqIndex)

                headsetHomeViewModel.setActiveYsHeasetHeadphone(it)
                headsetHomeViewModel!!.headphoneVossDeafultEQName.value = it.name
                preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex
                Timber.d(
                    "Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                )

            } else {
                // With an empty cache, the presets are loaded first and the first row is used. If
                // that load also returns nothing, no active preset is set.
                if (headsetHomeViewModel.ysHeadphonePresetlist.isEmpty()) {
                    // No cached presets yet: load them and fall back to the first one
                    headsetHomeViewModel.allYsHeadsetPresetData()
                        ?.observe(viewLifecycleOwner, { presets ->
                            if (!presets.isNullOrEmpty()) {
                                headsetHomeViewModel.ysHeadphonePresetlist.clear()
                                headsetHomeViewModel.ysHeadphonePresetlist.addAll(presets)
                                headsetHomeViewModel.setActiveYsHeasetHeadphone(presets[0])
                                headsetHomeViewModel.headphoneVossDeafultEQName.value = presets[0].name
                                preferenceProvider.activeVossHeadsetEQProfile = presets[0].eqIndex
                            }
                        })
                } else {
                    Timber.d(
                        "profile, active preset from db default: " + headsetHomeViewModel.ysHeadphonePresetlist.get(
                            0
                        )
                    )

                    headsetHomeViewModel.setActiveYsHeasetHeadphone(headsetHomeViewModel.ysHeadphonePresetlist[0])
                    headsetHomeViewModel!!.headphoneVossDeafultEQName.value =
                        headsetHomeViewModel.ysHeadphonePresetlist.get(0).name
                    preferenceProvider.activeVossHeadsetEQProfile =
                        headsetHomeViewModel.ysHeadphonePresetlist.get(0).eqIndex
                    Timber.d(
                        "Dual Eq, active eq index deafult: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                    )
                }
            }
        })
    }


    /**
     * Same pattern for voss. A null active row changes nothing, so the previous active preset,
     * name and EQ index stay.
     */
    private fun getVossActiveHeadset() {
        headsetHomeViewModel.activeVossheadphone?.observe(this@HeadsetHomeFragment,
            {
                if (it != null) {
                    Timber.d("profile, active preset from db: " + it.eqIndex)
                    headsetHomeViewModel.setActiveVossHeasetHeadphone(it)
                    headsetHomeViewModel!!.headphoneVossDeafultEQName.value = it.name
                    preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex
                    Timber.d(
                        "Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.headsetAudioModeVal
                    )
                }
            })
    }


    /**
     * Same pattern for luma, owned by the fragment. The name and index are written to the shared
     * headphoneVossDeafultEQName and activeVossHeadsetEQProfile fields, which all products use.
     */
    fun getLumaActiveHeadset() {
        headsetHomeViewModel.activeLumaheadphone?.observe(
            this,
            Observer<LumaHeadphonePreset> { it ->
                if (it != null) {
                    Timber.d("profile, active preset from db: " + it.eqIndex)
                    headsetHomeViewModel.setActiveLumaHeasetHeadphone(it)
                    headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name
                    preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex
                    Timber.d("Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.getHeadsetAudioModeVal())
                }
            })
    }


    /**
     * Same pattern for quake3, writing into the same shared name and EQ-index fields as voss and
     * luma.
     */
    fun getQuakeActiveHeadset() {
        headsetHomeViewModel.activeQuakeheadphone?.observe(
            this,
            Observer<QuakeHeadsetPreset> { it ->
                if (it != null) {
                    Timber.d("profile, active preset from db: " + it.eqIndex)
                    headsetHomeViewModel.setActiveQuakeHeasetHeadphone(it)
                    headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name
                    preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex
                    Timber.d("Dual Eq, active eq index: " + preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + preferenceProvider.getHeadsetAudioModeVal())
                }
            })

    }


    /**
     * Renames the cached yellowstone preset whose UUID matches the one reported for the given mode
     * and marks it active. Nothing happens when called from the tour or when no presets are
     * cached.
     */
    fun handleYsEqName(isBTMode: Boolean, isFromTour: Boolean) {
        Log.i("dual eq name", "handleYsEqName, isFromTour: " + isFromTour)
        if (isFromTour) return
        if (headsetHomeViewModel.ysHeadphonePresetlist.size > 0) {
            var isForBT: Boolean
            var isForLs: Boolean

            val localUuid: String
            if (isBTMode) {
                localUuid = headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT
            } else {
                localUuid = headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
            }

            // Mark the first stored preset whose UUID matches the headset's current EQ as active.
            for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                Log.i("dual eq name", "checking preset " + preset.name)
                Timber.d("dual eq name Mapping Done get uuid " + localUuid + " isBTMode: "+isBTMode+" local uuid "+preset.uuid)
                // The UUID comparison ignores case, because both sides are lowercased first.
                val isMatch = localUuid.lowercase().equals(preset.uuid.lowercase())
                Timber.d("dual eq name Mapping Done get uuid " + isMatch)
                if(isMatch){
                Log.i("dual eq name", "dual eq name Updating eq preset " + preset.name)
                Log.d("dual eq name", "dual eq name preset for current profile is  " + preset.name)
                Log.d("dual eq name", "dual eq name current active preset is  " + preferenceProvider.activeVossHeadsetEQProfile)

                var customName : String
                // The mode being handled is always flagged on the preset, while the other mode
                // keeps the preset's own flag. For example, in BT mode a preset with isLSMode =
                // true is written with both flags true.
                if (isBTMode) {
                    customName  = headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                    isForBT = true
                    isForLs =  preset.isLSMode
                } else {
                    customName = headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                    isForBT = preset.isBTMode
                    isForLs = true
                }
                // Default presets keep their stored name. A custom preset takes the device's
                // custom name for this mode, unless that name is empty.
                if (customName.isEmpty()) {
                    customName = preset.name.orEmpty()
                } else if (preset.isDefault) {
                    customName = preset.name.orEmpty()
                }
                val updatedPreset = YellowstoneHeadphonePreset(
                    preset.eqIndex,
                    preset.eqInstance,
                    true,
                    preset.isDefault,
                    customName,
                    preset.positionIndex,
                    preset.preEQGain,
                    preset.presetId,
                    preset.bandInfo,
                    preset.bandCount,
                    preset.isAdvance,
                    preset.advBandInfo,
                    localUuid,
                    isForBT,
                    isForLs
                )

                Log.i("dual eq name", "Inserting custom eq preset ")

                headsetHomeViewModel.updateYsPresetHeadphone(updatedPreset)
                // Only the first matching preset is updated.
                break
             }
            }
        }
    }


    /**
     * Reconciles the EQ the headset reports for LS or BT mode with the cached yellowstone presets.
     * It fires the default branch, or updates the first preset whose UUID matches, or inserts a
     * new custom preset, and records the chosen preset in the active profile's row and in the
     * firmware. Nothing runs for the tour, and an empty cache skips straight to the final reload.
     */
    fun handleYSHeadsetValue(bandInfo: String?, isBTMode: Boolean, isFromTour: Boolean) {
        Log.i("dual eq", "handleYSHeadsetValue, isFromTour: $isFromTour")
        if (isFromTour) {
            return
        }

        Log.i("Dual Eq", "------handleYsHeadset-----, isBTMode: $isBTMode")

        var updatedPreset = 0

        // bandInfo is parsed as a JSON array of band objects, and only their frequency fields are
        // used below to tell the basic layout from the advanced one.
        val headsetEQBandsFrequency = Gson().fromJson(bandInfo, Array<RogueOneHeadsetBandInfo>::class.java)
                .asList()

        Log.i("Dual Eq", "Custom band info from firmware $bandInfo")
        Log.i("Dual Eq", "Observing preset data")


        // The view model's active voss profile is copied to preferences first, so the profile
        // updates below write to the current profile.
        headsetHomeViewModel.activeVossHeadsetProfile?.let {
            preferenceProvider.activeHeadsetProfile = it.profileId
        }


        val activeHeadsetProfile = preferenceProvider.activeHeadsetProfile
        if (headsetHomeViewModel.ysHeadphonePresetlist != null && headsetHomeViewModel.ysHeadphonePresetlist.isNotEmpty()) {
            var getUUID: String
            var isActivePresetPreset = false
            // The active preset before this update; its presetId is saved together with the new
            // choice in saveYsHeadsetForDB.
            var previousPreset: YellowstoneHeadphonePreset? =
                headsetHomeViewModel.activeYsHeasetHeadphone
            Timber.d("pervious data $previousPreset")
            var previousList =
                headsetHomeViewModel.ysHeadphonePresetlist.filter { it.isActive && it.isLSMode }
            Timber.d(" pervious data $previousList")

            // Mode 1 is BT and 0 is LS throughout this method, in setEQUUIDToFirmware,
            // saveYsHeadsetForDB and the two profile updates.
            getUUID =
                if (isBTMode) headsetHomeViewModel.ysUuidEQAdvancedParaEQForBT else headsetHomeViewModel.ysUuidEQAdvancedParaEQForYs
            for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                Log.i("Dual Eq", "checking preset ${preset.name}")
                Log.i("Dual Eq", "preset $preset")
                Timber.d("Dual eq, Mapping Done get uuid $getUUID, isBTMode: $isBTMode, local uuid ${preset.uuid}")
                Timber.d("Dual eq, Mapping Done get uuid ${getUUID!!.lowercase().equals(preset.uuid.lowercase(), false)}")
                // All-zero UUID from the firmware: fall back to the default preset
                if (getUUID == "00000000000000000000000000000000") {
                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    val getPreId: Int? = previousPreset?.eqIndex
                    Timber.d("dual eq, headphone current ID  0 and previous ID $getPreId")
                    // The coroutine runs on the IO dispatcher and is not joined; the loop carries
                    // on at once.
                    CoroutineScope(Dispatchers.IO).launch {
                        updatedPreset =
                            headsetHomeViewModel.updatePreviousPresetPresetForba(
                                getPreId,
                                if (isBTMode) 1 else 0
                            )
                    }
                    // The check above does not depend on preset, so it fires on the first pass.
                    // preset is therefore ysHeadphonePresetlist[0], the same preset marked
                    // custom-active just below.
                    headsetHomeViewModel.setEQUUIDToFirmware(if (isBTMode) 1 else 0, preset.uuid)
                    getPreId?.let {
                        headsetHomeViewModel.setYsHeadphoneCustomActive(headsetHomeViewModel.ysHeadphonePresetlist[0], getPreId)
                        updatedPreset = 0
                    }
                    isActivePresetPreset = true

                    // The LS or BT preset of the active profile row is set to 0 for this branch.
                    if (!isBTMode) headsetHomeViewModel.updateProfileDBForLS(
                        0,
                        preferenceProvider.activeHeadsetProfile
                    ) else if (isBTMode) headsetHomeViewModel.updateProfileDBForBT(
                        0,
                        preferenceProvider.activeHeadsetProfile
                    )

                    Timber.d("Dual Eq updating default")
                    headsetHomeViewModel.headphoneDeafaultActiveForYs(isBTMode)
                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    Timber.d("Dual Eq previousPreset $previousPreset")
                    break
                }
                if (getUUID!!.lowercase().equals(
                        preset.uuid.lowercase(),
                        false
                    )
                ) {
                    Timber.d("Dual Eq Mapping Done get uuid $bandInfo")

                    Log.d("Dual Eq", "dual eq, preset for current profile is  ${preset.name}")
                    val bandInfoArrayList: List<String>
                    var advancedBandInfo: String
                    var updatedBandInfo: String
                    bandInfoArrayList = headsetEQBandsFrequency.map { it.frequency.toString() }
                    val isAllActive: Boolean

                    // A frequency list that differs from the basic graph labels is treated as
                    // advanced data. The basic band info is then reset to ten flat bands at the
                    // label frequencies, the firmware data goes to advancedBandInfo, and
                    // isAllActive becomes true. When the frequencies match, the roles swap: a flat
                    // advanced preset is stored and the firmware data becomes the basic band info.
                    if (bandInfoArrayList != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                        updatedBandInfo = headsetHomeViewModel.updateBandInfoCheck(
                            List(10) {
                                CustomEQ(
                                    Integer.parseInt(
                                        AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[it]
                                    ), 0, 120
                                )
                            }, 0
                        )
                        advancedBandInfo = bandInfo.toString()
                        isAllActive = true
                    } else {
                        advancedBandInfo = headsetHomeViewModel.setAdvBandInfo(
                            headsetHomeViewModel.createFlatPreset(), preferenceProvider, ""
                        )
                        updatedBandInfo = bandInfo.toString()
                        isAllActive = false
                    }
                    Timber.d("Dual Eq Mapping Done get uuid $isAllActive band info $updatedBandInfo")
                    val deviceName: String =
                        if (isBTMode) headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                        else headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                    // The mode being handled is set, the other one keeps the preset's flag
                    val isBTModePreset = isBTMode || preset.isBTMode
                    val isLSModePreset = !isBTMode || preset.isLSMode

                    // Default presets always keep their name. Custom presets take the device's
                    // custom name for this mode when it is not empty.
                    val updatedName: String = if (deviceName.isNotEmpty()) {
                        if (preset.isDefault) preset.name.orEmpty() else deviceName
                    } else preset.name.orEmpty()
                    Log.i(
                        "Dual Eq",
                        "customNameEQAdvancedParaEQForBT: ${headsetHomeViewModel.customNameEQAdvancedParaEQForBT} customNameEQAdvancedParaEQForLS: ${headsetHomeViewModel.customNameEQAdvancedParaEQForLS}"
                    )
                    Log.i("Dual Eq", "isBTMode: $isBTMode Updating eq preset: ${preset.name}" + "Device name: $deviceName")
                    // Advanced band info of two characters or fewer, such as an empty JSON array
                    // "[]", is replaced by the basic band info.
                    val updatedPresets = if (advancedBandInfo.length <= 2) updatedBandInfo else advancedBandInfo

                    val activePreset = YellowstoneHeadphonePreset(
                        preset.eqIndex,
                        preset.eqInstance,
                        true,
                        preset.isDefault,
                        updatedName,
                        preset.positionIndex,
                        preset.preEQGain,
                        preset.presetId,
                        updatedBandInfo,
                        preset.bandCount,
                        isAllActive,
                        updatedPresets,
                        getUUID,
                        isBTModePreset,
                        isLSModePreset
                    )

                    Log.i("Dual Eq", "dual eq, 1 Inserting ys custom eq preset,preset: $activePreset")
                    headsetHomeViewModel.updateYsPresetHeadphone(
                        activePreset
                    )

                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    Log.d("Dual Eq", "current active preset is  $previousPreset")
                    // The previous active preset's presetId is saved together with the new eqIndex
                    // for this mode, and only when there was a previous preset.
                    val getPreId: Int? = previousPreset?.presetId
                    getPreId?.let {
                        headsetHomeViewModel.saveYsHeadsetForDB(
                            if (isBTMode) 1 else 0,
                            preset.eqIndex,
                            it
                        )
                    }
                    // getAllYsHeadset receives this eqIndex at the end, so it can find the preset
                    // that was just activated.
                    updatedPreset = preset.eqIndex
                    isActivePresetPreset = true
                    Timber.d(" Preset id $preset.presetId Profile ${activeHeadsetProfile}")
                    if (!isBTMode) headsetHomeViewModel.updateProfileDBForLS(
                        preset.presetId,
                        activeHeadsetProfile
                    ) else if (isBTMode) headsetHomeViewModel.updateProfileDBForBT(
                        preset.presetId,
                        activeHeadsetProfile
                    )
                    previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                    headsetHomeViewModel.setEQUUIDToFirmware(if (isBTMode) 1 else 0, preset.uuid)
                    break
                }
            }
            Timber.d("dual eq, isActivePresetPreset: $isActivePresetPreset")
            // No stored preset matched: insert a new custom preset under the first free name
            if (!isActivePresetPreset) {
                // nextYsPResetID is the max + 1 value kept by the observer in onViewCreated. It
                // serves as both eqIndex and presetId of the new row.
                val presetId = headsetHomeViewModel.nextYsPResetID
                var i = 0
                // Tries "Custom", then "Custom 1", "Custom 2", and so on. For example, with
                // "Custom" and "Custom 1" taken, the third pass picks "Custom 2". The loop ends
                // because the cached list is finite.
                while (true) {
                    i++
                    val candidateName = if (i == 1) "Custom" else "Custom ${i - 1}"
                    var nameTaken = false
                    for (preset in headsetHomeViewModel.ysHeadphonePresetlist) {
                        if (preset.name == candidateName) {
                            nameTaken = true
                        }
                    }
                    if (!nameTaken) {
                        val bandInfoArrayList: List<String>
                        var advancedBandInfo: String
                        var updatedBandInfo: String
                        val isAllActive: Boolean

                        bandInfoArrayList = headsetEQBandsFrequency.map { it.frequency.toString() }

                        if (bandInfoArrayList != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                            updatedBandInfo = headsetHomeViewModel.updateBandInfoCheck(
                                List(10) {
                                    CustomEQ(
                                        Integer.parseInt(
                                            AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[it]
                                        ), 0, 120
                                    )
                                }, 0
                            )
                            isAllActive = true
                            advancedBandInfo = bandInfo.toString()
                        } else {
                            advancedBandInfo = headsetHomeViewModel.setAdvBandInfo(
                                headsetHomeViewModel.createFlatPreset(), preferenceProvider, ""
                            )
                            updatedBandInfo = bandInfo.toString()
                            isAllActive = false
                        }

                        // The stored name is the device's custom name for this mode, or the free
                        // name found above when that is empty or already taken.
                        var updateName: String = if (isBTMode) {
                            headsetHomeViewModel.customNameEQAdvancedParaEQForBT
                        } else {
                            headsetHomeViewModel.customNameEQAdvancedParaEQForLS
                        }
                        if (updateName.isEmpty() || headsetHomeViewModel.ysHeadphonePresetlist.any { it.name == updateName }) {
                            updateName = candidateName
                        }
                        val updatedPresets = if (advancedBandInfo.length <= 2) updatedBandInfo else advancedBandInfo
                        // The new row is inactive and not default, is placed after every cached
                        // preset (position = list size), has 10 bands and a pre-EQ gain of 0, and
                        // is flagged only for the mode being handled.
                        val activePreset = YellowstoneHeadphonePreset(
                            presetId, 0, false, false,
                            updateName,
                            headsetHomeViewModel.ysHeadphonePresetlist.size, 0, presetId,
                            updatedBandInfo, 10, isAllActive, updatedPresets, getUUID,
                            isBTMode, !isBTMode
                        )

                        Log.i("Dual Eq", "dual eq, Inserting custom eq preset ")
                        headsetHomeViewModel.insertYsHeadphonePresetData(activePreset)

                        // The active profile row then points its LS or BT slot at the new
                        // presetId.
                        if (!isBTMode) headsetHomeViewModel.updateProfileDBForLS(
                            presetId,
                            activeHeadsetProfile
                        ) else if (isBTMode) headsetHomeViewModel.updateProfileDBForBT(
                            presetId,
                            activeHeadsetProfile
                        )

                        Log.d("Dual Eq", "preset for current profile is  $candidateName")
                        val getPreId: Int? = previousPreset?.presetId
                        Log.d(
                            "Dual Eq", "current active preset is  ${getPreId} Prevalue $getPreId and data $previousPreset"
                        )
                        getPreId?.let {
                            headsetHomeViewModel.saveYsHeadsetForDB(
                                if (isBTMode) 1 else 0,
                                presetId,
                                it
                            )
                        }
                        updatedPreset = presetId

                        previousPreset = headsetHomeViewModel.activeYsHeasetHeadphone
                        // Unlike the match branch, this sends the UUID the headset reported, not a
                        // stored preset's UUID.
                        headsetHomeViewModel.setEQUUIDToFirmware(if (isBTMode) 1 else 0, getUUID)
                        break
                    }
                }
            }
        }

        // Only LS mode reloads the preset list afterwards; in BT mode the method ends here.
        if (!isBTMode) getAllYsHeadset(updatedPreset)
    }


    /**
     * What the home screen shows of the headset's state as the view model reports it: the
     * transmitter mode in the quick-control row and, for yellowstone, the audio mode icon or text.
     */
    private fun uiStateCollector(fragment: HeadsetHomeFragment) = FlowCollector<HeadsetHomeViewModel.UiStateFlow> { state ->
        when (state) {
            is HeadsetHomeViewModel.UiStateFlow.HeadsetTransmitterInfoStateFlow -> {
                state.headsetTransmitterInfoStateFlow?.let { fragment.setQuickControlTransmitterMode(it.hostType) }
                // My devices' transmitter icon opens home with this argument: the popup shows, once,
                // when the transmitter's mode has been read.
                if (fragment.arguments?.getBoolean(AppConstants.SHOW_TRANSMITTER_POPUP) == true) {
                    // Fragment arguments survive view recreation, so the key is removed before the
                    // popup opens; a later transmitter state then does not open it again.
                    fragment.arguments?.remove(AppConstants.SHOW_TRANSMITTER_POPUP)
                    fragment.showTransmitterPopup()
                }
            }
            is HeadsetHomeViewModel.UiStateFlow.HeadsetAudioModeStateFlow ->
                if (fragment.preferenceProvider.productType == "yellowstone") {
                    // Mode 0 shows the icon and 1 the text. Any other value hides both views.
                    fragment.binding.ivAudioMode.visibility = if (state.headsetAudioMode == 0) View.VISIBLE else View.GONE
                    fragment.binding.transmitterModeTv.visibility = if (state.headsetAudioMode == 1) View.VISIBLE else View.GONE
                }
            // A rogueone or brycecanyon reporting PC when home lands on it gets the switch-mode popup, once.
            is HeadsetHomeViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow ->
                if (state.headsetActiveInfoStateFlow == AppConstants.RO_SWITCH_MODE_PC
                    && (fragment.preferenceProvider.productType == "rogueone" || fragment.preferenceProvider.productType == "brycecanyon")
                    && !headsetHomeViewModel.shownSwitchModePopupOnLanding && !headsetHomeViewModel.switchModePopUpOpen
                ) fragment.showSwitchModePopup()
            else -> {}
        }
    }


    /**
     * Latest voss preset delivered by the observer in checkActivePresetFromDB; null until the
     * first emission.
     */
    private var activeVossPreset: VossHeadsetPreset?=null

    /**
     * Latest yellowstone preset delivered by the same method's observer.
     */
    private var activeYS: YellowstoneHeadphonePreset?=null

    /**
     * Receives presets from getActiveROheadphone(1), which are passed to the headphone handler.
     */
    private var activeROOne :RogueOneHeadsetPreset?=null

    /**
     * Receives presets from getActiveROheadphone(0), which are passed to the microphone handler.
     */
    private var activeROTwo :RogueOneHeadsetPreset?=null



    /**
     * Each observer writes into its field whenever its stored value changes and hands the preset
     * to its handler (the view model's active preset and name, the active profile's row); it is
     * removed when the fragment's view is destroyed.
     */
    private fun checkActivePresetFromDB(){
        lifecycleScope.launch {

            // Argument 1 is paired with the headphone handler and 0 with the microphone handler.
            // Each getter may return null, in which case that observer is simply not added.
            val roPresetOne = headsetHomeViewModel.getActiveROheadphone(1)
            roPresetOne?.observe(viewLifecycleOwner) { preset -> activeROOne = preset; ActiveRogueOneHeadphoneHandler(this@HeadsetHomeFragment)(preset) }

            val roPresetTwo = headsetHomeViewModel.getActiveROheadphone(0)
            roPresetTwo?.observe(viewLifecycleOwner) { preset -> activeROTwo = preset; ActiveRogueOneMicrophoneHandler(this@HeadsetHomeFragment)(preset) }

            val vossPreset = headsetHomeViewModel.getActiveVossheadphone()
            vossPreset?.observe(viewLifecycleOwner) { preset -> activeVossPreset = preset; ActiveVossHeadphoneHandler(this@HeadsetHomeFragment)(preset) }

            val ysPreset = headsetHomeViewModel.getActiveYsHeadphone()
            ysPreset?.observe(viewLifecycleOwner) { preset -> activeYS = preset; ActiveYellowstoneHeadphoneHandler(this@HeadsetHomeFragment)(preset) }

        }
    }



    /**************************************************************************************Check External Profile******************************************************************************************************************/
    // Copies the headset's EQ values into the active stored profile when they match none of the stored profiles.
    fun checkForExternalProfile(preset: HeadsetEQInfo?){
        // Returns early without a view, because viewLifecycleOwner cannot be used then.
        if (view != null) {
            var eqProfileFound = true
            var aEQPresetFound = false


            val otherHPresets = headsetHomeViewModel.getAllEQProfileData()
            otherHPresets?.observe(viewLifecycleOwner, Observer<List<HeadsetEQProfile>> { headsetEQPresets ->
                if (!headsetHomeViewModel.checkedForExternalPreset) {
                    lateinit var activeEQPreset: HeadsetEQProfile
                    // Profiles are checked in list order, and the loop stops at the first that
                    // either has all five band gains equal to the headset's or is the active EQ
                    // profile. eqProfileFound stays true only while no profile has matched.
                    for (aEQPresetFromList in headsetEQPresets) {
                        //Check External Profile
                        if (preset != null && preset.profile != null
                            && aEQPresetFromList.frequency.band1 == preset.profile.eqBand0Gain
                            && aEQPresetFromList.frequency.band2 == preset.profile.eqBand1Gain
                            && aEQPresetFromList.frequency.band3 == preset.profile.eqBand2Gain
                            && aEQPresetFromList.frequency.band4 == preset.profile.eqBand3Gain
                            && aEQPresetFromList.frequency.band5 == preset.profile.eqBand4Gain
                        ) {
                            eqProfileFound = false
                            break
                        }
                        else if (preferenceProvider.getActiveHeadsetEQProfile() == aEQPresetFromList.eqProfileId) {
                            activeEQPreset = aEQPresetFromList
                            aEQPresetFound = true
                            break
                        }
                    }
                    if (eqProfileFound && aEQPresetFound) {
                        if (preset != null && preset.profile != null) {
                            // The active profile takes the headset's EQ mode ordinal and five band
                            // gains. activeEQPreset is only read here, after the loop has assigned
                            // it.
                            activeEQPreset.eqMode = preset.eqMode.ordinal
                            activeEQPreset.frequency.band1 = preset.profile.eqBand0Gain
                            activeEQPreset.frequency.band2 = preset.profile.eqBand1Gain
                            activeEQPreset.frequency.band3 = preset.profile.eqBand2Gain
                            activeEQPreset.frequency.band4 = preset.profile.eqBand3Gain
                            activeEQPreset.frequency.band5 = preset.profile.eqBand4Gain
                            headsetHomeViewModel.checkedForExternalPreset = true
                            headsetHomeViewModel.updateHeadphonePreset(activeEQPreset)
                        }
                    }
                    headsetHomeViewModel.checkedForExternalPreset = true
                }
            })
        }
    }


    /**
     * Order matters: the headset image needs only preferences, the quick-control row needs the
     * view model from initViewModel, and the profile observers need both.
     */
    private fun initFragment() {
        setPreferredHeadsetImage()
        initViewModel()
        setupQuickControl()
        Timber.d("Homescreeninit fragment")
        getHeadsetProfileListFromDatabase()

        //Setup Listener
        binding.slideUpArrow.setOnClickListener { openHomeDetails() }

        if (activity != null) {
            val batteryLevelValue = headsetHomeViewModel.batteryLevelValue
            if (!batteryLevelValue.get().isNullOrEmpty()) {
                // Parses the text stored by the battery observer. For example, "57%" becomes 57
                // and shows ic_battery. The text must be digits plus "%", otherwise toInt throws.
                val batteryLevel = batteryLevelValue.get()?.replace("%", "").toString().toInt()

                val batteryIcon: Int = when {
                    (headsetHomeViewModel.headsetBatteryCharging.value == true) -> R.drawable.ic_battery_charging
                    (batteryLevel in 0..19) -> R.drawable.ic_battery_low
                    (batteryLevel in 20..99) -> R.drawable.ic_battery
                    else -> R.drawable.ic_battery_full_charged
                }

                binding.batteryIv.setImageResource(batteryIcon)
                shareBatterySegmentAnalytics(batteryLevel)
            }
        }

        val hostActivity = activity
        if (hostActivity != null) {
            // The tooltip text depends on the product and the selected source. For carbonite it
            // appears only while a dongle is connected; mode 0 gives the PC text, and mode 1 gives
            // the Xbox text when selectedXboxMode is 1 and the PlayStation text otherwise.
            binding.transmitterModeTv.setOnClickListener {
                when {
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
                        // Each branch's apply returns the string it showed, so toolTip holds that
                        // text or "". In RTL the same text is shown once more with a wider offset.
                        if (toolTip.isNotEmpty() && (requireContext() as ToolBarBaseActivity).isRTL) {
                            Utility.showTooltip(requireContext(),
                                toolTip,
                                binding.parent,
                                binding.transmitterModeTv,
                                resources.getDimension(R.dimen._30sdp))
                        }
                    }else ->{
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
            binding.slideUpLayout.setOnTouchListener(HeadsetHomeSwipeListener(hostActivity, this))

            // Sets the same action as the listener in initFragment, replacing it with an identical
            // one.
            binding.slideUpArrow.setOnClickListener { openHomeDetails() }

            binding.astroToolbar.toolbarImageView.setOnClickListener {
                val intent = Intent().apply {
                    putExtra("isFromHome",true)
                }
                NavigationUtility.goToOnboarding(requireActivity(), intent)
            }

            binding.astroToolbar.toolbarSettingsImageView.apply {
                visibility = View.VISIBLE
                // Navigates only while HomeFragment is the current destination, so a second tap
                // after leaving does not fire the action from the wrong place. The active device
                // address is force-unwrapped.
                setOnClickListener {
                    val navController = findNavController()
                    val currentDestination = navController.currentDestination
                    if (currentDestination?.id == R.id.HomeFragment){
                        val name = binding.titleTv.text.toString()
                        val macAddress : String = preferenceProvider.activeDeviceAddress!!
                        val directions = HeadsetHomeFragmentDirections.actionHomeFragmentToHeadsetDeviceSettingFragment(false, true, name, macAddress)
                        navController.navigate(directions)
                    }
                }
            }

        }
    }


    /**
     * Compares the destination label rather than its id; only the label "HomeFragment" allows the
     * navigation.
     */
    fun openHomeDetails() {
        if (findNavController().currentDestination?.label.toString() == "HomeFragment") {
            findNavController().navigate(HeadsetHomeFragmentDirections.actionHomeFragmentToHomeDetailsFragment())
        }
    }



    fun setPreferredHeadsetImage() {
        activity?.let {
            ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(it, preferenceProvider, binding.headsetIv)
        }
    }


    private fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its cached lists.
        headsetHomeViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHomeViewModel::class.java)
        headsetHomeViewModel.mContext = requireContext()
        binding.viewModel = headsetHomeViewModel
        if ((requireContext() as ToolBarBaseActivity).isRTL) {
            // In RTL the back arrow is marked auto-mirrored, so it is drawn flipped.
            val drawable = requireContext().resources.getDrawable(R.drawable.arrow_back)
            drawable?.isAutoMirrored = true
            binding.astroToolbar.toolbarImageView.setImageDrawable(drawable)
        }
        // The preference provider and context are handed to the view model before loadData and the
        // feedback check run.
        headsetHomeViewModel.preferenceProvider = preferenceProvider
        headsetHomeViewModel.loadData()
        headsetHomeViewModel.checkForDisplayingFeedbackScreen(requireContext())

    }


    /**
     * Slot 0 always keeps id 3, so a tap still reaches the transmitter branch of
     * onQuickControlItemClick. Mode 0 shows the PC icon and 1 the console icon; any other value
     * leaves the slot unchanged.
     */
    private fun setQuickControlTransmitterMode(transmitterMode: Int) {
        when (transmitterMode) {
            0 -> {
                headsetHomeViewModel.quickControlAdapter?.quickControl?.set(
                    0,
                    QuickControlModel(3, R.drawable.ic_pc_mode, true)
                )
                headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
            }

            1 -> {
                headsetHomeViewModel.quickControlAdapter?.quickControl?.set(
                    0,
                    QuickControlModel(3, R.drawable.ic_console_mode, true)
                )
                headsetHomeViewModel.quickControlAdapter?.notifyDataSetChanged()
            }
        }
    }


    private fun setupQuickControl() {
        val list = headsetHomeViewModel.getQuickControlList()
        headsetHomeViewModel.quickControlAdapter = QuickControlAdapter(list, this)
        // The horizontal manager is created with reverseLayout = true, so the first list item is
        // laid out at the end of the row.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true)
        binding.quickControlRecyclerview.layoutManager = linearLayoutManager
        // The adapter is stored in the view model so the light-sync, transmitter and
        // external-profile code can replace slots and refresh it.
        binding.quickControlRecyclerview.adapter = headsetHomeViewModel.quickControlAdapter

    }


    /**
     * Taps are handled only while the destination label is "HomeFragment". Ids 2, 3, 5–10 open
     * bottom sheets, chosen by product where the branch checks it; 4 only logs, and unknown ids do
     * nothing.
     */
    override fun onQuickControlItemClick(view: View, quickControlId: Int) {
        if (findNavController().currentDestination?.label.toString() == "HomeFragment") {
            when (quickControlId) {
                4 -> {
                    Timber.d("quick control profile clicked")
                }
                5 -> {
                    if (preferenceProvider.productType.equals("yellowstone")) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlBalanceYc()
                        )
                    } else if (preferenceProvider.productType.equals("luma")) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQcVolumeLuma()
                        )
                    } else {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlBalance()
                        )
                    }
                }

                6 -> {
                    Timber.d("quick control volume clicked")
                    if (preferenceProvider.productType.equals("luma")) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQcSideToneLuma()

                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putString("isFromQuickControl", "FromSideTone")
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                                "FromSideTone"
                            )
                        )
                    }
                }

                2 -> {
                    Timber.d("quick control volume clicked")
                    val bundle = Bundle()
                    bundle.putString("home_volume", headsetHomeViewModel.headsetVolumeValue.toString())
                    bundle.putString("segment_type", "settings")
                    (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics("home_volume", bundle)
                    Bundle().putString("isFromQuickControl", "FromVolume")
                    findNavController().navigate(HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment("FromVolume"))
                }
                3 -> {
                    Timber.d("quick control transmitter clicked")
                    // Id 3 opens the transmitter sheet for rogueone and brycecanyon and the
                    // brightness sheet for voss and yellowstone; other products get no action.
                    if (preferenceProvider.productType.equals("rogueone") || preferenceProvider.productType.equals(
                            "brycecanyon"
                        )
                    ) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetTransmitterQuickControlFragment()
                        )
                    } else if (preferenceProvider.productType.equals(
                            "voss"
                        ) || preferenceProvider.productType.equals("yellowstone")
                    ) {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                                "VossBrightness"
                            )
                        )
                    }
                }
                7 -> {
                    // In audio mode 0 the puck tooltip is shown above the tapped item instead of
                    // opening the yellowstone transmitter sheet.
                    if (preferenceProvider.headsetAudioModeVal == 0) {
                        Utility.showDownTooltip(
                            requireContext(),
                            resources.getString(R.string.bt_mode_puck_tool_tip),
                            binding.parent,
                            view,
                            resources.getDimension(R.dimen._21sdp),
                            resources.getDimension(R.dimen._20sdp)
                        )
                    } else {
                        findNavController().navigate(
                            HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetTransmitterQcYellowStoneFragment()
                        )
                    }
                }
                8 -> {
                    Timber.d("quick control volume clicked")
                    val bundle = Bundle()
                    bundle.putString("isFromQuickControl", "FromSideTone")
                    findNavController().navigate(
                        HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                            "FromSideTone"
                        )
                    )
                }
                9 -> {
                    val bundle = Bundle()
                    bundle.putString("isFromQuickControl", "FromSideTone")
                    findNavController().navigate(
                        HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQuickControlFragment(
                            "FromSideTone"
                        )
                    )

                }
                10 -> {
                    findNavController().navigate(HeadsetHomeFragmentDirections.actionHomeFragmentToBottomSheetQCBalanceQuake())
                }
            }
        } else {
            return
        }

    }


    private fun isHeadsetDeviceConnected(): Boolean {
        // True only when both Utility.activeDevice and the connected device from deviceManager are
        // non-null.
        return !(Utility.activeDevice == null || Utility.getConnectedDevice(deviceManager) == null)
    }


    // Observes the headset, RogueOne and Voss profile lists from the database,
    // marks the active profile and pushes its values to the firmware.
    private fun getHeadsetProfileListFromDatabase() {
        // Called from initFragment during onViewCreated, so a view is present; without one no
        // observer is registered.
        view?.let {

            headsetHomeViewModel.headsetProfileLiveData?.observe(viewLifecycleOwner) {s->
                    Timber.d("Homescreenprofile list count : ${s?.size}")
                    // The first active profile is taken. Previous state is saved before the new
                    // profile is pushed, made active, and its EQ profile resolved; then the whole
                    // list is copied into profilesList.
                    for (i in s?.indices!!) {
                        Timber.d("Homescreenfetching profile list $i")
                        if (s[i]?.isActive!!) {
                            Timber.d("Homescreenfetching profile list active profile " + s[i]?.name)
                            headsetHomeViewModel.savePreviousActiveProfile()
                            setActiveProfileToFirmware(s[i])
                            headsetHomeViewModel.setActiveHeadsetProfile(s[i])
                            getEqProfileBasedOnEQProfileId()
                            break
                        }
                    }

                headsetHomeViewModel.profilesList.clear()
                headsetHomeViewModel.profilesList.addAll(s)



            }

            headsetHomeViewModel.roHeadsetProfileLiveData?.observe(viewLifecycleOwner) { roProfiles->
                Timber.d("Homescreenprofile list count : ${roProfiles?.size}")
                for (i in roProfiles?.indices!!) {
                    Timber.d("Homescreenfetching profile list $i")
                    // For rogueone profiles, the previous profile is saved before the new one is
                    // set, and the new profile's ID is stored as the active headset profile in
                    // preferences.
                    if (roProfiles[i]?.isActive!!) {
                        Timber.d("Homescreenfetching profile list active profile " + roProfiles[i]?.name)
                        headsetHomeViewModel.savePreviousActiveProfileForRO() //saving the previous
                        headsetHomeViewModel.setActiveROHeadsetProfile(roProfiles[i])
                        headsetHomeViewModel.getActiveROHeadsetProfile()?.let { roProfileId ->
                            preferenceProvider.setActiveHeadsetProfile(roProfileId.profileId)
                        }
                        break
                    }
                }

                headsetHomeViewModel.roProfilesList.clear()
                headsetHomeViewModel.roProfilesList.addAll(roProfiles)

            }

            headsetHomeViewModel.headsetVossProfileLiveData?.observe(viewLifecycleOwner){vossProfiles->
                Timber.d("Home-screen profile list count : ${vossProfiles?.size}")
                for (i in vossProfiles?.indices!!) {
                    Timber.d("Home-screen fetching profile list $i ")
                    // Here the active voss profile is set before savePreviousActiveProfileForVoss
                    // runs, the reverse order of the two lists above.
                    if (vossProfiles[i]?.isActive!!) {
                        Timber.d("Homescreen fetching profile list active profile " + vossProfiles[i]?.name)
                        Log.i("Profile Prev","fetch voss profile list saving pre profile")
                        headsetHomeViewModel.setActiveVossHeadsetProfile(vossProfiles[i])
                        headsetHomeViewModel.savePreviousActiveProfileForVoss() //saving the previous
                        headsetHomeViewModel.getActiveVossHeadsetProfile()?.let { vossProfileId ->
                            preferenceProvider.setActiveHeadsetProfile(vossProfileId.profileId)
                        }
                        break
                    }
                }

                headsetHomeViewModel.vossProfilesList.clear()
                headsetHomeViewModel.vossProfilesList.addAll(vossProfiles)


            }
        }

    }


    /**
     * Stores the profile and its EQ profile IDs in preferences, then loads noise gate, sidetone
     * and mix into the view model. Without a connected headset these are 0 and the mix is 50.
     */
    private fun setActiveProfileToFirmware(headsetProfile: HeadsetProfile?) {
        headsetProfile?.let {
            preferenceProvider.setActiveHeadsetProfile(it.profileId)
            Log.d("Profile", "updating active eq position 2 ")
            preferenceProvider.setActiveHeadsetEQProfile(it.activeEQProfileId)

            if (isHeadsetDeviceConnected()){
                headsetHomeViewModel.internalNoiseGateValue.value = headsetProfile.internalNoisegate
                headsetHomeViewModel.internalSideToneValue.value = headsetProfile.internalSideTone
                headsetHomeViewModel.boomNoiseGateValue.value = headsetProfile.boomNoisegate
                headsetHomeViewModel.boomSideToneValue.value = headsetProfile.boomSideTone
                headsetHomeViewModel.setHeadsetMixPercentage(headsetProfile.activeMixIndex)
            }else{
                headsetHomeViewModel.internalNoiseGateValue.value = 0
                headsetHomeViewModel.internalSideToneValue.value = 0
                headsetHomeViewModel.boomNoiseGateValue.value = 0
                headsetHomeViewModel.boomSideToneValue.value = 0
                headsetHomeViewModel.setHeadsetMixPercentage(50)
            }
        }

    }


    /**
     * Only carbonite is affected: the external flag is raised, and the sidetone (slot 2, id 6) and
     * balance (slot 1, id 5) controls are disabled.
     */
    internal fun showExternalProfileUI() {
        if (getPreferenceProvider().getProductType() == "carbonite") {
            headsetHomeViewModel.isExternalProfile.value = true
            headsetHomeViewModel.quickControlAdapter
                .let { it?.quickControl?.set(2, QuickControlModel(6, R.drawable.ic_sidetone_quick_control, false)) }
            headsetHomeViewModel.quickControlAdapter
                .let { it?.quickControl?.set(1, QuickControlModel(5, R.drawable.ic_balance_quick_control, false)) }
            headsetHomeViewModel.quickControlAdapter
                .let { it?.notifyDataSetChanged() }

        }
    }



    private fun getEQProfileForMode(eqMode: Int) {
        if (view != null) {
            // An observer is added only when the LiveData has none active, so repeated calls do
            // not stack observers.
            if (!headsetHomeViewModel.getEQProfileForModeFromDatabase(eqMode)?.hasActiveObservers()!!) {
                headsetHomeViewModel.getEQProfileForModeFromDatabase(eqMode)?.observe(viewLifecycleOwner, Observer { dbEqProfile: HeadsetEQProfile? ->
                    if (headsetHomeViewModel.eqProfileDataFetched) {
                        if (dbEqProfile != null) {
                            headsetHomeViewModel._uiStateFlow.value = HeadsetHomeViewModel.UiStateFlow.ActiveHeadsetEqProfile(dbEqProfile)
                            Log.d("Profile", "updating active eq postion 1 ")

                            getPreferenceProvider().setActiveHeadsetEQProfile(dbEqProfile.eqProfileId)
                            Timber.d("From device eq value name %s", dbEqProfile.profileName)
                            headsetHomeViewModel.updateEQProfileIDOnActiveHeadsetProfile(dbEqProfile.eqProfileId, getPreferenceProvider().getActiveHeadsetProfile())
                            headsetHomeViewModel.eqProfileDataFetched = false
                        }
                    }
                })
            }
        }
    }



    private fun getEqProfileBasedOnEQProfileId() {
        if (view != null) {
            headsetHomeViewModel.getAllEQProfileData()?.observe(
                viewLifecycleOwner
            ) { eqProfileData ->
                eqProfileData.forEach {
                    if (getPreferenceProvider().getActiveHeadsetEQProfile() == it.eqProfileId) {
                        headsetHomeViewModel._uiStateFlow.value = HeadsetHomeViewModel.UiStateFlow.ActiveHeadsetEqProfile(it)
                        return@observe
                    }
                }
                headsetHomeViewModel.updateEQProfileIDOnActiveHeadsetProfile(
                    getPreferenceProvider().getActiveHeadsetEQProfile(),
                    getPreferenceProvider().getActiveHeadsetProfile()
                )
            }
        }
    }


private fun showTransmitterPopup() {
    val binding = DataBindingUtil.inflate<LayoutTranmitterSettingsPopupBinding>(
        LayoutInflater.from(requireContext()),
        R.layout.layout_tranmitter_settings_popup, null, false
    )

    (requireContext() as ToolBarBaseActivity).setLayoutDirection(
        binding.transmitterLayout,
        (requireContext() as ToolBarBaseActivity).isRTL()
    )
    // In RTL the whole layout is mirrored, but the radio buttons are set back to LTR with right
    // gravity.
    if ((requireContext() as ToolBarBaseActivity).isRTL()) {
        binding.consoleRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.pcRadioButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.consoleRadioButton.gravity = Gravity.RIGHT
        binding.pcRadioButton.gravity = Gravity.RIGHT
    }

    // Preselects the current transmitter mode; any value other than 0 or 1 leaves both buttons
    // unchecked.
    when (headsetHomeViewModel.getSelectedTransmitterMode()) {
        0 -> binding.pcRadioButton.isChecked = true
        1 -> binding.consoleRadioButton.isChecked = true
    }

    transmitterPopup = Dialog(requireContext(), R.style.DialogTheme)
    transmitterPopup.setContentView(binding.root)
    transmitterPopup.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    transmitterPopup.window?.setGravity(Gravity.CENTER)

    binding.btnClose.setOnClickListener {
        transmitterPopup.dismiss()
    }

    // 1 is the console mode, 0 the PC mode
    binding.btnSwitchMode.setOnClickListener {
        // A mode is sent only when it differs from the current one, and this listener does not
        // close the dialog.
        if (binding.consoleRadioButton.isChecked && headsetHomeViewModel.getSelectedTransmitterMode() != 1) {
            headsetHomeViewModel.setTransmitterData(1)
        } else if (binding.pcRadioButton.isChecked && headsetHomeViewModel.getSelectedTransmitterMode() != 0) {
            headsetHomeViewModel.setTransmitterData(0)
        }
    }
    transmitterPopup.show()
}


    // Builds the switch-mode popup, preselects the stored source and wires its buttons.
    private fun showSwitchModePopup() {

        // Both flags are set before the popup is built, so the source state in uiStateCollector
        // does not open a second popup.
        headsetHomeViewModel.switchModePopUpOpen = true
        headsetHomeViewModel.shownSwitchModePopupOnLanding = true
        bindingPopup = DataBindingUtil.inflate<LayoutSwitchModeSettingsPopupBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.layout_switch_mode_settings_popup,
            null,
            false
        )

        bindingPopup?.btnSwitchMode?.isSelected=true
        bindingPopup?.transmitterLayout?.let { (context as ToolBarBaseActivity).setLayoutDirection(it,(context as ToolBarBaseActivity).isRTL) }

        if((context as ToolBarBaseActivity).isRTL){
            bindingPopup?.consoleRadioButton?.layoutDirection=View.LAYOUT_DIRECTION_LTR
            bindingPopup?.playstationRadioButton?.layoutDirection=View.LAYOUT_DIRECTION_LTR
            bindingPopup?.pcRadioButton?.layoutDirection=View.LAYOUT_DIRECTION_LTR
            bindingPopup?.consoleRadioButton?.gravity=Gravity.RIGHT
            bindingPopup?.pcRadioButton?.gravity=Gravity.RIGHT
            bindingPopup?.playstationRadioButton?.gravity=Gravity.RIGHT

        }
        val scorpiusSelectedSource= preferenceProvider.roHeadsetSwitchModeSelectedSource
        // With PC as the stored source, the popup shows the PC-disable title, subtitle and warning
        // icon, and the button text is cleared until another radio button is chosen.
        if(scorpiusSelectedSource!=null && scorpiusSelectedSource== AppConstants.RO_SWITCH_MODE_PC){
            bindingPopup?.titleValue?.setText(requireActivity().resources.getString(R.string.lbl_pc_mode_title))
            bindingPopup?.subtitleValue?.setText(requireActivity().resources.getString(R.string.lbl_pc_disable_subtitle))
            bindingPopup?.imgWarning?.setVisibility(View.VISIBLE)
            bindingPopup?.btnSwitchMode?.setBackground(requireActivity().getDrawable(R.drawable.bg_switch_mode))
            bindingPopup?.btnSwitchMode?.text =""
       }

        // brycecanyon relabels the PlayStation option as USB.
        if (headsetHomeViewModel.preferenceProvider?.productType == "brycecanyon") {
            bindingPopup?.playstationRadioButton?.text= resources.getString(R.string.lbl_usb)
        }

        val currentSelectedSource = preferenceProvider.roHeadsetSwitchModeSelectedSource
            // Preselects PC, PlayStation or console (for the Xbox source); a null or other stored
            // source leaves all unchecked.
            if (currentSelectedSource == null || currentSelectedSource != AppConstants.RO_SWITCH_MODE_PC) {
                if (currentSelectedSource == null || currentSelectedSource != AppConstants.RO_SWITCH_MODE_PLAYSTATION) {
                    if (currentSelectedSource != null && currentSelectedSource == AppConstants.RO_SWITCH_MODE_XBOX)
                        bindingPopup?.consoleRadioButton?.isChecked = true
                } else bindingPopup?.playstationRadioButton?.isChecked = true

            } else {
                bindingPopup?.pcRadioButton?.isChecked = true
            }

        switchModePopup = Dialog(requireActivity(), R.style.DialogTheme)
        bindingPopup?.root?.let { switchModePopup.setContentView(it) }

        switchModePopup.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT

        )
        // Touching outside does not cancel the dialog, so it closes only through its buttons,
        // which reset switchModePopUpOpen.
        switchModePopup.setCanceledOnTouchOutside(false)

        switchModePopup.window?.setGravity(Gravity.CENTER)

        // Closing while the stored source is still PC leads to onboarding; otherwise the popup
        // just closes.
        bindingPopup?.btnClose?.setOnClickListener {
            headsetHomeViewModel.switchModePopUpOpen = false
            val scorpiusSelectedSource= preferenceProvider.roHeadsetSwitchModeSelectedSource
            if(scorpiusSelectedSource!=null && scorpiusSelectedSource== AppConstants.RO_SWITCH_MODE_PC){
                switchModePopup.dismiss()
                val intent = Intent()
                intent.putExtra("isFromHome", true)
                NavigationUtility.goToOnboarding(requireActivity(), intent)
            }
            switchModePopup.dismiss()
        }

        bindingPopup?.btnSwitchMode?.setOnClickListener {
            // Console stores the Xbox source and PlayStation stores its own. PC stores nothing
            // here: it opens the confirmation popup, whose answer comes back through
            // switchModePCDisableContinue.
            if (bindingPopup?.consoleRadioButton?.isChecked == true) {
                preferenceProvider.roHeadsetSwitchModeSelectedSource =
                    AppConstants.RO_SWITCH_MODE_XBOX

            } else if (bindingPopup?.pcRadioButton?.isChecked == true) {
                switchModePopup.dismiss()
                headsetHomeViewModel.switchModePopUpOpen = false
                Utility.showSwitchModePCDisablePopup(requireContext(),headsetHomeViewModel.switchModePCDisableContinue)
            } else if (bindingPopup?.playstationRadioButton?.isChecked == true) {
                preferenceProvider.roHeadsetSwitchModeSelectedSource =
                    AppConstants.RO_SWITCH_MODE_PLAYSTATION

            }
            // activeSource takes whatever source is stored afterwards, which for PC is still the
            // earlier value.
            preferenceProvider.roHeadsetSwitchModeSelectedSource?.let {
                headsetHomeViewModel.activeSource = it
            }
            headsetHomeViewModel.switchModePopUpOpen = false
            switchModePopup.dismiss()
        }

        bindingPopup?.transmitterLayout?.setOnCheckedChangeListener { group, checkedId ->

            Log.d("chk","id"+checkedId)

            // Any selection gives the button the blue background and the switch label, which
            // replaces the cleared text of the PC state.
            if (checkedId == bindingPopup?.pcRadioButton?.id) {
                Timber.d("SOURCE SELECTED ITEM PC")
                bindingPopup?.btnSwitchMode?.background = resources.getDrawable(R.drawable.rounded_corner_blue_background)
                bindingPopup?.btnSwitchMode?.text = resources.getString(R.string.switch_mode)

            } else if (checkedId == bindingPopup?.consoleRadioButton?.id) {
                Timber.d("SOURCE SELECTED ITEM XBOX")
                bindingPopup?.btnSwitchMode?.background = resources.getDrawable(R.drawable.rounded_corner_blue_background)
                bindingPopup?.btnSwitchMode?.text = resources.getString(R.string.switch_mode)

            } else if (checkedId == bindingPopup?.playstationRadioButton?.id) {
                Timber.d("SOURCE SELECTED ITEM PLAYSTATION")
                bindingPopup?.btnSwitchMode?.background = resources.getDrawable(R.drawable.rounded_corner_blue_background)
                bindingPopup?.btnSwitchMode?.text = resources.getString(R.string.switch_mode)

            }

        }
        switchModePopup.show()

    }


    // Loads the Yellowstone presets; when refreshing and none is active, activates the
    // LS and BT presets stored in the given profile.
    private fun getAllYsHeadset(shouldRefresh: Boolean, activeProfile: VossProfiles) {
        Timber.d("YS_Profile getAllYsHeadset")
        headsetHomeViewModel.allYsHeadsetPresetData()?.observe(this){
            if (!it.isNullOrEmpty()) {
                headsetHomeViewModel.ysHeadphonePresetlist.clear()
                headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)

                if (shouldRefresh) {
                    if (headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.isActive } == null) {
                        if (shouldRefresh) {
                            val ysLSPreset =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.presetId == activeProfile.activeHeadphonePresetIdLS }
                            Timber.d("YS_Profile LS UUID " + ysLSPreset?.uuid)
                            ysLSPreset?.uuid?.let {
                                headsetHomeViewModel.setEQUUIDToFirmware(0, it)
                            }
                            ysLSPreset?.let {
                                headsetHomeViewModel.setCustomActiveForYSLS(it)
                            }

                            val ysBTPreset =
                                headsetHomeViewModel.ysHeadphonePresetlist.firstOrNull { it.presetId == activeProfile.activeHeadphonePresetIdBT }
                            Timber.d("YS_Profile BT UUID " + ysBTPreset?.uuid)
                            ysBTPreset?.uuid?.let {
                                headsetHomeViewModel.setEQUUIDToFirmware(1, it)
                            }
                            ysBTPreset?.let {
                                headsetHomeViewModel.setCustomActiveForYSBT(it)
                            }

                            // Both presets must exist for the database update. updateYSData calls
                            // back with shouldRefresh = false, so the second pass only refreshes
                            // the cache and cannot recurse.
                            if (ysLSPreset != null && ysBTPreset != null) {
                                updateYSData(ysLSPreset, ysBTPreset, activeProfile)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Marks the LS preset active for mode 0 and the BT preset for mode 1, by eqIndex, then reloads
     * the cache without refreshing again.
     */
    private fun updateYSData(
        presetActiveLS: YellowstoneHeadphonePreset,
        presetActiveBT: YellowstoneHeadphonePreset,
        activeProfile: VossProfiles
    ) {
        Timber.d("YS_Profile Preset LS To set $presetActiveLS")
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            0,
            presetActiveLS.eqIndex
        )
        Timber.d("YS_Profile Preset BT To set $presetActiveBT")
        headsetHomeViewModel.updateYSDeActiveToActivePreset(
            1,
            presetActiveBT.eqIndex
        )
        getAllYsHeadset(false, activeProfile)
    }



    override fun onPause() {
        super.onPause()
        // Tooltips are dismissed when the screen pauses, so none stays on top of the next screen.
        Utility.dismissToolTip()
    }

    override fun onDestroyView() {
        // Removes the pending audio-mode tooltip, whose block reads binding and resources.
        audioModeTooltipHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }



    /**
     * Sends the battery level and a "battery" segment type to the host activity's analytics.
     */
    private fun shareBatterySegmentAnalytics(id: Int) {
        val data = Bundle().apply {
            putString("battery_level", id.toString())
            putString("segment_type", "battery")
        }
        (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics("battery_level", data)
    }
}
