/*
 * Gates only BLOCK_PARTY on firmware against MIN_BLOCKPARTY_SUPPORT_VERSION via versionCompare and
 * reports every other feature as supported.
 */
package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.Feature
import com.garnelix.ue.centurion.features.IFeatureProvider
import com.garnelix.ue.centurion.utils.versionCompare
import io.reactivex.Single

class CaribeFeatureProvider : IFeatureProvider {

    private val MIN_BLOCKPARTY_SUPPORT_VERSION = "1.1.196"

    /**
     * Short-circuits to true for any feature other than BLOCK_PARTY; type and hardware are not
     * read.
     */
    override fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean =
            feature != Feature.BLOCK_PARTY || versionCompare(MIN_BLOCKPARTY_SUPPORT_VERSION, firmware) <= 0

    override fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean> = when (feature) {
        // Fetches firmware from the device and applies the same threshold; an error from
        // getFirmwareVersion reaches the subscriber as an error, not as false.
        Feature.BLOCK_PARTY -> device.getFirmwareVersion().flatMap { Single.just(versionCompare(MIN_BLOCKPARTY_SUPPORT_VERSION, it) <= 0) }
        else -> Single.just(true)
    }

    /**
     * Answers true for every feature without querying the device.
     */
    override fun isFeatureSupportedAfterOTAUpdate(device: Device, feature: Feature): Single<Boolean> = Single.just(true)
}
