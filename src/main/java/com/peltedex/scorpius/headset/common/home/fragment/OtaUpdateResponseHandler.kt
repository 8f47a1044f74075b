/*
 * Handles an OTA update response. It stores the offered firmware version and release notes in
 * preferences, or "0" when no update applies. It then shows the red-badge settings icon whenever
 * the stored version is not "0".
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse

import timber.log.Timber

internal class OtaUpdateResponseHandler(private val fragment: HeadsetHomeFragment)  : Function1<OTAUpdateResponse?, Unit> {
    override fun invoke(response: OTAUpdateResponse?) {
        Timber.d("Device details $response")
        if (response != null) {
            Timber.d("Device details " + response.ota?.firmware.toString())
            Timber.d("Device details " + response.ota?.isUpdateAvailable)
            // All four conditions must hold. For example, a SUCCESS message with isUpdateAvailable
            // false takes the else branch and stores "0".
            if (response.message == "SUCCESS" && response.ota != null && response.ota!!.isUpdateAvailable && response.ota!!.firmware != null) {
                fragment.preferenceProvider.upgradeHeadsetFirmwareVersion = response.ota!!.firmware!!.fwVersion
                fragment.preferenceProvider.setUpgradeHeadsetFirmwareFeature(response.ota!!.firmware?.fw_release_notes)
            } else {
                fragment.preferenceProvider.upgradeHeadsetFirmwareVersion = "0"
            }
        } else {
            fragment.preferenceProvider.upgradeHeadsetFirmwareVersion = "0"
        }
        // This reads back the stored preference rather than the response, so a fwVersion that is
        // itself "0" shows the plain icon.
        if (fragment.preferenceProvider.upgradeHeadsetFirmwareVersion != "0") {
            fragment.binding.astroToolbar.toolbarSettingsImageView.setImageResource(R.drawable.settings_notification_badge_red)
        } else {
            fragment.binding.astroToolbar.toolbarSettingsImageView.setImageResource(R.drawable.ic_notification_setting)
        }
    }
}
