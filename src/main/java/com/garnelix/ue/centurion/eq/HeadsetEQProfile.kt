/*
 * Holds the five band gains of a headset equalizer. It converts them between a byte payload, an
 * Android Parcel and a five-byte array, and both the payload and Parcel paths fill the bands in
 * index order 0 to 4.
 */
package com.garnelix.ue.centurion.eq

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker
import kotlin.jvm.JvmField

data class HeadsetEQProfile(
    var eqBand0Gain: Int = 0,
    var eqBand1Gain: Int = 0,
    var eqBand2Gain: Int = 0,
    var eqBand3Gain: Int = 0,
    var eqBand4Gain: Int = 0
    ) : Parcelable {

    companion object {
        /**
         * Lower bound for each of the 5 equalizer band gain values.
         */
        const val EQ_BAND_MIN  = Byte.MIN_VALUE.toLong()

        /**
         * Upper bound for each of the 5 equalizer band gain values.
         */
        const val EQ_BAND_MAX = Byte.MAX_VALUE.toLong()

        /**
         * The number of EQ Bands (5).
         */
        const val EQ_BAND_COUNT = 5

        @JvmField
        val CREATOR: Parcelable.Creator<HeadsetEQProfile> = object :
            Parcelable.Creator<HeadsetEQProfile> {
            // The positional arguments map the five reads to eqBand0Gain through eqBand4Gain,
            // matching writeToParcel's order.
            override fun createFromParcel(source: Parcel): HeadsetEQProfile {
                return HeadsetEQProfile(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<HeadsetEQProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * toByte keeps only the low 8 bits, so a gain of -129 becomes 127. Values are not clamped to
     * EQ_BAND_MIN..EQ_BAND_MAX.
     */
    val bands: ByteArray
        get() = byteArrayOf(eqBand0Gain.toByte(), eqBand1Gain.toByte(), eqBand2Gain.toByte(), eqBand3Gain.toByte(), eqBand4Gain.toByte())

    /**
     * this() sets every gain to 0 first, then bands 0 to 4 take five successive unpacker.byte
     * values.
     */
    constructor(payload: ByteArray) : this() {
        val unpacker = DataUnpacker(payload)

        eqBand0Gain = unpacker.byte.toInt()
        eqBand1Gain = unpacker.byte.toInt()
        eqBand2Gain = unpacker.byte.toInt()
        eqBand3Gain = unpacker.byte.toInt()
        eqBand4Gain = unpacker.byte.toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int per band with no tag or count, so the reader depends on position alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eqBand0Gain)
        parcel.writeInt(eqBand1Gain)
        parcel.writeInt(eqBand2Gain)
        parcel.writeInt(eqBand3Gain)
        parcel.writeInt(eqBand4Gain)
    }
}
