/*
 * Shows a two-page microphone screen (internal mic on page 0, boom mic on page 1) and keeps the
 * headset's sidetone and noise gate values for both mics in step with the device and the user's
 * headset profile. onCreate builds the view models, the pager and the custom tab views before
 * anything reads the tab labels. onResume registers the activity as the connection listener, and
 * onPause removes it again. Once a device is available, initManagersAndGetData gives carbonite
 * managers to both view models, and device answers arrive through the onGet and onSet callbacks,
 * which update the four cached values, the fragments and the tab state. Each update is sent to the
 * server when a user id is stored and the network is up, and is saved locally otherwise; while a
 * server call runs, the load view blocks back navigation.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMicrophoneRequestModel
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.views.fragments.BoomMicMicrophoneFragment
import com.peltedex.scorpius.common.ui.views.fragments.InternalProfileMicrophoneFragment
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.ActivityMicroPhoneBinding
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetMicrophoneViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetProfileViewModel
import com.peltedex.scorpius.views.adapters.MicroPhoneViewPagerAdapter
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.volume.VolumeInfo
import java.util.Objects
import timber.log.Timber

/**
 * Acts as the device connection listener, the network result callback and the carbonite manager
 * listener at once, so connection events, server replies and headset command results all land in
 * this one class.
 */
class MicrophoneActivity : ToolBarBaseActivity(), DeviceConnectionListener, NetworkResponseCallback, CPPCarboniteManagerListener {

    private val TAG = "MicrophoneActivity"
    private lateinit var binding: ActivityMicroPhoneBinding
    private var headsetMicrophoneViewModel: HeadsetMicrophoneViewModel? = null
    private var headsetProfileViewModel: HeadsetProfileViewModel? = null
    private var internalProfileMicrophoneFragment: InternalProfileMicrophoneFragment? = null
    private var boomMicMicrophoneFragment: BoomMicMicrophoneFragment? = null
    private var microPhoneViewPagerAdapter: MicroPhoneViewPagerAdapter? = null
    private var loggedUserId: String? = null
    /**
     * Lets a disconnect or failed reconnection open the device selection screen only once.
     * onResume sets it back to true, and the first disconnect event then sets it to false.
     */
    private var onDeviceDisconnected = true
    /**
     * Set only from the mic status list. It decides which tab is labelled active and which page
     * checkBoomProfileConnected moves to. It is still false when the tab views are first built in
     * onCreate.
     */
    private var isBoomMicConnected = false
    /**
     * These four fields cache the last known values per mic. Every profile update sends all four
     * together, so a value that was never received or set goes out as 0.
     */
    private var boomNoiseGate: Int = 0
    private var internalNoiseGate: Int = 0
    private var boomSidetone: Int = 0
    private var internalSidetone: Int = 0
    private lateinit var tabIconTextView_1: TextView
    private lateinit var tabIconTextView_0: TextView
    /**
     * True after a page change reported by the pager. The next checkBoomProfileConnected then only
     * restyles the labels for the current page and does not move the pager, which leaves a user's
     * choice of page alone.
     */
    private var onTabSelected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_phone)

        // The view models must exist before initViews and before any device callback, because
        // later calls reach them through !! on these fields.
        initViewModel()

        initViews()

        // Must run after initViews: it throws if either tab is missing and needs the custom tab
        // views. It also assigns the lateinit label fields that the page listener below uses. At
        // this point isBoomMicConnected is false, so the pager settles on page 0.
        checkBoomProfileConnected()

        configureToolbar()

        loggedUserId = preferenceProvider.userId

        binding.microPhoneViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels:
                Int) {
            }

            override fun onPageSelected(position: Int) {
                Log.d(TAG, "onPageSelected: $position")
                // A programmatic setCurrentItem to a different page also lands here;
                // checkBoomProfileConnected clears the flag again right after its own change.
                onTabSelected = true
                // Page 1 is the boom mic page and any other position is the internal mic page. The
                // selected label is styled and the other one gets the unselected color.
                if (position == 1) {
                    setTextViewProperties(tabIconTextView_1)
                    tabIconTextView_0.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
                } else {
                    setTextViewProperties(tabIconTextView_0)
                    tabIconTextView_1.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    private fun initViews() {

        val loadView = binding.loadView
        setGIFImageViewProperties(loadView)
        setUpViewPager()
        val microPhoneTabLayout = binding.microPhoneTabLayout
        microPhoneTabLayout.setupWithViewPager(binding.microPhoneViewPager)
        // Has to follow setupWithViewPager, because the tabs it decorates are only created from
        // the adapter's pages by that call.
        addCustomTabLayout()

    }

    private fun initViewModel() {

        headsetMicrophoneViewModel = ViewModelProvider(this)
            .get(HeadsetMicrophoneViewModel::class.java)
        headsetProfileViewModel = ViewModelProvider(this)
            .get(HeadsetProfileViewModel::class.java)
        headsetProfileViewModel!!.init()
    }


    /**
     * The order of addFragment calls fixes the page indices that the rest of the class relies on:
     * internal mic is 0 and boom mic is 1.
     */
    private fun setUpViewPager() {
        microPhoneViewPagerAdapter = MicroPhoneViewPagerAdapter(this, supportFragmentManager)
        internalProfileMicrophoneFragment = InternalProfileMicrophoneFragment()
        microPhoneViewPagerAdapter!!.addFragment(internalProfileMicrophoneFragment, getString(R.string.internal_mic))
        boomMicMicrophoneFragment = BoomMicMicrophoneFragment()
        microPhoneViewPagerAdapter!!.addFragment(boomMicMicrophoneFragment, getString(R.string.boom_mic))
        binding.microPhoneViewPager.adapter = microPhoneViewPagerAdapter
    }

    private fun addCustomTabLayout() {

        for (i in 0 until binding.microPhoneTabLayout.tabCount) {
            // The custom view comes from the adapter with the current boom state. When this runs
            // from onCreate, that state is still false.
            binding.microPhoneTabLayout.getTabAt(i)?.customView =
                microPhoneViewPagerAdapter!!.getTabView(i, isBoomMicConnected)
        }
    }

    private fun configureToolbar() {
        initToolbar()
        setToolbarTitle(getString(R.string.microphone))
        backButton.setOnClickListener {
            // Same rule as onBackPressed: navigation is ignored while the load view is shown,
            // which is while a server update is in progress.
            if (!binding.loadView.isShown)
                super.onBackPressed()
        }
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()

        setDeviceConnectionListener(this)

        // Re-arms the one-time navigation to the device selection screen for this visible period.
        onDeviceDisconnected = true

        val microPhoneTabLayout = binding.microPhoneTabLayout
        setTabLayoutProperties(microPhoneTabLayout)
    }

    private fun checkBoomProfileConnected() {

        // requireNonNull throws if the tab layout has fewer tabs than expected, so this relies on
        // setupWithViewPager having created both tabs.
        val tab =
            Objects.requireNonNull(binding.microPhoneTabLayout.getTabAt(1))
        if (tab != null) {
            tabIconTextView_1 = tab.customView!!.findViewById(R.id.tabIconTextView)
        }
        val tab10 =
            Objects.requireNonNull(binding.microPhoneTabLayout.getTabAt(0))
        if (tab10 != null) {
            tabIconTextView_0 = tab10.customView!!.findViewById(R.id.tabIconTextView)
        }

        // Example: the user swipes to page 1 and then a mic status arrives. The flag is true, so
        // only the styling follows page 1; the active or inactive text and the page are left as
        // they are, and the flag is cleared.
        if (onTabSelected) {
            if (binding.microPhoneViewPager.currentItem == 1) {
                setTextViewProperties(tabIconTextView_1)
                tabIconTextView_0.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
            } else {
                setTextViewProperties(tabIconTextView_0)
                tabIconTextView_1.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
            }
            onTabSelected = false
        } else {
            // Switch to the tab of the microphone that is currently active
            if (isBoomMicConnected) {
                binding.microPhoneViewPager.setSwipeable(true)
                tabIconTextView_1.text = getString(R.string.active)
                tabIconTextView_0.text = getString(R.string.inactive)
                // Moving from page 0 fires onPageSelected, which styles tab 1 itself. Here only
                // the old tab is dimmed and the flag is cleared again.
                if (binding.microPhoneViewPager.currentItem == 0) {
                    binding.microPhoneViewPager.currentItem = 1
                    onTabSelected = false
                    tabIconTextView_0.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
                } else {
                    // The pager is already on page 1. ViewPager fires onPageSelected only when the
                    // item changes, so the selected styling has to be applied here directly.
                    binding.microPhoneViewPager.currentItem = 1
                    setTextViewProperties(tabIconTextView_1)
                    tabIconTextView_0.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
                }

            } else {
                Log.d(TAG, "position :" + binding.microPhoneViewPager.currentItem)
                binding.microPhoneViewPager.setSwipeable(true)
                tabIconTextView_1.text = getString(R.string.inactive)
                tabIconTextView_0.text = getString(R.string.active)
                // This mirrors the boom case for the internal mic: when coming from page 1, the
                // page change listener does the styling, and otherwise it is done here.
                if (binding.microPhoneViewPager.currentItem == 1) {
                    binding.microPhoneViewPager.currentItem = 0
                    onTabSelected = false
                    tabIconTextView_1.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
                } else {
                    binding.microPhoneViewPager.currentItem = 0
                    setTextViewProperties(tabIconTextView_0)
                    tabIconTextView_1.setTextColor(resources.getColor(R.color.color_unselected_tab_text))
                }
            }
        }
    }

    /**
     * Profile 1 means the boom mic and any other value means the internal mic. For example, (0, 3)
     * stores internalNoiseGate = 3 and sends 3 for profile 0. The cached value is what a later
     * profile update sends.
     */
    fun setNoisegateProfile(profile: Int, noisegate: Int) {
        val bundle = Bundle()
        if (profile == 1) {
            boomNoiseGate = noisegate
            headsetMicrophoneViewModel!!.setHeadsetNoiseGate(profile, noisegate)
            bundle.putString("microphone_boom_profile", getNoiseGateValue(noisegate))
        } else {
            internalNoiseGate = noisegate
            headsetMicrophoneViewModel!!.setHeadsetNoiseGate(profile, noisegate)
            bundle.putString("microphone_internal_profile", getNoiseGateValue(noisegate))
        }
        // Analytics gets the value from getNoiseGateValue and not the raw int, under a key that
        // names the mic.
        shareDataForAnalytics("microphones", bundle)
    }

    /**
     * Uses the same profile rule as setNoisegateProfile: 1 is the boom mic and anything else is
     * the internal mic. The analytics value here is the plain number as a string, under the same
     * keys that noise gate uses.
     */
    fun setSidetoneLevel(profile: Int, sidetoneLevel: Int) {
        val bundle = Bundle()
        if (profile == 1) {
            boomSidetone = sidetoneLevel
            headsetMicrophoneViewModel!!.setSideToneLevel(profile, sidetoneLevel)
            bundle.putString("microphone_boom_profile", sidetoneLevel.toString())
        } else {
            internalSidetone = sidetoneLevel
            headsetMicrophoneViewModel!!.setSideToneLevel(profile, sidetoneLevel)
            bundle.putString("microphone_internal_profile", sidetoneLevel.toString())
        }
        shareDataForAnalytics("microphones", bundle)
    }

    override fun onBluetoothEnabled() {
        // Managers are built right away only when both an active device and a connected device are
        // known. Otherwise restoreConnection runs, and a successful restore comes back through
        // onDeviceConnectionRestored.
        if (Utility.activeDevice != null
            && Utility.getConnectedDevice(deviceManager) != null
        ) {
            initManagersAndGetData()
        } else {
            restoreConnection(this)
        }
    }

    fun updateHeadSetProfileMicrophoneDetails() {
        // ViewModelProvider returns the cached instance for this activity, so this is the same
        // view model as the field, and init is called on it again.
        val headsetProfileViewModel: HeadsetProfileViewModel = ViewModelProvider(this)
            .get(HeadsetProfileViewModel::class.java)
        headsetProfileViewModel.init()

        // The request always carries all four cached values, so each sync writes both mics'
        // sidetone and noise gate together.
        val request = HeadsetProfileMicrophoneRequestModel()
        request.profileId = preferenceProvider.activeHeadsetProfile
        request.internalNoisegate = internalNoiseGate
        request.internalSideTone = internalSidetone
        request.boomNoisegate = boomNoiseGate
        request.boomSideTone = boomSidetone
        request.userId = loggedUserId

        // Sync to the server when signed in and online, otherwise store locally
        if (!TextUtils.isEmpty(loggedUserId) && isConnectedToInternet()) {
            // The load view stays visible until onNetworkSuccess or onNetworkFailure hides it, and
            // back navigation is blocked until then.
            binding.loadView.visibility = View.VISIBLE
            headsetProfileViewModel.updateHeadsetProfileMicrophoneDataOnServer(
                this,
                request,
            )
        } else {
            displaySyncError(this)
            // The offline path stores the same four values under the active profile id and does
            // not include the user id.
            headsetProfileViewModel.updateHeadSetProfileMicrophoneDetails(
                preferenceProvider.activeHeadsetProfile,
                internalNoiseGate,
                internalSidetone,
                boomNoiseGate,
                boomSidetone
            )
        }
    }

    fun initManagersAndGetData() {
        // Each view model gets its own CPPCarboniteManager for the same active device, and both
        // report back to this activity as listener.
        headsetMicrophoneViewModel!!.setupCPPMicrophoneManager(
            CPPCarboniteManager(Utility.activeDevice, this),
            this
        )
        headsetProfileViewModel!!.setupCppHeadsetProfileManager(
            CPPCarboniteManager(Utility.activeDevice, this),
            this
        )
        // The values of these three reads are not used here. This class changes its state only in
        // the onGet callbacks that handle sidetone, noise gate and mic status lists.
        headsetMicrophoneViewModel!!.observeEvent()
        headsetMicrophoneViewModel!!.sideToneLevel
        headsetMicrophoneViewModel!!.headsetNoiseGate
        headsetMicrophoneViewModel!!.headsetMicConnectedStatus
    }

    /**
     * Completes the path begun by restoreConnection in onBluetoothEnabled.
     */
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        initManagersAndGetData()
    }

    override fun onDeviceReconnectionFailed() {
        // Taken at most once per resume because the flag is cleared here. The extra tells the
        // device selection screen that it was opened because of a lost device.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.productType,
                intent
            )

        }
    }

    /**
     * Bluetooth being turned off comes here as well, through onBluetoothDisabled, so it leads to
     * the same one-time navigation.
     */
    override fun onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.productType,
                intent
            )
        }
    }

    /**
     * After the headset confirms a sidetone change, the profile info is read from the firmware,
     * whose checksum comes back in onGetHeadsetProfilesInfo, and the cached values are synced.
     */
    override fun onSetSideToneLevel() {
        headsetProfileViewModel!!.headsetProfilesInfoFromFirmware
        updateHeadSetProfileMicrophoneDetails()
    }

    override fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>) {

        val minValue = 0
        val maxValue = 0
        // Entry 0 is the internal mic and entry 1 is the boom mic. An empty list changes nothing.
        // Every non-empty answer triggers a profile sync and then pushes the new values into
        // whichever fragments exist.
        if (sideToneList.isNotEmpty()) {
            internalSidetone = if(sideToneList[0] != null) sideToneList[0].value else minValue
            boomSidetone = if(sideToneList[1] != null) sideToneList[1].value else maxValue
            updateHeadSetProfileMicrophoneDetails()
            if (internalProfileMicrophoneFragment != null) {
                internalProfileMicrophoneFragment!!.setUpdatedVolume(internalSidetone)
            }
            if (boomMicMicrophoneFragment != null) {
                boomMicMicrophoneFragment!!.setUpdatedVolume(boomSidetone)
            }
        }
    }

    /**
     * Entry 0 is the internal mic and entry 1 is the boom mic. For example, [5] gives
     * internalNoiseGate = 5 and boomNoiseGate = 0, because a missing second entry falls back to 0.
     * An empty list changes nothing.
     */
    override fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>) {

        val minValue = 0
        val maxValue = 0
        if (noisegateList.isNotEmpty()) {
            internalNoiseGate = if(noisegateList[0] != null) noisegateList[0].value else minValue
            boomNoiseGate = if(noisegateList.size > 1 && noisegateList[1] != null) noisegateList[1].value else maxValue
            updateHeadSetProfileMicrophoneDetails()
            if (internalProfileMicrophoneFragment != null) {
                internalProfileMicrophoneFragment!!.setUpdatedNoiseGate(internalNoiseGate)
            }
            if (boomMicMicrophoneFragment != null) {
                boomMicMicrophoneFragment!!.setUpdatedNoiseGate(boomNoiseGate)
            }
        }
    }

    /**
     * Follows the same path as onSetSideToneLevel: firmware profile info is requested, then all
     * four cached values are synced.
     */
    override fun onSetHeadsetNoiseGate() {
        headsetProfileViewModel!!.headsetProfilesInfoFromFirmware
        updateHeadSetProfileMicrophoneDetails()
    }

    override fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) {
        if (statusList.isNotEmpty()) {
            // The boom mic counts as connected only when a second entry exists and its value is
            // exactly 1. For example, [x, 1] gives true, while [x] and [x, 0] give false. The tabs
            // are then updated to match.
            isBoomMicConnected = (statusList.size > 1 && (statusList[1] != null)
                    && statusList[1].value == 1)
            checkBoomProfileConnected()
        }
    }

    /**
     * observing data/error/exception received in response from network call
     */
    override fun <T> onNetworkSuccess(response: T) {
        // Only a String response is shown to the user. Any other result type just ends the loading
        // state.
        if (response is String) {
            Utility.displayStockSticker(this, response.toString())
        }
        binding.loadView.visibility = View.GONE
    }

    override fun onNetworkFailure(throwable: Throwable?) {
        // A null throwable still hides the load view, just without a message.
        if (throwable != null) {
            Utility.displayStockSticker(this, throwable.localizedMessage)
        }
        binding.loadView.visibility = View.GONE
    }

    /**
     * Navigates to the previous activity unless a request is still loading
     *
     */
    override fun onBackPressed() {
        if (!binding.loadView.isShown) super.onBackPressed()
    }

    override fun onBluetoothDisabled() {
        onDeviceDisconnected()
    }

    override fun onPause() {
        super.onPause()
        setDeviceConnectionListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // initViewModel always runs in onCreate, so the view model is set by the time this is
        // reached.
        headsetMicrophoneViewModel!!.unsubscribeObserver()
    }

    /**
     * The checksum reported by the firmware is synced under the active profile id.
     */
    override fun onGetHeadsetProfilesInfo(headsetProfileChecksum: Long) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", headsetProfileChecksum)

        // Profile 0 is sent as profile 1
        val profileId = preferenceProvider.activeHeadsetProfile
        // Worked example: an active profile of 0 is sent as 1, 1 stays 1 and 2 stays 2, so
        // profiles 0 and 1 share id 1 here.
        updateHeadsetProfileChecksumDataOnServer(
            headsetProfileChecksum,
            if (preferenceProvider.activeHeadsetProfile == 0) profileId + 1
            else profileId
        )
    }

    /**
     * Follows the same rule as the microphone details: a server request when a user id is stored
     * and the network is up, and otherwise a local database write after showing the sync error.
     */
    fun updateHeadsetProfileChecksumDataOnServer(checksum: Long, profileId : Int) {
        // Sync to the server when signed in and online, otherwise store locally
        if (!TextUtils.isEmpty(preferenceProvider.userId) && isConnectedToInternet()) {

            val request = HeadsetProfileChecksumRequestModel()
            request.checksum = checksum
            request.profileId = profileId
            request.userId = preferenceProvider.userId
            // Unlike the microphone update, this path does not show the load view, so back
            // navigation stays possible while this request runs.
            headsetProfileViewModel!!.updateHeadsetProfileChecksumDataOnServer(this, request)
        } else {
            displaySyncError(this)
            headsetProfileViewModel!!.updateHeadSetProfileCheckSumToDatabase(
                checksum,
                profileId
            )
        }
    }

    /**
     * The listener callbacks from here down are left empty because this screen acts only on the
     * microphone-related ones above.
     */
    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
    override fun onCommandFailed(commandId: Int) {}
    override fun onSetSleepMode() {}
    override fun onSetPreemptOnboardSwitching() {}
    override fun onSetHeadsetVolumeLevel() {}
    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, isFromNotification: Boolean) {}
    override fun onSetHeadsetToneEnabledState() {}
    override fun onGetHeadsetToneEnabledState(toneState: Int) {}
    override fun onSetHeadsetVolumeMuteStatus() {}
    override fun onSetHeadsetSideToneLevel() {}
    override fun onSetHeadsetMixBalance() {}
    override fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU) {}
    override fun onAbortHeadsetDFU() {}
    override fun onInstallHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {}
    override fun onVerifyHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {}
    override fun onJustWriteHeadsetDFUFile(currentModule: Int) {}
    override fun onConfirmHeadsetDFU() {}
    override fun onSetHeadsetEQBankDetails() {}
    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) {}
    override fun onSetDeviceName() {}
    override fun onGetElvoroChunks(chunk: ByteArray) {}
    override fun onGetElvoroSubmoduleInfo(modules: java.util.ArrayList<ElvoroSubmodule>) {}
    override fun onGetSleepTimer(result: Int?) {}
    override fun onSetQuickControlTransmitterData() {}
    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {}
    override fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse) {}
    override fun onVerifyHeadsetDFUEvent(verifyStatus: Int) {}
    override fun onGetFirmwareVersion(firmwareVersion: String) {}
    override fun onGetDeviceName(deviceName: String) {}
    override fun onGetBatteryInfo(batteryLevel: Int) {}
    override fun onGetDeviceModel(deviceModel: String) {}
    override fun onGetSerialNumber(serialNumber: String) {}
    override fun onGetHardwareRevision(hardwareRevision: String) {}
    override fun onGetDeviceColor(colorCode: Int) {}
    override fun onGetDeviceDefaultName(defaultName: String) {}
    override fun onSetMixAmpProBrightness() {}
    override fun onGetMixAmpProBrightness(brightness: Int) {}
    override fun onResetDeviceFinish() {}
    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) {}
    override fun onGetEQProfile(eqInfo: EQProfile) {}
    override fun onSetActiveProfileUUID() {}
    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {}
    /**
     * Noise gate and sidetone lists are handled in onGetHeadsetNoiseGate and onGetSideToneValue,
     * not by these two callbacks.
     */
    override fun onGetNoiseGateLevel(noiseGateInfoList: List<HeadsetMicrophoneInfo>) {}
    override fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>) {}
    override fun onSetActiveMixLevel() {}
    override fun resetHeadsetActiveProfileSettings() {}
    override fun onGetActiveMixLevel(status: Int?) {}
    override fun onGetDeviceType(deviceType: DeviceType) {}
}
