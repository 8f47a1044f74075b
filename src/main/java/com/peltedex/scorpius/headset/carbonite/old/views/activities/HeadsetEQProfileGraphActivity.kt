/*
 * Shows a five-band equalizer curve for a headset profile, lets the user drag it, and saves the
 * result either into the existing custom profile or as a new named custom profile. Band gains and
 * graph positions convert through BASE_EQ_LEVEL in both directions: checkExistingOrNewEqProfile
 * fills initGraph for the graph and for undo, and the save paths subtract the graph values back
 * into a HeadsetEQProfileFrequency. Saving the profile that is active on the headset first writes
 * the bands to the device, and the data is only stored once onSetHeadsetEQBankDetails arrives.
 * Other saves go to the server when the user is logged in and online, and to the local database
 * otherwise. While a server sync is pending, the visible loader view acts as a busy flag that
 * blocks save and undo.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.response.EQProfileResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.callback.ChecksumUpdateListener
import com.peltedex.scorpius.common.ui.customviews.BezierGraphView
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.SoundPlayerUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.databinding.ActivityEqProfileGraphBinding
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetEQProfileListActivityViewModel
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
import retrofit2.Response
import timber.log.Timber

/**
 * Acts as the graph listener, the network callback for profile sync, and the listener for headset
 * commands and connection changes, so results from the view model and device managers come back
 * into this class.
 */
class HeadsetEQProfileGraphActivity: ToolBarBaseActivity(), View.OnClickListener,
    BezierGraphView.onGraphChangeListener,
    NetworkResponseCallback,
    CPPCarboniteManagerListener, DeviceConnectionListener, ChecksumUpdateListener {

    private lateinit var binding: ActivityEqProfileGraphBinding
    private lateinit var nameProfileEditText: EditText
    /**
     * Holds the result of the most recent name scan; it is overwritten on every check, so it is
     * only meaningful right after a loop over eqList.
     */
    private var isProfileNameAlreadyExisting = false
    /**
     * Set by populateNewProfileName, which must run before this is read, or the lateinit access
     * throws.
     */
    private lateinit var newProfileName: String
    private var isCustomProfileNameExisting: Boolean = false
    /**
     * Every profile passed in by the caller; the name checks and the ten-profile limit dereference
     * it with !!, so the intent must carry "EQ_List".
     */
    private var eqList: ArrayList<HeadsetEQProfile>? = null
    /**
     * The profile being edited, or null when the screen starts from a blank curve;
     * saveNewEQProfile replaces it with the newly built profile.
     */
    private var eqprofile: HeadsetEQProfile? = null
    private var nameDeviceDialog: Dialog? = null
    /**
     * Id for a newly created profile, taken from the intent; 0 means no id was supplied.
     */
    private var nextProfileId: Int = 0
    private var isNewProfile = false
    private lateinit var headsetEqProfileListActivityViewModel: HeadsetEQProfileListActivityViewModel
    /**
     * Graph positions for the five bands, rebuilt by checkExistingOrNewEqProfile; onCreate calls
     * that method before initViewComponents reads this lateinit field.
     */
    private lateinit var initGraph: IntArray
    // Graph positions are the inverse of band gains around this level
    private val BASE_EQ_LEVEL = 12
    /**
     * Guards navigation to the device selection screen so a disconnect triggers it once; onResume
     * sets it back to true.
     */
    private var onDeviceDisconnected: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eq_profile_graph)
        // Reads the caller's extras before any view setup, because the graph's starting curve and
        // the toolbar title both depend on eqprofile and eqList.
        isNewProfile = intent.getBooleanExtra("New_EQ_Profile", false)
        nextProfileId = intent.getIntExtra("Next_New_Profile_Id", 0)
        eqprofile = intent.getParcelableExtra<HeadsetEQProfile>("EQ_Profile")
        eqList = intent.getParcelableArrayListExtra<HeadsetEQProfile>("EQ_List")
        checkExistingOrNewEqProfile()
        initViewComponents()
        configureToolbar()
        initTestSoundFeature()
    }

    private fun initViewComponents() {
        // Seeds the graph with positions, not gains. For example, a stored band gain of 3 appears
        // at position 9, and a missing profile shows all five bands at 12, which is a flat curve.
        binding.bezierGraphView.setInitialCurveValues(initGraph)
        binding.bezierGraphView.setOnGraphChangeListener(this)
        binding.setOnClickListener(this)
        // The undo/edit row stays hidden until the first graph change reveals it in
        // onGraphValuesChanged.
        binding.editButtonLayout.visibility = View.INVISIBLE
        headsetEqProfileListActivityViewModel = ViewModelProvider(this).get(
            HeadsetEQProfileListActivityViewModel::class.java
        )

        // The view model is created here and is used by save, sync and device setup, so those
        // steps rely on initViewComponents having run.
        headsetEqProfileListActivityViewModel.init()
        setGIFImageViewProperties(binding.loadGifview)
        binding.loadGifview.visibility = View.GONE
        // The edit button row is laid out in the opposite direction from the screen's RTL setting.
        if (isRTL()) {
            setLayoutDirection(binding.editButtonLayout, !isRTL())
        }
        setButtonProperties(binding.saveProfileButton)
    }


    private fun configureToolbar() {
        initToolbar()
        // An existing profile keeps its own name as the title. Without a profile, the title is
        // either the "new preset" string or the first free generated name.
        if (eqprofile != null) {
            setToolbarTitle(eqprofile!!.profileName)

        } else {
            populateNewProfileName(true)
            setToolbarTitle(if (isNewProfile) getString(R.string.new_preset) else newProfileName)
        }

        // Leaves through the superclass back handling without saving the edited curve.
        backButton.setOnClickListener {
            super.onBackPressed()
        }
        setToolbarTextGravity(isRTL())
    }


    private fun initTestSoundFeature() {
        // Prepares the player and then plays the test sound; onPause releases the player and
        // onResume prepares it again.
        SoundPlayerUtility.initSoundPlayer(this)
        SoundPlayerUtility.testSound(this)
    }

    companion object {
        private val TAG = "HeadsetEQProfileGraphActivity"
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.saveProfileButton -> {
                // A visible loader means a server sync is still in flight, so the tap is ignored
                // rather than starting a second save.
                if (binding.loadGifview.visibility == View.VISIBLE) {
                    return
                }
                val xValues = binding.bezierGraphView.getCurveValues()
                // Only an existing custom profile is edited in place; a null or built-in profile
                // falls through to the create-new path below.
                eqprofile?.apply {
                    if (isCustom!!) {
                        // Converts graph positions back to gains by the inverse of
                        // checkExistingOrNewEqProfile. For example, a band dragged to position 15
                        // becomes gain -3, and position 12 becomes gain 0.
                        val bank1 = BASE_EQ_LEVEL - xValues[0]
                        val bank2 = BASE_EQ_LEVEL - xValues[1]
                        val bank3 = BASE_EQ_LEVEL - xValues[2]
                        val bank4 = BASE_EQ_LEVEL - xValues[3]
                        val bank5 = BASE_EQ_LEVEL - xValues[4]

                        frequency = HeadsetEQProfileFrequency(bank1, bank2, bank3, bank4, bank5)
                        // When the edited profile is the one active on the headset, the bands are
                        // sent to the device and this method returns. Storing the data and leaving
                        // the screen then happen in onSetHeadsetEQBankDetails, once the device
                        // confirms.
                        if (eqProfileId == preferenceProvider.activeHeadsetEQProfile) {
                            // eqMode is used as an ordinal index into HeadsetEQSetting; new
                            // profiles store CUSTOM.ordinal here.
                            val mode = HeadsetEQSetting.values()[eqMode]
                            headsetEqProfileListActivityViewModel.setHeadsetEQBankDetails(
                                mode,
                                frequency.band1,
                                frequency.band2,
                                frequency.band3,
                                frequency.band4,
                                frequency.band5
                            )
                            return
                        }

                        // A non-empty user id together with connectivity selects the server
                        // update. Inside apply, the second argument this is the edited profile,
                        // not the activity.
                        if (!TextUtils.isEmpty(preferenceProvider.userId) && isConnectedToInternet()) {
                            headsetEqProfileListActivityViewModel.updateEQProfileData(
                                this@HeadsetEQProfileGraphActivity,
                                this
                            )
                        } else {
                            headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(this)
                        }
                        super.onBackPressed()
                        return
                    }
                }
                // Creating a profile is refused once the list already holds ten or more. For
                // example, with ten profiles the sticker shows and no dialog opens.
                if (eqList!!.size >= 10) {
                    Utility.displayStockSticker(
                        this,
                        getString(R.string.eq_new_profile_error)
                    )
                    return
                }

                showNameEQProfileDialog()
            }
            R.id.undoButton -> {
                if (binding.loadGifview.visibility == View.VISIBLE) {
                    return
                }
                // Undo reloads the positions from the profile's stored frequency, or a flat curve
                // when there is none, so every unsaved drag is dropped.
                checkExistingOrNewEqProfile()
                binding.undoButton.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_button_disabled
                    )
                )
                // Both calls are needed: the first resets the baseline the graph keeps, and the
                // second moves the visible curve back to it.
                binding.bezierGraphView.setInitialCurveValues(initGraph)
                binding.bezierGraphView.setCurveValues(initGraph)
            }
            R.id.saveButton -> {
                // The dialog closes before the name is checked, so an empty or duplicate name
                // leaves only the sticker on screen, and the user has to tap save again.
                nameDeviceDialog?.dismiss()
                if (TextUtils.isEmpty(nameProfileEditText.text.toString().trim { it <= ' ' })) {
                    Utility.displayStockSticker(this, getString(R.string.profile_name_empty_alert))
                    return
                }
                // Names are compared after trimming and without regard to case. For example,
                // "custom " typed by the user matches an existing "Custom".
                for (headsetEQProfile in eqList!!) {
                    isProfileNameAlreadyExisting = headsetEQProfile.profileName.equals(
                        nameProfileEditText.text.toString().trim { it <= ' ' },
                        ignoreCase = true
                    )
                    if (isProfileNameAlreadyExisting)
                        break
                }
                if (isProfileNameAlreadyExisting) {
                    Utility.displayStockSticker(this, getString(R.string.profile_name_exists))
                    return
                } else {
                    saveNewEQProfile()
                }
            }
        }
    }

    private fun showNameEQProfileDialog() {
        // Builds a fresh bottom-aligned dialog on each save attempt. It reuses the device-naming
        // layout with a preset title, and is pre-filled with a free generated name.
        nameDeviceDialog = Dialog(this, R.style.DialogTheme)
        nameDeviceDialog!!.setContentView(R.layout.dialog_name_device)
        val saveButton = nameDeviceDialog!!.findViewById<Button>(R.id.saveButton)
        nameProfileEditText = nameDeviceDialog!!.findViewById<EditText>(R.id.nameDeviceEditText)
        saveButton.setOnClickListener(this)
        // Called with false so the generated name is written into nameProfileEditText, which has
        // just been initialized on the line above.
        populateNewProfileName(false)
        nameDeviceDialog!!.findViewById<TextView>(R.id.titleTextView).setText(R.string.name_preset)
        saveButton.setOnClickListener(this)
        nameProfileEditText.requestFocus()
        setEditTextProperties(nameProfileEditText)
        setButtonProperties(saveButton)
        Utility.setCursorAtEndEditText(nameProfileEditText)
        val window = nameDeviceDialog!!.window
        // Stretches the dialog to full width and pins it to the bottom of the screen.
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.BOTTOM)
        // The Enter key repeats the save button's checks but keeps the dialog open on a rejected
        // name. It returns true when it handled Enter with a non-empty name, and false for other
        // keys or an empty name, so those events continue to other handlers.
        nameProfileEditText.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                if (TextUtils.isEmpty(nameProfileEditText.text.toString().trim { it <= ' ' })) {
                    Utility.displayStockSticker(
                        this,
                        getString(R.string.profile_name_empty_alert)
                    )
                    return@OnKeyListener false
                }
                for (headsetEQProfile in eqList!!) {
                    isProfileNameAlreadyExisting = headsetEQProfile.profileName.equals(
                        nameProfileEditText.text.toString().trim { it <= ' ' },
                        ignoreCase = true
                    )
                    if (isProfileNameAlreadyExisting)
                        break
                }
                if (isProfileNameAlreadyExisting) {
                    Utility.displayStockSticker(
                        this,
                        getString(R.string.profile_name_exists)
                    )
                } else {
                    nameDeviceDialog?.dismiss()
                    saveNewEQProfile()
                }


                return@OnKeyListener true
            }
            false
        })
        nameProfileEditText.setOnClickListener(View.OnClickListener { })
        nameDeviceDialog!!.show()
    }

    private fun populateNewProfileName(isToolbarTitle: Boolean) {
        // Tries candidate names in order until one is not taken. A built-in profile named "Rock"
        // yields "Rock 1", "Rock 2" and so on, while any other case yields "Custom", "Custom 1",
        // "Custom 2". The comparison here is exact and case-sensitive.
        var count = 0
        while (true) {
            count++
            isCustomProfileNameExisting = false
            newProfileName = if (eqprofile != null && !eqprofile!!.isCustom!!) {
                eqprofile!!.profileName + " " + count
            } else if (count == 1) {
                "Custom"
            } else {
                "Custom " + (count - 1)
            }

            if (isToolbarTitle) {
                for (headsetEQProfile in eqList!!) {
                    if (headsetEQProfile.profileName == newProfileName) {
                        isCustomProfileNameExisting = true
                    }
                }
            } else {
                for (headsetEQProfile in eqList!!) {
                    if (headsetEQProfile.profileName == newProfileName) {
                        isCustomProfileNameExisting = true
                    }
                }
            }

            // The loop ends once a candidate is not taken, and eqList is finite, so at most
            // eqList.size + 1 candidates are tried.
            if (!isCustomProfileNameExisting) {
                break
            }
        }

        // Only the dialog path writes to the edit text; the toolbar path runs before the dialog
        // exists, when nameProfileEditText is still uninitialized.
        if (!isToolbarTitle) {
            nameProfileEditText.setText(newProfileName)
        }
    }

    private fun saveNewEQProfile() {
        // Reads the curve as it is at save time, not the one present when the dialog opened.
        val xValues = binding.bezierGraphView.getCurveValues()

        if (nextProfileId == 0) {
            val list = ArrayList<Int>()
            for (headsetEQProfile in eqList!!) {
                list.add(headsetEQProfile.eqProfileId)
            }
            nextProfileId = 1
        }
        Log.d(TAG, "eqProfile new Profile id: $nextProfileId")

        val profileId = nextProfileId
        // Uses the same trimming as the duplicate check, so the stored name is exactly the one
        // that was validated.
        val profileName = nameProfileEditText.text.toString().trim { it <= ' ' }

        val band1 = BASE_EQ_LEVEL - xValues[0]
        val band2 = BASE_EQ_LEVEL - xValues[1]
        val band3 = BASE_EQ_LEVEL - xValues[2]
        val band4 = BASE_EQ_LEVEL - xValues[3]
        val band5 = BASE_EQ_LEVEL - xValues[4]
        val frequency = HeadsetEQProfileFrequency(band1, band2, band3, band4, band5)

        // The new profile is marked custom and carries the current user id and the CUSTOM mode
        // ordinal, so a later edit of it takes the in-place path in onClick.
        eqprofile =
            HeadsetEQProfile(profileId, profileName, true, frequency,
                preferenceProvider.getUserId(),
                HeadsetEQSetting.CUSTOM.ordinal, 1)

        // Analytics are sent before storing the profile, whichever storage path follows.
        sendCustomEQAnalyticsData(profileName)
        // Logged-in users go through the server sync; otherwise the profile is only inserted
        // locally and the screen closes.
        if (preferenceProvider.isUserLoggedIn()) {
            syncEQProfileDataToServer(eqprofile!!)
        }else{
            headsetEqProfileListActivityViewModel.insertEQProfileData(eqprofile)
            finish()
        }
    }



    private fun syncEQProfileDataToServer(headsetEqProfile: HeadsetEQProfile) {
        if (Utility.isInternetAvailable(this)) {
            // Showing the loader both signals progress and blocks further save and undo taps until
            // a network callback finishes the activity.
            binding.loadGifview.visibility = View.VISIBLE
            headsetEqProfileListActivityViewModel.syncEqProfileDataToServer(
                this,
                headsetEqProfile)
        } else {
            // Without connectivity, the profile is kept locally, the user is told there is no
            // connection, and the screen closes as if the save had succeeded.
            headsetEqProfileListActivityViewModel.insertEQProfileData(headsetEqProfile)
            Utility.displayStockSticker(this, getString(R.string.no_internet_connection))
            finish()
        }
    }

    private fun checkExistingOrNewEqProfile() {
        val initGraph = IntArray(5)
        if (eqprofile != null) {
            // Stores each gain as BASE_EQ_LEVEL minus the gain. For example, gains 0, 2, -4, 6, 12
            // become positions 12, 10, 16, 6, 0.
            initGraph[0] = BASE_EQ_LEVEL - eqprofile!!.frequency.band1
            initGraph[1] = BASE_EQ_LEVEL - eqprofile!!.frequency.band2
            initGraph[2] = BASE_EQ_LEVEL - eqprofile!!.frequency.band3
            initGraph[3] = BASE_EQ_LEVEL - eqprofile!!.frequency.band4
            initGraph[4] = BASE_EQ_LEVEL - eqprofile!!.frequency.band5
        } else {
            initGraph[0] = BASE_EQ_LEVEL
            initGraph[1] = BASE_EQ_LEVEL
            initGraph[2] = BASE_EQ_LEVEL
            initGraph[3] = BASE_EQ_LEVEL
            initGraph[4] = BASE_EQ_LEVEL
        }

        // A local array is filled first and only then assigned, so the field never holds a partly
        // filled curve.
        this.initGraph = initGraph
    }


    override fun onResume() {
        super.onResume()
        // The player is prepared again here because onPause releases it.
        SoundPlayerUtility.initSoundPlayer(this)
        // Connection callbacks are only received while this screen is in the foreground; onPause
        // unregisters them.
        setDeviceConnectionListener(this)
        onDeviceDisconnected = true
        checkPermissionsAndBluetooth()
    }

    override fun onPause() {
        super.onPause()
        setDeviceConnectionListener(null)
        SoundPlayerUtility.releaseSoundPlayer()
    }

    override fun onBluetoothEnabled() {
        // Device managers are only built when both an active device and a connected device are
        // present; otherwise a reconnection is requested, and its success leads to the same setup
        // through onDeviceConnectionRestored.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(
                deviceManager
            ) != null
        ) {
            setObserverAndRegisterEvent()
        } else {
            restoreConnection(this)
        }
    }

    override fun onBluetoothDisabled() {
        onDeviceDisconnected()
    }

    /**
     * Runs on each change of the curve, showing the edit row and divider and switching undo to its
     * enabled color.
     */
    override fun onGraphValuesChanged() {
        Log.d(TAG, "onGraphValuesChanged")
        binding.editButtonLayout.visibility = View.VISIBLE
        binding.colorDivider.visibility = View.VISIBLE
        binding.undoButton.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_text_white
            )
        )
        // Reattaches the bottom of the test sound layout to the top of the now-visible divider, so
        // the two do not overlap.
        val constraintSet = ConstraintSet()
        val layout = findViewById<ConstraintLayout>(R.id.layout_parent)

        constraintSet.clone(layout)
        constraintSet.connect(
            R.id.testSoundLayout,
            ConstraintSet.BOTTOM,
            R.id.colorDivider,
            ConstraintSet.TOP,
            0
        )
        constraintSet.applyTo(layout)

    }

    override fun <T> onNetworkSuccess(response: T) {
        // The response is cast unchecked to Response<EQProfileResponse>, so this callback assumes
        // it only receives results of the profile sync request.
        val profileResponse = response as Response<EQProfileResponse>
        if (profileResponse.isSuccessful) {
            if (profileResponse.body() != null) {
                val data: EQProfileResponse? = profileResponse.body()
                val eqProfileDetailsArray: List<HeadsetEQProfile>? =
                    data?.eqProfileDetailsArray
                // The server returns the user's profile list, which is written to the database
                // when non-empty.
                if (eqProfileDetailsArray!!.size > 0) {
                    headsetEqProfileListActivityViewModel.insertAllEQProfileData(
                        eqProfileDetailsArray
                    )
                }
            }
        } else {
            val message: String?
            getString(R.string.sync_failed)
            // Uses the server's message from the body when there is one, and the HTTP status
            // message otherwise.
            message = if (profileResponse.body() != null) profileResponse.body()!!
                .message else profileResponse.message()

            // The error goes back to the caller through the result intent with RESULT_OK, so the
            // caller has to look for the "EQ_PROFILE_FAILURE_ERROR" extra to detect a failure.
            val intent = Intent()
            intent.putExtra("EQ_PROFILE_FAILURE_ERROR", message)
            setResult(RESULT_OK, intent)
        }
        // The activity closes on both success and failure.
        finish()
    }

    override fun onNetworkFailure(throwable: Throwable?) {
        // On a network failure the profile is still stored locally, so the user's edit is not
        // lost, and a message is passed back when the throwable is not null.
        headsetEqProfileListActivityViewModel.insertEQProfileData(eqprofile)
        if (throwable != null) {
            val intent = Intent()
            intent.putExtra("EQ_PROFILE_FAILURE_ERROR", throwable.message)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open naming dialog when the activity is destroyed, so the window is not
        // leaked past it.
        if (nameDeviceDialog != null) {
            nameDeviceDialog!!.dismiss()
            nameDeviceDialog = null
        }
    }

    private fun setObserverAndRegisterEvent() {
        // Passes this activity as the listener, so headset command results such as
        // onSetHeadsetEQBankDetails arrive in the overrides below.
        headsetEqProfileListActivityViewModel.setupCPPEQProfilesManager(
            CPPCarboniteManager(
                Utility.activeDevice,
                this
            ), this,
        )
        headsetEqProfileListActivityViewModel.setupCPPConfigAstroManager(
            CPPAstroManager(
                Utility.activeDevice!!,
                this
            )
        )
        // Observation starts only after both managers are set up.
        headsetEqProfileListActivityViewModel.observeEvent()
    }

    /**
     * The listener methods with empty bodies are required by the implemented interfaces and have
     * no effect on this screen.
     */
    override fun onGetDeviceName(deviceName: String) {}

    override fun onSetDeviceName() {}

    override fun onGetDeviceDefaultName(deviceDefaultName: String) {}

    override fun onGetSerialNumber(serialNumber: String) {}

    override fun onGetDeviceModel(deviceModel: String) {}

    override fun onGetDeviceColor(deviceColor: Int) {}

    override fun onGetFirmwareVersion(firmwareVersion: String) {}

    override fun onGetHardwareRevision(hardwareRevision: String) {}

    override fun onGetDeviceType(deviceType: DeviceType) {}

    override fun onGetBatteryInfo(updatePercentage: Int) {}

    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) {}

    override fun onSetActiveProfileUUID() {}

    override fun resetHeadsetActiveProfileSettings() {}

    /**
     * Reached after a headset profile read; sends the reported checksum on for the active profile.
     */
    override fun onGetHeadsetProfilesInfo(headsetProfileChecksum: Long) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", headsetProfileChecksum)
        val activeHeadsetProfileId = preferenceProvider.activeHeadsetProfile
        // An active headset profile id of 0 is mapped to 1, and any other id is kept. For example,
        // 0 becomes 1 and 3 stays 3.
        val eqProfileID =
            if (preferenceProvider.activeHeadsetProfile == 0) activeHeadsetProfileId + 1 else activeHeadsetProfileId
        updateHeadsetProfileChecksumDataOnServer(headsetProfileChecksum, eqProfileID)
    }

    override fun onGetEQProfile(eqProfile: EQProfile) {}

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, fromNotification: Boolean) {}

    override fun onSetHeadsetVolumeLevel() {}

    override fun onGetHeadsetToneEnabledState(toneEnableState: Int) {}

    override fun onSetHeadsetToneEnabledState() {}

    override fun onSetHeadsetVolumeMuteStatus() {}

    override fun onGetSideToneValue(sideToneValue: List<HeadsetMicrophoneInfo>) {}

    override fun onSetSideToneLevel() {}

    override fun onGetNoiseGateLevel(sideToneValue: List<HeadsetMicrophoneInfo>) {}

    override fun onSetHeadsetNoiseGate() {}

    override fun onGetMicConnectedStatus(microphoneInfos: List<HeadsetMicrophoneInfo>) {}

    override fun onGetHeadsetNoiseGate(noiseGateInfo: List<HeadsetMicrophoneInfo>) {}

    override fun onGetSideToneLevel(meInfoClasses: List<HeadsetMicrophoneInfo>) {}

    override fun onSetHeadsetSideToneLevel() {}

    /**
     * Only logs the mode and five band gains the device reports; nothing on screen changes.
     */
    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) {
        val bank1 = headsetEQInfo.profile.component1()
        val bank2 = headsetEQInfo.profile.component2()
        val bank3 = headsetEQInfo.profile.component3()
        val bank4 = headsetEQInfo.profile.component4()
        val bank5 = headsetEQInfo.profile.component5()
        Timber.d(
            "getHeadsetEQBankDetails details mode => " + headsetEQInfo.eqMode +
                    " \nheadEQProfile.getEqBand0Gain() => " + bank1 +
                    " \nheadEQProfile.getEqBand1Gain() => " + bank2 +
                    " \nheadEQProfile.getEqBand2Gain() => " + bank3 +
                    " \nheadEQProfile.getEqBand3Gain() => " + bank4 +
                    " \nheadEQProfile.getEqBand4Gain() => " + bank5
        )
    }

    /**
     * Completes the active-profile save that onClick began. It reads the profile info back from
     * firmware and stores eqprofile on the server or locally, using the same rule as onClick, then
     * leaves the screen.
     */
    override fun onSetHeadsetEQBankDetails() {
        headsetEqProfileListActivityViewModel.getHeadsetProfilesInfoFromFirmware()
        if (!TextUtils.isEmpty(preferenceProvider.userId) && isConnectedToInternet()) {
            headsetEqProfileListActivityViewModel.updateEQProfileData(this, eqprofile)
        } else {
            headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(eqprofile)
        }
        super.onBackPressed()
    }

    override fun onGetActiveMixLevel(mixValue: Int?) {}

    override fun onSetActiveMixLevel() {}

    override fun onSetHeadsetMixBalance() {}

    override fun onGetMixAmpProBrightness(value: Int) {}

    override fun onSetMixAmpProBrightness() {}



    override fun onInstallHeadsetDFU(totalPackages: Int, currentPackage: Int) {}

    override fun onSetPreemptOnboardSwitching() {}

    override fun onGetElvoroSubmoduleInfo(elvoroSubmoduleInfos: java.util.ArrayList<ElvoroSubmodule>) {}

    override fun onGetElvoroChunks(elvoroChunks: ByteArray) {}

    override fun onGetModeSwitch(response: MixAmpProModeSwitchResponse) {}

    override fun onPrepareHeadsetDFU(prepareDFU: HeadsetPrepareDFU) {}

    override fun onVerifyHeadsetDFU(totalPackage: Int, currentPackage: Int) {}

    override fun onJustWriteHeadsetDFUFile(currentWriteFile: Int) {}

    override fun onPrepareHeadsetDFUEvent(prepareDFUEventResponse: HeadsetPrepareCompleteEventResponse) {}

    override fun onVerifyHeadsetDFUEvent(verifyDFUEventResponse: Int) {}

    override fun onResetDeviceFinish() {}

    override fun onGetSleepTimer(sleepTimer: Int?) {}

    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {}

    override fun onSetQuickControlTransmitterData() {}

    override fun onConfirmHeadsetDFU() {
    }

    override fun onAbortHeadsetDFU() {
    }

    override fun onSetSleepMode() {}

    override fun onGraphStopTouchTrack() {}

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        setObserverAndRegisterEvent()
    }

    override fun onDeviceReconnectionFailed() {
        // The flag allows this navigation once per resume, even if both disconnect callbacks fire.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected",true)
            // The "OnDeviceDisconnected" extra tells the device selection screen why it was
            // opened.
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(),intent)
        }
    }

    override fun onDeviceDisconnected() {
        // Shares the one-shot flag with onDeviceReconnectionFailed, so whichever callback fires
        // first is the only one that navigates.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected",true)
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(),intent)
        }
    }

    override fun onCommandFailed(commandID: Int) {

    }

    /**
     * Logs the custom profile name as an "eq" analytics event under the "eq_profile_custom" key.
     */
    fun sendCustomEQAnalyticsData(eqProfileName: String) {
        Timber.d("eq_profile_custom sent with =>$eqProfileName")
        val params = Bundle()
        params.putString("eq_profile_custom", eqProfileName)
        shareDataForAnalytics("eq", params)
    }

    fun updateHeadsetProfileChecksumDataOnServer(checksum: Long, profileId: Int) {
        // The checksum goes to the server only for a user with an id who is online; otherwise a
        // sync error is shown and the checksum is kept in the local database against the same
        // profile id.
        if (!TextUtils.isEmpty(preferenceProvider.getUserId()) && isConnectedToInternet()) {
            val request =
                HeadsetProfileChecksumRequestModel()
            request.checksum = checksum
            request.profileId = profileId
            request.userId = preferenceProvider.getUserId()
            headsetEqProfileListActivityViewModel.updateHeadsetProfileChecksumDataOnServer(
                this,
                request
            )
        } else {
            displaySyncError(this)
            headsetEqProfileListActivityViewModel.updateHeadSetProfileCheckSumToDatabase(
                checksum,
                profileId
            )
        }
    }

}
