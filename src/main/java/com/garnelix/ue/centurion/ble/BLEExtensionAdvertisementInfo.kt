/*
 * Parses extension advertisements. The companion checks that a raw advertisement has the expected
 * fixed header sections at fixed offsets. It also builds an info object from a payload and maps a
 * product id to a display name through BLEPid.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.compareByteArraySubSet
import com.garnelix.ue.centurion.utils.twoBytesToInt
import timber.log.Timber

class BLEExtensionAdvertisementInfo(
        productId: Int,
        color: Int,
        flag: Int,
        macAddress: MAC
) : GenericBLEExtensionAdvertisementInfo(
        productId,
        color,
        flag,
        macAddress
) {
    companion object {
        const val ADVERTISEMENT_FIRST_PACKAGE_SIZE = 27
        const val ADVERTISEMENT_SECOND_PACKAGE_SIZE = 23

        val ADVERTISEMENT_FLAGS = byteArrayOf(0x02, 0x01, 0x12)
        val NAME = byteArrayOf(0x02, 0x08, 0x00)
        val UUID = byteArrayOf(0x03, 0x03, 0x61, 0xfe.toByte())
        val VENDOR_DATA = byteArrayOf(0x0b, 0xff.toByte())

        /**
         * Codes without a matching BLEPid resolve to UNKNOWN and return that entry's device type
         * name.
         */
        fun getName(code: Int): String {
            Timber.d("BLEAdvertisementInfo getName method is calling with pid => $code")
            return BLEPid.fromCode(code).type.officialName
        }

        /**
         * Requires at least 50 bytes and compares the full length of each constant at fixed
         * offsets: ADVERTISEMENT_FLAGS at 0, NAME at 3, UUID at 6 and VENDOR_DATA at 10; any
         * mismatch gives false.
         */
        fun validatePackage(data: ByteArray) = data.size >= 50 && data.compareByteArraySubSet(0, ADVERTISEMENT_FLAGS, 0, ADVERTISEMENT_FLAGS.size) && data.compareByteArraySubSet(3, NAME, 0, NAME.size) && data.compareByteArraySubSet(6, UUID, 0, UUID.size) && data.compareByteArraySubSet(10, VENDOR_DATA, 0, VENDOR_DATA.size)

        /**
         * The product id comes from bytes 0 and 1, and the color from bytes 3 then 2 in swapped
         * order. The flag is byte 4, and the MAC is the six bytes at indices 4 to 9, because
         * copyOfRange excludes its end index.
         */
        fun buildDataFromAdvertisementData(data: ByteArray) = BLEExtensionAdvertisementInfo(twoBytesToInt(data[0], data[1]), twoBytesToInt(data[3], data[2]), data[4].toInt(), MAC(data.copyOfRange(4, 10)))
    }
}
