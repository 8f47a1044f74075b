/*
 * Unpacks one settings byte into four on/off states taken from bit positions 0 to 3. In order
 * these are remote management, auto connect, game sound and Wi-Fi. Any higher bits are ignored.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt

class MixAmpProDeviceSettingInfo(
    var remoteManagementState: Int,
    var autoConnectedState: Int,
    var gameSoundState: Int,
    var wifiState: Int
) {

    companion object {
        fun buildFromPayloadData(paydata: ByteArray): MixAmpProDeviceSettingInfo {
            val unpacker = CPPDataUnpacker(paydata)
            // toUByte before toInt keeps the value in 0 to 255, so a set top bit does not
            // sign-extend into the upper bits.
            val settings = unpacker.getByte().toUByte().toInt()
            return MixAmpProDeviceSettingInfo(
                remoteManagementState = settings.checkBit(0).toInt(),
                autoConnectedState = settings.checkBit(1).toInt(),
                gameSoundState = settings.checkBit(2).toInt(),
                wifiState = settings.checkBit(3).toInt()
            )
        }
    }
}
