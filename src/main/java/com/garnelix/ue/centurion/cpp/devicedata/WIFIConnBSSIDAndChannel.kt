/*
 * Reads two integers from the payload; Kotlin evaluates arguments left to right, so the first
 * becomes BSSID and the second Channel.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class WIFIConnBSSIDAndChannel(val BSSID: Int, val Channel: Int) {

    companion object {
        fun buildFromPaydata(paydata: ByteArray): WIFIConnBSSIDAndChannel {
            val unpacker = CPPDataUnpacker(paydata)
            return WIFIConnBSSIDAndChannel(unpacker.int, unpacker.int)
        }
    }

}
