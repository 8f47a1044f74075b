/*
 * Groups a source's id, description and active flag with its mixers and a list position, built
 * either from a device payload or from a Parcel. The payload constructor always decodes exactly
 * two mixers inline. The Parcel form writes the mixer count followed by each mixer through
 * MixAmpMixer.writeToParcel, and CREATOR reads them back in that order through
 * MixAmpMixer.CREATOR.
 */
package com.garnelix.ue.centurion.mixer

import android.os.Parcel
import android.os.Parcelable
import com.garnelix.ue.centurion.utils.DataUnpacker
import java.util.Arrays

data class MixAmpMixerSource(
    var mixAmpSourcesId: Int = 0,
    var description: String = "",
    var isActive: Boolean = false,
    var mixAmpMixer: List<MixAmpMixer>,
    var itemPosition: Int
): Parcelable {

    /**
     * Passes placeholders (an empty list and position 0) because these two properties have no
     * defaults. The body then overwrites every property from the payload.
     */
    constructor(payload: ByteArray) : this(0, "", false, ArrayList(), 0) {
        val dataUnpacker = DataUnpacker(payload)
        mixAmpSourcesId = dataUnpacker.byte
        description = dataUnpacker.string
        isActive = dataUnpacker.boolean
        // Arguments are evaluated left to right, so each mixer consumes its id, name, icon and
        // volume from the unpacker in turn, and the second mixer starts right after the first
        // one's volume. Arrays.asList returns a fixed-size list.
        mixAmpMixer = Arrays.asList(
            MixAmpMixer(dataUnpacker.byte,
                dataUnpacker.string,
                dataUnpacker.byte,
                dataUnpacker.byte),
            MixAmpMixer(dataUnpacker.byte,
                dataUnpacker.string,
                dataUnpacker.byte,
                dataUnpacker.byte))
        itemPosition = dataUnpacker.byte
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mixAmpSourcesId)
        dest.writeString(description)
        // The flag is stored as 1 or 0, and CREATOR restores it by comparing against 0.
        dest.writeInt(if (isActive) 1 else 0)
        val mixerListSize = mixAmpMixer.size
        // The count must come first so CREATOR knows how many mixers to read. For example, two
        // mixers write 2, then two int, string, int, int groups, then itemPosition.
        dest.writeInt(mixerListSize)
        for (i in 0 until mixerListSize) {
            mixAmpMixer[i].writeToParcel(dest, flags)
        }
        dest.writeInt(itemPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MixAmpMixerSource> = object : Parcelable.Creator<MixAmpMixerSource> {
            override fun createFromParcel(source: Parcel): MixAmpMixerSource {
                val mixAmpSourcesId = source.readInt()
                val description = source.readString()
                val isActive = source.readInt() != 0
                val mixerListSize = source.readInt()
                // With a count of 0 the list stays empty, and the next int read is itemPosition.
                val mixAmpMixer = ArrayList<MixAmpMixer>(mixerListSize)
                for (i in 0 until mixerListSize) {
                    mixAmpMixer.add(MixAmpMixer.CREATOR.createFromParcel(source))
                }
                val itemPosition = source.readInt()
                return MixAmpMixerSource(mixAmpSourcesId,
                    description!!,
                    isActive,
                    mixAmpMixer,
                    itemPosition
                )
            }

            override fun newArray(size: Int): Array<MixAmpMixerSource?> {
                return arrayOfNulls(size)
            }
        }
    }

}
