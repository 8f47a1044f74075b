/*
 * Shows one headset profile's details (active EQ name, game/voice mix split, and microphone label,
 * noise gate and sidetone) and lets the user rename or delete that profile. The profile comes from
 * the launching intent; the view models supply the full profile list for duplicate-name checks and
 * the active EQ profile from the database. Rename and delete go to the server through the view
 * model when a user is logged in and online, with results arriving in onNetworkSuccess or
 * onNetworkFailure; otherwise they are applied locally straight away. Once Bluetooth is enabled, a
 * CPPCarboniteManager reports device events back here, and only mix-level and microphone-status
 * events change the screen. While the loading GIF is visible, clicks and back presses are ignored.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileNameRequestModel
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.databinding.ActivityHeadsetProfileDetailBinding
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetEQProfileListActivityViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetProfileViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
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
 * Acts as its own click listener, connection listener, network callback and manager listener, so
 * the manager, the view model and the dialog all report back to this one instance; of the manager
 * callbacks, only onGetActiveMixLevel and onGetMicConnectedStatus change the screen.
 */
class HeadsetProfileDetailActivity : ToolBarBaseActivity(), View.OnClickListener, DeviceConnectionListener,
    NetworkResponseCallback, CPPCarboniteManagerListener {

    lateinit var profileBinding: ActivityHeadsetProfileDetailBinding
    /**
     * Chooses whether setMicroPhoneData shows the boom or the internal microphone fields; it stays
     * false until onGetMicConnectedStatus reports a boom status.
     */
    private var isBoomMicConnected = false
    var headsetProfileViewModel: HeadsetProfileViewModel? = null
    var headsetEqProfileListActivityViewModel: HeadsetEQProfileListActivityViewModel? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Read from the intent in initComponent, then changed in place by rename and mix updates and
     * bound to the layout again; most methods use it with !!, so the intent must carry the
     * "HEADSET_PROFILE" extra.
     */
    var updatedProfile: HeadsetProfile? = null
    /**
     * Set at the end of onCreate; when null or empty, renames and deletes are applied only
     * locally.
     */
    private var loggedUserId: String? = null
    /**
     * Result of the most recent duplicate-name scan, kept between scans.
     */
    private var isProfileNameAlreadyExisting = false
    /**
     * Tells the network callbacks whether to return home (delete) or rebind the profile (rename).
     */
    private var isFromDeleteProfile = false
    /**
     * Replaced as a whole by the observer in getHeadsetProfileList and read by both duplicate-name
     * scans.
     */
    var profileList: ArrayList<HeadsetProfile> = ArrayList()
    /**
     * Read from the intent and passed back unchanged when returning home.
     */
    private var isProfileListCollapsed = false
    private lateinit var editTextAddProfile: EditText
    /**
     * Guard so that only the first disconnect or reconnection failure opens the device selection
     * screen; it is set back to true in each onResume.
     */
    private var onDeviceDisconnected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initComponent, and initComponent must run before
        // getActiveEQProfile and setActiveMixerData, because both read updatedProfile.
        profileBinding = DataBindingUtil.setContentView(this, R.layout.activity_headset_profile_detail)
        setBlurBackground()
        initComponent()
        getActiveEQProfile()
        setActiveMixerData()
        getHeadsetProfileList()
        loggedUserId = preferenceProvider.userId
    }

    /**
     * Called from onBluetoothEnabled; the manager gets Utility.activeDevice and this activity as
     * its listener, so device events arrive in the callbacks below.
     */
    private fun initManagersAndGetData() {
        headsetProfileViewModel!!.setupCppHeadsetProfileManager(
            CPPCarboniteManager(Utility.activeDevice, this),
            this
        )
        headsetProfileViewModel!!.observeEvent()
        headsetProfileViewModel!!.headsetMicConnectedStatus
    }

    fun initComponent() {
        // Defaults to true when the extra is missing.
        isProfileListCollapsed = intent.getBooleanExtra("is_profile_list_collapsed", true)
        //Update profile contains all the updated details about selected profile
        updatedProfile = intent.getParcelableExtra("HEADSET_PROFILE")
        headsetProfileViewModel = ViewModelProvider(this).get(HeadsetProfileViewModel::class.java)

        headsetEqProfileListActivityViewModel =
            ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel::class.java)

        setGIFImageViewProperties(profileBinding.loadGifview)
        profileBinding.onClickListener = this
        profileBinding.accessibility = accessiblityMode
        profileBinding.profile = updatedProfile
        // At this point isBoomMicConnected is still false, so the internal microphone values are
        // shown until the device reports otherwise.
        setMicroPhoneData()

        if (isRTL) {
            profileBinding.renameProfile.gravity = Gravity.RIGHT
            profileBinding.deleteProfile.gravity = Gravity.RIGHT
        }
    }

    /**
     * Observes the list of all headset profiles.
     */
    private fun getHeadsetProfileList() {
        // Each emission replaces profileList; the cast requires the emitted list to be an
        // ArrayList.
        headsetProfileViewModel!!.allHeadsetProfileData.observe(this, { profiles ->
            profiles?.let {
                profileList = it as ArrayList<HeadsetProfile>
            }
        })
    }

    override fun onClick(v: View) {
        // The visible loading GIF serves as the busy flag while a server call is pending.
        if (profileBinding.loadGifview.isShown) {
            return
        }

        when (v.id) {
            R.id.cancelButton -> gotoHomeScreen()
            R.id.renameProfileLyt -> {
                openAddNewProfileBottomSheet(updatedProfile)
                // editTextAddProfile is a lateinit assigned inside openAddNewProfileBottomSheet,
                // so this has to follow that call.
                editTextAddProfile.setText(updatedProfile!!.name)
                Utility.setCursorAtEndEditText(editTextAddProfile)
            }
            R.id.deleteProfileLyt -> {
                // Analytics is recorded before the delete runs, including for an active profile,
                // which deleteProfileAndAllModuleData leaves unchanged.
                shareProfileAnalytics(updatedProfile!!.name!!, true)
                deleteProfileAndAllModuleData()
            }

            // Reached from the bottom sheet's save button. Example: the list holds "Gaming" with
            // id 2, the profile being edited has id 5, and the input is " gaming "; trimmed and
            // compared ignoring case, it matches, so the sticker is shown, the sheet closes and
            // the name stays as it was.
            R.id.saveProfilesButton -> {
                if (TextUtils.isEmpty(editTextAddProfile.text.toString().trim())) {
                    Toast.makeText(this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT).show()
                    return
                } else {
                    for (data in profileList) {
                        // Skips the profile being edited, so the user can keep its current name or
                        // change only its case.
                        if (data.profileId == updatedProfile?.profileId) continue
                        if (data.name.equals(editTextAddProfile.text.toString().trim(), true)) {
                            isProfileNameAlreadyExisting = true
                            break
                        } else {
                            // Reset on each non-matching entry so that a true left from an earlier
                            // attempt does not carry over once another profile is compared.
                            isProfileNameAlreadyExisting = false
                        }
                    }
                }

                if (isProfileNameAlreadyExisting) {
                    val messageToDisplayInSticker = getString(R.string.profile_name_exists)
                    messageToDisplayInSticker.let {
                        Utility.displayStockSticker(
                            this, messageToDisplayInSticker
                        )
                    }
                    bottomSheetDialog!!.dismiss()
                } else {
                    // The name is changed in memory before the save, so both network callbacks
                    // rebind with the new name.
                    updatedProfile!!.name = editTextAddProfile.text.toString().trim()
                    updateHeadsetProfileNameDataOnServer(updatedProfile)
                    bottomSheetDialog!!.dismiss()
                }
                return
            }
        }
    }

    override fun onBackPressed() {
        if (profileBinding.loadGifview.isShown) {
            return
        }
        // After the default back handling, home is also opened explicitly, carrying the
        // collapsed-list flag.
        super.onBackPressed()
        gotoHomeScreen()
    }

    override fun onResume() {
        super.onResume()
        setDeviceConnectionListener(this)
        // Re-arms the disconnect guard each time the screen returns to the foreground.
        onDeviceDisconnected = true
        checkPermissionsAndBluetooth()
    }

    override fun onPause() {
        super.onPause()
        // Unregistered while paused, so connection events reach this screen only when it is in the
        // foreground.
        setDeviceConnectionListener(null)
    }

    override fun onBluetoothEnabled() {
        initManagersAndGetData()
    }

    override fun onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            // The "OnDeviceDisconnected" extra marks the selection screen as opened by a lost
            // connection.
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, intent)
        }
    }

    override fun onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.productType, intent)
        }
    }

    /**
     * Configured to fetch active EQ profile data.
     */
    private fun getActiveEQProfile() {
        // The result is nullable, hence the safe call; the EQ profile name appears once the
        // database lookup by activeEQProfileId emits.
        headsetEqProfileListActivityViewModel!!.getEQProfileFromDatabase(updatedProfile!!.activeEQProfileId)
            ?.observe(this, { eqProfile ->
                eqProfile?.let {
                    profileBinding.activeEQProfileTextView.text = it.profileName
                }
            })
    }

    /**
     * Sets active mixer data after fetching details from profile object
     */
    private fun setActiveMixerData() {
        // activeMixIndex is the game share and the voice share is the rest of 100; for example, 70
        // gives "Game 70%" and "Voice 30%" on two lines, with the labels taken from string
        // resources.
        profileBinding.mixerTxt.text = String.format(
            "%s %d%%\n%s %d%%",
            getString(R.string.game), updatedProfile!!.activeMixIndex, getString(R.string.voice),
            (100 - updatedProfile!!.activeMixIndex)
        )
    }

    /**
     * Deletes an inactive profile from the server, or locally when offline or not logged in
     */
    private fun deleteProfileAndAllModuleData() {
        // The flag is set before the active check, so it is true even when no delete is carried
        // out.
        isFromDeleteProfile = true
        // An active profile is never deleted here; the click then has no effect apart from
        // analytics.
        if (!updatedProfile!!.isActive) {
            // When a user is logged in and online, the server delete runs behind the loading GIF
            // and onNetworkSuccess or onNetworkFailure returns home; otherwise a sync error is
            // shown, the profile is deleted locally and home opens at once.
            if (!loggedUserId.isNullOrEmpty() && isConnectedToInternet()) {
                profileBinding.loadGifview.visibility = View.VISIBLE
                headsetProfileViewModel!!.deleteHeadsetProfileFromServer(
                    this,
                    updatedProfile!!.profileId, loggedUserId
                )
            } else {
                displaySyncError(this)
                headsetProfileViewModel!!.deleteHeadSetProfile(updatedProfile!!.profileId)
                gotoHomeScreen()
            }
        }
    }

    /**
     * Opens dialog to edit name of updated profile
     */
    fun openAddNewProfileBottomSheet(headsetProfile: HeadsetProfile?) {
        // A new dialog is built on each call and replaces the previous one in the field.
        bottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
        val layoutInflater = LayoutInflater.from(this)
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_add_profiles_bottom_sheet, null, false)
        editTextAddProfile = bottomSheetView.findViewById(R.id.editTextAddProfile)
        // Requires the profile and its name to be non-null.
        editTextAddProfile.setText(headsetProfile!!.name!!.trim())
        Utility.setCursorAtEndEditText(editTextAddProfile)
        val saveProfileButton: Button = bottomSheetView.findViewById(R.id.saveProfilesButton)
        // Routes the save button to onClick, branch saveProfilesButton.
        saveProfileButton.setOnClickListener(this)
        setEditTextProperties(editTextAddProfile)
        setButtonProperties(saveProfileButton)
        editTextAddProfile.requestFocus()
        Objects.requireNonNull(bottomSheetDialog!!.window)
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        bottomSheetDialog!!.setContentView(bottomSheetView)
        // Once shown, the sheet is set to its fully expanded state.
        bottomSheetDialog!!.setOnShowListener { dialog ->
            val dialogC = dialog as BottomSheetDialog
            val bottomSheet: View? =
                dialogC.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Enter key repeats the save path from onClick; it returns true only when a rename is
        // sent, so empty or duplicate input leaves the key event unconsumed.
        editTextAddProfile.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                if (TextUtils.isEmpty(editTextAddProfile.text.toString().trim())) {
                    Toast.makeText(this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnKeyListener false
                }

                for (data in profileList) {
                    if (data.profileId == updatedProfile?.profileId) continue
                    if (data.name.equals(editTextAddProfile.text.toString().trim(), true)) {
                        isProfileNameAlreadyExisting = true
                        break
                    } else {
                        isProfileNameAlreadyExisting = false
                    }
                }
                if (isProfileNameAlreadyExisting) {
                    val messageToDisplayInSticker = getString(R.string.profile_name_exists)
                    messageToDisplayInSticker.let {
                        Utility.displayStockSticker(
                            this, messageToDisplayInSticker
                        )
                    }
                    bottomSheetDialog?.dismiss()
                    return@setOnKeyListener false
                }

                updatedProfile!!.name = editTextAddProfile.text.toString().trim()
                updateHeadsetProfileNameDataOnServer(updatedProfile)
                bottomSheetDialog!!.dismiss()
                return@setOnKeyListener true
            }
            false
        }
        editTextAddProfile.setOnClickListener { }

        bottomSheetDialog!!.show()
    }

    /**
     * Sets microphone data
     */
    fun setMicroPhoneData() {
        // Example: with the boom connected, boomNoisegate 2 and boomSideTone 40, the text reads
        // the boom label, then the medium label, then the sidetone label with "40%", each on its
        // own line.
        var micLabelId = R.string.internal
        var sideToneValue: Int = updatedProfile!!.internalSideTone
        var noiseGateValue = updatedProfile!!.internalNoisegate
        if (isBoomMicConnected) {
            micLabelId = R.string.boom
            sideToneValue = updatedProfile!!.boomSideTone
            noiseGateValue = updatedProfile!!.boomNoisegate
        }
        profileBinding.microphoneTxt.text = String.format(
            "%s\n%s\n%s %d%%", getString(micLabelId),
            getNoiseGateData(noiseGateValue), getString(R.string.sidetone), sideToneValue
        )
    }

    /**
     * Returns Noise gate data .
     */
    private fun getNoiseGateData(noiseGateValue: Int): String {
        // 1, 2 and 3 map to low, medium and high; 0 and any other value show as off.
        return when (noiseGateValue) {
            1 -> getString(R.string.low)
            2 -> getString(R.string.medium)
            3 -> getString(R.string.high)
            else -> getString(R.string.off)
        }
    }

    fun updateHeadsetProfileNameDataOnServer(headsetProfile: HeadsetProfile?) {
        // Analytics is recorded first, for both the online and the offline path.
        shareProfileAnalytics(headsetProfile!!.name!!, false)
        // Offline or not logged in, the name is updated only locally and the layout is rebound at
        // once; otherwise the request is sent behind the loading GIF and the result comes through
        // the network callbacks.
        if (loggedUserId.isNullOrEmpty() || !isConnectedToInternet()) {
            Utility.hideKeyboard(this)
            displaySyncError(this)
            headsetProfileViewModel!!.updateHeadSetProfileName(headsetProfile.name, headsetProfile.profileId)
            profileBinding.profile = updatedProfile
        } else {
            profileBinding.loadGifview.visibility = View.VISIBLE
            val headsetProfileNameRequestModel = HeadsetProfileNameRequestModel()
            headsetProfileNameRequestModel.name = headsetProfile.name
            headsetProfileNameRequestModel.profileId = headsetProfile.profileId
            // The request takes the user id from preferenceProvider, not from the loggedUserId
            // field.
            headsetProfileNameRequestModel.userId = preferenceProvider.userId
            headsetProfileViewModel!!.updateHeadsetProfileNameDataOnServer(this, headsetProfileNameRequestModel)
        }
    }

    override fun <T> onNetworkSuccess(response: T?) {
        // Only String responses are shown to the user; other response types only end the loading
        // state.
        if (response is String) {
            Utility.displayStockSticker(this, response.toString())
        }
        profileBinding.loadGifview.visibility = View.GONE
        // The same flag drives the failure path, so a delete returns home either way.
        if (isFromDeleteProfile) {
            gotoHomeScreen()
        } else {
            profileBinding.profile = updatedProfile
        }
    }


    override fun onNetworkFailure(throwable: Throwable?) {
        throwable?.let {
            Utility.displayStockSticker(this, it.localizedMessage)
        }

        profileBinding.loadGifview.visibility = View.GONE
        if (isFromDeleteProfile) {
            gotoHomeScreen()
        } else {
            // updatedProfile.name was already changed before the request, so the layout shows the
            // new name after a failure too.
            profileBinding.profile = updatedProfile
        }
    }

    override fun onBluetoothDisabled() {
        // Losing Bluetooth is handled the same way as a device disconnect.
        onDeviceDisconnected()
    }

    override fun onDestroy() {
        super.onDestroy()
        headsetProfileViewModel!!.unsubscribeObserver()
    }

    /**
     * Required by CPPCarboniteManagerListener; this screen takes no action for this or the other
     * empty callbacks.
     */
    override fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>) {

    }

    override fun onSetActiveProfileUUID() {

    }

    override fun onGetMixAmpProBrightness(brightness: Int) {

    }

    override fun onSetMixAmpProBrightness() {

    }

    override fun onGetActiveMixLevel(mixValue: Int?) {
        Timber.d("Mix value coming from fw is : %d", mixValue)
        // Only the active profile shows the live mix; the firmware value goes through
        // Utility.getHeadsetMixPercentage before setActiveMixerData redraws it.
        if (updatedProfile!!.isActive) {
            updatedProfile!!.activeMixIndex = mixValue?.let { Utility.getHeadsetMixPercentage(it) }!!
            setActiveMixerData()
        }
    }

    override fun onGetDeviceDefaultName(defaultName: String) {

    }

    override fun onGetDeviceModel(deviceModel: String) {

    }

    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {

    }

    override fun onSetQuickControlTransmitterData() {

    }

    override fun onSetDeviceName() {

    }

    override fun onSetSleepMode() {

    }

    override fun onGetSleepTimer(sleepMode: Int?) {

    }

    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) {

    }

    override fun onSetHeadsetEQBankDetails() {

    }

    override fun onSetHeadsetVolumeLevel() {

    }

    override fun onGetEQProfile(eqInfo: EQProfile) {

    }

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, fromNotification: Boolean) {

    }

    override fun onSetHeadsetVolumeMuteStatus() {

    }

    override fun onGetHeadsetToneEnabledState(value: Int) {

    }

    override fun onSetHeadsetToneEnabledState() {

    }

    override fun onGetBatteryInfo(batteryLevel: Int) {

    }

    override fun onSetActiveMixLevel() {

    }

    override fun onGetFirmwareVersion(firmwareVersion: String) {

    }

    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {

    }

    override fun onGetDeviceType(deviceType: DeviceType) {

    }

    override fun onGetDeviceName(deviceName: String) {

    }

    override fun onCommandFailed(eventID: Int) {

    }

    override fun onSetHeadsetMixBalance() {

    }

    override fun resetHeadsetActiveProfileSettings() {

    }

    override fun onGetSerialNumber(serialNumber: String) {

    }

    override fun onGetHardwareRevision(hardwareRevision: String) {

    }

    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) {

    }

    override fun onGetHeadsetProfilesInfo(profileChecksum: Long) {

    }

    override fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU) {

    }

    override fun onJustWriteHeadsetDFUFile(currentModule: Int) {

    }

    override fun onInstallHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {

    }

    override fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse) {

    }

    override fun onVerifyHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {

    }

    override fun onVerifyHeadsetDFUEvent(result: Int) {

    }

    override fun onAbortHeadsetDFU() {

    }

    override fun onConfirmHeadsetDFU() {

    }

    override fun onGetElvoroSubmoduleInfo(modules: ArrayList<ElvoroSubmodule>) {

    }

    override fun onGetElvoroChunks(chunk: ByteArray) {

    }

    override fun onResetDeviceFinish() {

    }

    override fun onGetNoiseGateLevel(noiseGateInfoList: List<HeadsetMicrophoneInfo>) {

    }

    override fun onSetHeadsetNoiseGate() {

    }

    override fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>) {

    }

    override fun onSetSideToneLevel() {

    }

    override fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>) {

    }

    override fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) {
        // Index 1 holds the boom microphone status
        if (statusList.size > 1) {
            // A value of 1 counts as connected and any other value as not; setMicroPhoneData then
            // switches between the boom and internal profile fields.
            isBoomMicConnected = null != statusList[1] && statusList[1].value == 1
            setMicroPhoneData()
        }
    }

    override fun onSetHeadsetSideToneLevel() {

    }

    override fun onDeviceConnectionRestored(deviceHandle: ICPPDevice?) {

    }

    /**
     * Navigates to the home screen, passing on whether the profile list is collapsed
     */
    private fun gotoHomeScreen() {
        // The collapsed-list flag read in initComponent is sent back unchanged.
        val intent = Intent().apply {
            putExtra("is_profile_list_collapsed", isProfileListCollapsed)
        }
        NavigationUtility.goToHomeActivity(this, preferenceProvider.productType, intent)
    }

    /**
     * Records a "profile" event whose single key, "profile_delete" or "profile_rename", holds the
     * profile name.
     */
    private fun shareProfileAnalytics(headsetProfileName: String, isDeleted: Boolean) {
        val bundle = Bundle()
        if (isDeleted) {
            bundle.putString(
                "profile_delete",
                headsetProfileName
            )
        } else {
            bundle.putString(
                "profile_rename",
                headsetProfileName
            )
        }
        shareDataForAnalytics(
            "profile",
            bundle
        )
    }

    /**
     * Also required by the listener and left empty.
     */
    override fun onSetPreemptOnboardSwitching() {}
    override fun onGetDeviceColor(deviceColor: Int) {}
}
