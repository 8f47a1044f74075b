/*
 * Decodes a Wi-Fi connection payload by reading, in order, a security-type byte, an SSID string
 * and a 32-bit count, then returns them as one immutable holder.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.device.WifiSecurityType
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Payload layout:
 *  Security type (1 byte)
 *  SSID string
 *  Count (32-bit int)
 */

class ConnectionInfo(val securityType: WifiSecurityType, val ssid: String, val count: Int) {
    companion object {
        fun buildFromPayData(payData: ByteArray): ConnectionInfo {
            val dataUnpacker = CPPDataUnpacker(payData)

            // The byte is read unsigned, so a raw 0xFF is looked up as 255, not -1.
            val securityType = WifiSecurityType.fromCode(dataUnpacker.unsignedByte.toInt())
            val ssid = dataUnpacker.string
            val ipCount = dataUnpacker.int

            return ConnectionInfo(securityType, ssid, ipCount)
        }
    }
}
