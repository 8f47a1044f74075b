/*
 * Decodes a connected-device payload into a device category and an address: the first byte is
 * mapped through DeviceType, and the next six bytes become the MAC.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.utils.MAC

class ConnectedDeviceInfo(val type: DeviceType, val mac: MAC) {
    enum class DeviceType(val code: Int) {
        DONGLE(0),
        MOBILE(1),
        PC(2),
        MAC(3),
        UNKNOWN(-1);

        companion object {
            /**
             * Any code with no matching entry, such as 7, falls back to UNKNOWN instead of
             * throwing.
             */
            fun fromCode(code: Int) = values().find { it.code == code } ?: UNKNOWN
        }
    }

    companion object {
        fun buildFromPayload(data: ByteArray): ConnectedDeviceInfo {
            val dataUnpacker = CPPDataUnpacker(data)
            // Payload: device type (1 byte) followed by the device address (6 bytes)
            return ConnectedDeviceInfo(
                    DeviceType.fromCode(dataUnpacker.unsignedByte.toInt()),
                    MAC(dataUnpacker.getByteArray(6))
            )
        }
    }
}
