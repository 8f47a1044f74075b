/*
 * Reports feature support for another device family with the same table-driven scheme: a listed
 * feature must pass the flag, non-empty version and versionCompare test in both the synchronous
 * and the Single-returning overload.
 */
package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.Feature
import com.garnelix.ue.centurion.features.IFeatureProvider
import com.garnelix.ue.centurion.utils.versionCompare
import io.reactivex.Single

class StravinskyFeatureProvider : IFeatureProvider {
    // Features not listed here are treated as supported.
    private enum class FeatureList(val feature: Feature, val minVersion: String, val isSupported: Boolean = true) {
        BLOCK_PARTY(Feature.BLOCK_PARTY, "0", false),
        GESTURE_CONTROLS(Feature.GESTURE_CONTROLS, "0", false)
    }

    override fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean =
            FeatureList.values()
                    .find { it.feature == feature }
                    .run {
                        this == null || (this.isSupported && this.minVersion.isNotEmpty() && versionCompare(this.minVersion, firmware) <= 0)
                    }

    override fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean> =
            FeatureList.values()
                    .find { it.feature == feature }
                    .run {
                        if (this != null) {
                            if (this.isSupported && this.minVersion.isNotEmpty()) {
                                device.getFirmwareVersion().map { version ->
                                    versionCompare(this.minVersion, version) <= 0
                                }
                            } else {
                                Single.just(false)
                            }
                        } else {
                            // Reached when find matched no entry, so unlisted features emit true
                            // without querying the device.
                            Single.just(true)
                        }
                    }

    /**
     * Emits true for every device and feature, so no entry in the table is consulted for this
     * question.
     */
    override fun isFeatureSupportedAfterOTAUpdate(device: Device, feature: Feature): Single<Boolean> =
            Single.just(true)
}
