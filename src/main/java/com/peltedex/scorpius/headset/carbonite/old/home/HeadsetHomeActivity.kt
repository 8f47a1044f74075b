/*
 * Runs the home screen for a connected headset. It lists stored profiles, summarises the
 * microphone, equalizer and mixer modules, and shows quick controls for transmitter, volume and
 * battery, keeping all of them in step with the headset firmware, a local database and, for
 * logged-in users, a server. Device requests go out through view models that hold manager objects,
 * and the results come back as listener callbacks on this activity, which update shared fields and
 * then refresh the adapters. Selecting a profile starts a chain of firmware writes in which each
 * completion callback issues the next write, ending in a checksum read that is stored remotely or
 * locally. A visible loading view works as a busy flag that most user handlers check before doing
 * anything.
 */
package com.peltedex.scorpius.headset.carbonite.old.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManagerListener
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileUUIDRequestModel
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.callback.OnBlurCompleteListener
import com.peltedex.scorpius.common.ui.callback.OnModuleItemHeightListener
import com.peltedex.scorpius.common.ui.callback.OnProfileItemHeightListener
import com.peltedex.scorpius.common.ui.viewmodel.QuickControlViewModel
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.common.utils.views.BlurBehind
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.databinding.ActivityHomeBinding
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.elvoro.ElvoroManager
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetEQProfileListActivityViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetFWUpdateAvailableViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetMixerViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetProfileViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HomeActivityViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetDeleteProfileActivity
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetEQProfileActivity
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetNewProfileActivity
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetUpdatedMixerActivity
import com.peltedex.scorpius.headset.carbonite.old.views.activities.MicrophoneActivity
import com.peltedex.scorpius.headset.common.home.adapter.HeadsetHomeProfileAdapter
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlAdapter
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlModel
import com.peltedex.scorpius.model.MixingSourceModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.cpp.devicedata.TransmitterConnectionStatus
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.volume.VolumeInfo
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Acts as the single listener for the headset managers, the quick-control manager, the profile and
 * module adapters, the network callbacks and connection events. Because one object receives all of
 * these, the fields below are shared state between firmware callbacks and user actions, and many
 * interface methods are left empty.
 */
class HeadsetHomeActivity : ToolBarBaseActivity(), CPPCarboniteManagerListener,
    HeadsetHomeProfileAdapter.OnItemClickListener, View.OnClickListener, NetworkResponseCallback,
    OnModuleItemHeightListener, OnProfileItemHeightListener, DeviceConnectionListener, CPPAstroManagerListener, QuickControlItemClickListener {
    private val TAG = "HeadsetHomeActivity"

    private lateinit var binding: ActivityHomeBinding
    private lateinit var headsetEqProfileListActivityViewModel: HeadsetEQProfileListActivityViewModel
    private lateinit var headsetFwUpdateAvailableViewModel: HeadsetFWUpdateAvailableViewModel
    private var headsetModuleAdapter: HeadsetModuleAdapter? = null
    private var quickControlAdapter: QuickControlAdapter? = null
    /**
     * Last battery level reported by the headset. It stays at 100 until onGetBatteryInfo delivers
     * a real reading.
     */
    private var battery = 100
    /**
     * Height of one profile row, reported through setProfileItemHeight. While it is 0,
     * setHomeRecyclerViewHeight falls back to a share of the screen height.
     */
    private var profileItemHeight: Int = 0
    private var itemHeight: Int = 0
    /**
     * Height given to the profile list container, and added into the bottom sheet peek height in
     * setModuleItemHeight. When the list is collapsed it holds
     * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, rather than a pixel size.
     */
    private var profileRecyclerViewHeight: Int = 0
    /**
     * Filled from preferences at the end of onCreate. When it is null or empty, inserts, status,
     * checksum and UUID updates go only to the local database.
     */
    private var loggedUserId: String? = null
    internal var isProfileListCollapsed = false
    /**
     * Together with previousActiveHeadsetProfile, holds the selection that was active before the
     * latest change, so revertToPreviouslyActiveProfile can restore it when a firmware command
     * fails.
     */
    private var previousActiveProfilePosition = 0
    private var profilesList: List<HeadsetProfile> = ArrayList()
    /**
     * Set to the largest stored profile id plus one by the observer in getHeadsetProfileList. It
     * is used as the id of any new profile built here or passed to the new-profile screen.
     */
    private var nextHeadsetProfileId: Int = 0
    /**
     * Last UUID read from the headset. onActivityResult dereferences it, so it must be set by
     * onGetHeadsetProfileUUID before the new-profile screen returns.
     */
    private var headsetProfileUUID: HeadsetProfileUUID? = null
    private lateinit var headsetHomeProfileAdapter: HeadsetHomeProfileAdapter
    private var quickControlList: ArrayList<QuickControlModel>? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var bottomSheetFeedbackDialog: BottomSheetDialog
    private lateinit var bottomSheetImproveDialog: BottomSheetDialog
    private lateinit var bottomSheetRateUsDialog: BottomSheetDialog

    private var previousActiveHeadsetProfile: HeadsetProfile? = null
    private var activeHeadsetProfile: HeadsetProfile? = null
    private var activeHeadsetProfilePosition: Int = 0
    /**
     * Step marker for the microphone write chain: -1 means idle, 0 writes the first (internal)
     * channel and 1 writes the second (boom) channel. onSetHeadsetNoiseGate and
     * onSetHeadsetSideToneLevel advance it, and setHeadsetModuleInformationToFirmware reads it to
     * pick the channel argument.
     */
    private var callingMicrophoneCommandType: Int = -1
    /**
     * Mix balance as a percentage for the first source; the second source gets 100 minus this
     * value. It defaults to 50 and is overwritten from the active profile or from the headset.
     */
    var headsetMixValue = 50
    private lateinit var headsetMixerViewModel: HeadsetMixerViewModel
    private lateinit var homeActivityViewModel: HomeActivityViewModel
    private lateinit var quickControlViewModel: QuickControlViewModel
    private lateinit var headsetProfileViewModel: HeadsetProfileViewModel
    /**
     * These three lists run in parallel and their order fixes the module positions: 0 microphone,
     * 1 equalizer, 2 mixer. onClickModuleItem and the refresh methods rely on those indexes.
     */
    private lateinit var moduleNameList: ArrayList<String>
    private lateinit var moduleDescriptionList: ArrayList<String>
    private lateinit var moduleIconList: ArrayList<Int>

    private var internalNoiseGateValue: Int = 0
    private var boomNoiseGateValue: Int = 0
    private var internalSideToneValue: Int = 0
    private var boomSideToneValue: Int = 0
    /**
     * Set when a rollback has been sent, so that a second command failure for the same selection
     * does not roll back again. It is cleared each time a profile is tapped.
     */
    private var isDataRollBacked: Boolean = false
    private var isBoomMicConnected: Boolean = false
    /**
     * Gate for the observer in getEQProfileForMode. It is raised when a preset mode is read from
     * the headset and lowered after the first matching database row has been applied, so later
     * emissions are ignored.
     */
    private var eqProfileDataFetched: Boolean = false
    private var headsetVolume: Int = 0
    /**
     * Ensures the battery analytics event is sent only once for each instance of this activity.
     */
    private var isBatteryEventSent: Boolean = false
    private var deviceHeight = 0
    /**
     * True between onPause and onResume. It suppresses navigation on disconnect and the EQ
     * fallback write in getEqProfileBasedOnEQProfileId.
     */
    private var isPause: Boolean = false
    /**
     * One-shot guard for leaving to device selection. It is re-armed in every onResume and cleared
     * by the first disconnect or reconnection-failure callback.
     */
    private var onDeviceDisconnected = true
    private var activeHeadsetEqProfile: HeadsetEQProfile? = null
    /**
     * Kept so that its observers can be removed before a fresh LiveData is observed, which stops
     * observers from piling up on repeated calls.
     */
    private var allEQProfileData: LiveData<List<HeadsetEQProfile>>? = null
    private var mixingSourceList: List<MixingSourceModel>? = null
    private var sourceADeviceName: String? = null
    private var sourceBDeviceName: String? = null
    /**
     * Number of EQ profiles in the database, passed to the new-profile screen as an extra.
     */
    private var eqProfileListCount: Int = 0
    /**
     * checkingNewProfile blocks a second launch of the new-profile screen while one is open.
     * isFromNewProfile, once set in onActivityResult, blocks any further launch from this
     * instance.
     */
    private var checkingNewProfile = false
    private var isProfileNameAlreadyExisting: Boolean = false
    private lateinit var editTextAddProfile: EditText
    private var isFromNewProfile = false
    /**
     * Checksum stored for the local profile whose UUID matched the headset.
     * onGetHeadsetProfilesInfo compares the live checksum against it to decide whether module data
     * must be re-read.
     */
    private var lastChecksumCorrespondstoUUID: Long = 0
    private var isFromSettings = false

    companion object {
        /**
         * Held in the companion object, so it survives this activity being recreated. onResume
         * compares it with the current layout direction to detect a change.
         */
        private var isRtlValue: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // DataBindingUtil inflates the layout and returns the binding; every later view access
        // goes through this binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        isFromSettings = intent.getBooleanExtra("isFromSettings", false)
        // When the extra is missing, the profile list starts collapsed.
        isProfileListCollapsed = intent.getBooleanExtra("is_profile_list_collapsed", true)
        if (isFromSettings) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Order matters here. initComponents builds the quick-control adapter before anything
        // fills it, getRecyclerViewData must fill the module lists before setAdapter hands them to
        // the adapter, and setupElvoro needs the view model created in initViewModel.
        configureToolbar()
        initComponents()
        setDeviceIcon()
        initViewModel()
        getRecyclerViewData()
        setAdapter()
        setProfileAdapter()
        setupElvoro()
        Timber.tag(TAG).e("called")
        this.loggedUserId = preferenceProvider.getUserId()
        // Records the layout direction at creation so that onResume can restart the activity if
        // the user changes it.
        isRtlValue = isRTL
    }

    /**
     * Sets up the views that need no device data: the quick-control row, a cached screen height
     * for bottom sheet sizing, the initial collapsed or expanded state of the profile list, and
     * the toolbar buttons.
     */
    private fun initComponents() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.feedbackBottomSheet)
        binding.homeScreenLayout.quickControlsLayout.mixingSourceProgressBar.visibility = View.GONE
        binding.homeScreenLayout.quickControlsLayout.btnMixingSources.visibility = View.GONE
        binding.homeScreenLayout.quickControlsLayout.transmitter.visibility = View.VISIBLE
        setPreferredHeadsetImage()
        setupQuickControl()

        // The screen height is measured only on first run and cached in preferences. Later
        // launches reuse the stored value.
        deviceHeight = preferenceProvider.getDeviceHeight()
        if (deviceHeight == 0) {
            deviceHeight = resources.displayMetrics.heightPixels
            preferenceProvider.setDeviceHeight(deviceHeight)
        }
        setBottomSheetMaxHeight(
            deviceHeight, binding.homeScreenLayout.configBottomSheet,
            binding.homeScreenLayout.nestedScrollView
        )
        // The arrow rotation and the list visibility have to match the collapse flag. The onClick
        // handler for profileCollapseItem toggles the same three things.
        if (isProfileListCollapsed) {
            binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.rotation = 0F
            setHomeRecyclerViewHeight(isProfileListCollapsed)
            binding.homeScreenLayout.profileRecyclerview.visibility = View.GONE

        } else {
            binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.rotation = 180F
            setHomeRecyclerViewHeight(isProfileListCollapsed)
            binding.homeScreenLayout.profileRecyclerview.visibility = View.VISIBLE
        }
        binding.homeScreenLayout.profileCollapseLayout.setOnClickListener(this)
        // While the loading view is shown, the settings button does nothing. Otherwise it only
        // logs the current and upgrade firmware versions.
        btnSettings.setOnClickListener {
            if (binding.homeScreenLayout.loadGifview.isShown)
                return@setOnClickListener
            Timber.tag(TAG).d(
                "firmware upgrade version: %s",
                preferenceProvider.getCurrentHeadsetFirmwareVersion()
            )
            Timber.tag(TAG).d(
                "firmware upgrade version: %s",
                preferenceProvider.getUpgradeHeadsetFirmwareVersion()
            )
        }
        // The extras tell device selection that it was reached by leaving this screen. The same
        // "OnDeviceDisconnected" flag is used by the disconnect handlers.
        backButton.setOnClickListener {
            if (binding.homeScreenLayout.loadGifview.isShown)
                return@setOnClickListener
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            intent.putExtra("isFromWelcomeScreen", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.getProductType(),
                intent
            )
        }
        setGIFImageViewProperties(binding.homeScreenLayout. loadGifview)
    }

    /**
     * Sizes the profile list container and then recomputes the bottom sheet peek height, which
     * depends on it. Expanded with 100 px rows: 3 profiles give 100 × (3 + 2) = 500, while 7
     * profiles give 100 × 6 = 600. With no row height yet and a stored screen height of 2000, the
     * height is (int)(2000 × 0.51) = 1020, then × 0.75 = 765.
     */
    private fun setHomeRecyclerViewHeight(isCollapse: Boolean) {
        this.isProfileListCollapsed = isCollapse
        var halfActivityHeight = (preferenceProvider.getDeviceHeight() * 0.51).toInt()
        if (isCollapse) {
            binding.homeScreenLayout.profileRecyclerviewLyt.layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            this.profileRecyclerViewHeight =
                binding.homeScreenLayout.profileRecyclerviewLyt.layoutParams.height
        } else {
            profileRecyclerViewHeight = if (profileItemHeight > 0) {
                if ((profilesList != null) && (profilesList.size) > 0 && profilesList.size < 5) {
                    profileItemHeight * (profilesList.size + 2)
                } else {
                    profileItemHeight * 6
                }
            } else {
                (halfActivityHeight * 0.75).toInt()
            }
            binding.homeScreenLayout.profileRecyclerviewLyt.layoutParams.height =
                profileRecyclerViewHeight
        }
        // Must run after profileRecyclerViewHeight changes, because the peek height is the module
        // rows plus this value.
        setModuleItemHeight(itemHeight)
    }

    private fun initQuickControls() {
        binding.homeScreenLayout.quickControlsLayout.setOnClickListener(this)
        fillBatteryLevel(battery)
        setQuickControlVolumeProgress(0)

    }

    /**
     * Replaces slot 0 of the quick-control row, the transmitter item, with an icon for host type 0
     * or 1. Any other host type leaves the slot as it was.
     */
    private fun setQuickControlTransmitterMode(transmitterMode: Int) {
        when (transmitterMode) {
            0 -> {
                quickControlAdapter?.getQuickControl()?.set(
                    0,
                    QuickControlModel(
                        3,
                        R.drawable.ic_pc_mode,
                        true
                    )
                )
                quickControlAdapter?.notifyDataSetChanged()
            }

            1 -> {
                quickControlAdapter?.getQuickControl()?.set(
                    0,
                    QuickControlModel(
                        3,
                        R.drawable.ic_console_mode,
                        true
                    )
                )
                quickControlAdapter?.notifyDataSetChanged()

            }

        }
    }

    /**
     * Chooses the volume icon from the percentage: 0 gives the mute icon, 1 to 50 gives level 1,
     * and above 50 gives level 2. For example, 30 gives level 1 and 75 gives level 2.
     */
    private fun setQuickControlVolumeProgress(currentVolumePercentage: Int) {
        binding.homeScreenLayout.quickControlsLayout.volumeProgressBar.progress =
            currentVolumePercentage
        if (currentVolumePercentage == 0) {
            binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.volume_mute, 0, 0,
                0
            )
        } else if (currentVolumePercentage <= 50) {
            binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.volume_level_1,
                0,
                0,
                0
            )
        } else {
            binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.volume_level_2,
                0,
                0,
                0
            )
        }

    }

    private fun setQuickControlMuteStatus() {
        binding.homeScreenLayout.quickControlsLayout.volumeProgressBar.progress = 0
        binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.volume_mute,
            0,
            0,
            0
        )


    }

    /**
     * All view models are scoped to this activity through ViewModelProvider(this). Three of them
     * need init() before use, and the firmware-update view model is used without it.
     */
    private fun initViewModel() {
        homeActivityViewModel = ViewModelProvider(this).get(HomeActivityViewModel::class.java)
        quickControlViewModel = ViewModelProvider(this).get(QuickControlViewModel::class.java)

        headsetProfileViewModel = ViewModelProvider(this).get(HeadsetProfileViewModel::class.java)
        headsetProfileViewModel.init()

        headsetEqProfileListActivityViewModel =
            ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel::class.java)
        headsetEqProfileListActivityViewModel.init()

        headsetMixerViewModel = ViewModelProvider(this).get(HeadsetMixerViewModel::class.java)
        headsetMixerViewModel.init()

        headsetFwUpdateAvailableViewModel =
            ViewModelProvider(this).get(HeadsetFWUpdateAvailableViewModel::class.java)
    }

    /**
     * Maps a level onto five icons: 0–20 empty, 21–25, 26–50, 51–75, and anything else full. For
     * example, 23 gives battery_1 and 80 gives full. Values below 0 also fall to the full icon.
     * The result goes into slot 2 of the quick-control row.
     */
    private fun fillBatteryLevel(batteryLevel: Int) {

        val batteryImageType = when (batteryLevel) {
            in 0..20 -> R.drawable.battery_empty
            in 21..25 -> R.drawable.battery_1
            in 26..50 -> R.drawable.battery_2
            in 51..75 -> R.drawable.battery_3
            else -> {
                R.drawable.battery_full
            }
        }

        quickControlAdapter?.getQuickControl()?.set(
            2,
            QuickControlModel(1, batteryImageType)
        )
        quickControlAdapter?.notifyDataSetChanged()

    }

    private fun setPreferredHeadsetImage() {
        ConfigurationUtility.setHeadsetImageBasedOnDeviceColor(
            this,
            preferenceProvider,
            binding.homeScreenLayout.headsetImageView
        )
    }

    /**
     * Re-subscribes to the stored profiles and to the max profile id. Observers are removed first
     * because this runs on every resume and after every network callback, and duplicate observers
     * would repeat the firmware and preference updates.
     */
    private fun getHeadsetProfileList() {
        headsetProfileViewModel.getHeadsetProfileLiveData()?.removeObservers(this)
        headsetProfileViewModel.getHeadsetProfileLiveData()?.observe(this, { listHeadsetProfile ->

            run loop@{
                // Only the first active profile is applied; return@loop leaves the run block, and
                // the whole list is then handed to the adapter either way. The indices!! and
                // isActive!! calls throw if the emitted list or its flag is null.
                listHeadsetProfile?.indices!!.forEach {

                    if (listHeadsetProfile[it]?.isActive!!) {
                        savePreviousActiveProfile()
                        activeHeadsetProfile = listHeadsetProfile[it]
                        activeHeadsetProfilePosition = it
                        // Despite its name, setActiveProfileToFirmware only stores the profile's
                        // ids and values locally. The module descriptions below are rebuilt from
                        // those stored values.
                        setActiveProfileToFirmware(activeHeadsetProfile!!)
                        getEqProfileBasedOnEQProfileId()
                        refreshMicrophoneDataList()
                        updateHeadsetMixerInfo()
                        return@loop
                    }
                }
            }
            getProfilesListData(listHeadsetProfile)
        })

        headsetProfileViewModel.getMaxHeadsetProfileId()?.removeObservers(this)
        headsetProfileViewModel.getMaxHeadsetProfileId()?.observe(this, {
            // The next id is the stored maximum plus one. For example, a maximum of 4 makes new
            // profiles use id 5.
            if (it != null) nextHeadsetProfileId = it + 1
        })
    }

    /**
     * Looks up the EQ profile whose id matches the active EQ id saved in preferences and shows its
     * name in the equalizer description. If no row matches and the screen is not paused, the
     * active headset profile is pointed at EQ id 1.
     */
    private fun getEqProfileBasedOnEQProfileId() {
        allEQProfileData?.removeObservers(this)
        allEQProfileData = headsetEqProfileListActivityViewModel.getAllEQProfileData()
        allEQProfileData?.observe(this, { list ->
            eqProfileListCount = list.size
            run {
                list.forEach {
                    if (preferenceProvider.getActiveHeadsetEQProfile() == it.eqProfileId) {
                        this.activeHeadsetEqProfile = it
                        refreshEQDataList()
                        // Returning from the observer lambda skips the fallback below once a match
                        // has been applied.
                        return@observe
                    }
                }
            }
            if (!isPause)
                headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(
                    1,
                    preferenceProvider.getActiveHeadsetProfile()
                )
        })
    }


    /**
     * The module adapter reads the three parallel lists directly, so they must already be filled.
     * Later in-place changes to moduleDescriptionList appear after notifyDataSetChanged.
     */
    private fun setAdapter() {
        if (mixingSourceList == null) {
            mixingSourceList = ArrayList()
        }
        headsetModuleAdapter =
            HeadsetModuleAdapter(
                this,
                moduleNameList,
                moduleDescriptionList,
                moduleIconList,
                deviceHeight,
                this
            )
        val layoutManager = LinearLayoutManager(this)
        binding.homeScreenLayout.configRecyclerview.layoutManager = layoutManager
        binding.homeScreenLayout.configRecyclerview.adapter = headsetModuleAdapter
    }

    private fun setProfileAdapter() {
        headsetHomeProfileAdapter = HeadsetHomeProfileAdapter(this, this,this)
        val layoutManager = LinearLayoutManager(this)
        binding.homeScreenLayout.profileRecyclerview.layoutManager = layoutManager
        binding.homeScreenLayout.profileRecyclerview.adapter = headsetHomeProfileAdapter
    }

    /**
     * Shows the first active profile's name in the collapse header and hands the list to the
     * adapter. The list is also kept in profilesList for duplicate-name checks, new profile names
     * and UUID matching.
     */
    private fun getProfilesListData(profilesListData: List<HeadsetProfile>) {
        this.profilesList = profilesListData
        profilesListData.forEach {
            if (it.isActive) {
                binding.homeScreenLayout.profileCollapseLayout.profileNameTextView.text = it.name
            }
        }
        headsetHomeProfileAdapter.renderProfilesList(profilesListData as ArrayList<HeadsetProfile>)
        headsetHomeProfileAdapter.notifyDataSetChanged()
    }

    /**
     * The positions follow the order built in getRecyclerViewData. Taps are ignored while the
     * loading view is visible.
     */
    fun onClickModuleItem(position: Int) {
        if (binding.homeScreenLayout.loadGifview.isShown)
            return
        when (position) {
            0 -> gotoMicrophoneActivity()
            1 -> gotoEQProfileActivity()
            2 -> gotoMixerActivity()
        }
    }

    private fun gotoMicrophoneActivity() {
        val intent = Intent(this, MicrophoneActivity::class.java)
        startActivity(intent)
    }

    private fun gotoEQProfileActivity() {
        val intent = Intent(this, HeadsetEQProfileActivity::class.java)
        startActivity(intent)
    }

    private fun gotoMixerActivity() {
        val intent = Intent(this, HeadsetUpdatedMixerActivity::class.java)
        // The current balance percentage goes to the mixer screen as its starting value.
        intent.putExtra("headset_mix_balance", headsetMixValue)
        startActivity(intent)
    }

    /**
     * Fixes the module order and starts every description empty. The descriptions are filled later
     * by refreshMicrophoneDataList, refreshEQDataList and updateHeadsetMixerInfo.
     */
    private fun getRecyclerViewData() {
        moduleNameList = ArrayList()
        moduleDescriptionList = ArrayList()
        moduleIconList = ArrayList()

        moduleNameList.add(getString(R.string.microphone))
        moduleNameList.add(getString(R.string.equalizer))
        moduleNameList.add(getString(R.string.mixer))


        moduleDescriptionList.add("")

        moduleDescriptionList.add("")
        sourceADeviceName = resources.getString(R.string.game)
        sourceBDeviceName = resources.getString(R.string.voice)

        moduleDescriptionList.add(
            ""

        )

        moduleIconList.add(R.drawable.microphone)
        moduleIconList.add(R.drawable.eq)
        moduleIconList.add(R.drawable.mixing_source)
    }

    /**
     * Builds the mixer summary from the balance. At 60 it reads "<game> 60% - <voice> 40%", using
     * the two string resources. It also saves the balance to preferences for quick control.
     */
    private fun updateHeadsetMixerInfo() {
        sourceADeviceName = resources.getString(R.string.game)
        sourceBDeviceName = resources.getString(R.string.voice)
        val mixerDescription =
            "$sourceADeviceName $headsetMixValue% - $sourceBDeviceName ${100 - headsetMixValue}%"

        if (moduleDescriptionList.size > 0) moduleDescriptionList.set(2, mixerDescription)
        preferenceProvider.setQuickControlMixerCarbonite(headsetMixValue)
        headsetModuleAdapter?.notifyDataSetChanged()
    }

    private fun configureToolbar() {
        initToolbar()
        if (preferenceProvider != null) {
            setToolbarTitle(preferenceProvider.getPrefHeadsetName())
        }
        alignHomeToolbar()
    }

    override fun onBackPressed() {
        if (binding.homeScreenLayout.loadGifview.isShown)
            return
        super.onBackPressed()
    }
    /**
     * Each resume re-registers for connection events, re-arms the disconnect guard, reloads
     * profiles from the server or the database, checks Bluetooth and permissions, and refreshes
     * the image, title, feedback prompt and settings badge.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        setDeviceConnectionListener(this)
        onDeviceDisconnected = true
        syncHeadsetProfileDataFromServer()
        checkPermissionsAndBluetooth()
        setHeadSetImage()
        setToolbarTitle(preferenceProvider.getPrefHeadsetName())
        checkForDisplayingFeedbackScreen()
        updateSettingsIconBasedOnFirmwareUpdate()
        if (accessiblityMode) {
            setImageViewColorFilter(binding.homeScreenLayout.headsetImageView)
            setTextViewProperties(binding.homeScreenLayout.profileCollapseLayout.profileNameTextView)
        }
        // If the layout direction changed while the app was in the background, the activity
        // restarts itself with its original intent so the layout is rebuilt in the new direction.
        if(isRtlValue != isRTL) {
            isRtlValue = isRTL
            finish()
            startActivity(intent)
        }
    }

    /**
     * Without internet the upgrade version is reset to "0", which changeSettingsButton treats as
     * no update available.
     */
    private fun updateSettingsIconBasedOnFirmwareUpdate() {
        if (Utility.isInternetAvailable(this))
            getFirmwareDataFromService()
        else {
            preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
            changeSettingsButton()
        }
    }

    /**
     * If there is no active device, or it is no longer reported as connected, the base class is
     * asked to restore the connection, and onDeviceConnectionRestored continues from there.
     * Otherwise the managers are set up directly.
     */
    override fun onBluetoothEnabled() {
        if (Utility.activeDevice == null || Utility.getConnectedDevice(deviceManager) == null) restoreConnection(
            this
        ) else initManagersAndGetData()

    }

    /**
     * The microphone summary shows either the boom or the internal channel, depending on the mic
     * status reported by the headset. With a boom mic and a sidetone of 30 it reads "<boom> -
     * <gate text> - <sidetone> 30%". It updates only when all three descriptions exist.
     */
    private fun refreshMicrophoneDataList() {
        Log.d(TAG, "refreshing microphone data")
        if (moduleDescriptionList.size == 3) {
            if (isBoomMicConnected) {
                this.moduleDescriptionList.set(
                    0,
                    "${getString(R.string.boom)} - ${getNoiseGateValue(boomNoiseGateValue)} - ${
                        getString(R.string.sidetone)
                    } ${boomSideToneValue}%"
                )


            } else {
                moduleDescriptionList.set(

                    0,
                    "${getString(R.string.internal)} - ${getNoiseGateValue(internalNoiseGateValue)} - ${
                        getString(R.string.sidetone)
                    } ${internalSideToneValue}%"
                )


            }
        }
        headsetModuleAdapter?.notifyDataSetChanged()
    }

    private fun refreshEQDataList() {
        if (moduleDescriptionList.size == 3) {
            if (activeHeadsetEqProfile != null)

                // profileName!! throws if the stored EQ profile has no name.
                moduleDescriptionList[1] = activeHeadsetEqProfile!!.profileName!!
        }
        headsetModuleAdapter?.notifyDataSetChanged()

    }

    /**
     * Asks the update service whether newer firmware exists, using device details cached in
     * preferences by the device-info callbacks. Nothing is requested when no device is active, and
     * the settings icon then keeps its last state.
     */
    private fun getFirmwareDataFromService() {
        if (Utility.activeDevice != null) {

            val uniqueDeviceId = Utility.activeDevice!!.address
            val deviceModel = preferenceProvider.getCurrentHeadsetDeviceModel()
            val deviceHWRevision = preferenceProvider.getCurrentHeadsetHardwareRevision()
            val firmwareRevision = preferenceProvider.getCurrentHeadsetFirmwareVersion()
            val prefHeadsetColor = preferenceProvider.getPrefHeadsetColor()

            headsetFwUpdateAvailableViewModel.getDeviceOTAUpdateDetails(object :
                NetworkResponseCallback {
                override fun <T> onNetworkSuccess(response: T) {
                    val otaUpdateResponse = response as OTAUpdateResponse
                    // An update counts only when the message is "SUCCESS", an OTA block is present
                    // and it says an update is available. Every other outcome, including a network
                    // failure, stores "0".
                    if (otaUpdateResponse.message == "SUCCESS" && otaUpdateResponse.ota != null && otaUpdateResponse.ota!!.isUpdateAvailable) {
                        if (otaUpdateResponse.ota!!.firmware != null)
                            preferenceProvider.setUpgradeHeadsetFirmwareVersion(otaUpdateResponse.ota!!.firmware!!.fwVersion)
                        else
                            preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                    } else preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                    changeSettingsButton()
                }

                override fun onNetworkFailure(throwable: Throwable?) {
                    preferenceProvider.setUpgradeHeadsetFirmwareVersion("0")
                    changeSettingsButton()
                }
            },
                uniqueDeviceId,
                deviceModel,
                deviceHWRevision,
                firmwareRevision,
                prefHeadsetColor.toString(),
                null,
                null,
                null,
                null,
                null
            )

        }
    }

    /**
     * Any upgrade version other than "0" switches the settings icon to the badged variant.
     */
    private fun changeSettingsButton() {
        if (preferenceProvider.getUpgradeHeadsetFirmwareVersion() != "0")
            btnSettings.setImageResource(R.drawable.settings_notification_badge)
        else btnSettings.setImageResource(R.drawable.ic_notification_setting)
        setImageViewColorFilter(btnSettings)
    }

    /**
     * Prompts for feedback at most twice, based on whole days since installation. Day 45 with
     * count 0 shows the prompt and sets the count to 1. Day 45 with count 1 shows nothing. Day 61
     * with count 1 shows it again and sets the count to 2. A null installation date throws here.
     */
    private fun checkForDisplayingFeedbackScreen() {
        val feedbackCount = preferenceProvider.getFeedbackScreenCount()
        val currentDate = Calendar.getInstance().timeInMillis
        val installationDate = preferenceProvider.getAppInstallationDateAndTime()
        val days =
            TimeUnit.DAYS.convert(currentDate - installationDate!!, TimeUnit.MILLISECONDS)

        if (days >= 30 && feedbackCount < 1) {
            showFeedbackBottomSheet()
            preferenceProvider.setFeedbackScreenCount(feedbackCount + 1)
        } else if (days >= 60 && feedbackCount < 2) {
            showFeedbackBottomSheet()
            preferenceProvider.setFeedbackScreenCount(feedbackCount + 1)
        }
    }

    /**
     * Collapses the persistent feedback sheet if it is expanded, then shows a new dialog. The
     * dialog field is reassigned on every call, so only the latest instance is reachable.
     */
    private fun showFeedbackBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_feedback, null, false)
        bottomSheetFeedbackDialog = BottomSheetDialog(this)
        bottomSheetFeedbackDialog.setContentView(view)
        bottomSheetFeedbackDialog.setCancelable(true)
        bottomSheetFeedbackDialog.show()
        val skipBtn = view.findViewById<TextView>(R.id.skipButton)
        setTextViewProperties(skipBtn)
        skipBtn.setOnClickListener {
            bottomSheetFeedbackDialog.dismiss()
        }
        val like = view.findViewById<Button>(R.id.like)
        // A "yes" leads on to the rating dialog, and a "no" leads to the improvement dialog.
        like.setOnClickListener {
            shareSubmitFeedbackAnalytics("Yes", -1)
            bottomSheetFeedbackDialog.dismiss()
            showRateUsBottomSheet()
        }
        val drawablePlay = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue)!!
        // Auto-mirroring flips the arrow in right-to-left layouts.
        drawablePlay.isAutoMirrored = true
        skipBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, getDrawableWithColorFilter(drawablePlay), null
        )
        val disLike = view.findViewById<Button>(R.id.dont_like)
        setButtonProperties(disLike)
        disLike.setOnClickListener {
            shareSubmitFeedbackAnalytics("No", -1)
            bottomSheetFeedbackDialog.dismiss()
            showImproveUsBottomSheet()
        }
    }

    /**
     * This dialog cannot be cancelled by tapping outside, so it closes only through "no thanks".
     * Submitting opens the feedback link from resources in a browser and leaves the dialog open.
     */
    private fun showImproveUsBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val viewDialog = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_improve, null, false)
        bottomSheetImproveDialog = BottomSheetDialog(this)
        bottomSheetImproveDialog.setContentView(viewDialog)
        bottomSheetImproveDialog.setCancelable(false)
        bottomSheetImproveDialog.show()
        val submitBtn = viewDialog.findViewById<Button>(R.id.sendMessage)
        setButtonProperties(submitBtn)
        submitBtn.setOnClickListener {
            shareSubmitFeedbackAnalytics("Yes", -1)
            Log.d(TAG, "feedback form")
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data =
                Uri.parse(applicationContext.getString(R.string.submit_feedback_link))
            startActivity(browserIntent)
        }
        val disLike = viewDialog.findViewById<Button>(R.id.noThanks)
        disLike.setOnClickListener {
            shareSubmitFeedbackAnalytics("No", -1)
            bottomSheetImproveDialog.dismiss()
        }
    }

    /**
     * The rating bar starts at 4 stars. Its value, truncated to an int, is sent with the "Yes"
     * analytics event before the store page opens. If no activity can open the page, the exception
     * is caught and a toast is shown.
     */
    private fun showRateUsBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val viewRate = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_app_rating, null, false)
        bottomSheetRateUsDialog = BottomSheetDialog(this)
        bottomSheetRateUsDialog.setContentView(viewRate)
        bottomSheetRateUsDialog.setCancelable(false)
        bottomSheetRateUsDialog.show()
        val ratingBar = viewRate.findViewById<RatingBar>(R.id.ratingBar)
        setRatingBarProperties(ratingBar)
        ratingBar.rating = 4F
        val rateUs = viewRate.findViewById<Button>(R.id.rateUrsaApp)
        setButtonProperties(rateUs)
        rateUs.setOnClickListener {
            shareSubmitFeedbackAnalytics("Yes", ratingBar.rating.toInt())
            try {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.peltedex.scorpius")
                    )

                startActivity(intent)
            } catch (exception: Exception) {
                Toast.makeText(
                    applicationContext,
                    "Unable to Connect Try Again...",
                    Toast.LENGTH_LONG
                ).show()
                exception.printStackTrace()
            }


        }
        val noThanks = viewRate.findViewById<Button>(R.id.rateNoThanks)
        noThanks.setOnClickListener {
            shareSubmitFeedbackAnalytics("No", -1)
            bottomSheetRateUsDialog.dismiss()
        }
    }

    /**
     * Drops the profile observer subscription and the quick-control notification subscriber that
     * the view models hold.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        headsetProfileViewModel.unsubscribeObserver()
        quickControlViewModel.removeNotificationSubscriber()

    }

    /**
     * Command id 404 is handled as the transmitter being unavailable. Any other failure ends the
     * busy state and restores the previously selected profile.
     */
    override fun onCommandFailed(commandId: Int) {
        if (commandId == 404) {
            preferenceProvider.setDongleConnected(false)
            handleTransmitterView(false)
        } else {
            showLoaderViewForWebService(false)
            revertToPreviouslyActiveProfile()
        }
    }

    /**
     * Resets slot 0 of the quick-control row to the console icon, with availability passed
     * through. The !! on headsetModuleAdapter assumes setAdapter has already run.
     */
    private fun handleTransmitterView(isTransmitterAvailable: Boolean) {
        headsetModuleAdapter!!.notifyDataSetChanged()
        quickControlAdapter?.getQuickControl()?.set(
            0, QuickControlModel(
                3,
                R.drawable.ic_console_mode, isTransmitterAvailable
            )
        )
        quickControlAdapter?.notifyDataSetChanged()
    }

    /**
     * Restores the selection saved by savePreviousActiveProfile, both in the fields and in the
     * adapter highlight. The !! throws if no profile was active before.
     */
    private fun revertToPreviouslyActiveProfile() {
        activeHeadsetProfile = previousActiveHeadsetProfile
        activeHeadsetProfilePosition = previousActiveProfilePosition
        headsetHomeProfileAdapter.makeSingleSelection(previousActiveHeadsetProfile!!)
        headsetHomeProfileAdapter.notifyDataSetChanged()
        Utility.displayStockSticker(this, getString(R.string.firmware_sync_failed))
        // The rollback resends the old profile's UUID, which restarts the write chain.
        // isDataRollBacked limits this to one rollback per tap.
        if (!isDataRollBacked) rollbackDataToFirmware(activeHeadsetProfile)
    }

    /**
     * A connected transmitter records the dongle as present and shows its host-type icon. Any
     * other status marks the dongle as absent, which affects whether the mix balance is written in
     * the profile chain.
     */
    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {
        if (transmitterInfo.connectionStatus == TransmitterConnectionStatus.Connected.ordinal) {
            preferenceProvider.setDongleConnected(true)
            setQuickControlTransmitterMode(transmitterInfo.hostType)
        } else {
            preferenceProvider.setDongleConnected(false)
            handleTransmitterView(false)
        }
    }

    override fun onSetQuickControlTransmitterData() {}

    override fun onSetPreemptOnboardSwitching() {
        Timber.d("Preempt onboard switching enabled")
    }

    /**
     * Reading noise gate levels also clears the initial-launch flag. The first entry is the
     * internal mic and the second, when present, is the boom. The database is then updated with
     * these gates together with the sidetone values currently held, which onGetSideToneLevel fills
     * when its reply arrives first.
     */
    override fun onGetNoiseGateLevel(noiseGateList: List<HeadsetMicrophoneInfo>) {
        preferenceProvider.setProfilesInitialLaunch(false)
        if (noiseGateList.size > 0) {
            internalNoiseGateValue = if (noiseGateList[0] != null) noiseGateList[0].value else 0
            boomNoiseGateValue = if (noiseGateList.size > 1 && noiseGateList[1] != null) noiseGateList[1].value else 0
            if (activeHeadsetProfile != null) headsetProfileViewModel.updateMicrophoneDataOnActiveHeadsetProfile(
                activeHeadsetProfile!!.profileId,
                internalNoiseGateValue,
                internalSideToneValue,
                boomNoiseGateValue,
                boomSideToneValue
            )
        }
    }

    /**
     * One entry updates only the internal sidetone, two or more update both, and an empty list
     * changes nothing.
     */
    override fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>) {
        if (sideToneList.size == 1) internalSideToneValue =
            if (sideToneList[0] != null) sideToneList[0].value else 0 else if (sideToneList.size > 1) {
            internalSideToneValue = if (sideToneList[0] != null) sideToneList[0].value else 0
            boomSideToneValue = if (sideToneList[1] != null) sideToneList[1].value else 0
        }
    }

    override fun onGetSleepTimer(result: Int?) {}

    override fun onGetActiveMixLevel(mixValue: Int?) {
        preferenceProvider.setProfilesInitialLaunch(false)
        // The raw value is converted to a percentage by Utility, and mixValue!! throws when the
        // headset sends null. The result is stored on the active profile, if one exists.
        headsetMixValue = Utility.getHeadsetMixPercentage(mixValue!!)
        activeHeadsetProfile?.let {
            headsetProfileViewModel.updateMixValueOnActiveHeadsetProfile(headsetMixValue, it.profileId)
        }
    }

    override fun onSetActiveMixLevel() {}

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    override fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) {
        if (statusList.isNotEmpty()) {
            // The boom mic counts as connected only when a second entry exists and its value is 1.
            // Sidetone and noise gate are then re-read for the current state.
            isBoomMicConnected = (statusList.size > 1 && statusList[1] != null && statusList[1].value == 1)
            homeActivityViewModel.getSideToneLevel()
            homeActivityViewModel.getHeadsetNoiseGate()
        }
    }

    override fun onSetHeadsetToneEnabledState() {}

    override fun onGetHeadsetToneEnabledState(result: Int) {}

    /**
     * Last step of the profile write chain when a dongle is connected. It saves the profile
     * status, then reads the profile checksum, which leads to onGetHeadsetProfilesInfo.
     */
    override fun onSetHeadsetMixBalance() {
        Timber.d("Mix value set successfully")
        updateHeadsetProfileStatusDataOnServer(
            activeHeadsetProfile,
            headsetHomeProfileAdapter.getListItem(),
            activeHeadsetProfilePosition
        )
        headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware()
    }

    /**
     * Sidetone step of the chain. After the internal channel it writes the boom channel. After the
     * boom channel it either finishes, by saving status and reading the checksum when no dongle is
     * connected, or goes on to write the mix balance.
     */
    override fun onSetHeadsetSideToneLevel() {
        Timber.d("Sidetone value set successfully")
        if (callingMicrophoneCommandType == 0) {
            callingMicrophoneCommandType = 1
            setHeadsetModuleInformationToFirmware(
                activeHeadsetProfile,
                1104
            )
        } else if (callingMicrophoneCommandType == 1) {
            callingMicrophoneCommandType = -1
            if (!preferenceProvider.isDongleConnected()) {
                updateHeadsetProfileStatusDataOnServer(
                    activeHeadsetProfile,
                    headsetHomeProfileAdapter.getListItem(),
                    activeHeadsetProfilePosition
                )
                headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware()
            } else {
                setHeadsetModuleInformationToFirmware(
                    activeHeadsetProfile,
                    143
                )
            }
        }
    }

    override fun onSetSideToneLevel() {}

    /**
     * Noise gate step of the chain. After the internal channel it writes the boom channel. After
     * the boom channel it resets the step to 0 and starts the sidetone writes for the internal
     * channel.
     */
    override fun onSetHeadsetNoiseGate() {
        Timber.d("Sidetone value set successfully")
        if (callingMicrophoneCommandType == 0) {
            callingMicrophoneCommandType = 1
            setHeadsetModuleInformationToFirmware(
                activeHeadsetProfile,
                1201
            )
        } else if (callingMicrophoneCommandType == 1) {
            callingMicrophoneCommandType = 0
            setHeadsetModuleInformationToFirmware(
                activeHeadsetProfile,
                1104
            )
        }
    }

    /**
     * The EQ write is done, so the microphone writes begin with the internal noise gate (step 0).
     */
    override fun onSetHeadsetEQBankDetails() {
        callingMicrophoneCommandType = 0
        setHeadsetModuleInformationToFirmware(
            activeHeadsetProfile,
            1201
        )

    }

    /**
     * A custom EQ mode is resolved through the EQ id saved in preferences. A preset mode is looked
     * up in the database by its ordinal, and eqProfileDataFetched is raised so that the observer
     * applies the match once.
     */
    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) {
        val (eqBand0Gain, eqBand1Gain, eqBand2Gain, eqBand3Gain, eqBand4Gain) = headsetEQInfo.profile


        Timber.d(
            "\nReceived EQ Profile data from headset \n EQ Mode => " + headsetEQInfo.eqMode +
                    " \neqBand0Gain => " + eqBand0Gain +
                    " \neqBand1Gain => " + eqBand1Gain +
                    " \neqBand2Gain => " + eqBand2Gain +
                    " \neqBand3Gain => " + eqBand3Gain +
                    " \neqBand4Gain => " + eqBand4Gain
        )
        if (headsetEQInfo.eqMode == HeadsetEQSetting.CUSTOM) {
            getEqProfileBasedOnEQProfileId()
        } else {
            eqProfileDataFetched = true
            getEQProfileForMode(headsetEQInfo.eqMode.ordinal)

        }
    }

    /**
     * Observes the preset row for a mode and, once eqProfileDataFetched allows it, makes it the
     * active EQ in preferences and on the active headset profile. A new observer is attached only
     * when the first returned LiveData has no active observers; the observed LiveData comes from a
     * second lookup call.
     */
    private fun getEQProfileForMode(eqMode: Int) {

        val headsetProfile =
            headsetEqProfileListActivityViewModel.getEQProfileForModeFromDatabase(eqMode)
        if (!headsetProfile?.hasActiveObservers()!!) headsetEqProfileListActivityViewModel.getEQProfileForModeFromDatabase(
            eqMode
        )
            ?.observe(
                this,
                {
                    if (eqProfileDataFetched && it != null) {
                        activeHeadsetEqProfile = it
                        Log.d("Profile", "updating active eq position 4  ")
                        preferenceProvider.setActiveHeadsetEQProfile(activeHeadsetEqProfile!!.eqProfileId)

                        Timber.d(
                            "From device eq value name %s",
                            activeHeadsetEqProfile!!.profileName
                        )
                        headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(
                            activeHeadsetEqProfile!!.eqProfileId,
                            preferenceProvider.getActiveHeadsetProfile()
                        )
                        eqProfileDataFetched = false
                    }
                })
    }

    override fun onSetHeadsetVolumeLevel() {}

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, isFromNotification: Boolean) {
        // Only volumes inside the device range update the icon. A reading outside the range
        // changes slot 1 only when its mute status matches the mute constant, and any other
        // reading is ignored.
        if (volumeInfo.volume in AppConstants.HEADSET_MIN_DEVICE_VOLUME..AppConstants.HEADSET_MAX_DEVICE_VOLUME) {
            headsetVolume = volumeInfo.volume
            val volumePercentage = Utility.getVolumePercentage(volumeInfo.volume)
            Timber.d(
                "onGetVolumeLevel HeadsetHomeActivity from centpp %d in astro %d",
                volumeInfo.volume,
                volumePercentage
            )
            // The thresholds match setQuickControlVolumeProgress: 0 is mute, up to 50 is level 1,
            // and above 50 is level 2.
            val batteryImageType = when {
                volumePercentage == 0 -> R.drawable.volume_mute
                volumePercentage <= 50 -> R.drawable.volume_level_1
                else -> R.drawable.volume_level_2
            }
            quickControlAdapter?.getQuickControl()
                ?.set(1, QuickControlModel(2, batteryImageType))
            quickControlAdapter?.notifyDataSetChanged()

        } else if (volumeInfo.muteStatus == AppConstants.HEADSET_MUTE_STATUS) {
            quickControlAdapter?.getQuickControl()?.set(
                1, QuickControlModel(
                    2,
                    R.drawable.volume_mute
                )
            )
            quickControlAdapter?.notifyDataSetChanged()

        }

    }

    override fun onSetHeadsetVolumeMuteStatus() {}

    override fun onGetBatteryInfo(batteryLevel: Int) {
        Timber.d("onGetBatteryInfo HeadsetHomeActivity %d", batteryLevel)
        battery = batteryLevel
        fillBatteryLevel(battery)
        // The first reading sends the battery analytics event, and later readings only update the
        // icon.
        if (!isBatteryEventSent) shareBatterySegmentAnalytics(batteryLevel)
        isBatteryEventSent = true
    }

    /**
     * Attaches a shared manager instance to the home view model and sends an empty chunk under a
     * fixed label. Any exception is swallowed, so a failure here leaves the screen working without
     * it.
     */
    fun setupElvoro() {
        try {
            homeActivityViewModel.elvoRoManager =
                    ElvoroManager.getInstance(application)

            val arrayList = ArrayList<String?>()
            homeActivityViewModel.addChunk(
                "ASTRO APPLICATION",
                arrayList
            )
            homeActivityViewModel.sendChunk("ASTRO APPLICATION")
        } catch (e: Exception) {

        }
    }

    /**
     * Gives the home and profile view models a fresh headset manager each, and the quick-control
     * view model its own manager, all reporting back to this activity. On first launch the full
     * module state is read from the headset. Otherwise only the UUID at index 0 is read, and
     * onGetHeadsetProfileUUID decides what happens next.
     */
    private fun initManagersAndGetData() {
        homeActivityViewModel.setCppHeadsetHomeManager(
            CPPCarboniteManager(
                Utility.activeDevice,
                this
            ), this
        )
        homeActivityViewModel.observeEvent()

        headsetProfileViewModel.setupCppHeadsetProfileManager(
            CPPCarboniteManager(
                Utility.activeDevice,
                this
            ), this
        )
        quickControlViewModel.setCppQuickControlsManager(CPPAstroManager(Utility.activeDevice, this), this)

        headsetProfileViewModel.observeEvent()
        if (preferenceProvider.isProfilesInitialLaunch)
            getHeadsetModuleInformationFromFirmware() else
            headsetProfileViewModel.getHeadsetProfileUUIDFromFirmware(0)
        headsetProfileViewModel.getHeadsetMicConnectedStatus()
        getQuickControlInformationFromFirmware()
        getDeviceInformationFromFirmware()
    }

    /**
     * Each reply arrives in one of the device-info callbacks below, which caches the value in
     * preferences.
     */
    private fun getDeviceInformationFromFirmware() {
        homeActivityViewModel.getDeviceColorFromCPPDevice()
        homeActivityViewModel.getFWVersionFromCPPDevice()
        homeActivityViewModel.getDeviceModelFromCPPDevice()
        homeActivityViewModel.getHWRevisionFromCPPDevice()
        homeActivityViewModel.getDeviceNameFromCPPDevice()
    }

    private fun getHeadsetModuleInformationFromFirmware() {
        headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware()
        headsetProfileViewModel.getHeadsetProfileUUIDFromFirmware(0)
        getHeadsetModuleDataFromFW()
    }

    /**
     * Reads the EQ, sidetone, noise gate and mix values. Their replies fill the fields that the
     * module descriptions and new profiles are built from.
     */
    private fun getHeadsetModuleDataFromFW() {
        homeActivityViewModel.getHeadsetEQBankDetails()
        homeActivityViewModel.getSideToneLevel()
        homeActivityViewModel.getHeadsetNoiseGate()
        homeActivityViewModel.getHeadsetMixBalance()
    }

    /**
     * Reads volume, battery and transmitter state, then subscribes to headset events so that later
     * changes reach the quick-control callbacks.
     */
    private fun getQuickControlInformationFromFirmware() {
        quickControlViewModel.getHeadsetVolume()
        quickControlViewModel.getBatteryInformation()
        quickControlViewModel.getTransmitterData()
        quickControlViewModel.observeHeadsetEvents(Utility.activeDevice)

    }

    /**
     * Releases the home view model's resources and stops receiving connection events while the
     * screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        homeActivityViewModel.clearResources()
        setDeviceConnectionListener(null)
        isPause = true
    }

    // List Item click listener
    override fun onItemClick(view: View, headsetProfile: HeadsetProfile, position: Int) {
        if (binding.homeScreenLayout.loadGifview.isShown)
            return
        when (view.id) {
            // Selecting a profile highlights it at once, shows the busy view and starts the
            // firmware chain by writing its UUID. A failure anywhere in the chain reverts through
            // onCommandFailed.
            R.id.profileItem -> {
                savePreviousActiveProfile()
                activeHeadsetProfile = headsetProfile
                activeHeadsetProfilePosition = position
                headsetHomeProfileAdapter.makeSingleSelection(headsetProfile)
                headsetHomeProfileAdapter.notifyDataSetChanged()

                showLoaderViewForWebService(true)
                isDataRollBacked = false
                setHeadsetModuleInformationToFirmware(
                    headsetProfile,
                    209
                )
                shareProfileSelectionAnalytics(headsetProfile.name)
            }
            // The row's action button blurs the screen first and opens the name sheet only once
            // the blur completes.
            R.id.normal_profile_action_button -> {
                BlurBehind.getInstance().execute(this, object : OnBlurCompleteListener {
                    override fun onBlurComplete() {
                        openAddNewProfileBottomSheet(headsetProfile)
                    }
                })
            }
        }
    }

    /**
     * Must run before the active fields are overwritten, so that a failed write can restore the
     * prior selection.
     */
    private fun savePreviousActiveProfile() {
        previousActiveProfilePosition = activeHeadsetProfilePosition
        previousActiveHeadsetProfile = activeHeadsetProfile
    }

    /**
     * Shows the profile name, saves its profile and EQ ids to preferences, and loads its
     * microphone and mix values into the fields. When no headset is connected, those values are
     * reset to 0 and the balance to 50.
     */
    private fun setActiveProfileToFirmware(headsetProfile: HeadsetProfile) {
        binding.homeScreenLayout.profileCollapseLayout.profileNameTextView.text =
            headsetProfile.name
        val profileID = headsetProfile.profileId
        preferenceProvider.setActiveHeadsetProfile(profileID)
        Log.d("Profile", "updating active eq position 3  ")
        preferenceProvider.setActiveHeadsetEQProfile(headsetProfile.activeEQProfileId)
        if (isHeadsetDeviceConnected()) {
            internalNoiseGateValue = headsetProfile.internalNoisegate
            internalSideToneValue = headsetProfile.internalSideTone
            boomNoiseGateValue = headsetProfile.boomNoisegate
            boomSideToneValue = headsetProfile.boomSideTone
            headsetMixValue = headsetProfile.activeMixIndex

        } else {
            internalNoiseGateValue = 0
            internalSideToneValue = 0
            boomNoiseGateValue = 0
            boomSideToneValue = 0
            headsetMixValue = 50
        }

    }


    /**
     * Clears the image margins and applies the height from getSetHeadSetImageHeight. requestLayout
     * makes the new size take effect.
     */
    private fun setHeadSetImage() {

        val layoutParmas = binding.homeScreenLayout.headsetImageView.layoutParams
        (layoutParmas as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
        binding.homeScreenLayout.headsetImageView.layoutParams = layoutParmas
        binding.homeScreenLayout.headsetImageView.layoutParams.height = getSetHeadSetImageHeight()
        binding.homeScreenLayout.headsetImageView.requestLayout()

    }


    /**
     * Opens a sheet with the profile's trimmed name filled in. Pressing Enter on the keyboard
     * saves it as a renamed copy, while the save button goes through onClick and builds a new
     * custom profile instead.
     */
    fun openAddNewProfileBottomSheet(headsetProfile: HeadsetProfile) {
        bottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_add_profiles_bottom_sheet, null, false)
        editTextAddProfile = view.findViewById(R.id.editTextAddProfile) as EditText
        editTextAddProfile.setText(headsetProfile.name!!.trim { it <= ' ' })
        Utility.setCursorAtEndEditText(editTextAddProfile)
        val saveProfilesButton = view.findViewById<Button>(R.id.saveProfilesButton)
        saveProfilesButton.setOnClickListener(this)
        setEditTextProperties(editTextAddProfile)
        setButtonProperties(saveProfilesButton)
        editTextAddProfile.requestFocus()
        Objects.requireNonNull(bottomSheetDialog.window)?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        bottomSheetDialog.setContentView(view)
        // Forces the sheet fully expanded when it appears, rather than leaving it at its peek
        // height.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        // Enter is handled on key down, and the listener returns false so the event is not
        // consumed.
        editTextAddProfile.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (TextUtils.isEmpty(editTextAddProfile.text.toString().trim { it <= ' ' })) {
                    Toast.makeText(
                        this,
                        getString(R.string.profile_name_empty_alert),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnKeyListener false
                }
                // Names are compared trimmed and case-insensitively. For example, "custom 2"
                // clashes with "Custom 2". A clash closes the sheet and shows a message without
                // saving.
                for (item in profilesList) {
                    if (item.name.equals(editTextAddProfile.text.toString().trim { it <= ' ' }, true)) {
                        isProfileNameAlreadyExisting = true
                        break
                    } else {
                        isProfileNameAlreadyExisting = false
                    }
                }
                if (isProfileNameAlreadyExisting) {
                    bottomSheetDialog.dismiss()
                    Utility.displayStockSticker(
                        this@HeadsetHomeActivity,
                        getString(R.string.profile_name_exists)
                    )
                } else {

                    shareNewProfileAnalytics(headsetProfile.name)

                    // The profile object passed in is renamed in place and then inserted.
                    headsetProfile.name = editTextAddProfile.text.toString().trim { it <= ' ' }
                    insertHeadsetProfileData(headsetProfile)
                    bottomSheetDialog.dismiss()
                }
                return@setOnKeyListener false
            }
            false
        }
        editTextAddProfile.setOnClickListener {
        }
        bottomSheetDialog.show()
    }

    /**
     * All clicks are ignored while the loading view is visible. That covers saving a profile,
     * collapsing the list and the quick-control buttons.
     */
    override fun onClick(v: View) {
        if (binding.homeScreenLayout.loadGifview.isShown)
            return
        when (v.id) {
            R.id.saveProfilesButton -> {

                if (TextUtils.isEmpty(editTextAddProfile.text.toString().trim { it <= ' ' })) {
                    Toast.makeText(
                        this,
                        getString(R.string.profile_name_empty_alert),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                for (item in profilesList) {
                    if (item.name.equals(editTextAddProfile.text.toString().trim { it <= ' ' }, true)) {
                        isProfileNameAlreadyExisting = true
                        break
                    } else {
                        isProfileNameAlreadyExisting = false
                    }
                }
                if (isProfileNameAlreadyExisting) {
                    bottomSheetDialog.dismiss()
                    Utility.displayStockSticker(this, getString(R.string.profile_name_exists))

                } else {
                    shareNewProfileAnalytics(editTextAddProfile.text.toString().trim { it <= ' ' })

                    var newProfile = getNewCustomProfileData()
                    newProfile.name = editTextAddProfile.text.toString().trim { it <= ' ' }
                    insertHeadsetProfileData(newProfile)
                    bottomSheetDialog.dismiss()
                    // A new row changes the expanded list height, so the sheet is resized.
                    setHomeRecyclerViewHeight(isProfileListCollapsed)

                }
            }

            // Toggles the list using its current visibility, keeping the arrow, height and
            // visibility consistent with initComponents.
            R.id.profileCollapseItem -> {
                if (binding.homeScreenLayout.profileRecyclerview.isShown) {
                    binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.rotation =
                        0F
                    setHomeRecyclerViewHeight(true)
                    binding.homeScreenLayout.profileRecyclerview.visibility = View.GONE
                } else {
                    binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.rotation =
                        180F
                    setHomeRecyclerViewHeight(false)
                    binding.homeScreenLayout.profileRecyclerview.visibility = View.VISIBLE
                }
            }
            // These three buttons blur the screen first; the volume and battery buttons then send
            // analytics once the blur finishes.
            R.id.btnVolume -> {
                BlurBehind.getInstance().execute(this, object: OnBlurCompleteListener{
                    override fun onBlurComplete() {
                        shareHomeVolumeQuickControlAnalytics()
                    }
                })
            }
            R.id.transmitter -> {
                BlurBehind.getInstance().execute(this, object: OnBlurCompleteListener{
                    override fun onBlurComplete() {
                    }
                })
            }
            R.id.battery -> {
                BlurBehind.getInstance().execute(this, object: OnBlurCompleteListener{
                    override fun onBlurComplete() {
                        shareHomeBatteryQuickControlAnalytics()
                    }
                })
            }

        }
    }

    /**
     * Builds a new profile from the current microphone, mix and EQ values. Its default name uses
     * the list size minus one, with 0 raised to 1. For example, 4 profiles give "Custom 3" and 1
     * profile gives "Custom 1". loggedUserId!! requires a user id to be present.
     */
    fun getNewCustomProfileData(): HeadsetProfile {
        var customProfileListSize = profilesList.size - 1
        customProfileListSize = if (customProfileListSize == 0) 1 else customProfileListSize
        val randomUUID = UUIDGenerator.getUUID()
        return HeadsetProfile(
            nextHeadsetProfileId,
            "Custom $customProfileListSize", false, false,
            0L, randomUUID, preferenceProvider.getActiveHeadsetEQProfile(),
            internalNoiseGateValue, internalSideToneValue,
            boomNoiseGateValue, boomSideToneValue, headsetMixValue, loggedUserId!!,1
        )
    }

    /**
     * A checksum that differs from the one stored for the matched UUID triggers a fresh read of
     * module data, but not on first launch. The checksum is then saved against the active profile
     * id, or id 1 when the saved id is 0. For example, 0 gives 1 and 3 stays 3.
     */
    override fun onGetHeadsetProfilesInfo(profileChecksum: Long) {
        if (!preferenceProvider.isProfilesInitialLaunch && lastChecksumCorrespondstoUUID != profileChecksum) getHeadsetModuleDataFromFW()
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", profileChecksum)
        if (activeHeadsetProfile != null) preferenceProvider.setActiveHeadsetProfile(
            activeHeadsetProfile!!.profileId
        )
        val profileIndex = preferenceProvider.getActiveHeadsetProfile()
        updateHeadsetProfileChecksumDataOnServer(
            profileChecksum,
            if (preferenceProvider.getActiveHeadsetProfile() == 0) profileIndex + 1 else profileIndex
        )
    }

    /**
     * After first launch, a UUID that matches a stored profile leads to a checksum read. An
     * unknown UUID opens the new-profile screen, or the delete screen once 10 profiles exist, to
     * adopt it. On first launch the UUID is simply saved against its index.
     */
    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) {
        this.headsetProfileUUID = headsetProfileUUID

        if (!preferenceProvider.isProfilesInitialLaunch) {
            profilesList.forEach {
                if (it.uuid != null) {
                    if (it.uuid.equals(headsetProfileUUID.uuid, true)) {
                        lastChecksumCorrespondstoUUID = it.checksum
                        headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware()
                        return
                    }
                }

            }
            val intent: Intent
            if (profilesList.size >= 10)
                intent = Intent(this, HeadsetDeleteProfileActivity::class.java)
            else
                intent = Intent(this, HeadsetNewProfileActivity::class.java)
            // First "Custom N" name not used by an existing profile
            var i = 0
            var profileName: String
            // Finds the first unused "Custom N" name, compared case-sensitively. For example, with
            // "Custom 1" and "Custom 2" stored, it picks "Custom 3".
            do {
                profileName = "Custom " + (++i)
                var isProfileNameAlreadyExist = false
                profilesList.forEach { item ->
                    if (item.name.equals(profileName))
                        isProfileNameAlreadyExist = true
                }
            } while (isProfileNameAlreadyExist)
            intent.putExtra("UUID", headsetProfileUUID.uuid)
            intent.putExtra("headset_profile_id", nextHeadsetProfileId)
            intent.putExtra("headset_profile_name", profileName)
            intent.putExtra("headset_eq_profile_count", eqProfileListCount)
            // Only one launch can happen: the screen is skipped while a request is open or once a
            // result has been received in this instance.
            if (!checkingNewProfile && !isFromNewProfile) {
                checkingNewProfile = true
                startActivityForResult(intent, 101)
            }
        } else {
            Timber.d(
                "onGetHeadsetProfileUUID index %d and uuid %s",
                headsetProfileUUID.profileIndex,
                headsetProfileUUID.uuid
            )
            updateHeadsetProfileUUIDDataOnServer(headsetProfileUUID)
        }

    }

    /**
     * The UUID write finished, so the chain moves on to writing the EQ of the active profile.
     */
    override fun onSetActiveProfileUUID() {
        Timber.d("uuid set successfully on active headset profile")
        setHeadsetModuleInformationToFirmware(activeHeadsetProfile, 103)

    }

    /**
     * Handles every server call that passes this activity as its callback. Both outcomes clear the
     * busy view and reload profiles, so the list reflects whatever was stored.
     */
    override fun <T> onNetworkSuccess(response: T) {
        if (response is String) Utility.displayStockSticker(this, response.toString())
        getHeadsetProfileList()
        showLoaderViewForWebService(false)
    }

    override fun onNetworkFailure(throwable: Throwable?) {
        showLoaderViewForWebService(false)
        if (throwable != null) Utility.displayStockSticker(
            this,
            throwable.localizedMessage
        )
        getHeadsetProfileList()

    }

    /**
     * The peek height shows about 3.82 module rows plus the profile list. For example, 200 px rows
     * and a 500 px list give 764 + 500 = 1264. When collapsed, the list part is -2, giving 762.
     */
    override fun setModuleItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight
        BottomSheetBehavior.from(binding.homeScreenLayout.configBottomSheet).peekHeight =
            (itemHeight * 3.82).toInt() + profileRecyclerViewHeight
        BottomSheetBehavior.from(binding.homeScreenLayout.configBottomSheet).peekHeight =
            (itemHeight * 3.82).toInt() + profileRecyclerViewHeight
    }

    /**
     * A new row height changes the expanded list size, so the container and sheet are resized.
     */
    override fun setProfileItemHeight(itemHeight: Int) {
        this.profileItemHeight = itemHeight
        setHomeRecyclerViewHeight(isProfileListCollapsed)
    }

    /**
     * INVISIBLE rather than GONE keeps the view in the layout. Its isShown value is what the user
     * handlers check.
     */
    fun showLoaderViewForWebService(isShow: Boolean) {
        if (isShow) binding.homeScreenLayout.loadGifview.visibility =
            View.VISIBLE else binding.homeScreenLayout.loadGifview.visibility = View.INVISIBLE
    }

    fun insertHeadsetProfileData(headsetProfile: HeadsetProfile) {
        // Logged-in users sync the new profile to the server, others only store it locally
        if (!(TextUtils.isEmpty(loggedUserId))) {
            syncHeadsetProfileDataToServer(headsetProfile)
        } else {
            headsetProfileViewModel.insertHeadsetProfileData(headsetProfile)
            headsetHomeProfileAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Online, the busy view stays up until onNetworkSuccess or onNetworkFailure reloads the list.
     * Offline, a sync error is shown and the profile is stored only locally.
     */
    fun syncHeadsetProfileDataToServer(headsetProfile: HeadsetProfile) {
        if (Utility.isInternetAvailable(this)) {
            showLoaderViewForWebService(true)
            headsetProfileViewModel.syncHeadsetProfileDataToServer(this, headsetProfile)
        } else {
            displaySyncError(this)
            headsetProfileViewModel.insertHeadsetProfileData(headsetProfile)
        }

    }

    /**
     * Without a user or without internet, profiles come straight from the database.
     */
    fun syncHeadsetProfileDataFromServer() {
        if (!(TextUtils.isEmpty(loggedUserId)) && (isConnectedToInternet())) {
            showLoaderViewForWebService(true)
            headsetProfileViewModel.syncHeadsetProfileDataFromServer(loggedUserId, this, null)
        } else {
            getHeadsetProfileList()
        }
    }

    /**
     * Online, the profile at the given position and the full list are sent to the server. Offline,
     * all adapter rows are written to the database and, if the given profile is active, its values
     * are reloaded. headsetProfile!! throws when no profile is active.
     */
    fun updateHeadsetProfileStatusDataOnServer(
        headsetProfile: HeadsetProfile?,
        headsetProfileList: List<HeadsetProfile>,
        position: Int
    ) {
        if (!(TextUtils.isEmpty(loggedUserId)) && (isConnectedToInternet())) {
            showLoaderViewForWebService(true)
            headsetProfileViewModel.updateHeadsetProfileStatusDataOnServer(
                this, headsetProfileList[position],
                headsetProfileList
            )
        } else {
            showLoaderViewForWebService(false)
            displaySyncError(this)
            headsetProfileViewModel.updateAllHeadSetProfile(headsetHomeProfileAdapter.getListItem())

            if (headsetProfile!!.isActive) {
                setActiveProfileToFirmware(headsetProfile)
            }

        }
    }

    override fun onBluetoothDisabled() {
        onDeviceDisconnected()
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        initManagersAndGetData()
    }

    /**
     * Leaves for device selection at most once per resume, and never while paused.
     */
    override fun onDeviceReconnectionFailed() {
        if (onDeviceDisconnected && !isPause) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.getProductType(),
                intent
            )
        }

    }

    override fun onDeviceDisconnected() {
        if (onDeviceDisconnected && !isPause) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.getProductType(),
                intent
            )
        }

    }

    /**
     * Both checks are needed: a known active device and a connection reported by the device
     * manager.
     */
    private fun isHeadsetDeviceConnected(): Boolean {
        return Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null
    }

    /**
     * Sends one firmware write for a command id. 209 writes the profile UUID, 103 the EQ bank,
     * 1104 sidetone and 1201 noise gate for the current step, and 143 the mix balance. Nothing is
     * sent when no headset is connected, so the chain then stops silently.
     */
    private fun setHeadsetModuleInformationToFirmware(
        headsetProfile: HeadsetProfile?,
        commandID: Int
    ) {
        if (!isHeadsetDeviceConnected()) return
        when (commandID) {
            209 -> {
                if (headsetProfile != null && headsetProfile.uuid != null) {
                    headsetProfileViewModel.setHeadsetActiveProfileUUIDToFirmware(headsetProfile.uuid!!)
                }
            }

            103 -> {
                activeHeadsetEqProfile =
                    headsetEqProfileListActivityViewModel.getEQProfile(headsetProfile!!.activeEQProfileId)
                // When the profile's EQ id has no stored row, the profile is pointed at EQ id 1
                // and that row is used. The !! throws if row 1 is missing too.
                if (activeHeadsetEqProfile == null) {
                    headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(
                        1,
                        headsetProfile.profileId
                    )
                    activeHeadsetEqProfile =
                        headsetEqProfileListActivityViewModel.getEQProfile(1)!!
                }
                // The stored eqMode is used as an ordinal into the enum values, and the five band
                // gains follow.
                homeActivityViewModel.setHeadsetEQBankDetails(
                    HeadsetEQSetting.values()[activeHeadsetEqProfile!!.eqMode],
                    activeHeadsetEqProfile!!.frequency.band1,
                    activeHeadsetEqProfile!!.frequency.band2,
                    activeHeadsetEqProfile!!.frequency.band3,
                    activeHeadsetEqProfile!!.frequency.band4,
                    activeHeadsetEqProfile!!.frequency.band5)
            }
            1104 -> {
                if (callingMicrophoneCommandType == 0) homeActivityViewModel.setHeadsetSideToneLevel(
                    0, headsetProfile!!.internalSideTone
                ) else if (callingMicrophoneCommandType == 1) homeActivityViewModel.setHeadsetSideToneLevel(
                    1,
                    headsetProfile!!.boomSideTone
                )
            }
            1201 -> {
                if (callingMicrophoneCommandType == 0) homeActivityViewModel.setHeadsetNoiseGate(
                    0, headsetProfile!!.internalNoisegate
                ) else if (callingMicrophoneCommandType == 1) homeActivityViewModel.setHeadsetNoiseGate(
                    1,
                    headsetProfile!!.boomNoisegate
                )
            }

            143 -> {
                // The balance is written only with a dongle present, after Utility converts the
                // percentage back to a device value.
                if (preferenceProvider.isDongleConnected()) homeActivityViewModel.setHeadsetMixBalance(
                    Utility.getHeadsetMixValue(headsetProfile!!.activeMixIndex)
                )
            }
        }
    }

    /**
     * Resends the given profile's UUID and marks the rollback as done, but only while a headset is
     * connected.
     */
    private fun rollbackDataToFirmware(headsetProfile: HeadsetProfile?) {
        if (!isHeadsetDeviceConnected()) return
        isDataRollBacked = true
        setHeadsetModuleInformationToFirmware(headsetProfile, 209)
    }

    /**
     * The checksum goes to the server with the user id when possible, and otherwise only to the
     * database.
     */
    private fun updateHeadsetProfileChecksumDataOnServer(checkSum: Long, profileID: Int) {
        if (!(TextUtils.isEmpty(loggedUserId)) && (isConnectedToInternet())) {
            showLoaderViewForWebService(true)
            val headsetProfileChecksumRequestModel = HeadsetProfileChecksumRequestModel()
            headsetProfileChecksumRequestModel.checksum = checkSum
            headsetProfileChecksumRequestModel.profileId = profileID
            headsetProfileChecksumRequestModel.userId = preferenceProvider.getUserId()
            headsetProfileViewModel.updateHeadsetProfileChecksumDataOnServer(
                this,
                headsetProfileChecksumRequestModel
            )
        } else {
            displaySyncError(this)
            headsetProfileViewModel.updateHeadSetProfileCheckSumToDatabase(
                checkSum,
                profileID
            )
        }
    }

    private fun updateHeadsetProfileUUIDDataOnServer(headsetProfileUUID: HeadsetProfileUUID?) {
        if (!(TextUtils.isEmpty(loggedUserId)) && (isConnectedToInternet())) {
            // Records in preferences that the UUID from the firmware is being synced.
            preferenceProvider.setUUIDSyncWithFromFirmware(true)
            showLoaderViewForWebService(true)
            val headsetProfileUUIDRequestModel = HeadsetProfileUUIDRequestModel()
            headsetProfileUUIDRequestModel.uuid = headsetProfileUUID!!.uuid
            // Profile ids are one-based while firmware indexes are zero-based. For example, index
            // 0 is stored as profile 1.
            headsetProfileUUIDRequestModel.profileId = headsetProfileUUID.profileIndex + 1
            headsetProfileUUIDRequestModel.userId = preferenceProvider.getUserId()
            headsetProfileViewModel.updateHeadsetProfileUUIDDataOnServer(
                this,
                headsetProfileUUIDRequestModel
            )
        } else {
            displaySyncError(this)
            headsetProfileViewModel.updateHeadsetProfileUUIDToDatabase(
                headsetProfileUUID!!.profileIndex + 1,
                headsetProfileUUID.uuid
            )
        }

    }

    private fun shareNewProfileAnalytics(headsetProfileName: String?) {
        val bundle = Bundle()
        bundle.putString("profile_save", headsetProfileName)
        shareDataForAnalytics("profile", bundle)
    }

    private fun shareProfileSelectionAnalytics(headsetProfileName: String?) {
        val bundle = Bundle()
        bundle.putString("profile_select", headsetProfileName)
        shareDataForAnalytics("profile", bundle)
    }

    /**
     * When a rating is given, the same key is rewritten with the rating number, so the bundle
     * carries the rating rather than the yes or no value.
     */
    private fun shareSubmitFeedbackAnalytics(value: String, rating: Int) {
        val bundle = Bundle()
        bundle.putString("submit_feedback", value)
        if (rating != -1)
            bundle.putString("submit_feedback", rating.toString())
        shareDataForAnalytics("feedback", bundle)
    }

    private fun shareBatterySegmentAnalytics(batteryLevel: Int) {
        val bundle = Bundle()
        bundle.putString("battery_level", batteryLevel.toString())
        shareDataForAnalytics("battery", bundle)
    }

    /**
     * The battery button reports the device name from ConfigurationUtility, while the volume
     * button reports the last raw headset volume.
     */
    private fun shareHomeBatteryQuickControlAnalytics() {
        val bundle = Bundle()
        bundle.putString(
            "home_battery",
            ConfigurationUtility.getDeviceName(preferenceProvider)
        )
        shareDataForAnalytics("settings", bundle)
    }

    private fun shareHomeVolumeQuickControlAnalytics() {
        val bundle = Bundle()
        bundle.putString("home_volume", headsetVolume.toString())
        shareDataForAnalytics("settings", bundle)
    }

    /**
     * Request 101 is the new-profile screen started from onGetHeadsetProfileUUID. Its result
     * clears the pending flag, blocks further launches, and stores the returned profile together
     * with the headset UUID.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /* 101 -> For new profile */
        if (requestCode == 101) {
            checkingNewProfile = false
            isFromNewProfile = true
            data?.let {
                val headsetProfile = data.getParcelableExtra<HeadsetProfile>(
                    "new_headset_profile"
                )
                headsetProfile?.let {
                    insertHeadsetProfileData(headsetProfile)
                    setHomeRecyclerViewHeight(isProfileListCollapsed)
                    Timber.d("onGetHeadsetProfileUUID index %d and uuid %s", headsetProfileUUID!!.profileIndex, headsetProfileUUID!!.uuid)
                    updateHeadsetProfileUUIDDataOnServer(headsetProfileUUID)
                }
            }
        }
    }


    //Cpp communication method

    override fun onGetDeviceName(name: String) {
        // Replies to getDeviceInformationFromFirmware. The name, color, firmware, model and
        // hardware values are cached in preferences, and getFirmwareDataFromService reads them
        // when checking for updates.
        Log.d(TAG, "onGetDeviceName: $name")
        ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, name)
        setToolbarTitle(preferenceProvider.getPrefHeadsetName())
    }

    override fun onSetDeviceName() {
    }

    override fun onGetDeviceDefaultName(defaultName: String) {
    }

    override fun onGetDeviceColor(colorCode: Int) {
        Log.d(TAG, "onGetDeviceColor: $colorCode")
        preferenceProvider.setPrefHeadsetColor(colorCode)
    }

    override fun onGetFirmwareVersion(firmwareVersion: String) {
        Log.d(TAG, "onGetFirmwareVersion: $firmwareVersion")
        preferenceProvider.setCurrentHeadsetFirmwareVersion(firmwareVersion)
    }

    override fun onGetDeviceModel(deviceModel: String) {
        preferenceProvider.setCurrentHeadsetDeviceModel(deviceModel)
        Log.d(TAG, "onGetDeviceModel : $deviceModel")
    }

    override fun onGetDeviceType(deviceType: DeviceType) {
    }

    override fun onGetHardwareRevision(hardwareRevision: String) {
        Log.d(TAG, "onGetHardwareRevision : $hardwareRevision")
        preferenceProvider.setCurrentHeadsetHardwareRevision(hardwareRevision)
    }

    override fun onGetSerialNumber(serialNumber: String) {
    }

    /**
     * Slot order is fixed: 0 transmitter, 1 volume, 2 battery. The setter methods above replace
     * items by these indexes.
     */
    private fun setupQuickControl() {
        quickControlList = ArrayList<QuickControlModel>()
        quickControlList?.add(
            QuickControlModel(
                3,
                R.drawable.ic_pc_mode,
                false
            )
        )
        quickControlList?.add(
            QuickControlModel(
                2,
                R.drawable.volume_mute
            )
        )
        quickControlList?.add(
            QuickControlModel(
                1,
                R.drawable.battery_empty
            )
        )

        quickControlList?.let { quickControlAdapter = QuickControlAdapter(it, this) }
        // The third argument reverses the layout, so slot 0 is drawn at the far end of the row.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        binding.homeScreenLayout.quickControlRecyclerview.layoutManager = layoutManager
        binding.homeScreenLayout.quickControlRecyclerview.adapter = quickControlAdapter

    }

    override fun onQuickControlItemClick(view: View, quickControlId: Int) {
        // A tap on a quick-control item only shows its id in a toast.
        Toast.makeText(this, "quick control clicked $quickControlId", Toast.LENGTH_LONG).show()
    }

    /**
     * The remaining overrides are required by the listener interfaces and do nothing on this
     * screen.
     */
    override fun onGetMixAmpProBrightness(brightness: Int) {
    }

    override fun onSetMixAmpProBrightness() {
    }

    override fun onResetDeviceFinish() {
    }

    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {
    }

    override fun onSetSleepMode() {
    }

    override fun resetHeadsetActiveProfileSettings() {
    }

    override fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>) {
    }

    override fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>) {
    }


    override fun onGetElvoroSubmoduleInfo(modules: ArrayList<ElvoroSubmodule>) {
    }

    override fun onGetElvoroChunks(chunk: ByteArray) {
    }

    override fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse) {
    }

    override fun onJustWriteHeadsetDFUFile(currentModule: Int) {
    }

    override fun onInstallHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {
    }

    override fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU) {
    }

    override fun onVerifyHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {
    }

    override fun onVerifyHeadsetDFUEvent(verifyStatus: Int) {
    }

    override fun onConfirmHeadsetDFU() {

    }

    override fun onAbortHeadsetDFU() {
    }

    override fun onGetEQProfile(eqInfo: EQProfile) {
    }


}
