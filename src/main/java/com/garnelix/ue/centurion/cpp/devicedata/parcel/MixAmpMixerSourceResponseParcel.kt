/*
 * Decodes mixer-source records from a device response payload into MixAmpMixerSource objects, each
 * holding a byte, a string, a boolean, exactly two MixAmpMixer entries and a final byte.
 * parsePayload decodes a list that starts with a count, while buildFromPayData and parcel decode a
 * single record with no count. Both rely on Kotlin evaluating constructor arguments left to right,
 * so the unpacker calls read fields in the order they are written.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.mixer.MixAmpMixer
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource

class MixAmpMixerSourceResponseParcel : IResponseParcel<MixAmpMixerSource> {

    companion object {
        /**
         * Reads an unsigned count byte, then that many records back to back. A count of 0 returns
         * an empty list without reading any further.
         */
        fun parsePayload(bytes: ByteArray): List<MixAmpMixerSource> {
            val data = CPPDataUnpacker(bytes)
            val mixers = data.getUnsignedByte().toInt()
            val mixAmpMixerSourceList = mutableListOf<MixAmpMixerSource>()

            for (mixersIdx in 0 until mixers) {
                // Each record reads byte, string and boolean, then two mixers of byte, string,
                // byte and byte each, then one trailing byte. Reordering these arguments would
                // shift every later field.
                mixAmpMixerSourceList.add(
                    MixAmpMixerSource(
                        data.getByte(),
                        data.getString(),
                        data.getBoolean(),
                        listOf(
                            MixAmpMixer(data.getByte(), data.getString(), data.getByte(), data.getByte()),
                            MixAmpMixer(
                                data.getByte(),
                                data.getString(),
                                data.getByte(),
                                data.getByte()
                            )
                        ),
                        data.getByte()
                    )
                )
            }
            return mixAmpMixerSourceList
        }

        /**
         * Uses the same record layout as one list entry, but with no leading count. Guava's
         * checkNotNull throws NullPointerException if a Java caller passes null.
         */
        fun buildFromPayData(payData: ByteArray): MixAmpMixerSource {
            val data = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            return MixAmpMixerSource(
                data.getByte(),
                data.getString(),
                data.getBoolean(),
                listOf(
                    MixAmpMixer(data.getByte(), data.getString(), data.getByte(), data.getByte()),
                    MixAmpMixer(
                        data.getByte(),
                        data.getString(),
                        data.getByte(),
                        data.getByte()
                    )
                ),
                data.getByte()
            )
        }
    }

    override fun parcel(bytes: ByteArray): MixAmpMixerSource {
        return buildFromPayData(bytes)
    }
}
