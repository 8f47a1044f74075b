/*
 * Decodes the EQ slot table: how many presets there are, the fixed name width, the currently
 * assigned preset and one record for each preset. A header of three bytes comes first. After it
 * come fixed-size records, each made of an identifier byte and a name field padded to
 * `maxEQNameLength` bytes. Each record becomes a MixAmpProEQPresetInfo and is added to the list in
 * payload order. The instance `parcel` method just delegates to `buildFromPayData`.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.devicedata.parcel.IResponseParcel
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.utils.getLeastSignificantHalfByte
import com.garnelix.ue.centurion.utils.getMostSignificantHalfByte

data class MixAmpProEQSlot(
    var preDefinedPresetCount: Int,
    var customPresetCount: Int,
    var maxEQNameLength: Int,
    var currentlyAssignedEQPresetInDevice: Int,
    var presetInfo: MutableList<MixAmpProEQPresetInfo>
) : IResponseParcel<MixAmpProEQSlot> {
    override fun parcel(bytes: ByteArray): MixAmpProEQSlot {
        return buildFromPayData(bytes)
    }

    companion object {
        private const val ASTRO_GAMING = "Astro Gaming"
        private const val ASTRO_IMMERSIVE = "Astro Immersive"
        private const val ASTRO_PRO = "Astro Pro"
        private const val ASTRO_STUDIO = "Astro Studio"
        fun buildFromPayData(data: ByteArray): MixAmpProEQSlot {
            Preconditions.checkNotNull(data)
            val dataUnpacker = CPPDataUnpacker(data)
            // The high nibble is the predefined count and the low nibble the custom count; for
            // example 0x42 gives 4 predefined and 2 custom, so 6 records are read.
            val presetNameAndCount: Byte = dataUnpacker.byte.toByte()
            val preDefinedPresetCount = presetNameAndCount.getMostSignificantHalfByte().toInt()
            val customPresetCount = presetNameAndCount.getLeastSignificantHalfByte().toInt()
            // Every record takes 1 + maxEQNameLength bytes; with a width of 16, six presets
            // consume 102 bytes after the header.
            val maxEQNameLength: Int = dataUnpacker.unsignedByte.toInt()
            // This value is kept as it arrives and plays no part in choosing or ordering the
            // records.
            val currentlyAssignedEQPresetInDevice: Int = dataUnpacker.unsignedByte.toInt()
            val eqPresetCount = preDefinedPresetCount + customPresetCount
            val presetInfo: MutableList<MixAmpProEQPresetInfo> = mutableListOf<MixAmpProEQPresetInfo>()
            // The loop count comes from the nibble counts, not from the assigned-preset byte.
            for (i in 0 until eqPresetCount) {
                val mixAmpProEQPresetInfo =
                    MixAmpProEQPresetInfo()
                mixAmpProEQPresetInfo.identifier =
                    dataUnpacker.unsignedByte.toInt()
                var eqPresetName = byteArrayOf()
                for (j in 0 until maxEQNameLength) {
                    eqPresetName += dataUnpacker.byte.toByte()
                }
                // The name ends at the first zero byte, or fills the whole field when there is none.
                eqPresetName = eqPresetName.copyOfRange(0, eqPresetName.indexOf(0).takeIf { it >= 0 } ?: eqPresetName.size)
                mixAmpProEQPresetInfo.presetName =
                    String(eqPresetName)
                // The flag depends only on the name matching one of the four constants exactly,
                // not on the record's position or the predefined nibble count.
                mixAmpProEQPresetInfo.isPreDefined = when (mixAmpProEQPresetInfo.presetName) {
                    ASTRO_IMMERSIVE -> true
                    ASTRO_GAMING -> true
                    ASTRO_STUDIO -> true
                    ASTRO_PRO -> true
                    else -> false
                }
                presetInfo.add(mixAmpProEQPresetInfo)
            }
            return MixAmpProEQSlot(
                preDefinedPresetCount,
                customPresetCount,
                maxEQNameLength,
                currentlyAssignedEQPresetInDevice,
                presetInfo
            )
        }
    }
}
