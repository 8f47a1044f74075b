package com.garnelix.ue.centurion.cpp.ble

import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.ble.CPPBLECharacteristics
import com.garnelix.ue.centurion.utils.DataPacker
import com.garnelix.ue.centurion.utils.MAC
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Completable

/**
 * This function will trigger CPP deviced necessary to start execute commands.
 *
 * @param AUID [ByteArray] sent ahead of the power on command.
 *
 */
fun BLEConnection.triggerConnectionCPPDevice(forced : Boolean = false, AUID : ByteArray = byteArrayOf(
    0x02.toUByte().toByte(),
    0x02.toUByte().toByte(),
    0x02.toUByte().toByte(),
    0x02.toUByte().toByte(),
    0x02.toUByte().toByte(),
    0x02.toUByte().toByte())): Completable = powerOnCPPDevice(AUID)

/**
 * The payload is the AUID bytes followed by one power-on code byte. With the default six-byte
 * AUID, 7 bytes are written to the authorize-and-remote-power characteristic.
 */
fun BLEConnection.powerOnCPPDevice(
    AUID: ByteArray = byteArrayOf(0x02, 0x02, 0x02, 0x02, 0x02, 0x02)): Completable =
    sendData(
        dataByte = DataPacker()
            .add(AUID)
            .add(BLEPowerCommand.POWER_ON.code.toByte())
            .build(),
        characteristic = CPPBLECharacteristics.UE_AUTHORIZE_AND_REMOTE_POWER_CHARACTERISTIC.uuid
    )

/**
 * This function will trigger CPP deviced necessary to start execute commands.
 *
 * @param address [MAC] of the device.
 * @param rxBleClient [RxBleClient].
 *
 */
fun powerOnCPPDevice(address : MAC, rxBleClient: RxBleClient) : Completable {
    // Opens a new connection to the address, separate from any connection the caller may already
    // hold.
    val connection = BLEConnection(
        mac = address,
        rxBleClient = rxBleClient)

    // The power-on write is deferred so the payload is sent only after connect completes.
    return connection.connect(activeModel =  0)
        .andThen(Completable.defer {
            connection.powerOnCPPDevice()
        })
}
