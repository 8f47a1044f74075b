/*
 * Shows a list of the user's inactive headset profiles, lets the user mark profiles for deletion,
 * and on confirm asks the view model to delete the marked ids, logs an analytics event, and opens
 * HeadsetNewProfileActivity. onCreate reads preferences and intent extras, then binds views, the
 * adapter and the view model in that order. onResume registers the connection listener and
 * attaches the list observer. The public updateSelectedProfileList fills selectedProfileIds, which
 * onClick reads. A disconnect sends the user to device selection once per resume, and the launched
 * screen's result is passed back to this screen's caller.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetProfileViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.DeleteProfileAdapter
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import timber.log.Timber

class HeadsetDeleteProfileActivity : ToolBarBaseActivity(), View.OnClickListener,
    DeviceConnectionListener {

    private val TAG = "HeadsetDeleteProfileActivity"

    private lateinit var deleteButton: Button
    private var profileRecyclerView: RecyclerView? = null
    private var profileAdapter: DeleteProfileAdapter? = null
    private var selectedProfileIds: MutableList<Int>? = null
    private var headsetProfileId = 0
    private var customProfileName: String? = null
    private var headsetProfileViewModel: HeadsetProfileViewModel? = null
    /**
     * One-shot guard so a disconnect and a failed reconnection, or repeated callbacks, navigate to
     * device selection only once; onResume sets it back to true.
     */
    private var onDeviceDisconnected = true
    private var UUID: String? = ""
    private var profile1Name: String? = null
    private var profile1Id = 0
    private var eqProfileListCount = 0
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_profile)

        userId = preferenceProvider.userId
        headsetProfileId = preferenceProvider.activeHeadsetProfile
        customProfileName = resources.getString(R.string.custom_profile_name)

        if (intent != null) {

            UUID = intent.getStringExtra("UUID")
            profile1Name = "$customProfileName 12"
            profile1Name = intent.getStringExtra("headset_profile_name")
            profile1Id = intent.getIntExtra("headset_profile_id", 0)
            eqProfileListCount =
                intent.getIntExtra("headset_eq_profile_count", 0)
        }

        Timber.d("current headsetProfile Id$headsetProfileId")

        // Order matters: initAdapters dereferences profileRecyclerView with !!, so initComponent
        // must bind it first, and setupViewModel must run before onResume calls setUpObserver.
        initComponent()
        initAdapters()
        setupViewModel()
    }

    private fun setupViewModel() {
        headsetProfileViewModel = ViewModelProvider(this).get(
            HeadsetProfileViewModel::class.java
        )
        headsetProfileViewModel!!.init()
    }

    private fun setUpObserver() {
        // Skips registration when an active observer already exists, so resuming again does not
        // add a second observer that would render the list twice.
        if (!headsetProfileViewModel!!.inactiveHeadsetProfileLiveData?.hasActiveObservers()!!) {
            headsetProfileViewModel?.inactiveHeadsetProfileLiveData?.observe(
                this,
                { headsetProfileList: List<HeadsetProfile>?
                    ->
                    renderProfileListData(headsetProfileList!!)
                }
            )
        }
    }

    /**
     * The list is made visible when offline, or when online with an empty userId; online with a
     * user id it keeps the layout's visibility, but the adapter still receives the data.
     */
    private fun renderProfileListData(headsetProfileList: List<HeadsetProfile>) {
        if (Utility.isInternetAvailable(this)) {
            if (TextUtils.isEmpty(userId)) {
                profileRecyclerView!!.visibility = View.VISIBLE
            }
        } else {
            profileRecyclerView!!.visibility = View.VISIBLE
        }
        // Replaces the adapter's data and redraws every row, since no per-item change information
        // is tracked.
        profileAdapter!!.setProfileDataList(headsetProfileList)
        profileAdapter!!.notifyDataSetChanged()
    }

    private fun initAdapters() {
        profileAdapter = DeleteProfileAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        profileRecyclerView!!.layoutManager = layoutManager
        profileRecyclerView!!.adapter = profileAdapter
    }

    private fun initComponent() {
        deleteButton = findViewById(R.id.deleteButton)
        profileRecyclerView = findViewById(R.id.profileRecyclerView)
        selectedProfileIds = ArrayList()
        deleteButton.setOnClickListener(this)
        setButtonProperties(deleteButton)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Registered here and cleared in onPause, so connection callbacks reach this screen only
        // while it is in the foreground.
        setDeviceConnectionListener(this)
        onDeviceDisconnected = true
        checkPermissionsAndBluetooth()
        setUpObserver()
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
    }

    override fun onBluetoothEnabled() {
        // Tries to restore the connection when either there is no active device or deviceManager
        // reports no connected one.
        if (Utility.activeDevice == null || Utility.getConnectedDevice(deviceManager) == null) {
            restoreConnection(this)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.deleteButton) {
            if (selectedProfileIds != null) {
                // Needs at least one marked id; otherwise a "please select profile" message is
                // shown and nothing is deleted. For example, marking profiles 3 and 5 passes [3,
                // 5] to the view model.
                if (selectedProfileIds!!.size > 0) {
                    shareProfileAnalytics(profile1Name!!)
                    // Deletion is requested before the next screen opens, and that screen receives
                    // the same four extras this one received in onCreate.
                    headsetProfileViewModel!!.deleteHeadSetProfiles(selectedProfileIds)
                    val intent = Intent(
                        this,
                        HeadsetNewProfileActivity::class.java
                    )
                    intent.putExtra("UUID", UUID)
                    intent.putExtra("headset_profile_id", profile1Id)
                    intent.putExtra("headset_profile_name", profile1Name)
                    intent.putExtra(
                        "headset_eq_profile_count",
                        eqProfileListCount
                    )
                    // Request code 101 is the one onActivityResult matches to forward the result
                    // and close this screen.
                    startActivityForResult(intent, 101)
                } else {
                    val message =
                        getString(R.string.please_select_profile)
                    Utility.displayStockSticker(this, message)
                }
            } else {
                val message = getString(R.string.please_select_profile)
                Utility.displayStockSticker(this, message)
            }
        }
    }

    /**
     * Same handling as onDeviceDisconnected: navigation carries the OnDeviceDisconnected extra and
     * the product type from preferences.
     */
    override fun onDeviceReconnectionFailed() {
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
     * Bluetooth being switched off is handled exactly like a device disconnect.
     */
    override fun onBluetoothDisabled() {
        onDeviceDisconnected()
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        setDeviceConnectionListener(null)
       super.onPause()
    }

    /**
     * Toggles membership: the first call for a profile adds its id and the next removes it, so
     * tapping profile 7 twice leaves the list as it was.
     */
    fun updateSelectedProfileList(profile: HeadsetProfile) {
        if (selectedProfileIds!!.contains(profile.profileId)) {
            selectedProfileIds!!.remove(profile.profileId)
        } else {
            selectedProfileIds!!.add(profile.profileId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                // Whatever the child returns, its data is passed on as RESULT_OK and this screen
                // finishes, so the caller sees one result for both screens.
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Does not call super, so the back button does not close this screen.
     */
    override fun onBackPressed() {
       
    }

    /**
     * Sends the name received in the intent under "profile_delete" in a "profile" event, not the
     * names of the deleted profiles.
     */
    private fun shareProfileAnalytics(headsetProfileName: String) {
        val bundle = Bundle()
        bundle.putString("profile_delete", headsetProfileName)
        shareDataForAnalytics("profile", bundle)
    }
}
