package com.garnelix.ue.centurion.features.impl

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.Feature
import com.garnelix.ue.centurion.features.IFeatureProvider
import io.reactivex.Single

/**
 * No feature of this legacy speaker depends on its firmware version: every feature is supported.
 */
class MaximusFeatureProvider : IFeatureProvider {

    override fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean = true

    override fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean> = Single.just(true)

    override fun isFeatureSupportedAfterOTAUpdate(device: Device, feature: Feature): Single<Boolean> = Single.just(true)
}
