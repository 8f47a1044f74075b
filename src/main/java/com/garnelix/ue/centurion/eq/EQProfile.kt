/*
 * Holds one equalizer profile: five band gains, a name, three id fields and an active flag. The
 * secondary constructor reads it field by field from a byte payload through DataUnpacker. An
 * Android Parcel round trip goes through writeToParcel and CREATOR, and the bands getter packs the
 * five gains into bytes. Parcel writing and reading must keep the same field order.
 */
package com.garnelix.ue.centurion.eq

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.toBoolean
import com.garnelix.ue.centurion.utils.toInt
import kotlin.jvm.JvmField

data class EQProfile(
    var bass: Int = 0,
    var midBass: Int = 0,
    var mid: Int = 0,
    var midTreble: Int = 0,
    var treble: Int = 0,
    var eqName: String = "",
    var equalizerProfileId: Int = 0,
    var equalizerId: Int = 0,
    var profileId: Int = 0,
    var isActive: Boolean = false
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
        val CREATOR: Parcelable.Creator<EQProfile> = object :
            Parcelable.Creator<EQProfile> {
            override fun createFromParcel(source: Parcel): EQProfile {
                // Reads in exactly the order writeToParcel writes. The !! throws if readString
                // returns null, and isActive becomes true for any nonzero int.
                return EQProfile(
                    bass = source.readInt(),
                    midBass = source.readInt(),
                    mid = source.readInt(),
                    midTreble = source.readInt(),
                    treble = source.readInt(),
                    eqName = source.readString()!!,
                    equalizerProfileId = source.readInt(),
                    equalizerId = source.readInt(),
                    profileId = source.readInt(),
                    isActive = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EQProfile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * toByte keeps only the low 8 bits of each gain, so 200 becomes -56. Gains within
     * EQ_BAND_MIN..EQ_BAND_MAX pass through unchanged.
     */
    val bands: ByteArray
        get() = byteArrayOf(bass.toByte(), midBass.toByte(), mid.toByte(), midTreble.toByte(), treble.toByte())

    val eqProfile: ByteArray
        get() = byteArrayOf(bass.toByte(), midBass.toByte(), mid.toByte(), midTreble.toByte(), treble.toByte(), eqName.toByte(), equalizerProfileId.toByte(), equalizerId.toByte(), profileId.toByte(), isActive.toInt().toByte())

    /**
     * Starts from the all-default primary constructor, then overwrites all ten fields in
     * declaration order, each from its own unpacker.byte read.
     */
    constructor(payload: ByteArray) : this() {
        val unpacker = DataUnpacker(payload)

        bass = unpacker.byte.toInt()
        midBass = unpacker.byte.toInt()
        mid = unpacker.byte.toInt()
        midTreble = unpacker.byte.toInt()
        treble = unpacker.byte.toInt()
        eqName = unpacker.byte.toString()
        equalizerProfileId = unpacker.byte.toInt()
        equalizerId = unpacker.byte.toInt()
        profileId = unpacker.byte.toInt()
        isActive = unpacker.byte.toBoolean()
    }

    // Only the band gains take part in the hash
    override fun hashCode(): Int {
        // Int arithmetic wraps on overflow. For example, bass 1 with the other bands at 0 gives
        // 31^4 = 923521.
        return (((bass * 31 + midBass) * 31 + mid) * 31 + midTreble) * 31 + treble
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the layout that CREATOR depends on. isActive is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bass)
        parcel.writeInt(midBass)
        parcel.writeInt(mid)
        parcel.writeInt(midTreble)
        parcel.writeInt(treble)
        parcel.writeString(eqName)
        parcel.writeInt(equalizerProfileId)
        parcel.writeInt(equalizerId)
        parcel.writeInt(profileId)
        parcel.writeInt(if (isActive) 1 else 0)
    }
}
