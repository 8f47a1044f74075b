/*
 * Builds a Profile from the payload bytes of a profile data reply by handing them to
 * ProfileResponseParcel.buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ProfileResponseParcel
import com.garnelix.ue.centurion.profile.Profile

/**
 * Parse the payload data.
 */
internal object ProfileDataParser: (ByteArray) -> Profile {
    override fun invoke(it: ByteArray): Profile {
        return ProfileResponseParcel.buildFromPayData(it)
    }
}
