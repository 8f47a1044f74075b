package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetMicrophoneListResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPUtils

/**
 * HeadsetNoiseGate GET_CONFIG: the noise gate of each microphone. The entry layout depends on the
 * feature version the device reported.
 */
internal class HeadsetNoiseGateRequest(private val device: ICPPDevice) :
    (CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) = with(dsl) {
        feature = Features.HeadsetNoiseGate
        function = Features.HeadsetNoiseGate.Functions.GET_CONFIG
        val version = CPPUtils.getFeatureVersion(device, Features.HeadsetNoiseGate.id)
        parser = { HeadsetMicrophoneListResponseParcel.parcePayload(it, version) }
    }
}
