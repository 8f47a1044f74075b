/*
 * Shows the headset's EQ profiles in a list and lets the user create, edit, rename, delete and
 * activate them, keeping the headset, the local store and the server in step. After onResume
 * starts the base-class permission and Bluetooth check, onBluetoothEnabled either restores the
 * connection or calls setObserverAndRegisterEvent, which wires the firmware managers into the view
 * model and then loads the profiles. The list is rendered from a LiveData observer that is
 * attached only after the server fetch finishes, or straight away when offline or logged out.
 * Activating a profile writes the EQ bank to the headset. The firmware confirmation then stores
 * the active id, links it to the headset profile and requests the profile checksum, which arrives
 * in onGetHeadsetProfilesInfo and is saved to the server or the database. The callbacks share
 * headsetEqProfileList, activeHeadsetEQProfile and the isFromHSRecievedEQProfile flag.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.retrofit.model.request.DeleteEQProfileRequest
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileEQProfileRequestModel
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.callback.ChecksumUpdateListener
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.SoundPlayerUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.databinding.ActivityEqProfileListBinding
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetEQProfileListActivityViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetProfileViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.EQProfileRecyclerViewAdapter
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
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.volume.VolumeInfo

import java.io.Serializable
import java.util.Objects

import timber.log.Timber

class HeadsetEQProfileActivity : ToolBarBaseActivity(), CPPCarboniteManagerListener,
    NetworkResponseCallback, DeviceConnectionListener, ChecksumUpdateListener {
    private val TAG: String = "HeadsetEQProfileActivity"
    /**
     * Profile currently applied to the headset. The first matching LiveData emission sets it from
     * the stored preference id, and setActiveEQProfile replaces it later.
     * onSetHeadsetEQBankDetails dereferences it with !!, so it must be set before the headset
     * confirms a write.
     */
    private var activeHeadsetEQProfile: HeadsetEQProfile? = null
    private lateinit var binding: ActivityEqProfileListBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * In-memory mirror of the latest profile emission. The adapter passes positions that index
     * into this list, so it must hold the same order the adapter was given.
     */
    private lateinit var headsetEqProfileList: ArrayList<HeadsetEQProfile>
    /**
     * Result of the duplicate-name scan in the rename sheet, shared by the Save button and the
     * Enter key handler.
     */
    private var isProfileNameAlreadyExisting: Boolean = false
    /**
     * Last gains read from the headset, each already divided by 10.
     */
    private var hsFrequency: HeadsetEQProfileFrequency? = null
    /**
     * Id handed to the graph screen for a new profile: one above the largest stored id, or 1
     * before any value is observed.
     */
    private var nextEQProfileId: Int = 1
    /**
     * One-shot guard so that a disconnect, a failed reconnect or Bluetooth turning off navigates
     * to device selection only once. onResume sets it back to true.
     */
    private var onDeviceDisconnected = true
    private var headsetProfileId: Int = 0
    private var userId: String? = null
    /**
     * True from the moment headset gains are read until the next render. While it is set, the
     * observer skips re-rendering the list for emissions caused by writing those gains back.
     */
    private var isFromHSRecievedEQProfile = false
    private lateinit var headsetEqProfileListActivityViewModel: HeadsetEQProfileListActivityViewModel
    private lateinit var headsetProfileViewModel: HeadsetProfileViewModel
    private lateinit var eqProfileRecyclerViewAdapter: EQProfileRecyclerViewAdapter

    /**
     * Order matters here. The binding must exist before initComponent and initAdapters touch its
     * views. No observers are attached at this point; that waits until the data fetch finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eq_profile_list)
        userId = preferenceProvider.userId
        headsetProfileId = preferenceProvider.activeHeadsetProfile
        Timber.d("current headsetProfile Id$headsetProfileId")
        initComponent()
        initAdapters()
        configureToolbar()
        setupViewModel()
    }

    /**
     * Both view models come from providers scoped to this activity. init() is called on every
     * creation.
     */
    private fun setupViewModel() {
        headsetEqProfileListActivityViewModel =
            ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel::class.java)
        headsetProfileViewModel =
            ViewModelProvider(this).get(HeadsetProfileViewModel::class.java)
        headsetEqProfileListActivityViewModel.init()
    }

    private fun setUpObserver() {
        // The hasActiveObservers check stops duplicate observers, since both network callbacks and
        // the offline path call this method. The !! throws if the view model has no LiveData yet.
        if (!headsetEqProfileListActivityViewModel.getAllEQProfileData()?.hasActiveObservers()!!) {
            headsetEqProfileListActivityViewModel.getAllEQProfileData()?.observe(this) { list ->
                headsetEqProfileList.clear()
                headsetEqProfileList.addAll(list)
                /* set the active profile */
                for (profile in list) {
                    if (profile.eqProfileId == preferenceProvider.activeHeadsetEQProfile) {
                        // The active profile is only taken while the field is still null. Later
                        // emissions therefore never override a profile the user picked in
                        // setActiveEQProfile. The headset is then asked for its EQ bank, which is
                        // answered in onGetHeadsetEQBankDetails.
                        if (activeHeadsetEQProfile == null) {
                            activeHeadsetEQProfile = profile
                            headsetEqProfileListActivityViewModel.getHeadsetEQBankDetails()
                            break
                        }
                    }
                }
                // Emissions triggered by saving headset-read gains are not rendered.
                // renderEqProfileListData clears the flag again.
                if (isFromHSRecievedEQProfile.not()) {
                    renderEqProfileListData(headsetEqProfileList)
                }
            }
            headsetEqProfileListActivityViewModel.maxEQProfileID?.observe(this) {
                it?.let {
                    // For example, a stored maximum of 7 gives 8 for the next new profile. A null
                    // value keeps the previous id.
                    nextEQProfileId = it + 1
                }
            }
        }
    }

    private fun renderEqProfileListData(headsetEqProfileList: List<HeadsetEQProfile>) {
        // When the user is logged in and online, the loader is left visible here. The network
        // callbacks hide it after their delay. In every other case the list is shown at once.
        if (Utility.isInternetAvailable(this)) {
            if (TextUtils.isEmpty(userId)) {
                binding.eqProfileRecyclerView.visibility = View.VISIBLE
                binding.loadGifview.visibility = View.GONE
            }
        } else {
            binding.eqProfileRecyclerView.visibility = View.VISIBLE
            binding.loadGifview.visibility = View.GONE
        }
        isFromHSRecievedEQProfile = false
        // The adapter receives the activity's own list object, so any in-place change to an entry
        // also shows up in the rows.
        eqProfileRecyclerViewAdapter.setEQDataList(headsetEqProfileList)
        eqProfileRecyclerViewAdapter.notifyDataSetChanged()
    }

    private fun initAdapters() {
        eqProfileRecyclerViewAdapter = EQProfileRecyclerViewAdapter(this)
        binding.eqProfileRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.eqProfileRecyclerView.adapter = eqProfileRecyclerViewAdapter
    }

    private fun initComponent() {
        // Creating the empty list here lets the lateinit field be used before the first emission
        // arrives.
        setGIFImageViewProperties(binding.loadGifview)
        headsetEqProfileList = ArrayList()
    }

    private fun configureToolbar() {
        initToolbar()
        setToolbarTitle(getString(R.string.equalizer))
        // While the loader is visible the back button is ignored, just as in onBackPressed, so the
        // screen can't be left mid-request.
        backButton.setOnClickListener(View.OnClickListener {
            if (binding.loadGifview.isShown) {
                return@OnClickListener
            }
            super@HeadsetEQProfileActivity.onBackPressed()
        })
    }

    private fun initTestSoundFeature() {
        // The sound player is set up on every resume and released in onPause.
        SoundPlayerUtility.initSoundPlayer(this)
        SoundPlayerUtility.testSound(this)
    }

    /**
     * Ignored while loading. Request code 101 is the one matched in onActivityResult. This
     * new-profile path sends the list as Serializable, unlike the edit path.
     */
    fun gotoNewProfileActivity() {
        if (binding.loadGifview.isShown) {
            return
        }
        val intent = Intent(applicationContext, HeadsetEQProfileGraphActivity::class.java)
        intent.putExtra("New_EQ_Profile", true)
        intent.putExtra("Next_New_Profile_Id", nextEQProfileId)
        intent.putExtra(
            "EQ_List",
            headsetEqProfileList as Serializable
        )
        startActivityForResult(intent, 101)
    }

    fun gotoEditProfileActivity(position: Int) {
        if (binding.loadGifview.isShown) {
            return
        }
        val intent = Intent(applicationContext, HeadsetEQProfileGraphActivity::class.java)
        // The position comes from the adapter and must be a valid index into the current list.
        val headsetEqProfile = headsetEqProfileList[position]
        intent.putExtra("Next_New_Profile_Id", nextEQProfileId)
        intent.putExtra("EQ_Profile", headsetEqProfile as Parcelable)
        // The edit path sends the profile and the list as Parcelables, so the graph screen must
        // read both extra types.
        intent.putParcelableArrayListExtra("EQ_List", headsetEqProfileList)
        startActivityForResult(intent, 101)
    }

    fun renameEQProfile(position: Int) {
        // Clearing the flag makes sure the emission that follows the save is rendered.
        isFromHSRecievedEQProfile = false
        openBottomSheetForRenameProfile(headsetEqProfileList[position])
    }

    fun deleteEQProfile(eqProfileItemPosition: Int) {
        isFromHSRecievedEQProfile = false
        // Analytics is sent before the active-profile check, so it also fires when the delete is
        // refused.
        sendCustomEQAnalyticsData(headsetEqProfileList[eqProfileItemPosition].profileName)
        // The profile currently active on the headset can't be deleted. Any other profile is
        // deleted on the server when logged in and online, with the result arriving in the network
        // callbacks. Otherwise it is deleted only locally and the sync error is shown.
        if (headsetEqProfileList[eqProfileItemPosition].eqProfileId != preferenceProvider.activeHeadsetEQProfile) {
            if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                binding.loadGifview.visibility = View.VISIBLE
                /* Call API if its not already active profile  */
                /* it will hit server call */
                headsetEqProfileListActivityViewModel.deleteEQProfileData(
                    this,
                    DeleteEQProfileRequest(
                        userId!!,
                        listOf(headsetEqProfileList[eqProfileItemPosition].eqProfileId)
                    )
                )
            } else {
                displaySyncError(this)
                headsetEqProfileListActivityViewModel.deleteEQProfileDataLocally(headsetEqProfileList[eqProfileItemPosition].eqProfileId)
                Utility.displayStockSticker(
                    this,
                    headsetEqProfileList[eqProfileItemPosition].profileName + " " + getString(R.string.deleted)
                )
            }
        } else {
            Utility.displayStockSticker(this, getString(R.string.active_preset_cant_delete))
        }
    }

    fun setActiveEQProfile(selectedHeadsetEQProfiles: List<HeadsetEQProfile>, position: Int) {
        //Here update EQ Bank
        val frequency = selectedHeadsetEQProfiles[position].frequency
        // The field changes now, but the preference, the server and the headset-profile link
        // change only once the firmware confirms in onSetHeadsetEQBankDetails.
        activeHeadsetEQProfile = selectedHeadsetEQProfiles[position]
        // eqMode is used as an ordinal into HeadsetEQSetting.values(). For example, a stored value
        // equal to CUSTOM.ordinal selects CUSTOM, and an out-of-range value throws. The five bands
        // band1 to band5 are sent in order.
        headsetEqProfileListActivityViewModel.setHeadsetEQBankDetails(
            HeadsetEQSetting.values()[activeHeadsetEQProfile?.eqMode!!],
            frequency.band1,
            frequency.band2,
            frequency.band3,
            frequency.band4,
            frequency.band5
        )
        // Predefined analytics is sent only for non-custom profiles. A null isCustom throws.
        if (!activeHeadsetEQProfile!!.isCustom!!) {
            sendPreDefinedEQAnalyticsData(activeHeadsetEQProfile!!.profileName)
        }
        eqProfileRecyclerViewAdapter.notifyDataSetChanged()
    }

    @SuppressLint("CutPasteId")
    fun openBottomSheetForRenameProfile(headsetEqProfile: HeadsetEQProfile) {
        // A new sheet is built on every call and kept in the field so both save paths can dismiss
        // it.
        bottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_add_profiles_bottom_sheet, null, false)
        val editTextAddProfile =
            view.findViewById<EditText>(R.id.editTextAddProfile)
        // The trim { it <= ' ' } used throughout strips spaces and control characters from both
        // ends.
        editTextAddProfile.setText(headsetEqProfile.profileName!!.trim { it <= ' ' })
        Utility.setCursorAtEndEditText(editTextAddProfile)
        val saveProfilesButton: Button =
            view.findViewById(R.id.saveProfilesButton)
        saveProfilesButton.setOnClickListener(View.OnClickListener {
            Utility.hideKeyboard(this)
            if (TextUtils.isEmpty(editTextAddProfile.text.toString().trim { it <= ' ' })) {
                Toast.makeText(this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // The comparison ignores case and includes the profile being renamed. So keeping the
            // same name, for example changing "Bass" to "bass", is reported as already existing.
            for (profiles in headsetEqProfileList) {
                if (profiles.profileName.equals(editTextAddProfile.text.toString()
                        .trim { it <= ' ' }, true
                    )
                ) {
                    isProfileNameAlreadyExisting = true
                    break
                } else {
                    isProfileNameAlreadyExisting = false
                }
            }
            if (!isProfileNameAlreadyExisting) {
                // The list entry is changed in place before saving, so the row shows the new name
                // before any emission arrives.
                headsetEqProfile.profileName =
                    editTextAddProfile.text.toString().trim { it <= ' ' }
                // When logged in and online, the save goes to the server behind the loader.
                // Otherwise it is saved locally and the sync error is shown. The sheet is
                // dismissed in both cases.
                if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                    binding.loadGifview.visibility = View.VISIBLE
                    headsetEqProfileListActivityViewModel.updateEQProfileData(
                        this, headsetEqProfile
                    )
                    bottomSheetDialog.dismiss()
                } else {
                    displaySyncError(this)
                    headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(headsetEqProfile)
                    bottomSheetDialog.dismiss()
                }
                sendCustomEQAnalyticsData(headsetEqProfile.profileName)
            } else {
                Utility.displayStockSticker(
                    this,
                    getString(R.string.profile_name_exists)
                )
                bottomSheetDialog.dismiss()
                return@OnClickListener
            }
        })
        setEditTextProperties(editTextAddProfile)
        setButtonProperties(saveProfilesButton)
        editTextAddProfile.requestFocus()
        // Asks for the keyboard to open with the sheet, since the text field already has focus.
        Objects.requireNonNull(bottomSheetDialog.window)
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        bottomSheetDialog.setContentView(view)
        // The sheet is forced fully open so the text field and button aren't partly hidden behind
        // the keyboard.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog

            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Enter runs the same checks as the Save button. Returning false on an empty or duplicate
        // name leaves the key event unconsumed, and true is returned only after a save.
        editTextAddProfile.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                Utility.hideKeyboard(this)
                if (TextUtils.isEmpty(editTextAddProfile.text.toString().trim { it <= ' ' })) {
                    Toast.makeText(this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT).show()
                    return@OnKeyListener false
                }
                for (profiles in headsetEqProfileList) {
                    if (profiles.profileName.equals(
                            editTextAddProfile.text.toString()
                                .trim { it <= ' ' }, true
                        )
                    ) {
                        isProfileNameAlreadyExisting = true
                        break
                    } else {
                        isProfileNameAlreadyExisting = false
                    }
                }
                if (isProfileNameAlreadyExisting) {
                    Utility.displayStockSticker(
                        this,
                        getString(R.string.profile_name_exists)
                    )
                    bottomSheetDialog.dismiss()
                    return@OnKeyListener false
                }
                headsetEqProfile.profileName =
                    editTextAddProfile.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                    binding.loadGifview.visibility = View.VISIBLE
                    headsetEqProfileListActivityViewModel.updateEQProfileData(
                        this, headsetEqProfile
                    )
                    bottomSheetDialog.dismiss()
                } else {
                    displaySyncError(this)
                    headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(headsetEqProfile)
                    bottomSheetDialog.dismiss()
                }
                sendCustomEQAnalyticsData(headsetEqProfile.profileName)
                return@OnKeyListener true
            }
            false
        })
        editTextAddProfile.setOnClickListener { editTextAddProfile }
        bottomSheetDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Resets the render flag and the disconnect guard. It then registers for connection
        // events, which onPause removes, and starts the base-class permission and Bluetooth check.
        isFromHSRecievedEQProfile = false
        initTestSoundFeature()
        setDeviceConnectionListener(this)
        onDeviceDisconnected = true
        checkPermissionsAndBluetooth()
    }

    private fun fetchEQProfileData() {
        // When online and logged in, the list is hidden behind the loader and only the server
        // fetch runs. The observer is attached later in onNetworkSuccess or onNetworkFailure, so
        // the list renders after server data has been applied.
        if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
            binding.loadGifview.visibility = View.VISIBLE
            binding.eqProfileRecyclerView.visibility = View.GONE
            /* There will only API call will be hit */
            headsetEqProfileListActivityViewModel.getEqProfileData(
                preferenceProvider.userId,
                this,
                null
            )
        } else {
            /* setup observer, we will have only local data */
            setUpObserver()
            // The returned LiveData is not used here; the observer attached just above does the
            // rendering.
            headsetEqProfileListActivityViewModel.getAllEQProfileData()
        }
    }

    override fun onBluetoothEnabled() {
        // With no active or connected device, restoreConnection is asked to reconnect, and its
        // outcome comes back through onDeviceConnectionRestored or onDeviceReconnectionFailed.
        // Otherwise the managers are wired up immediately.
        if (Utility.activeDevice == null || Utility.getConnectedDevice(deviceManager) == null) {
            restoreConnection(this)
        } else {
            setObserverAndRegisterEvent()
        }
    }

    /**
     * Every server call in this activity passes this object as its callback: fetch, delete,
     * rename, frequency and checksum updates, and the active-EQ update. The loader is hidden after
     * 500 ms, while the observer is attached immediately.
     */
    override fun <T : Any?> onNetworkSuccess(response: T) {
        Handler().postDelayed({
            binding.loadGifview.visibility = View.GONE
            binding.eqProfileRecyclerView.visibility = View.VISIBLE
        }, 500)
        /*Now, setup the observer as we have applied whatever have in server if there is*/
        setUpObserver()
    }

    override fun onNetworkFailure(throwable: Throwable?) {
        Handler().postDelayed(Runnable {
            binding.loadGifview.visibility = View.GONE
            binding.eqProfileRecyclerView.visibility = View.VISIBLE
        }, 500)
        // Shows the failure message, or the throwable's string form when it has no message. The
        // observer is still attached, so local data is rendered.
        throwable?.let {
            Utility.displayStockSticker(this, throwable.message ?: throwable.toString())
        }
        setUpObserver()
    }

    override fun onBackPressed() {
        // Back is swallowed while a request shows the loader.
        if (!binding.loadGifview.isShown) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a request-101 result with RESULT_OK is handled. The !! throws if that result
        // carries no Intent. A non-empty error extra is shown to the user.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val error: String? = data!!.getStringExtra("EQ_PROFILE_FAILURE_ERROR")
            error?.let {
                if (!TextUtils.isEmpty(error))
                    Utility.displayStockSticker(this, error)
            }
        }
    }

    fun updateEQFrequency(
        headsetEqProfile: HeadsetEQProfile,
        headsetEqProfileFrequency: HeadsetEQProfileFrequency?
    ) {
        // The !! throws on null gains. Saving goes to the server or the local store with no loader
        // and no sync error, unlike the user-driven saves.
        headsetEqProfile.frequency = headsetEqProfileFrequency!!
        if (!TextUtils.isEmpty(preferenceProvider.userId) && isConnectedToInternet()) {
            headsetEqProfileListActivityViewModel.updateEQProfileData(this, headsetEqProfile)
        } else {
            headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(headsetEqProfile)
        }
    }

    private fun setObserverAndRegisterEvent() {
        /*  setup both manager*/
        headsetEqProfileListActivityViewModel.setupCPPEQProfilesManager(
            CPPCarboniteManager(
                Utility.activeDevice, this
            ),
            this
        )
        headsetEqProfileListActivityViewModel.setupCPPConfigAstroManager(
            CPPAstroManager(
                Utility.activeDevice!!, this
            )
        )
        headsetEqProfileListActivityViewModel.observeEvent()
        /* fetch data and sync */
        fetchEQProfileData()
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
        setObserverAndRegisterEvent()
    }

    override fun onDeviceReconnectionFailed() {
        // The first call flips the guard to false, so later disconnect-type callbacks in the same
        // resume don't open device selection again. The OnDeviceDisconnected extra tells that
        // screen why it was opened.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = !onDeviceDisconnected
            val intent = Intent()
            intent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.productType,
                intent
            )
        }
    }

    override fun onDeviceDisconnected() {
        // Shares the one-shot guard with onDeviceReconnectionFailed and, through
        // onBluetoothDisabled, with Bluetooth turning off.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = !onDeviceDisconnected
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
     * Predefined and custom profiles are reported under the same "eq" event, separated by their
     * bundle key.
     */
    fun sendPreDefinedEQAnalyticsData(eqProfileName: String?) {
        val bundle = Bundle()
        bundle.putString("eq_profile_predefined", eqProfileName)
        shareDataForAnalytics("eq", bundle)
    }

    fun sendCustomEQAnalyticsData(eqProfileName: String?) {
        val bundle = Bundle()
        bundle.putString("eq_profile_custom", eqProfileName)
        shareDataForAnalytics("eq", bundle)
    }

    override fun onBluetoothDisabled() {
        // Bluetooth turning off is handled exactly like a device disconnect.
        onDeviceDisconnected()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        // Clearing the listener stops connection events while paused, and the sound player is
        // freed; onResume restores both.
        setDeviceConnectionListener(null)
        SoundPlayerUtility.releaseSoundPlayer()
    }

    fun updateHeadsetProfileChecksumDataOnServer(checksum: Long, profileId: Int) {
        // When logged in and online, the checksum goes to the server. Otherwise it is written to
        // the database and the sync error is shown.
        if (!TextUtils.isEmpty(preferenceProvider.userId) && isConnectedToInternet()) {
            headsetEqProfileListActivityViewModel.updateHeadsetProfileChecksumDataOnServer(
                this,
                HeadsetProfileChecksumRequestModel().apply {
                    this.checksum = checksum
                    this.profileId = profileId
                    this.userId = preferenceProvider.userId
                })
        } else {
            displaySyncError(this)
            headsetEqProfileListActivityViewModel.updateHeadSetProfileCheckSumToDatabase(
                checksum,
                profileId
            )
        }
    }

    /*firmware callbacks*/
    override fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo) {
        // The headset reports five gains. Each is divided by 10 before storing, so a reported 30
        // becomes 3.
        val (band0, band1, band2, band3, band4) = headsetEQInfo.profile
        Timber.d(
            "\nReceived EQ Profile data from headset \n EQ Mode => ${headsetEQInfo.eqMode} \n" +
                    "eqBand0Gain => $band0 \n" +
                    "eqBand1Gain => $band1 \n" +
                    "eqBand2Gain => $band2 \n" +
                    "eqBand3Gain => $band3 \n" +
                    "eqBand4Gain => $band4"
        )
        hsFrequency = HeadsetEQProfileFrequency(
            band0 / 10,
            band1 / 10,
            band2 / 10,
            band3 / 10,
            band4 / 10,
        )
        // The flag stops the emission caused by the save below from re-rendering the list. Only a
        // custom-mode active profile takes the headset's gains; predefined profiles keep their
        // stored values.
        isFromHSRecievedEQProfile = true
        activeHeadsetEQProfile?.let {
            /*prev activeprofile*/
            if (it.eqMode == HeadsetEQSetting.CUSTOM.ordinal) {
                updateEQFrequency(it, hsFrequency)
            }
        }
    }

    override fun onGetHeadsetProfilesInfo(headsetProfileChecksum: Long) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", headsetProfileChecksum)
        /* need to send profile id and checksum */
        /* get profile Id here only*/
        val activeHeadsetProfile = preferenceProvider.activeHeadsetProfile
        // An active headset profile of 0 is sent as 1, and any other value as is. For example, 0
        // becomes 1 and 2 stays 2.
        activeHeadsetProfile.also {
            updateHeadsetProfileChecksumDataOnServer(headsetProfileChecksum,
                if (preferenceProvider.activeHeadsetProfile == 0) it + 1 else it)
        }
    }


    override fun onSetHeadsetEQBankDetails() {
        // The headset has confirmed the EQ write. The checksum request is answered in
        // onGetHeadsetProfilesInfo. The active id is then saved, which throws via !! if no profile
        // is active, and linked to the headset profile on the server or locally.
        headsetEqProfileListActivityViewModel.getHeadsetProfilesInfoFromFirmware()
        preferenceProvider.activeHeadsetEQProfile = activeHeadsetEQProfile?.eqProfileId!!
        if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
            binding.loadGifview.visibility = View.VISIBLE
            /*update it on server when internet is available*/
            headsetProfileViewModel.updateHeadsetProfileEQProfileDataOnServer(
                this, HeadsetProfileEQProfileRequestModel().apply {
                    this.profileId = preferenceProvider.activeHeadsetProfile
                    this.activeEQProfileId = activeHeadsetEQProfile!!.eqProfileId
                    this.userId = preferenceProvider.userId
                })
        } else {
            displaySyncError(this)
            headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(
                activeHeadsetEQProfile?.eqProfileId!!,
                preferenceProvider.activeHeadsetProfile
            )
        }
        eqProfileRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * This and the remaining firmware callbacks are required by CPPCarboniteManagerListener and do
     * nothing on this screen.
     */
    override fun onGetFirmwareVersion(firmwareVersion: String) {
    }

    override fun onGetHardwareRevision(hardwareRevision: String) {
    }

    override fun onGetBatteryInfo(batteryLevel: Int) {
    }

    override fun onGetSerialNumber(serialNumber: String) {
    }

    override fun onGetMixAmpProBrightness(brightness: Int) {
    }

    override fun onGetModeSwitch(mode: MixAmpProModeSwitchResponse) {

    }

    override fun onConfirmHeadsetDFU() {
    }

    override fun onSetHeadsetSideToneLevel() {
    }

    override fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>) {
    }

    override fun onGetDeviceModel(deviceModel: String) {

    }

    override fun onSetPreemptOnboardSwitching() {
    }

    override fun onGetActiveMixLevel(status: Int?) {
    }

    override fun onSetHeadsetVolumeLevel() {
    }

    override fun onSetHeadsetToneEnabledState() {
    }

    override fun onSetQuickControlTransmitterData() {
    }

    override fun onGetHeadsetToneEnabledState(toneState: Int) {

    }

    override fun onAbortHeadsetDFU() {
    }

    override fun onSetHeadsetNoiseGate() {
    }

    override fun onResetDeviceFinish() {
    }

    override fun onSetDeviceName() {
    }

    override fun resetHeadsetActiveProfileSettings() {

    }

    override fun onCommandFailed(commandId: Int) {

    }

    override fun onSetHeadsetMixBalance() {
    }

    override fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>) {
    }

    override fun onGetNoiseGateLevel(noiseGateInfoList: List<HeadsetMicrophoneInfo>) {
    }

    override fun onVerifyHeadsetDFUEvent(verifyStatus: Int) {
    }

    override fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>) {
    }

    override fun onGetDeviceColor(colorCode: Int) {
    }

    override fun onGetDeviceDefaultName(defaultName: String) {
    }

    override fun onGetDeviceType(deviceType: DeviceType) {
    }

    override fun onGetSleepTimer(result: Int?) {
    }

    override fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID) {
    }

    override fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse) {
    }

    override fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>) {
    }

    override fun onGetQuickControlTransmitterData(transmitterInfo: QuickControlTransmitterInfo) {
    }

    override fun onSetSideToneLevel() {
    }

    override fun onSetSleepMode() {
    }

    override fun onSetHeadsetVolumeMuteStatus() {
    }

    override fun onSetMixAmpProBrightness() {
    }

    override fun onGetEQProfile(eqInfo: EQProfile) {
    }

    override fun onSetActiveMixLevel() {
    }

    override fun onSetActiveProfileUUID() {
    }

    override fun onGetDeviceName(deviceName: String) {
    }

    override fun onGetHeadsetVolumeLevel(volumeInfo: VolumeInfo, isFromNotification: Boolean) {
    }

    override fun onGetElvoroChunks(chunk: ByteArray) {
    }

    override fun onGetElvoroSubmoduleInfo(modules: ArrayList<ElvoroSubmodule>) {
    }

    override fun onInstallHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {
    }

    override fun onJustWriteHeadsetDFUFile(currentModule: Int) {
    }

    override fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU) {
    }

    override fun onVerifyHeadsetDFU(currentModule: Int, expectedTimeDuration: Int) {
    }
}
