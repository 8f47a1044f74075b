/*
 * Declares how a provider answers whether a Feature is supported, either at once from type,
 * firmware and hardware strings or as an RxJava Single from a Device.
 */
package com.garnelix.ue.centurion.features

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.devicedata.DeviceType
import io.reactivex.Single

interface IFeatureProvider {

    fun isFeatureSupported(type: DeviceType, firmware: String, hardware: String, feature: Feature): Boolean

    fun isFeatureSupportedAfterOTAUpdate(device: Device, feature: Feature): Single<Boolean>

    fun isFeatureSupported(device: Device, feature: Feature): Single<Boolean>
}
