package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Builds a VolumeSet request carrying the mute status as a one-byte payload.
 */
internal class CPPDeviceSetVolumeMuteStatusAction(private val muteStatus: Int) :
    (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.VolumeSet
        execute.function = Features.VolumeSet.Functions.SET_MUTE_STATUS

        val data = CPPDataPacker()
        // Only the low 8 bits of muteStatus are sent. For example, 1 becomes 0x01 and 257 also
        // becomes 0x01.
        data.add(muteStatus.toByte())
        execute.data = data.build()
    }
}
