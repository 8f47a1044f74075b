/*
 * Shows the last onboarding screen for a headset, where the user can play or pause a sample sound
 * and then continue to the home screen. In the background it reconciles the connected headset with
 * the local device database. onCreate binds the layout and prepares the sound player and database
 * helper. It then launches a coroutine that collects the view model's device flow for the active
 * device's address: a stored record gets its firmware version and name refreshed from preferences,
 * and a missing record is inserted. The player is prepared in onCreate and onResume and released
 * in onPause, and the loading view's visibility gates both continue and back navigation.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities.onboarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.playsound.PlaySoundFactory
import com.peltedex.scorpius.common.playsound.SoundPlayer
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.viewmodel.SetupCompleteActivityViewModel
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.DataBaseUtility
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.databinding.ActivitySetupCompleteBinding
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetMixerViewModel
import com.peltedex.scorpius.headset.carbonite.utils.HeadsetDataBaseUtils

import kotlinx.coroutines.launch

class SetupCompleteActivity : ToolBarBaseActivity(), View.OnClickListener,
        NetworkResponseCallback {

    private lateinit var binding: ActivitySetupCompleteBinding
    private var setupCompleteActivityViewModel: SetupCompleteActivityViewModel? = null
            /**
             * Set from each non-null record the device flow emits, and read by
             * updateHeadsetDetails.
             */
            private var currentHeadset: LogiDevice? = null
    private var dataBaseUtility: DataBaseUtility? = null
            private var dataBaseUtils: HeadsetDataBaseUtils? = null
    /**
     * Null between onPause and the next onResume; playAudio and pauseAudio use !! and so rely on
     * that lifecycle order.
     */
    private var soundPlayer: SoundPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup_complete)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        initViews()
        initSoundPlayer()
        initDataBaseUtility()
        setFirebaseAnalyticsUserProperties()

        setupCompleteActivityViewModel = ViewModelProvider(this).get(
                SetupCompleteActivityViewModel::class.java
        )

        // Runs on the lifecycle scope, so collection stops with the activity; when there is no
        // active device nothing is looked up or stored.
        lifecycleScope.launch {
            Utility.activeDevice?.let { getDeviceById(headsetId = it.address) }
        }
    }

    private fun initViews() {
        setGIFImageViewProperties(binding.loadView)
        // Hidden at start; the network callbacks hide it again, and while it is shown the continue
        // button and back press do nothing.
        binding.loadView.visibility = View.GONE
        // Hands this activity to the layout binding as its click listener, so taps on the bound
        // views reach onClick by view id.
        binding.setOnClickListener(this)

        ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(getPreferenceProvider(), binding.headsetImageView)
        setButtonProperties(binding.continueButton)
        setImageViewColorFilter(binding.headsetImageView)
        setTextViewProperties(binding.playAudio)
    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.playAudioLyt -> {
                Log.d("SetupCompleteActivity", "headsetMacId: ${getPreferenceProvider().bluetoothMACAddress}")
                // A tap is ignored when no player exists; otherwise a playing sound pauses, a
                // ready player starts, and a player still loading only logs.
                if (null != soundPlayer) {
                    if (soundPlayer!!.isPlaying()) {
                        pauseAudio()
                    } else if (soundPlayer!!.isPlayerReady()) {
                        playAudio()
                    } else {
                        Log.d("SetupCompleteActivity", "Loading media file")
                    }
                }
            }

            R.id.continueButton -> {
                // While loading, the tap is dropped; otherwise an analytics event is sent and home
                // opens with isFromOnBoarding set to true.
                if (!binding.loadView.isShown) {
                    val firebaseBundle = Bundle()
                    firebaseBundle.putString(
                            "onboard_setup_complete",
                            "Setup Complete"
                    )
                    shareDataForAnalytics("onboarding", firebaseBundle)
                    NavigationUtility.goToHomeActivity(this, getPreferenceProvider().productType, Intent().putExtra("isFromOnBoarding", true))
                }
            }
        }
    }

    private fun initSoundPlayer() {
        // Reuses an existing player; init runs only when the player is not yet ready, with the
        // same type 1 used to create it and the bundled sample audio.
        if (null == soundPlayer) {
            soundPlayer = PlaySoundFactory(this)
                .getSoundPlayer(1)

        }
        if (!soundPlayer!!.isPlayerReady()) {
            soundPlayer!!.init(1, "", R.raw.sample_audio)

        }
    }

    private fun playAudio() {
        sharePlaySoundAnalytics()
        soundPlayer!!.playSound()
    }

    private fun pauseAudio() {
        soundPlayer!!.pauseSound()
    }

    override fun onResume() {
        super.onResume()
        initSoundPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Pauses before releasing, then clears the field so the next onResume creates a fresh
        // player.
        pauseAudio()
        soundPlayer?.release()
        soundPlayer = null
    }

    private fun insertDeviceData() {
        // Whole seconds since the epoch, stored as lastConnectedTime.
        var seconds = System.currentTimeMillis() / 1000
        Utility.activeDevice?.let { icppHeadset ->
            val device = LogiDevice(
                macAddress = icppHeadset.address,
                name = ConfigurationUtility.getDeviceName(getPreferenceProvider())!!,
                model = getPreferenceProvider().currentHeadsetDeviceModel,
                firmwareVersion = getPreferenceProvider().currentHeadsetFirmwareVersion!!,
                colorCode = getPreferenceProvider().prefHeadsetColor,
                hardwareRevision = getPreferenceProvider().currentHeadsetHardwareRevision!!,
                connectionType = icppHeadset.connectionType.name,
                lastConnectedTime = seconds
            )

            // dataBaseUtility is assigned in onCreate before the coroutine is launched, so it is
            // normally set by the time a null record arrives.
            dataBaseUtility?.let {
                it.insertDeviceData(device)
            }
        }

    }

    private fun insertHeadsetMixerData() {
        dataBaseUtils!!.insertHeadsetMixerData()
    }

    private fun insertHeadsetProfileData() {
        dataBaseUtils!!.insertHeadsetProfileData()
        // EQ profile rows are added only for users who are not logged in.
        if (!getPreferenceProvider().isUserLoggedIn) {
            insertHeadsetEQProfileData(dataBaseUtils!!)
        }
    }

    private fun insertHeadsetEQProfileData(headsetDataBaseUtils: HeadsetDataBaseUtils) {
        headsetDataBaseUtils.insertHeadsetEQProfileData()
    }

    private fun insertHeadsetMixerSourceTypeData() {
        // Gets the activity-scoped HeadsetMixerViewModel and calls its init.
        ViewModelProvider(this).get(HeadsetMixerViewModel::class.java).init()
    }

    override fun <T> onNetworkSuccess(response: T) {
        binding.loadView.visibility = View.GONE
    }

    override fun onNetworkFailure(throwable: Throwable?) {
        binding.loadView.visibility = View.GONE
        // A null throwable only hides the loader; otherwise the message is shown, or toString when
        // the message is null.
        if (throwable != null) {
            Utility.displayStockSticker(this, throwable.message ?: throwable.toString())
        }
    }

    override fun onBackPressed() {
        // Back navigation is swallowed while the loading view is visible.
        if (!binding.loadView.isShown) {
            super.onBackPressed()
        }
    }

    private fun sharePlaySoundAnalytics() {
        val firebaseBundle = Bundle()
        firebaseBundle.putString("play_sound", "SetupCompleteActivity")
        shareDataForAnalytics("play", firebaseBundle)
    }

    private fun initDataBaseUtility() {
        dataBaseUtility = DataBaseUtility(this)
    }

    // Updates the stored headset when it is known, otherwise stores it as a new device.
    private suspend fun getDeviceById(headsetId: String) {
        // Each emission is handled in turn: a non-null record replaces currentHeadset and is
        // compared with preferences, while a null record triggers an insert.
        setupCompleteActivityViewModel!!.getDeviceById(headsetId).collect { device ->
            if (null != device) {
                currentHeadset = device
                updateHeadsetDetails()
            } else {
                insertDeviceData()
            }
        }
    }

    private fun updateHeadsetDetails() {
        currentHeadset?.let {
            // The comparison ignores case, so a stored "v1.2" and a preference "V1.2" count as
            // equal and no update is made; a mismatch writes the preference value, and !! throws
            // if it is null.
            if (!it.firmwareVersion.equals(ConfigurationUtility.getDeviceFirmwareVersion(getPreferenceProvider()), true)) {
                setupCompleteActivityViewModel!!.updateDeviceFirmwareVersion(
                    it.macAddress,
                    fwVersion = ConfigurationUtility.getDeviceFirmwareVersion(getPreferenceProvider())!!
                )
            }
            // Same case-insensitive check for the name; the rename is sent to the view model under
            // the stored MAC address.
            if (!it.name.equals(ConfigurationUtility.getDeviceName(getPreferenceProvider()), true)) {
                setupCompleteActivityViewModel!!.updateHeadsetName(
                    it.macAddress,
                    ConfigurationUtility.getDeviceName(getPreferenceProvider())!!
                )
            }
        }
    }


}
