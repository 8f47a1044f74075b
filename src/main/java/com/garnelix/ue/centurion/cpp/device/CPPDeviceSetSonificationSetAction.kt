/*
 * Builds a HeadsetTones set request that sends the sonification value as a two-byte payload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker
import java.nio.ByteBuffer
import timber.log.Timber

internal class CPPDeviceSetSonificationSetAction(private val soundValue: Int) :
    (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.HeadsetTones
        execute.function = Features.HeadsetTones.Functions.SET_SONIFICATION_SET

        val data = DataPacker()
        // Only the two low-order bytes of the big-endian value are sent
        val soundBytes = ByteBuffer.allocate(4).putInt(soundValue).array()
        data.add(soundBytes[2])
        data.add(soundBytes[3])

        Timber.d("set the headset sound state ${soundBytes.contentToString()}")

        execute.data = data.build()
    }
}
