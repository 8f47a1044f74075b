/*
 * Decides which features one device family offers, using a private table of exceptions. Both
 * isFeatureSupported overloads run the same lookup and test: the first checks a firmware string it
 * is given, and the second fetches the version from the Device inside a Single.
 */
package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.Feature
import com.garnelix.ue.centurion.features.IFeatureProvider
import com.garnelix.ue.centurion.utils.versionCompare
import io.reactivex.Single

class MotorCityFeatureProvider : IFeatureProvider {
    // Features not listed here are treated as supported.
    private enum class FeatureList(val feature: Feature, val minVersion: String, val isSupported: Boolean = true) {
        BLOCK_PARTY(Feature.BLOCK_PARTY, "0", false),
        GESTURE_CONTROLS(Feature.GESTURE_CONTROLS, "0", false),
        STICKY_PARTY(Feature.STICKY_PARTYUP, "0", false),
        WASP(Feature.WASP, "0", false)
    }

    override fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean =
            FeatureList.values()
                    .find { it.feature == feature }
                    .run {
                        // A listed entry passes only when it is flagged supported, its minimum
                        // version is non-empty, and versionCompare(minVersion, firmware) returns
                        // zero or less.
                        this == null || (this.isSupported && this.minVersion.isNotEmpty() && versionCompare(this.minVersion, firmware) <= 0)
                    }

    override fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean> =
            FeatureList.values()
                    .find { it.feature == feature }
                    .run {
                        if (this != null) {
                            if (this.isSupported && this.minVersion.isNotEmpty()) {
                                // The firmware is read only on this branch, so listed but
                                // unsupported features resolve to false at once without touching
                                // the device.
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
