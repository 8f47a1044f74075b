/*
 * Decides whether a Kora feature is available by finding it in one of two enum lists, then
 * comparing that entry's minimum firmware version with the device's. The list is chosen by whether
 * the hardware revision contains CR in any case.
 */
package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.Feature
import com.garnelix.ue.centurion.features.IFeatureProvider
import com.garnelix.ue.centurion.utils.versionCompare
import io.reactivex.Single

/**
 * Kora's features by firmware version: KoraFeatureList for the first hardware, KoraCRFeatureList
 * for the CR hardware revision. Features not listed are supported.
 */
class KoraFeatureProvider : IFeatureProvider {

    /**
     * Returns the matching entry's support flag and minimum version, or null when the chosen list
     * lacks the feature.
     */
    private fun minVersion(hardware: String, feature: Feature): Pair<Boolean, String>? =
        if (hardware.contains("CR", ignoreCase = true)) {
            KoraCRFeatureList.values().find { it.feature == feature }?.let { it.isSupported to it.minVersion }
        } else {
            KoraFeatureList.values().find { it.feature == feature }?.let { it.isSupported to it.minVersion }
        }

    override fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean =
        minVersion(hardware, feature).let {
            // For example, an entry (true, "2.0") needs versionCompare("2.0", firmware) at most
            // zero, while (true, "") or (false, anything) gives false.
            it == null || (it.first && it.second.isNotEmpty() && versionCompare(it.second, firmware) <= 0)
        }

    /**
     * Reads the hardware revision first and fetches the firmware only for a supported entry with a
     * version. An error from either request fails the Single.
     */
    override fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean> =
        device.getHardwareRevision().flatMap { hardware ->
            val entry = minVersion(hardware, feature)
            when {
                entry == null -> Single.just(true)
                entry.first && entry.second.isNotEmpty() ->
                    device.getFirmwareVersion().map { versionCompare(entry.second, it) <= 0 }
                else -> Single.just(false)
            }
        }

    override fun isFeatureSupportedAfterOTAUpdate(device: Device, feature: Feature): Single<Boolean> = Single.just(true)
}
