/*
 * Returns a parser for BLE volume replies, gated on a shared version.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.volume.VolumeInfoBLE
import kotlin.jvm.internal.Ref

internal inline fun volumeBLEParser( version: Ref.IntRef): Function1<ByteArray, VolumeInfoBLE> =
run {
    {
        it.run {
            val dataUnpacker = CPPDataUnpacker(this)

            // version.element is read when each payload is parsed, so later changes to it apply;
            // at version 4, [20, 5, 1] yields VolumeInfoBLE(20, 5, 1), and below 4 the third value
            // is 0.
            return@run VolumeInfoBLE(dataUnpacker.unsignedByte.toInt(),
                    if (this.size > 1) dataUnpacker.unsignedByte.toInt() else 0,
                    if (version.element >= 4) dataUnpacker.unsignedByte.toInt() else 0)
        }
    }
}
