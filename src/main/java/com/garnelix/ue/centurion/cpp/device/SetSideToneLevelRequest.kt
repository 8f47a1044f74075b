/*
 * Fills a HeadsetAudioSidetone request that sets the side-tone level for a microphone profile,
 * with the payload layout chosen by the feature version reported for the device. The feature must
 * be assigned before the version lookup, because the lookup reads request.feature.id.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPUtils

internal class SetSideToneLevelRequest(
    private val device: ICPPDevice,
    private val microphoneProfile: Int,
    private val sideToneValue: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.HeadsetAudioSidetone
        request.function = Features.HeadsetAudioSidetone.Functions.SET_SIDE_TONE_LEVEL

        // Version 2 of the feature expects an extra 0xFF byte before the level
        if (CPPUtils.getFeatureVersion(device, request.feature.id) == 2) {
            request.data = CPPDataPacker().add(microphoneProfile.toByte())
                .add(255.toByte())
                .add(sideToneValue.toByte())
                .build()
        } else {
            // Any version other than 2 drops the 0xFF byte: profile 1 with level 50 gives [1, 50],
            // against [1, 0xFF, 50] on version 2.
            request.data = CPPDataPacker().add(microphoneProfile.toByte())
                .add(sideToneValue.toByte())
                .build()
        }
    }
}
