/*
 * Decodes the device's feature table. An unsigned count byte is followed by that many entries,
 * each a short id and two unsigned-byte capability values.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Builds a feature list from a count-prefixed payload of feature entries
 */
class FeatureListResponseParcel : IResponseParcel<List<FeatureInfo>> {
    companion object {
        fun parcePayload(bytes: ByteArray): List<FeatureInfo> {
            val data = CPPDataUnpacker(bytes)
            val count = data.unsignedByte.toInt()

            val features = mutableListOf<FeatureInfo>()

            repeat(count) {
                // Each entry is consumed as id, gettable, settable. The two capability values stay
                // as Int rather than Boolean, so their meaning is left to callers.
                val feature  = FeatureInfo(
                    id = data.short,
                    isFeatureGettable = data.unsignedByte.toInt(),
                    isFeatureSettable = data.unsignedByte.toInt()
                )
                features.add(feature)
            }
            // A count of 0 yields an empty list.
            return features
        }
    }
    override fun parcel(bytes: ByteArray): List<FeatureInfo> {
        return parcePayload(bytes)
    }
}
