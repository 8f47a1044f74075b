/*
 * Decodes an EQUUID payload. Byte 0 is the instance and byte 1 the eqIndex, both sign-extended by
 * toInt. Bytes 2 through 17 form a 16-byte id rendered by toFancyHexString, with spaces and
 * brackets stripped.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.eq.EQUUID
import com.garnelix.ue.centurion.utils.toFancyHexString
import timber.log.Timber

class HeadsetEQUUIDResponseParcel {
        companion object {
            fun parseHeadsetEQUUID(bytes: ByteArray):EQUUID {
                Timber.d("Data in LogiVoice  " + bytes.contentToString())
                // Payloads shorter than 18 bytes make copyOfRange throw, and bytes after index 17
                // are ignored.
                return EQUUID(
                        instance = bytes[0].toInt(),
                        eqIndex = bytes[1].toInt(),
                        uuid = bytes.copyOfRange(2, 18).toFancyHexString().
                        replace(" ","").
                        replace("[","").
                        replace("]","")
                )
            }
        }
    }
