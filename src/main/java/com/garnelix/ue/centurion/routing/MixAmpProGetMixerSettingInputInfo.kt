/*
 * Parcelable record of one mixer input's index, gain and mute state, written to a Parcel as three
 * ints in field order.
 */
package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable

data class MixAmpProGetMixerSettingInputInfo(
    var index: Int,
    var inputGain: Int,
    var muteState: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(inputGain)
        parcel.writeInt(muteState)
    }

    companion object CREATOR : Parcelable.Creator<MixAmpProGetMixerSettingInputInfo> {
        /**
         * Reads must follow the write order of index, gain, mute, because Parcel values carry no
         * names.
         */
        override fun createFromParcel(parcel: Parcel) = MixAmpProGetMixerSettingInputInfo(
            parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<MixAmpProGetMixerSettingInputInfo?> = arrayOfNulls(size)
    }
}
