/*
 * Builds a new headset profile from the connected headset's current settings and returns it to the
 * screen that opened this one. Once Bluetooth is confirmed, initManagersAndGetData gives each of
 * two view models its own CPPCarboniteManager and asks for the EQ bank. Each handled callback
 * stores its values, appends one summary row to profile1ModuleInfoList, and usually issues the
 * next request. The rows come in the order equalizer, microphone, mixer, and setListData builds
 * the HeadsetProfile when the mix level arrives. Observed view-model data keeps a local copy of
 * the saved EQ profiles and the next free id, and the EQ step uses both to match, name or save a
 * custom curve.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetNewProfileViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HomeActivityViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.NewProfileAdapter
import com.peltedex.scorpius.model.ProfileExpandableChildModel
import com.peltedex.scorpius.model.ProfileExpandableParentModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroSubmodule
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.volume.VolumeInfo
import timber.log.Timber

/**
 * Acts as the listener for connection events and device callbacks, so every interface method is
 * overridden. Many of them do nothing because this screen only reads EQ, microphone and mix
 * values.
 */
class HeadsetNewProfileActivity : ToolBarBaseActivity(),
    View.OnClickListener, DeviceConnectionListener, CPPCarboniteManagerListener {
    private val TAG = HeadsetNewProfileActivity::class.java.simpleName
    /**
     * Stays null until the first setListData call. onClick returns early while it is null, so
     * saving does nothing before the read chain has finished.
     */
    private var headsetProfile1: HeadsetProfile? = null
    private lateinit var saveButton: Button
    private lateinit var profileRecyclerView: RecyclerView
    private lateinit var profileAdapter: NewProfileAdapter
    private lateinit var headsetNewProfileViewModel: HeadsetNewProfileViewModel
    private lateinit var homeActivityViewModel: HomeActivityViewModel
    private var profile1: ProfileExpandableParentModel? = null
    private var profile1ModuleInfoList: MutableList<ProfileExpandableChildModel>? = null
    /**
     * Keeps its previous value when onGetMicConnectedStatus receives an empty list.
     */
    private var isBoomMicConnected = false
    private var userId: String? = null
    private var UUID: String? = ""
    private var profile1Name: String? = ""
    private var profile1Id = 0
    /**
     * Starts as the count passed in by the caller. Once the observed list arrives, the list size
     * replaces it. A value of 10 or more sends an unmatched custom curve to the delete screen.
     */
    private var eqProfileListCount = 0
    /**
     * Set in onActivityResult, which runs before onResume. The next initManagersAndGetData sees it
     * and keeps the rows it already has instead of requesting the EQ bank again.
     */
    private var isFromDeleteEQProfile = false
    /**
     * True means no navigation to device selection has happened since the last onResume. It makes
     * disconnect handling run at most once per resume.
     */
    private var onDeviceDisconnected = true
    private var headsetEqProfileList: MutableList<HeadsetEQProfile>? = null
    /**
     * Holds the database max id + 1 from the observer. getEQProfileNameIfExist or getEQModeName
     * can overwrite it with a matched id or a preset ordinal, so its meaning depends on which
     * callback ran last.
     */
    private var nextEQProfileId = 1
    /**
     * Non-null only when saveHeadsetEQProfile ran in the current chain. onGetHeadsetEQBankDetails
     * resets it, so an id from an earlier chain is never reused.
     */
    private var savedEQProfileId: Int? = null
    private var internalNoiseGateValue = 0
    private var boomNoiseGateValue = 0
    private var internalSideToneValue = 0
    private var boomSideToneValue = 0
    /**
     * The default of 50 stays in use when the device reports a null mix level.
     */
    private var headsetMixValue = 50
    private var headsetEQInfo: HeadsetEQInfo? = null
    /**
     * The same list object is given to the adapter. After setListData it holds exactly one parent.
     */
    private val parentModelList: MutableList<ProfileExpandableParentModel> = ArrayList()

    /**
     * Reads the caller's extras. Missing extras leave UUID and profile1Name null and the id and
     * count at 0. A null UUID or name makes setListData throw at its !! checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_headset_profile)
        userId = preferenceProvider.userId
        if (intent != null) {
            UUID = intent.getStringExtra("UUID")
            profile1Name = intent.getStringExtra("headset_profile_name")
            profile1Id = intent.getIntExtra("headset_profile_id", 0)
            eqProfileListCount =
                intent.getIntExtra("headset_eq_profile_count", 0)
        }
        // The order matters here. initAdapters needs the RecyclerView found in initComponent, and
        // setUpObserver needs the view model created in setupViewModel.
        initComponent()
        initAdapters()
        setupViewModel()
        setUpObserver()
    }

    /**
     * Registers two observers scoped to this activity's lifecycle. Their values must arrive before
     * the EQ callback for matching, naming and ids to be current.
     */
    private fun setUpObserver() {
        headsetNewProfileViewModel.getAllEQProfileData().let { allEQProfileList ->
            if (!allEQProfileList!!.hasActiveObservers()) {
                headsetNewProfileViewModel.getAllEQProfileData().observe(this,
                    { list ->
                        headsetEqProfileList!!.clear()
                        headsetEqProfileList!!.addAll(list!!)
                        eqProfileListCount = headsetEqProfileList!!.size
                    })
            }
        }
        headsetNewProfileViewModel.getMaxEQProfileID().let { maxEQProfileID ->
            maxEQProfileID.observe(this, { maxId ->
                maxId?.let {
                    // If the largest stored id is 7, the next profile gets 8. A null max leaves
                    // the current value, which is 1 at start.
                    nextEQProfileId = it + 1
                }
            })
        }
    }

    private fun setupViewModel() {
        headsetNewProfileViewModel = ViewModelProvider(this).get(
            HeadsetNewProfileViewModel::class.java
        )
        // init() runs before any other call on this view model, because setUpObserver reads its
        // data right after.
        headsetNewProfileViewModel.init()
        homeActivityViewModel = ViewModelProvider(this).get(
            HomeActivityViewModel::class.java
        )
    }

    private fun initAdapters() {
        profileAdapter = NewProfileAdapter(parentModelList, this)
        val layoutManager = LinearLayoutManager(this)
        profileRecyclerView.layoutManager = layoutManager
        profileRecyclerView.adapter = profileAdapter
    }

    /**
     * Rebuilds the single parent row from the collected values and refreshes the adapter.
     * profile1Name, UUID and userId must be non-null here, or the !! checks throw. The result
     * stored in headsetProfile1 is what the save button returns.
     */
    private fun setListData() {
        parentModelList.clear()
        profile1 = ProfileExpandableParentModel()
        profile1!!.title = profile1Name
        profile1!!.moduleInfoList = profile1ModuleInfoList
        // The EQ profile id is the one saved in this chain if any, else nextEQProfileId: the
        // database max + 1, a matching custom profile's id, or a preset ordinal.
        headsetProfile1 = HeadsetProfile(
            profile1Id,
            profile1Name!!,
            false,
            false,
            0,
            UUID!!,
            savedEQProfileId ?: nextEQProfileId,
            internalNoiseGateValue,
            internalSideToneValue,
            boomNoiseGateValue,
            boomSideToneValue,
            headsetMixValue,
            userId!!,
            1
        )
        profile1!!.headsetProfile = headsetProfile1
        parentModelList.add(profile1!!)
        profileAdapter.setItem(parentModelList)
        profileAdapter.notifyDataSetChanged()
    }

    /**
     * Creates the empty lists that later !! accesses rely on. It must run before any observer or
     * device callback.
     */
    private fun initComponent() {
        saveButton = findViewById(R.id.saveButton)
        profileRecyclerView = findViewById(R.id.eqProfileRecyclerView)
        saveButton.setOnClickListener(this)
        profile1 = ProfileExpandableParentModel()
        profile1ModuleInfoList = ArrayList()
        headsetEqProfileList = ArrayList()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    /**
     * Re-registers for connection events, which onPause clears, and re-arms the one-shot
     * disconnect navigation.
     */
    override fun onResume() {
        super.onResume()
        setDeviceConnectionListener(this)
        onDeviceDisconnected = true
        checkPermissionsAndBluetooth()
    }

    override fun onBluetoothEnabled() {
        // Tries to restore the connection when there is no active device or the device manager
        // reports none connected. Otherwise it reads the data directly.
        if (null == Utility.activeDevice || null == Utility.getConnectedDevice(
                deviceManager
            )
        ) {
            restoreConnection(this)
        } else {
            initManagersAndGetData()
        }
    }

    private fun initManagersAndGetData() {
        // Each view model gets a new manager on the active device with this activity as its
        // listener, so all callbacks land here.
        headsetNewProfileViewModel.setupCppHeadsetProfileManager(
            CPPCarboniteManager(
                Utility.activeDevice,
                this
            ), this
        )
        homeActivityViewModel.setCppHeadsetHomeManager(
            CPPCarboniteManager(Utility.activeDevice, this),
            this
        )
        // After the delete screen, the EQ row is already in the list and saveHeadsetEQProfile has
        // continued the chain, so clearing and re-requesting are skipped.
        if (isFromDeleteEQProfile) {
            isFromDeleteEQProfile = false
        } else {
            // Clears the rows so a repeated resume does not add a second set of rows.
            profile1ModuleInfoList!!.clear()
            homeActivityViewModel.getHeadsetEQBankDetails()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.saveButton) {
            // The elvis return leaves the screen open if no profile has been built yet.
            shareProfileAnalytics(headsetProfile1?.name ?: return)
            
            val message = "noise gate $internalNoiseGateValue side tone $internalSideToneValue mix value $headsetMixValue"
            Utility.displayStockSticker(this, message)
            
            val intent = Intent()
            // Passes the profile as a Parcelable extra, so HeadsetProfile must implement
            // Parcelable or this cast throws.
            intent.putExtra("new_headset_profile", headsetProfile1 as Parcelable)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDeviceReconnectionFailed() {
        // Sends the user to device selection with the OnDeviceDisconnected flag, at most once
        // until the next onResume.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val extras = Intent()
            extras.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, extras)
        }
    }

    /**
     * Has the same one-shot guard as onDeviceReconnectionFailed, so whichever event comes first
     * navigates and the other is ignored.
     */
    override fun onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val extras = Intent()
            extras.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, extras)
        }
    }

    override fun onBluetoothDisabled() {
        // A Bluetooth shutdown is handled exactly like a disconnect.
        onDeviceDisconnected()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        setDeviceConnectionListener(null)
    }

    override fun onGetSleepTimer(result: Int?) = Unit

    override fun onGetNoiseGateLevel(noiseGateList: List<HeadsetMicrophoneInfo>) {
        // Index 0 holds the internal mic and index 1 the boom mic. A one-element list such as [5]
        // sets internal to 5 and boom to 0. An empty list keeps both previous values.
        if (noiseGateList.isNotEmpty()) {
            internalNoiseGateValue = if (null != noiseGateList[0]) noiseGateList[0].value else 0
            boomNoiseGateValue = if (noiseGateList.size > 1 && null != noiseGateList[1]) noiseGateList[1].value else 0
        }
        // Reads the view model property and discards the result.
        headsetNewProfileViewModel.headsetMicConnectedStatus
    }

    override fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>) {
        // Uses the same index layout as noise gate: internal at 0, boom at 1.
        if (sideToneList.isNotEmpty()) {
            internalSideToneValue = if (null != sideToneList[0]) sideToneList[0].value else 0
            boomSideToneValue = if (null != sideToneList[1]) sideToneList[1].value else 0
        }
        // Continues the chain by asking for the noise gate after side tone.
        homeActivityViewModel.getHeadsetNoiseGate()
    }

    override fun onSetSideToneLevel() {}
    override fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>) {}
    override fun onGetActiveMixLevel(mixValue: Int?) {
        // Converts the raw level with Utility.getHeadsetMixPercentage. A null level keeps the last
        // percentage.
        headsetMixValue = if (null != mixValue) Utility.getHeadsetMixPercentage(mixValue) else headsetMixValue
        val gameText = resources.getString(R.string.game)
        val voiceText = resources.getString(R.string.voice)
        // A mix of 70 shows as the game text with 70% and the voice text with 30%. The two parts
        // always add up to 100.
        val mixText =
            "$gameText $headsetMixValue% - $voiceText ${100 - headsetMixValue}%"
        val mixRecord = ProfileExpandableChildModel()
        mixRecord.title = getString(R.string.mixer)
        mixRecord.description = mixText
        profile1ModuleInfoList!!.add(mixRecord)
        // The mixer row is the last one added, so this call builds the profile from all the values
        // gathered.
        setListData()
    }

    override fun onSetActiveMixLevel() {}
    override fun onSetActiveProfileUUID() {}
    override fun onSetHeadsetNoiseGate() {}
    override fun onSetHeadsetSideToneLevel() {}
    override fun onSetHeadsetMixBalance() {}
    override fun onSetSleepMode() = Unit

    override fun onSetDeviceName() = Unit

    override fun onResetDeviceFinish() = Unit
    /**
     * Adds the equalizer row and decides how the chain continues. A custom curve that matches a
     * saved profile, or any non-custom mode, goes straight to side tone. A custom curve with no
     * match is saved, or first sent to the delete screen when ten or more profiles exist.
     */
    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) {
        this.headsetEQInfo = headsetEQInfo
        savedEQProfileId = null
        val eqRecord = ProfileExpandableChildModel()
        eqRecord.title = getString(R.string.equalizer)
        // Modes other than CUSTOM, ASTRO_FOOTSTEP and ASTRO_IMMERSIVE get an empty description
        // from getEQModeName.
        if (headsetEQInfo.eqMode == HeadsetEQSetting.CUSTOM) {
            val profileName = getEQProfileNameIfExist()
            if (profileName != "") {
                eqRecord.description = profileName
                profile1ModuleInfoList!!.add(eqRecord)
                homeActivityViewModel.getSideToneLevel()
            } else {
                // With 10 saved profiles, the row is added now, and saving waits for
                // onActivityResult after the delete screen closes.
                if (eqProfileListCount >= 10) {
                    eqRecord.description = getNewEQProfileName()
                    profile1ModuleInfoList!!.add(eqRecord)
                    gotoDeleteEQProfile()
                } else {
                    eqRecord.description = getNewEQProfileName()
                    profile1ModuleInfoList!!.add(eqRecord)
                    saveHeadsetEQProfile()
                }
            }
        } else {
            eqRecord.description = getEQModeName(headsetEQInfo.eqMode)
            profile1ModuleInfoList!!.add(eqRecord)
            homeActivityViewModel.getSideToneLevel()
        }
    }

    override fun onGetEQProfile(eqInfo: EQProfile) {}
    /**
     * Request code 102 is the code onActivityResult checks.
     */
    private fun gotoDeleteEQProfile() {
        val intent =
            Intent(this, HeadsetDeleteEQProfileActivity::class.java)
        startActivityForResult(intent, 102)
    }

    /**
     * Tries "Custom 1", "Custom 2" and so on until a name is not taken. If the saved names are
     * "Custom 1" and "Custom 3", it returns "Custom 2". An empty list gives "Custom 1".
     */
    private fun getNewEQProfileName(): String {
        var found: Boolean
        var profileNo = 0
        var profileName: String
        do {
            found = false
            profileName = "Custom " + ++profileNo
            for (headsetEQProfile in headsetEqProfileList!!) {
                if (headsetEQProfile.profileName == profileName) {
                    found = true
                }
            }
        } while (found)
        return profileName
    }

    /**
     * Stores the headset's current curve as a new custom EQ profile under nextEQProfileId. It
     * writes the same curve back to the headset as CUSTOM, then continues the chain with a
     * side-tone request.
     */
    private fun saveHeadsetEQProfile() {
        val profileName = getNewEQProfileName()
        // The device gains are divided by ten, the same scale getEQProfileNameIfExist uses when
        // comparing.
        val eqFrequency =
            HeadsetEQProfileFrequency(
                headsetEQInfo!!.profile.eqBand0Gain / 10,
                headsetEQInfo!!.profile.eqBand1Gain / 10,
                headsetEQInfo!!.profile.eqBand2Gain / 10,
                headsetEQInfo!!.profile.eqBand3Gain / 10,
                headsetEQInfo!!.profile.eqBand4Gain / 10
            )
        val headsetEQProfile =
            HeadsetEQProfile(
                nextEQProfileId,
                profileName,
                true,
                eqFrequency,
                userId,
                HeadsetEQSetting.CUSTOM.ordinal,
                1
            )
        // The id is recorded here so setListData links the new headset profile to this EQ profile
        // rather than to a later value of nextEQProfileId.
        savedEQProfileId = headsetEQProfile.eqProfileId
        headsetNewProfileViewModel.insertEQProfileData(headsetEQProfile)
        // The stored ordinal is turned back into the enum through values(), so the mode written is
        // HeadsetEQSetting.CUSTOM.
        homeActivityViewModel.setHeadsetEQBankDetails(
            HeadsetEQSetting.values()[headsetEQProfile.eqMode],
            headsetEQProfile.frequency.band1,
            headsetEQProfile.frequency.band2,
            headsetEQProfile.frequency.band3,
            headsetEQProfile.frequency.band4,
            headsetEQProfile.frequency.band5
        )
        homeActivityViewModel.getSideToneLevel()
    }

    /**
     * Returns the name of the first saved custom profile whose five bands match the headset, or an
     * empty string if none match. A match also sets nextEQProfileId to that profile's id, so
     * setListData refers to the existing profile. A null stored name returns an empty string,
     * which the caller treats as no match.
     */
    private fun getEQProfileNameIfExist(): String {
        for (headsetEQProfile in headsetEqProfileList!!) {
            // Stored bands are compared with the device gains divided by ten. band1 pairs with
            // eqBand0Gain, and so on through band5 and eqBand4Gain.
            if (headsetEQProfile.eqMode == HeadsetEQSetting.CUSTOM.ordinal &&
                headsetEQProfile.frequency.band1 == headsetEQInfo!!.profile.eqBand0Gain / 10 &&
                headsetEQProfile.frequency.band2 == headsetEQInfo!!.profile.eqBand1Gain / 10 &&
                headsetEQProfile.frequency.band3 == headsetEQInfo!!.profile.eqBand2Gain / 10 &&
                headsetEQProfile.frequency.band4 == headsetEQInfo!!.profile.eqBand3Gain / 10 &&
                headsetEQProfile.frequency.band5 == headsetEQInfo!!.profile.eqBand4Gain / 10
            ) {
                nextEQProfileId = headsetEQProfile.eqProfileId
                return headsetEQProfile.profileName.orEmpty()
            }
        }
        return ""
    }

    override fun onSetHeadsetEQBankDetails() {}
    override fun onGetBatteryInfo(batteryLevel: Int) {}
    override fun onGetSerialNumber(serialNumber: String) {}
    /**
     * Gives the two Astro presets a display name and uses their ordinal as the EQ profile id. Any
     * other mode returns an empty string and leaves nextEQProfileId unchanged.
     */
    private fun getEQModeName(eqMode: HeadsetEQSetting): String {
        var profileName = ""
        when (eqMode) {
            HeadsetEQSetting.ASTRO_FOOTSTEP -> {
                nextEQProfileId = HeadsetEQSetting.ASTRO_FOOTSTEP.ordinal
                profileName = "Footsteps"
            }
            HeadsetEQSetting.ASTRO_IMMERSIVE -> {
                nextEQProfileId = HeadsetEQSetting.ASTRO_IMMERSIVE.ordinal
                profileName = "Immersive"
            }
            else -> {
            }
        }
        return profileName
    }

    override fun onGetFirmwareVersion(firmwareVersion: String) = Unit

    override fun onGetDeviceName(deviceName: String) = Unit
    override fun onCommandFailed(commandId: Int) {}

    override fun onGetHeadsetProfilesInfo(profileChecksum: Long) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", profileChecksum)
    }

    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) {
        Timber.d(
            "onGetHeadsetProfileUUID index %d and uuid %s",
            headsetProfileUUID.profileIndex,
            headsetProfileUUID.uuid
        )
    }

    override fun onSetPreemptOnboardSwitching() {
        Timber.d("Preempt onboard switching enabled")
    }

    override fun onSetHeadsetVolumeLevel() {}
    override fun onGetDeviceType(deviceType: DeviceType) {}
    override fun onGetDeviceModel(deviceModel: String) {}
    override fun onGetHeadsetVolumeLevel(
        volumeInfo: VolumeInfo,
        isFromNotification: Boolean
    ) = Unit

    override fun onSetHeadsetVolumeMuteStatus() {}
    override fun onGetHeadsetToneEnabledState(toneState: Int) {
        //do nothing
    }

    override fun onSetHeadsetToneEnabledState() {
        //do nothing
    }

    override fun resetHeadsetActiveProfileSettings() = Unit

    override fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) {
        if (statusList.isNotEmpty()) {
            // The boom mic counts as connected only when a second entry exists with value 1. A
            // one-element list sets it to false, and an empty list keeps the last state.
            isBoomMicConnected = statusList.size > 1 && statusList[1] != null && statusList[1].value == 1
        }
        val microphoneOptionText: String
        // The row shows the values of whichever mic is active, boom or internal, using the noise
        // gate and side tone stored by the earlier callbacks.
        microphoneOptionText = if (isBoomMicConnected) {
            getString(R.string.boom) + " - " + getNoiseGateValue(boomNoiseGateValue) + " - " + getString(
                R.string.sidetone
            ) + " " + boomSideToneValue + "%"
        } else {
            getString(R.string.internal) + " - " + getNoiseGateValue(
                internalNoiseGateValue
            ) + " - " + getString(R.string.sidetone) + " " + internalSideToneValue + "%"
        }
        val microphoneOptionRecord = ProfileExpandableChildModel()
        microphoneOptionRecord.title = getString(R.string.microphone)
        microphoneOptionRecord.description = microphoneOptionText
        profile1ModuleInfoList!!.add(microphoneOptionRecord)
        // Requests the mix balance, whose callback adds the final row.
        homeActivityViewModel.getHeadsetMixBalance()
    }

    /**
     * The system calls this before onResume. Request 102 saves the curve whatever the result code,
     * so cancelling the delete screen still saves.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102) {
            // This must be set here, before onResume runs initManagersAndGetData, for the
            // re-request to be skipped.
            isFromDeleteEQProfile = true
            saveHeadsetEQProfile()
        }
    }
    /**
     * Sends the profile name under the key profile_save in the profile analytics event.
     */
    private fun shareProfileAnalytics(headsetProfileName: String) {
        val bundle = Bundle().apply {
            putString("profile_save", headsetProfileName)
        }
        shareDataForAnalytics("profile", bundle)
    }
    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) = Unit

    override fun onVerifyHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) = Unit

    override fun onVerifyHeadsetDFUEvent(verifyStatus: Int) = Unit

    override fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU) = Unit

    override fun onJustWriteHeadsetDFUFile(currentModule: Int) = Unit

    override fun onInstallHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) = Unit

    override fun onAbortHeadsetDFU() = Unit

    override fun onConfirmHeadsetDFU() = Unit
    override fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse) {}
    override fun onSetQuickControlTransmitterData() {}
    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {}
    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {}
    override fun onGetMixAmpProBrightness(brightness: Int) {}
    override fun onSetMixAmpProBrightness() {}
    override fun onGetDeviceColor(colorCode: Int) {}
    override fun onGetDeviceDefaultName(defaultName: String) {}
    override fun onGetElvoroSubmoduleInfo(modules: ArrayList<ElvoroSubmodule>) {}
    override fun onGetElvoroChunks(chunk: ByteArray) {}
    override fun onGetHardwareRevision(hardwareRevision: String) {}
    /**
     * Does not call super, so the back button has no effect on this screen.
     */
    override fun onBackPressed() {}
    override fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>) {}
}
