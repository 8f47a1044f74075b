/*
 * Checks that BLEConnection splits an outgoing message into chunks and joins incoming chunks back
 * together. The GATT link is a dynamic proxy that records each characteristic write and echoes its
 * bytes back. The test then replays those same chunks through onDataReceived and expects the
 * original message to come out once. The client is never used, because the connection's GATT link
 * is set directly.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.utils.MAC
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Single
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * A BLE message longer than one CPL chunk is written chunk by chunk, and chunks received are
 * joined back into the message.
 */
@RunWith(RobolectricTestRunner::class)
class BLEConnectionChunkingTest {

    private val written = mutableListOf<ByteArray>()

    // the GATT link: records characteristic writes
    private val gatt = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(RxBleConnection::class.java)
    ) { _, method, args ->
        check(method.name == "writeCharacteristic" && args[0] is UUID) { "unexpected ${method.name}" }
        // Kept in write order, so the later size and first-byte checks are per chunk position.
        written += args[1] as ByteArray
        // Echoes the written bytes back as a successful write so sendData can go on to the next
        // chunk.
        Single.just(args[1])
    } as RxBleConnection

    // not reached: the connection is handed its GATT link directly
    private val client = object : RxBleClient() {
        override fun getBleDevice(macAddress: String) = TODO()
        override fun getBondedDevices() = TODO()
        override fun getConnectedPeripherals() = TODO()
        override fun scanBleDevices(vararg filterServiceUUIDs: UUID?) = TODO()
        override fun scanBleDevices(settings: com.polidea.rxandroidble2.scan.ScanSettings, vararg filters: com.polidea.rxandroidble2.scan.ScanFilter?) = TODO()
        override fun getBackgroundScanner() = TODO()
        override fun observeStateChanges() = TODO()
        override fun getState() = TODO()
        override fun isScanRuntimePermissionGranted() = TODO()
        override fun isConnectRuntimePermissionGranted() = TODO()
        override fun getRecommendedScanRuntimePermissions() = TODO()
        override fun getRecommendedConnectRuntimePermissions() = TODO()
    }

    @Test
    fun longMessageIsWrittenInEveryChunkAndReceivedChunksAreJoined() {
        // The state is set by hand so sendData treats the link as usable without running a real
        // connect.
        val ble = BLEConnection(MAC("00:11:22:33:44:55"), client)
        ble.bleConnection = gatt
        ble.connectionState = ConnectionState.CONNECTED
        // 1,100 bytes is more than two chunks' worth. The values repeat every 251 bytes, which
        // does not divide the per-chunk payload, so a misplaced or dropped chunk changes the
        // rebuilt array.
        val message = ByteArray(1100) { (it % 251).toByte() }

        ble.sendData(message, CPPBLECharacteristics.WRITE_CHARACTERISTIC.uuid).test().await().assertComplete()

        // Each chunk is one leading byte plus up to 506 message bytes. For 1,100 bytes that gives
        // 1+506, 1+506 and 1+88, matching 507, 507 and 89.
        assertEquals(listOf(507, 507, 89), written.map { it.size })
        assertEquals(listOf(0x01, 0x03, 0x04), written.map { it[0].toInt() })

        // Subscribed before the chunks are fed in, so the joined message emitted after the last
        // chunk is captured.
        val received = ble.dataReceiveObservable.test()
        written.forEach { ble.onDataReceived(it) }

        received.assertValueCount(1)
        assertArrayEquals(message, received.values()[0])
    }
}
