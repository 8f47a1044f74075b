/*
 * Shows the headset's EQ profiles, minus the currently active one, in a list where the user
 * toggles entries and then deletes them through the view model, finishing with RESULT_OK. onCreate
 * builds the binding, adapter and view model, and each onResume registers the activity as
 * connection listener and attaches LiveData observers. One observer feeds the list; the other
 * collects default profile ids that block deletion. Losing the device or Bluetooth opens device
 * selection once per resume.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.databinding.ActivityDeleteEqProfileBinding
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetEQProfileListActivityViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.DeleteEQProfileAdapter
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import timber.log.Timber

class HeadsetDeleteEQProfileActivity : ToolBarBaseActivity(), View.OnClickListener,
    DeviceConnectionListener {

    private val TAG = "HeadsetDeleteEQProfileActivity"

    private lateinit var binding: ActivityDeleteEqProfileBinding
    private lateinit var eqProfileAdapter: DeleteEQProfileAdapter
    private lateinit var headsetEQProfileViewModel: HeadsetEQProfileListActivityViewModel

    private var selectedProfileIds: MutableList<Int>? = null
    private var userId: String? = null
    private var headsetEQProfileId = 0
    /**
     * True until the first disconnect or failed reconnection after the latest onResume; both
     * callbacks clear it, so only the first event navigates.
     */
    private var onDeviceDisconnected = true

    /**
     * Filled by the observer with addAll and never cleared, so repeated emissions can hold
     * duplicate ids; the membership check in isDefaultProfileSelected is unaffected by them.
     */
    private val defaultEQProfileIds: MutableList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_delete_eq_profile
        )
        userId = preferenceProvider.userId
        // This value is only logged here; the list observer reads the preference again on every
        // emission.
        headsetEQProfileId = preferenceProvider.activeHeadsetEQProfile
        Timber.d("current headsetEQProfile Id$headsetEQProfileId")
        // The view model must exist before onResume calls setUpObserver, which relies on onCreate
        // having run all three steps.
        initComponent()
        initAdapters()
        setupViewModel()
    }

    private fun setupViewModel() {
        headsetEQProfileViewModel =
            ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel::class.java)
        headsetEQProfileViewModel.init()
    }

    private fun setUpObserver() {
        // The hasActiveObservers guard keeps repeated onResume calls from stacking observers; the
        // view model must return non-null LiveData or the !! throws.
        if(!headsetEQProfileViewModel.getAllEQProfileData()?.hasActiveObservers()!!) {
            headsetEQProfileViewModel.getAllEQProfileData()?.observe(
                this,
                { OEMEqProfileList: List<HeadsetEQProfile?> ->
                    val headsetEQProfileList: MutableList<HeadsetEQProfile> =
                        ArrayList<HeadsetEQProfile>()
                    // Drops the active profile so it can never be selected for deletion: ids [1,
                    // 2, 3] with active 2 render as [1, 3]. Entries are expected to be non-null,
                    // since the add uses !!.
                    for (headsetEQProfile in OEMEqProfileList) {
                        // Skip the active EQ profile
                        if (headsetEQProfile != null && headsetEQProfile.eqProfileId == preferenceProvider.activeHeadsetEQProfile) {
                            continue
                        }
                        headsetEQProfileList.add(headsetEQProfile!!)
                    }
                    renderProfileListData(headsetEQProfileList)
                })
        }
        // Custom-setting default ids are appended as they arrive; onClick consults them to refuse
        // deletion.
        if(!headsetEQProfileViewModel.getDefaultEQProfileIds(HeadsetEQSetting.CUSTOM.ordinal)
                ?.hasActiveObservers()!!) {
            headsetEQProfileViewModel
                .getDefaultEQProfileIds(HeadsetEQSetting.CUSTOM.ordinal)
                ?.observe(
                    this,
                    { integers: List<Int> ->
                        defaultEQProfileIds.addAll(
                            integers
                        )
                    })
        }
    }

    private fun renderProfileListData(headsetEQProfileList: List<HeadsetEQProfile>) {
        // The list is made visible when offline, or online with an empty userId; online with a
        // userId leaves the layout's visibility, though the adapter still receives the data.
        if (Utility.isInternetAvailable(this)) {
            if (TextUtils.isEmpty(userId)) {
                binding.eqProfileRecyclerView.visibility = View.VISIBLE
            }
        } else {
            binding.eqProfileRecyclerView.visibility = View.VISIBLE
        }
        eqProfileAdapter.setProfileDataList(headsetEQProfileList)
        eqProfileAdapter.notifyDataSetChanged()
    }

    /**
     * The back press is swallowed and super is not called, so the screen closes only through a
     * successful delete or device navigation.
     */
    override fun onBackPressed() {

    }

    private fun initAdapters() {
        eqProfileAdapter = DeleteEQProfileAdapter(this)
        val eqProfileLayoutManager = LinearLayoutManager(this)
        binding.eqProfileRecyclerView.layoutManager = eqProfileLayoutManager
        binding.eqProfileRecyclerView.adapter = eqProfileAdapter
    }

    private fun initComponent() {
        // Routes clicks from the layout's bound listener variable to onClick.
        binding.setOnClickListener(this)
        val deleteBtn = binding.deleteButton
        setButtonProperties(deleteBtn)
        // Created here, so the !! uses in onClick, isDefaultProfileSelected and
        // updateSelectedEQProfileList depend on onCreate having run.
        selectedProfileIds = ArrayList()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy");
    }

    override fun onResume() {
        super.onResume()
        deviceConnectionListener = this
        // Re-arms the one-shot navigation guard each time the screen returns to the foreground.
        onDeviceDisconnected = true
        checkPermissionsAndBluetooth()
        setUpObserver()
    }

    /**
     * Restoration is attempted when either the cached active device or the manager's connected
     * device is missing.
     */
    override fun onBluetoothEnabled() {
        if (Utility.activeDevice == null
            || Utility.getConnectedDevice(deviceManager) == null
        ) {
            restoreConnection(this)
        }
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {

    }

    override fun onClick(view: View) {
        if (view.id == R.id.deleteButton) {
            // delete selected item
            if (selectedProfileIds == null || selectedProfileIds!!.size <= 0) {
                val selectProfile = getString(R.string.please_select_eq_profile)
                Utility.displayStockSticker(this, selectProfile)
                return
            }
            if (isDefaultProfileSelected()) {
                val canNotDeleteDefault = getString(R.string.can_not_delete_default_eq_profile)
                Utility.displayStockSticker(this, canNotDeleteDefault)
                return
            }
            deleteEQProfile(selectedProfileIds!!)
        }
    }

    /**
     * Returns true on the first id found in both lists: selected [4, 7] with defaults [1, 7]
     * returns true.
     */
    private fun isDefaultProfileSelected(): Boolean {
        for (selectedIds in selectedProfileIds!!) {
            for (defaultIds in defaultEQProfileIds) {
                if (selectedIds == defaultIds) {
                    return true
                }
            }
        }
        return false
    }

    fun deleteEQProfile(selectedProfileIds: List<Int>) {
        // Deletion runs only with an empty userId or no internet; with a userId while online,
        // nothing happens and the activity stays open.
        if (TextUtils.isEmpty(userId) || !isConnectedToInternet()) {
            headsetEQProfileViewModel.deleteHeadSetProfiles(selectedProfileIds)
            setResult(Activity.RESULT_OK, null)
            finish()

        }
    }

    override fun onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val returnIntent = Intent()
            // Marks the navigation as disconnect-driven for the device selection screen.
            returnIntent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.productType,
                returnIntent
            )
        }
    }

    override fun onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
            val returnIntent = Intent()
            returnIntent.putExtra("OnDeviceDisconnected", true)
            NavigationUtility.goToSelectDeviceActivity(
                this,
                preferenceProvider.productType,
                returnIntent
            )
        }
    }

    override fun onBluetoothDisabled() {
        // Bluetooth turning off is treated as a disconnect, sharing the same one-shot guard.
        onDeviceDisconnected()
    }

    fun updateSelectedEQProfileList(profile: HeadsetEQProfile) {
        // Toggles membership, so tapping a profile twice deselects it. On MutableList<Int>,
        // remove(Int) removes the value, not an index.
        if (selectedProfileIds!!.contains(profile.eqProfileId)) {
            selectedProfileIds!!.remove(profile.eqProfileId)
        } else {
            selectedProfileIds!!.add(profile.eqProfileId)
        }
    }
}
