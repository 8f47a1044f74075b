/*
 * Builds a set request on the headset profile feature that resets the active profile settings. The
 * checksum is sent as four bytes.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

import java.nio.ByteBuffer

internal class ResetHeadsetActiveProfileSettingsRequest(
    private val checksum: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.HeadsetProfile
        execute.function = Features.HeadsetProfile.Functions.RESET_ACTIVE_PROFILE_SETTINGS

        // ByteBuffer is big-endian by default, so bytes[0] is the most significant byte; a
        // checksum of 0x01020304 is sent as 01 02 03 04.
        val buffer = ByteBuffer.allocate(Int.SIZE_BYTES)
        buffer.putInt(checksum)
        val bytes = buffer.array()

        execute.data = CPPDataPacker()
            .add(bytes[0])
            .add(bytes[1])
            .add(bytes[2])
            .add(bytes[3])
            .build()
    }
}
