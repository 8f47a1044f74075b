/*
 * Recognizes a legacy BLE advertisement payload and decodes it into an info object. The validate
 * functions test the raw bytes. buildFromAdvertisementData then reads fields in a fixed order and
 * splits packed battery, status and event bytes into flags. Common fields go to
 * GenericBLEAdvertisementInfo, and legacy-only ones become mutable properties.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.devicedata.AudioConfig
import com.garnelix.ue.centurion.devicedata.BroadcastReceiverStatus
import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.bytesToInt
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.compareByteArraySubSet

class LegacyBLEAdvertisementInfo(
    advertisementFlags: Int,
    model: Int,
    uuid: Int,
    vendorData: Int,
    pid: Int,
    color: Int,
    isPowered: Boolean,
    isCharging: Boolean,
    battery: Int,
    volume: Int,
    events: Int,
    address: MAC,
    version: Int,
    extraFlags: Int,
    var broadcastStatus: BroadcastReceiverStatus,
    var connectButton: Boolean,
    var autoconnect: Boolean,
    var broadcastKnown: Boolean,
    var audioConfig: AudioConfig,
    var broadcastMAC: MAC,
    var nameRevision: Int
) : GenericBLEAdvertisementInfo(
    advertisementFlags, model, uuid, vendorData, pid, color, battery,
    isPowered, isCharging, volume, events, address, version, extraFlags
) {

    companion object {
        const val ADVERTISEMENT_FIRST_PACKAGE_SIZE = 27
        const val ADVERTISEMENT_SECONDS_PACKAGE_SIZE = 23

        val ADVERTISEMENT_FLAGS = byteArrayOf(0x02, 0x01, 0x06)
        val NAME = byteArrayOf(0x02, 0x08, 0x00)
        val UUID = byteArrayOf(0x03, 0x03, 0x61, 0xFE.toByte())
        val VENDOR_DATA = byteArrayOf(0x0C, 0xFF.toByte())
        val ADK3_UUID = byteArrayOf(0x11, 0x07, 0x75, 0x7E)

        /**
         * Returns the matching BLEDevicePID constant's name, for example 0x0301 gives MANHATTAN,
         * or Unknown for any unlisted code.
         */
        fun getName(code: Int): String =
            BLEDevicePID.values().firstOrNull { it.id == code }?.name ?: "Unknown"

        /**
         * Accepts only payloads of at least 50 bytes (27 + 23) whose bytes at offset 6 match UUID
         * and at offset 10 match VENDOR_DATA; the size test runs first, so shorter arrays never
         * reach the offset comparisons.
         */
        fun validatePackage(data: ByteArray): Boolean =
            data.size >= ADVERTISEMENT_FIRST_PACKAGE_SIZE + ADVERTISEMENT_SECONDS_PACKAGE_SIZE &&
                    data.compareByteArraySubSet(6, UUID, 0, UUID.size) &&
                    data.compareByteArraySubSet(10, VENDOR_DATA, 0, VENDOR_DATA.size)

        /**
         * Same 50-byte minimum, but only the ADK3_UUID bytes at offset 6 are checked, with no
         * vendor data test.
         */
        fun validateADK3Package(data: ByteArray): Boolean =
            data.size >= ADVERTISEMENT_FIRST_PACKAGE_SIZE + ADVERTISEMENT_SECONDS_PACKAGE_SIZE &&
                    data.compareByteArraySubSet(6, ADK3_UUID, 0, ADK3_UUID.size)

        fun buildFromAdvertisementData(data: ByteArray): LegacyBLEAdvertisementInfo {
            val unpacker = DataUnpacker(data)
            // Each three-byte field is widened to Int by passing a zero byte as the first argument
            // to bytesToInt.
            val advertisementFlags = bytesToInt(0, unpacker.getByte().toByte(), unpacker.getByte().toByte(), unpacker.getByte().toByte())
            val model = bytesToInt(0, unpacker.getByte().toByte(), unpacker.getByte().toByte(), unpacker.getByte().toByte())
            val uuid = unpacker.getInt()
            // Going through toUShort keeps the 16-bit fields non-negative, so 0xFFFF becomes 65535
            // rather than -1.
            val vendorData = unpacker.getShort().toUShort().toInt()
            val pid = unpacker.getShort().toUShort().toInt()
            val color = unpacker.getShort().toUShort().toInt()
            // bit 7: charging, bits 0-6: battery level
            val batteryByte = unpacker.getByte().toUByte().toInt()
            // For 0xE4, bit 7 is set, so isCharging is true and battery is 0x64, that is 100.
            val isCharging = batteryByte.checkBit(7)
            val battery = batteryByte and 0x7F
            val volume = unpacker.getByte().toUByte().toInt()
            // bits 5-7: broadcast status, bit 4: connect button, bit 3: autoconnect,
            // bit 2: broadcast known, bits 0-1: audio config
            val statusByte = unpacker.getByte().toUByte().toInt()
            // Powered means the 3-bit broadcast status is nonzero; for example, 0x5A gives status
            // 2 (powered), connect button and autoconnect set, broadcast known clear, audio config
            // 2.
            val isPowered = (statusByte and 0xE0) != 0
            // also carries the name revision in its low nibble
            val events = unpacker.getByte().toUByte().toInt()
            val broadcastMAC = MAC(unpacker.getByteArray(6))
            val extraFlags = unpacker.getUByte()
            // The address comes from fixed offset 43, whatever position the sequential reads
            // reached.
            val address = MAC(unpacker.position(43).getByteArray(6))
            // version is fixed at 0; nameRevision takes only the low nibble of events, while
            // events keeps the full byte.
            return LegacyBLEAdvertisementInfo(
                advertisementFlags = advertisementFlags,
                model = model,
                uuid = uuid,
                vendorData = vendorData,
                pid = pid,
                color = color,
                isPowered = isPowered,
                isCharging = isCharging,
                battery = battery,
                volume = volume,
                events = events,
                address = address,
                version = 0,
                extraFlags = extraFlags,
                broadcastStatus = BroadcastReceiverStatus.getByCode((statusByte shr 5) and 7),
                connectButton = statusByte.checkBit(4),
                autoconnect = statusByte.checkBit(3),
                broadcastKnown = statusByte.checkBit(2),
                audioConfig = AudioConfig.getByCode(statusByte and 3),
                broadcastMAC = broadcastMAC,
                nameRevision = events and 0x0F
            )
        }

        enum class BLEDevicePID(val id: Int) {
            BOOM(0x0300),
            MANHATTAN(0x0301),
            CARBONITE(0x542D),
            BROOKLYN(0x0302)
        }
    }
}
