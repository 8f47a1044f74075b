/*
 * Checks a raw BLE advertisement byte array and parses it into a BLEAdvertisementInfo.
 * validatePackage checks the length and the fixed header bytes. buildFromAdvertisementData then
 * reads each field from a fixed offset, so it should only receive data that passed validation.
 * Byte 17 packs several status flags, and each one becomes its own property.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.bytesToInt
import com.garnelix.ue.centurion.utils.compareByteArraySubSet
import com.garnelix.ue.centurion.utils.getLeastSignificantHalfByte
import com.garnelix.ue.centurion.utils.twoBytesToInt
import timber.log.Timber

/**
 * The first fourteen values go to GenericBLEAdvertisementInfo in a different order (battery,
 * isPowered, isCharging, volume), while the six connection fields stay here as mutable properties.
 */
class BLEAdvertisementInfo(
    advertisementFlags: Int, model: Int, uuid: Int, vendorData: Int, pid: Int,
    color: Int, battery: Int, volume: Int, isCharging: Boolean, isPowered: Boolean,
    events: Int, address: MAC, version: Int, extraFlags: Int,
    // additional data
    var isIsBTClassicConnected: Boolean,
    var isInternetConnected: Boolean,
    var streamingStatus: Int,
    var isBroadcasting: Boolean,
    var isButtonPressed: Boolean,
    var broadcastMAC: MAC
) : GenericBLEAdvertisementInfo(
    advertisementFlags, model, uuid, vendorData, pid, color,
    battery, isPowered, isCharging, volume, events, address, version, extraFlags
) {
    companion object {
        val ADVERTISEMENT_FLAGS = byteArrayOf(
            0x02,
            0x01,
            0x12
        )
        val NAME = byteArrayOf(
            0x02,
            0x08,
            0x00
        )
        val UUID = byteArrayOf(
            0x03,
            0x03,
            0x61,
            0xFE.toByte()
        )
        val VENDOR_DATA = byteArrayOf(
            0x0B,
            0xFF.toByte()
        )

        /**
         * Together these give 50 bytes (0x1B + 0x17), the minimum length validatePackage accepts.
         */
        const val ADVERTISEMENT_FIRST_PACKAGE_SIZE = 0x1B
        const val ADVERTISEMENT_SECOND_PACKAGE_SIZE = 0x17

        fun getName(code: Int): String {
            Timber.d("BLEAdvertisementInfo getName method is calling with pid => $code")
            return BLEPid.fromCode(code).type.officialName
        }

        /**
         * The headers sit back to back at offsets 0, 3, 6 and 10, matching their sizes of 3, 3, 4
         * and 2 bytes.
         */
        fun validatePackage(data: ByteArray): Boolean {
            return data.size >= ADVERTISEMENT_FIRST_PACKAGE_SIZE +
                    ADVERTISEMENT_SECOND_PACKAGE_SIZE
                    && data.compareByteArraySubSet(0, ADVERTISEMENT_FLAGS, 0, ADVERTISEMENT_FLAGS.size)
                    && data.compareByteArraySubSet(3, NAME, 0, NAME.size)
                    && data.compareByteArraySubSet(6, UUID, 0, UUID.size)
                    && data.compareByteArraySubSet(10, VENDOR_DATA, 0, VENDOR_DATA.size)
        }

        /**
         * It does no length check of its own and reads up to byte 48.
         */
        fun buildFromAdvertisementData(data: ByteArray): BLEAdvertisementInfo {
            //region first package
            val raw = bytesToInt(0, data[0], data[1], data[2])
            val rawUUID = bytesToInt(0, data[3], data[4], data[5])
            val uuid = bytesToInt(data[6], data[7], data[8], data[9])
            val vendorData = twoBytesToInt(data[10], data[11])
            val pid = twoBytesToInt(data[12], data[13])
            // Bytes are signed, so toInt() turns 0xC8 into -56; the same applies to battery,
            // volume and events.
            val color: Int = data[14].toInt()
            val battery: Int = data[15].toInt()
            val volume: Int = data[16].toInt()
            // Always false; the charging state is not read from the data.
            val isCharging: Boolean = false
            val structs: Int = data[17].toInt()
            // The masks work on the sign-extended int because its low eight bits keep the original
            // byte.
            val isPowered: Boolean = (structs and 0x80) != 0
            val events: Int = data[21].toInt()
            //endregion
            //region second package
            val macAddress: MAC = MAC(data.copyOfRange(43, 49))
            //endregion

            val version: Int = data[25].getLeastSignificantHalfByte().toInt()
            // rawVersion keeps the whole of byte 25 and is passed in the extraFlags slot.
            val rawVersion: Int = data[25].toInt()

            // flag bits of byte 17
            val isClassicBTConnected: Boolean = (structs and 0x40) != 0
            val isInternetConnected: Boolean = (structs and 0x20) != 0
            // Bits 3 and 4 form a value from 0 to 3; for example, structs 0x10 gives (0x10 and
            // 0x18) shr 3 = 2.
            val streamingStatus: Int = (structs and 0x18) shr 3
            val isBroadcasting: Boolean = (structs and 0x04) != 0
            val isButtonPressed: Boolean = (structs and 0x02) != 0

            val broadcastMac: MAC = MAC(data.copyOfRange(19, 25))

            // raw fills advertisementFlags and rawUUID fills model.
            return BLEAdvertisementInfo(
                raw, rawUUID, uuid, vendorData, pid, color,
                battery, volume, isCharging, isPowered, events, macAddress,
                version, rawVersion,
                //additional data
                isClassicBTConnected, isInternetConnected, streamingStatus, isBroadcasting,
                isButtonPressed, broadcastMac
            )
        }

    }
}
