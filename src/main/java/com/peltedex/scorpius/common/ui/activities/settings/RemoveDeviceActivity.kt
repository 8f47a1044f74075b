/*
 * Lets the user confirm removing the current headset or cancel back to the device selection
 * screen. On create it records the active device address and collects the saved headsets for the
 * current model into a filtered deviceList. Remove disables both buttons, sends analytics and
 * calls checkPermissionsAndBluetooth. When onBluetoothEnabled later fires, it deletes the
 * headset's stored data if it is still bonded and, after two seconds, opens the onboarding flow.
 * Any other later onBluetoothEnabled call goes to select-device if known devices remain, or to
 * onboarding in a cleared task.
 */
package com.peltedex.scorpius.common.ui.activities.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.DeviceConnectionListener
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.common.ui.viewmodel.RemoveDeviceViewModel
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.databinding.ActivityRemoveDeviceBinding
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import kotlinx.coroutines.launch

class RemoveDeviceActivity : ToolBarBaseActivity(), View.OnClickListener, DeviceConnectionListener {
    private lateinit var activityRemoveDeviceBinding: ActivityRemoveDeviceBinding
    private var isFromRemoveDevice: Boolean = false
    private lateinit var removeDeviceViewModel: RemoveDeviceViewModel
    /**
     * Set back to true on every resume and cleared by the first disconnect or reconnection-failure
     * callback after it.
     */
    private var onDeviceDisconnected: Boolean = true
    /**
     * Stays true until Remove is tapped; while true, onResume and onBluetoothEnabled do nothing
     * further, so the Bluetooth flow starts only after the user's choice.
     */
    private var onActivityLaunch: Boolean = true

    /**
     * Filled from the database flow; whether it is empty decides where openDeviceScreen navigates.
     */
    private var deviceList: MutableList<DiscoveryInfoItem>? = ArrayList()
    /**
     * Read once in onCreate, before any removal, and later compared case-insensitively with bonded
     * device addresses.
     */
    private var currentHeadsetMacAddress = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupViewModel()

        getPreferenceProvider().setProfilesInitialLaunch(true);
        currentHeadsetMacAddress = getPreferenceProvider().getActiveDeviceAddress()
        // collect suspends for as long as the flow emits, so it runs in lifecycleScope and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            initKnownDevices()
        }
    }

    fun initBinding() {
        activityRemoveDeviceBinding = DataBindingUtil.setContentView(this, R.layout.activity_remove_device)
        activityRemoveDeviceBinding.onClickListener = this
        setButtonProperties(activityRemoveDeviceBinding.cancelButton)
        setImageViewColorFilter(activityRemoveDeviceBinding.imageView)
        ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(getPreferenceProvider(), activityRemoveDeviceBinding.imageView)
    }

    private fun setupViewModel() {
        removeDeviceViewModel = ViewModelProvider(this).get(RemoveDeviceViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume so connection callbacks reach this activity.
        setDeviceConnectionListener(this)
        onDeviceDisconnected = true
        if (!onActivityLaunch) {
            checkPermissionsAndBluetooth()
        }
    }

    /**
     * @param view the clicked view.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancelButton -> {
                shareRemoveDeviceAnalytics(ConfigurationUtility.getDeviceName(getPreferenceProvider()))
                val intent = Intent()
                intent.putExtra("from_device_reset", true)
                NavigationUtility.goToSelectDeviceActivity(this, getPreferenceProvider().getProductType(), intent)
            }
            R.id.removeButton -> {
                // Both buttons are disabled so a second tap cannot start removal twice or navigate
                // away mid-removal.
                activityRemoveDeviceBinding.removeButton.isEnabled = false
                activityRemoveDeviceBinding.cancelButton.isEnabled = false
                shareRemoveDeviceAnalytics(ConfigurationUtility.getDeviceName(getPreferenceProvider()))
                // Only the "carbonite" product type marks headset data as inserted.
                if (getPreferenceProvider().getProductType() == "carbonite") {
                    getPreferenceProvider().setHeadsetDataInserted(true)
                }
                isFromRemoveDevice = true
                // Clearing the launch flag lets onBluetoothEnabled and later onResume calls
                // continue the flow.
                onActivityLaunch = false
                checkPermissionsAndBluetooth()
            }
        }
    }

    /**
     * To share remove device analytics.
     *
     * @param deviceName current headset device name.
     */
    private fun shareRemoveDeviceAnalytics(deviceName: String?) {
        val removeDeviceBundle = Bundle()
        removeDeviceBundle.putString("device_remove", deviceName)
        shareDataForAnalytics("device", removeDeviceBundle)
    }

    override fun onDeviceConnectionRestored(activeDevice: ICPPDevice?) {
    }

    override fun onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
        }
    }

    private fun openDeviceScreen() {
        // For example, two known headsets left after filtering open select-device with
        // from_device_reset set; zero open onboarding instead.
        if (deviceList != null && deviceList!!.size > 0) {
            val extras = Intent()
            extras.putExtra("from_device_reset", true)
            NavigationUtility.goToSelectDeviceActivity(this, getPreferenceProvider().getProductType(), extras)
        } else {
            val intent = Intent(this, OnBoardingActivity::class.java)
            // The new-task and clear-task flags start onboarding as a fresh task, dropping this
            // activity and the ones under it from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    /**
     * Leaving this screen is possible only through its Cancel or Remove buttons.
     */
    override fun onBackPressed() {
        // Back press disabled.
    }

    override fun onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false
        }
    }

    override fun onBluetoothEnabled() {
        if (!onActivityLaunch) {
            if (isFromRemoveDevice) {
                deleteHeadsetData()
                // The 2000 ms delay runs on the current thread's looper; isFromRemoveDevice is
                // reset so any later callback takes the other branch.
                Handler().postDelayed({
                    isFromRemoveDevice = false
                    NavigationUtility.goToOnBoardingFlowActivity(this, getPreferenceProvider().getProductType())
                }, 2000)
            } else {
                // Both the cached active device and a connected device from deviceManager must be
                // present.
                if (Utility.activeDevice != null && Utility.getConnectedDevice(deviceManager) != null) {
                    goToConnectedActivity()
                } else {
                    openDeviceScreen()
                }
            }
        }
    }

    private fun goToConnectedActivity() {
    }

    private suspend fun initKnownDevices() {
        // Throws if no current headset model is stored.
        val headsetDatabaseTableName = getPreferenceProvider().currentHeadsetDeviceModel!!
        // If the view model returns null, nothing is collected; each non-null emission is handed
        // on.
        removeDeviceViewModel.getAllLiveHeadsetDeviceListFromDatabase(headsetDatabaseTableName)?.collect {
            // Triggered data update
            if (it != null) {
                getDiscoveryInfoItemListByHeadsetDBList(it)
            }
        }
    }

    private fun getDiscoveryInfoItemListByHeadsetDBList(headsetList: List<LogiDevice>) {
        // Each stored device is converted and appended to deviceList, then the whole list is
        // filtered.
        for (device in headsetList) {
            val discoveryInfoItem = Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(device)
            deviceList!!.add(discoveryInfoItem)
        }
        renderDataOnUI()
    }

    private fun renderDataOnUI() {
        // Replaces deviceList with the filtered result that openDeviceScreen checks.
        deviceList = Utility.getFilteredDevices(this, deviceList!!)
    }

    // Remove the previous headset mac address and related details while changing new headset.
    private fun deleteHeadsetData() {
        // Stored data is deleted only when a bonded device matches the saved address; the loop
        // stops at the first match, and nothing is deleted if none match.
        val bondedDevices = sppDiscoverer.bondedDevices
        if (bondedDevices != null && bondedDevices.isNotEmpty()) {
            for (bondedDevice in bondedDevices) {
                if (bondedDevice.address.equals(currentHeadsetMacAddress, ignoreCase = true)) {
                    removeDeviceViewModel.deleteHeadsetData(currentHeadsetMacAddress)
                    break
                }
            }
        }
    }
}
