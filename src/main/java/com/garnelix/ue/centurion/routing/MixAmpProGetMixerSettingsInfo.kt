/*
 * Bundles output gain, output mute state and a list of per-input mixer settings into one
 * Parcelable. Writing puts three ints, then the list length, then each input's three ints in turn.
 * createFromParcel reads these back in exactly that order.
 */
package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable

data class MixAmpProGetMixerSettingsInfo(
    var outputGain: Int,
    var outputMuteState: Int,
    var inputCount: Int,
    var inputListGet: List<MixAmpProGetMixerSettingInputInfo>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(outputGain)
        parcel.writeInt(outputMuteState)
        parcel.writeInt(inputCount)

        // The list length is written apart from inputCount, and reading uses this length, not
        // inputCount, to decide how many entries follow.
        parcel.writeInt(inputListGet.size)

        for (param in inputListGet) {
            param.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MixAmpProGetMixerSettingsInfo> {

        override fun createFromParcel(source: Parcel): MixAmpProGetMixerSettingsInfo {
            val gain = source.readInt()
            val muteState = source.readInt()
            val count = source.readInt()

            val size = source.readInt()

            val params = ArrayList<MixAmpProGetMixerSettingInputInfo>(size)
            for (i in 0 until size) {
                // Delegates to the input CREATOR, which reads three ints per entry, so a size of 2
                // reads six more ints.
                params.add(MixAmpProGetMixerSettingInputInfo.createFromParcel(source))
            }
            return MixAmpProGetMixerSettingsInfo(
                gain, muteState,  count, params
            )
        }

        override fun newArray(size: Int): Array<MixAmpProGetMixerSettingsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
