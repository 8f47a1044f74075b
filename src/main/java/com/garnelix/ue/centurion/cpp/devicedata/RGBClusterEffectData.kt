/*
 * Parses a lighting cluster's effect record: a cluster index byte, a two-byte effect id, then
 * effect parameters whose layout depends on the id. The parameters are built into the matching
 * effect object and stored as a Gson JSON string, so callers get one type for every effect. The
 * unpacker reads sequentially, and each branch consumes its own byte count.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.devicedata.parcel.IResponseParcel
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.lightsync.AlgorithmicClusterEffect
import com.garnelix.ue.centurion.lightsync.BreathingClusterEffect
import com.garnelix.ue.centurion.lightsync.ColorCycleWaveClusterEffect
import com.garnelix.ue.centurion.lightsync.ColorWaveClusterEffect
import com.garnelix.ue.centurion.lightsync.FixedClusterEffect
import java.nio.ByteBuffer

data class RGBClusterEffectData(var clusterIndex :Int,
                                var effectID: Int,
                                var clusterEffectInfo: String) :
    IResponseParcel<RGBClusterEffectData> {

    /**
     * Ignores this instance's fields and returns a fresh object parsed from bytes.
     */
    override fun parcel(bytes: ByteArray) : RGBClusterEffectData = buildFromPayData(bytes)

    companion object{

        fun buildFromPayData(data: ByteArray) : RGBClusterEffectData {
            Preconditions.checkNotNull(data)
            val unpacker = CPPDataUnpacker(data)
            val clusterIndex = unpacker.byte
            // Two unsigned bytes go into the low half of a big-endian int, so 0x01, 0x02 gives
            // 258; the same pattern reads the 16-bit values below.
            val effectId = ByteBuffer.wrap(byteArrayOf(0, 0,
                unpacker.unsignedByte.toByte(),
                unpacker.unsignedByte.toByte())).int

            // effect ids: 0 fixed, 1 color cycle, 2 color wave, 3 breathing, 4 algorithmic
            val DataJson = when(effectId){
                0 -> Gson().toJson(FixedClusterEffect(unpacker.byte, unpacker.byte, unpacker.byte))
                // Kotlin evaluates arguments left to right, so each constructor's parameter order
                // is the payload's byte order.
                1 -> Gson().toJson(ColorCycleWaveClusterEffect(unpacker.byte, ByteBuffer.wrap(byteArrayOf(0, 0,
                    unpacker.unsignedByte.toByte(),
                    unpacker.unsignedByte.toByte())).int,
                    unpacker.unsignedByte.toInt()))

                2 -> Gson().toJson(ColorWaveClusterEffect(unpacker.byte,
                    ByteBuffer.wrap(byteArrayOf(0, 0,
                        unpacker.unsignedByte.toByte(),
                        unpacker.unsignedByte.toByte())).int,
                        unpacker.unsignedByte.toInt(),
                        unpacker.byte))

                3 -> Gson().toJson(BreathingClusterEffect(unpacker.byte, unpacker.byte, unpacker.byte, unpacker.byte,
                    ByteBuffer.wrap(byteArrayOf(0, 0,
                        unpacker.unsignedByte.toByte(),
                        unpacker.unsignedByte.toByte())).int))
                4 -> Gson().toJson(AlgorithmicClusterEffect(unpacker.byte, unpacker.byte, unpacker.byte, unpacker.byte, unpacker.byte, unpacker.byte, unpacker.byte))
                else ->  ""
            }

            // For an id outside 0 to 4 the info string is empty and any remaining bytes are left
            // unread.
            return RGBClusterEffectData(clusterIndex.toInt(), effectId.toInt(), DataJson)
        }

    }

}
