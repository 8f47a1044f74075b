/*
 * Pairs an output's info with its mixer settings and parcels the pair by nesting each as a
 * Parcelable. The Parcel constructor reads them back in the same order writeToParcel writes them,
 * and the CREATOR passes each parcel to that constructor.
 */
package com.garnelix.ue.centurion.routing

import android.os.Parcel
import android.os.Parcelable

data class MixAmpProRoutingOutputDetailInfo(
        var mixAmpProOutputInfo: MixAmpProOutputInfo,
        var mixerSettingsInfo: MixAmpProGetMixerSettingsInfo): Parcelable
{
    // Each nested read uses its own class's loader and is asserted non-null, so a parcel holding a
    // null in either slot throws.
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<MixAmpProOutputInfo>(
                    MixAmpProOutputInfo::class.java.classLoader)!!,
            parcel.readParcelable<MixAmpProGetMixerSettingsInfo>
            (MixAmpProGetMixerSettingsInfo::class.java.classLoader)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mixAmpProOutputInfo, flags)
        parcel.writeParcelable(mixerSettingsInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MixAmpProRoutingOutputDetailInfo> {
        override fun createFromParcel(parcel: Parcel): MixAmpProRoutingOutputDetailInfo {
            return MixAmpProRoutingOutputDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<MixAmpProRoutingOutputDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
