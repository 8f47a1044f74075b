/*
 * Holds a profile name built from a length-prefixed byte payload.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class HeadsetProfileNameInfo(val name: String) {
    companion object {
        fun parsePayload(bytes: ByteArray): HeadsetProfileNameInfo {
            val data = CPPDataUnpacker(bytes)
            val nameSize = data.byte
            var name = ""

            // Each byte becomes one character, so a size byte of 3 followed by 65, 66, 67 yields
            // ABC.
            for (i in 0 until nameSize) {
                name = name.plus(data.byte.toChar())
            }

            return HeadsetProfileNameInfo(name)
        }
    }
}
