/*
 * Builds a GET_VOLUME_LEVEL get request on VolumeSet. Its parser is chosen from the device's
 * version of that feature, which is looked up when the request is built.
 */
package com.garnelix.ue.centurion.cpp.device

import kotlin.jvm.internal.Ref
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPUtils
import com.garnelix.ue.centurion.volume.VolumeInfoBLE

import timber.log.Timber

class VolumeBLEGetRequest(private val device: ICPPDevice) : (CPPGetRequestDSL<VolumeInfoBLE>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<VolumeInfoBLE>) {
        execute.run {
            feature = Features.VolumeSet
            function = Features.VolumeSet.Functions.GET_VOLUME_LEVEL
            // feature must be assigned before this line because its id is read here. The version
            // is then wrapped in an IntRef and passed to volumeBLEParser.
            var majorVersion = CPPUtils.getFeatureVersion(device, feature.id)
            Timber.d("Create request. prepare headset dfu for feature id $feature.id")
            Timber.d("Create request. prepare headset dfu for version $majorVersion")
            parser = volumeBLEParser(Ref.IntRef().apply { element = majorVersion })
        }
    }
}
