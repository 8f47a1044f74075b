/*
 * Holds the Wi-Fi network a device reports being associated with. The payload is decoded in the
 * order security type, RSSI, SSID, channel, six-byte BSSID. Equality and hashing depend on SSID
 * and BSSID alone.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.device.WifiSecurityType
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class AssociationInfo(
        val securityType: WifiSecurityType,
        val rssi: Int,
        val ssid: String,
        val channel: Int,
        val bssid: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AssociationInfo
        // contentEquals compares array bytes, since == on ByteArray checks identity; security,
        // RSSI and channel are ignored, so readings differing only in signal are equal.
        return bssid.contentEquals(other.bssid) && ssid == other.ssid
    }

    override fun hashCode(): Int {
        // Hashes exactly the two fields equals compares, so equal objects share a hash.
        var result = ssid.hashCode()
        result = 31 * result + bssid.contentHashCode()
        return result
    }

    companion object {
        fun buildFromPaydata(paydata: ByteArray): AssociationInfo {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(paydata))
            // An unlisted code yields WifiSecurityType.UNKNOWN rather than an error.
            val securityType = WifiSecurityType.fromCode(unpacker.unsignedByte.toInt())
            val rssi = unpacker.unsignedByte.toInt()
            val ssid = unpacker.string
            val channel = unpacker.unsignedByte.toInt()
            val bssid = unpacker.getByteArray(6)
            return AssociationInfo(
                    securityType,
                    rssi,
                    ssid,
                    channel,
                    bssid
            )
        }
    }
}
