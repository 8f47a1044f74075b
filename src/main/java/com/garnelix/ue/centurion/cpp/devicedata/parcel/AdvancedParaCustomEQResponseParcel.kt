/*
 * Decodes custom parametric EQ payloads into lists of CustomEQ, one per band. Every variant reads
 * the same five-byte band record: a two-byte center frequency, a one-byte gain and a two-byte Q.
 * The variants differ only in where the band count comes from, either a leading count byte or a
 * caller-supplied bandCount, and in whether one leading byte is consumed before the records.
 * parcel uses the count-byte form.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.eq.CustomEQ

import java.nio.ByteBuffer
import java.util.Arrays

import timber.log.Timber

class AdvancedParaCustomEQResponseParcel : IResponseParcel<List<CustomEQ>> {

    override fun parcel(bytes: ByteArray): List<CustomEQ> {
        return parseAdvanceParaEQPayload(bytes)
    }

    companion object {
        /**
         * Expects a count byte followed by that many records, so two bands need 1 + 2 × 5 = 11
         * bytes.
         */
        fun parseAdvanceParaEQPayload(bytes: ByteArray): List<CustomEQ> {

            Timber.d("AdvancedParaCustomEQResponseParcel ${Arrays.toString(bytes)}")
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            val numberOfNodes = cppDataUnpacker.unsignedByte.toInt()
            val eqInfoList = mutableListOf<CustomEQ>()
            for (i in 0 until numberOfNodes) {
                // ByteBuffer reads big-endian, so two zero bytes in front give an unsigned 16-bit
                // value. For example, bytes 0x03 and 0xE8 give 1000.
                val centerFreq = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                // Gain is one byte read through unsignedByte and passed on with no sign or scaling
                // applied here.
                val centerGain = cppDataUnpacker.unsignedByte.toInt()
                // Q uses the same two-byte big-endian widening as the center frequency.
                val Q = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                eqInfoList.add(
                    CustomEQ(
                        centerFreq,
                        centerGain,
                        Q,

                        )
                )
            }
            return eqInfoList
        }


        /**
         * Uses the same record layout, but the payload has no count byte. Records begin at offset
         * 0 and the caller's bandCount decides how many are read, so it must not exceed the
         * records present.
         */
        fun parseAdvanceParaEQPayload(bytes: ByteArray, bandCount: Int): List<CustomEQ> {

            val cppDataUnpacker = CPPDataUnpacker(bytes)
            val eqInfoList = mutableListOf<CustomEQ>()
            for (i in 0 until bandCount) {
                val centerFreq = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                val centerGain = cppDataUnpacker.unsignedByte.toInt()
                val Q = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                eqInfoList.add(
                    CustomEQ(
                        centerFreq,
                        centerGain,
                        Q,

                        )
                )
            }
            return eqInfoList
        }

        /**
         * Consumes one leading byte, then reads bandCount five-byte records. The records therefore
         * start at offset 1, unlike in the two-argument parseAdvanceParaEQPayload.
         */
        fun parseAdvanceParaEQPayloadCustomHeadphone(
            bytes: ByteArray,
            bandCount: Int
        ): List<CustomEQ> {

            Timber.d(" Exception data ${Arrays.toString(bytes)}")
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            val eqInfoList = mutableListOf<CustomEQ>()
            // This byte is discarded, and reading it is what keeps the band records aligned at
            // offset 1.
            val skip = cppDataUnpacker.unsignedByte.toInt()
            for (i in 0 until bandCount) {
                val centerFreq = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                val centerGain = cppDataUnpacker.unsignedByte.toInt()
                val Q = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                eqInfoList.add(
                    CustomEQ(
                        centerFreq,
                        centerGain,
                        Q,

                        )
                )
            }
            return eqInfoList
        }

        /**
         * Reads the same layout as parseAdvanceParaEQPayloadCustomHeadphone: one leading byte,
         * then bandCount records of five bytes each. For example, three bands take 1 + 3 × 5 = 16
         * bytes.
         */
        fun parseAdvanceParaEQPayloadCustom(bytes: ByteArray, bandCount: Int): List<CustomEQ> {

            Timber.d(" Exception data ${Arrays.toString(bytes)}")
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            val eqInfoList = mutableListOf<CustomEQ>()
            // Discarding this first byte shifts the records to offset 1. Dropping the read would
            // misparse every field that follows.
            val skip = cppDataUnpacker.unsignedByte.toInt()
            for (i in 0 until bandCount) {
                val centerFreq = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                val centerGain = cppDataUnpacker.unsignedByte.toInt()
                val Q = ByteBuffer.wrap(
                    byteArrayOf(
                        0,
                        0,
                        cppDataUnpacker.unsignedByte.toByte(),
                        cppDataUnpacker.unsignedByte.toByte()
                    )
                ).int
                eqInfoList.add(
                    CustomEQ(
                        centerFreq,
                        centerGain,
                        Q,

                        )
                )
            }
            return eqInfoList
        }

    }

}
