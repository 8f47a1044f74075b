/*
 * Holds the feature rules for a device family whose only version gate is PARTY_UP; other listed
 * features are refused, and unlisted ones are supported. Both isFeatureSupported overloads resolve
 * the entry with find and apply one test, either to a given firmware string or to the version the
 * Device emits.
 */
package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.Feature
import com.garnelix.ue.centurion.features.IFeatureProvider
import com.garnelix.ue.centurion.utils.versionCompare
import io.reactivex.Single

class TitusFeatureProvider : IFeatureProvider {
    // Features not listed here are treated as supported.
    private enum class TitusFeatureList(val feature: Feature, val minVersion: String, val isSupported: Boolean = true) {
        PARTY_UP(Feature.PARTY_UP, "2.0.79"),
        BLOCK_PARTY(Feature.BLOCK_PARTY, "0", false),
        WASP(Feature.WASP, "0", false)
    }


    override fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean =
            TitusFeatureList.values()
                    .find { it.feature == feature }
                    .run {
                        this == null || (this.isSupported && this.minVersion.isNotEmpty() && versionCompare(this.minVersion, firmware) <= 0)
                    }

    override fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean> =
            TitusFeatureList.values()
                    .find { it.feature == feature }
                    .run {
                        if (this != null) {
                            if (this.isSupported && this.minVersion.isNotEmpty()) {
                                // getFirmwareVersion is subscribed only for a supported entry with
                                // a version, which here means PARTY_UP alone.
                                device.getFirmwareVersion().map { version ->
                                    versionCompare(this.minVersion, version) <= 0
                                }
                            } else {
                                Single.just(false)
                            }
                        } else {
                            Single.just(true)
                        }
                    }

    override fun isFeatureSupportedAfterOTAUpdate(device: Device, feature: Feature): Single<Boolean> =
            Single.just(true)

}
