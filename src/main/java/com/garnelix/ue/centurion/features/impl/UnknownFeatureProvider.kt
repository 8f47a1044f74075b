/*
 * Fallback provider that reports no feature as supported: all three methods answer false, directly
 * or as a Single, without reading the device type, firmware, hardware or device.
 */
package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.Feature
import com.garnelix.ue.centurion.features.IFeatureProvider
import io.reactivex.Single

class UnknownFeatureProvider: IFeatureProvider {
    override fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean=
         false

    override fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean> =
        Single.just(false)

    override fun isFeatureSupportedAfterOTAUpdate(device: Device, feature: Feature): Single<Boolean> =
        Single.just(false)

}
