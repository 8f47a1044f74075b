/*
 * Drives a CPPDevice through a CPPConductor and a QueueRequestResolver over an in-memory link. The
 * link records every message sent and, for requests the answer table covers, posts a reply 10 ms
 * later on the io scheduler. Each test first runs discovery, which fills the device's feature
 * mapper from the table, and most then clear the written list so only the bytes of the call under
 * test are checked. A request is framed as the feature index byte, then a byte whose high nibble
 * is the function id, then the payload. Notifications are injected with notify, which puts an
 * event id in that same high nibble.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.connection.AbstractConnection
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.conductor.CPPConductor
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.notificate.notification.BatteryStatusChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.CustomEQChangedEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProDeviceSettingsChangeEvent
import com.garnelix.ue.centurion.cpp.utils.setupCppDeviceNotificators
import com.garnelix.ue.centurion.devicedata.BatteryChargingState
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.exception.UnsupportedCommandException
import com.garnelix.ue.centurion.messaging.QueueRequestResolver
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * CPPDevice over its conductor and resolver, against a link that answers as a device with a fixed
 * feature table would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CPPDeviceTest {

    /** The device's feature table: index to (feature id, version). */
    private val table = listOf(
        Features.Root.id to 1,
        Features.FeatureSet.id to 1,
        Features.DeviceName.id to 1,
        Features.VolumeSet.id to 1,
        Features.MixAmpProMixerSet.id to 1,
        Features.BatterySOC.id to 1,
        Features.AdvancedParaEQ.id to 1,
        Features.MixAmpProChainManagement.id to 1,
        Features.ModulesSet.id to 1,
        Features.MicrophoneSet.id to 1,
        Features.MixAmpMixerSet.id to 1
    )

    private inner class DeviceLink : AbstractConnection() {
        // Every message sendData received, in send order. Entries are appended under a lock on the
        // list itself, and the tests read the list only after their blocking calls return.
        val written = mutableListOf<ByteArray>()
        override val address = "00:11:22:33:44:55"
        override val connectionType = ConnectionType.SPP
        override var model = 0
        override var isSuspendable = false
        override fun connect(model: Int) = Completable.complete()
        override fun disconnect() = Completable.complete()
        override fun readData(param: Map<String, String>) = Single.never<ByteArray>()
        // Records the message, parses it as a CPPMessage and asks answer for a reply. The
        // Completable completes without waiting for that reply. When answer returns null, nothing
        // is ever sent back.
        override fun sendData(data: ByteArray, param: Map<String, String>) = Completable.fromAction {
            synchronized(written) { written += data }
            val message = CPPMessage(data)
            answer(message)?.let { payload ->
                val reply = byteArrayOf(data[0], data[1]) + payload
                // Delivered on an io thread after 10 ms, so the reply arrives after sendData has
                // already returned.
                Schedulers.io().scheduleDirect({ onDataReceived(reply) }, 10, TimeUnit.MILLISECONDS)
            }
        }

        // Builds an unsolicited message from the feature index, the event id shifted into the high
        // nibble, and the payload. It hands the message to onDataReceived on the calling thread.
        fun notify(index: Int, eventId: Int, payload: ByteArray) =
            onDataReceived(byteArrayOf(index.toByte(), (eventId shl 4).toByte()) + payload)

        init {
            // Marks the link connected before any request is made.
            connectionState = ConnectionState.CONNECTED
        }
    }

    /**
     * Chooses the reply by the pair (feature index, function id). Indices are positions in table:
     * 0 is Root, 1 FeatureSet, 2 DeviceName, 4 MixAmpProMixerSet.
     */
    private fun answer(message: CPPMessage): ByteArray? {
        val payload = message.payload
        return when (message.feature to message.functionId) {
            // Root GET_FEATURE: index, type, version of the asked feature id
            0 to Features.Root.Functions.GET_FEATURE.id -> {
                // The asked feature id arrives big-endian in the first two payload bytes. For
                // DeviceName the reply is (2, 0, 1): index 2, type 0, version 1.
                val id = ((payload[0].toInt() and 0xFF) shl 8) or (payload[1].toInt() and 0xFF)
                val index = table.indexOfFirst { it.first == id }
                byteArrayOf(index.toByte(), 0, table[index].second.toByte())
            }
            // A single byte holding the table size, which is 11.
            1 to Features.FeatureSet.Functions.GET_FEATURE_COUNT.id -> byteArrayOf(table.size.toByte())
            // pages of at most four entries
            1 to Features.FeatureSet.Functions.GET_FEATURE_ID.id -> {
                // Payload byte 0 is the start index. A start of 8 leaves three entries, so that
                // reply is 1 + 3 × 4 = 13 bytes long.
                val page = table.drop(payload[0].toInt()).take(4)
                // The entry count comes first, then each entry as id high byte, id low byte, type
                // 0 and version.
                byteArrayOf(page.size.toByte()) + page.flatMap { (id, version) ->
                    listOf((id shr 8).toByte(), id.toByte(), 0, version.toByte())
                }
            }
            // A length byte of 7, followed by the seven bytes of "Headset".
            2 to Features.DeviceName.Functions.GET_NAME.id -> byteArrayOf(7) + "Headset".toByteArray()
            // Echoes payload byte 2, the volume in the (mixer, source, volume) payload, so the set
            // returns the value that was sent.
            4 to Features.MixAmpProMixerSet.Functions.SET_MIXAMP_PRO_MIXER_VOLUME.id -> byteArrayOf(payload[2])
            // zeros, which each parser of the payload case reads as a zero, empty or false reply
            else -> if (message.feature >= 4) ByteArray(16) else null
        }
    }

    /**
     * The resolver and the device share one conductor, and every byte goes through this link.
     */
    private val link = DeviceLink()
    private val conductor = CPPConductor(link)
    private val device = CPPDevice(link, conductor, QueueRequestResolver(conductor))

    /**
     * Blocks until discovery completes and returns the filled feature mapper.
     */
    private fun discover() = device.discoverFeatures().blockingGet()

    @Test
    fun discoveryFillsTheFeatureTableFromAllPages() {
        val mapper = discover()

        // Every table entry must map to its own position and its reported version.
        table.forEachIndexed { index, (id, version) ->
            assertEquals(index, mapper.getFeatureIndex(id))
            assertEquals(version, mapper.getFeature(id)!!.version)
        }
        // eleven features in pages of four: the list is asked from 0, 4 and 8
        val pagesAsked = link.written.filter { it[0].toInt() == 1 && (it[1].toInt() shr 4) == 1 }.map { it[2].toInt() }
        // The filter picks messages to feature index 1 whose function nibble is 1, and reads
        // payload byte 0 as the start index asked.
        assertEquals(listOf(0, 4, 8), pagesAsked)
    }

    @Test
    fun aSecondDiscoveryMapsTheSameTable() {
        discover()
        // A second discovery on the same device must still give each feature its table position.
        val mapper = discover()

        assertEquals(2, mapper.getFeatureIndex(Features.DeviceName.id))
        assertEquals(5, mapper.getFeatureIndex(Features.BatterySOC.id))
    }

    @Test
    fun aGetIsSentToTheFeatureIndexAndItsReplyParsed() {
        discover()
        // Dropped so that only the messages of the call under test are counted.
        link.written.clear()

        // The name is parsed from the length-prefixed reply.
        assertEquals("Headset", device.getName().blockingGet())
        assertEquals(1, link.written.size)
        assertEquals(2, link.written[0][0].toInt())
        // Exactly one message is sent, to index 2 (DeviceName's position in table), carrying
        // GET_NAME in the high nibble.
        assertEquals(Features.DeviceName.Functions.GET_NAME.id, (link.written[0][1].toInt() shr 4) and 0x0F)
    }

    @Test
    fun aFeatureTheDeviceDidNotReportIsRefusedUnsent() {
        discover()
        link.written.clear()

        // No feature the profile call needs is in table, so the call fails before anything is
        // written.
        device.getHeadsetActiveProfile().test().await()
            .assertError(UnsupportedCommandException::class.java)
        // VolumeSet is reported at version 1; setting the level needs version 2
        device.setVolume(10).test().await()
            .assertError(UnsupportedCommandException::class.java)
        // Neither refused call put a message on the link.
        assertTrue(link.written.isEmpty())
    }

    @Test
    fun aSetWithItsCacheIsSentOncePerValue() {
        discover()
        link.written.clear()

        // The first 30 is sent and echoed back. The repeated 30 is answered without a write, and
        // 40 is sent, which gives two writes in total.
        assertEquals(30, device.setMixAmpProMixerVolume(1, 2, 30).blockingGet())
        assertEquals(30, device.setMixAmpProMixerVolume(1, 2, 30).blockingGet())
        assertEquals(40, device.setMixAmpProMixerVolume(1, 2, 40).blockingGet())

        assertEquals(2, link.written.size)
        // After the two header bytes the payload is mixer 1, source 2, volume 30.
        assertEquals(listOf(1, 2, 30), link.written[0].drop(2).map { it.toInt() })
    }

    @Test
    fun theIdsAndValuesGivenAreSentAsThePayload() {
        discover()
        link.written.clear()

        // Every feature used here sits at index 4 or above, so each call gets the sixteen-zero
        // reply. Only the payloads sent are compared, in call order. For example,
        // setMicrophoneInputDetails(2, 40, 50, true) becomes 0,2 then 0,40 then 0,50 then 1.
        device.setModuleActive(3, true).blockingGet()
        device.getModuleData(3).blockingGet()
        device.setPhantomPower(2, true).blockingGet()
        device.getPhantomPowerStatus(2).blockingGet()
        device.setMicrophoneInputDetails(2, 40, 50, true).blockingGet()
        device.getMicrophoneInputDetails(2).blockingGet()
        device.isBoomMicConnected(2).blockingGet()
        device.boomMicMuteStatus(2).blockingGet()
        device.getMixerSourceMixAmpMixerList(5).blockingGet()
        device.getMixerSourceMixAmpProMixerList(6).blockingGet()
        device.setInternalProfileDetails(2, 40, 50, true).blockingGet()
        device.setBoomProfileDetails(2, 40, 50, false).blockingGet()
        device.getInternalProfileDetails(2, true).blockingGet()
        device.getBoomProfileDetails(2, false).blockingGet()

        // module and input ids in two bytes, as their replies hold them; mixer source ids in one
        assertEquals(
            listOf(listOf(0, 3, 1), listOf(0, 3), listOf(0, 2, 1), listOf(0, 2), listOf(0, 2, 0, 40, 0, 50, 1),
                listOf(0, 2), listOf(0, 2), listOf(0, 2), listOf(5), listOf(6), listOf(0, 2, 0, 40, 0, 50, 1),
                listOf(0, 2, 0, 40, 0, 50, 0), listOf(0, 2, 1), listOf(0, 2, 0)),
            link.written.map { bytes -> bytes.drop(2).map { it.toInt() } })
    }

    @Test
    fun aNotificationIsDecodedToItsType() {
        discover()
        // Notification decoding is set up before the test subscribes and injects anything.
        device.setupCppDeviceNotificators()
        val notifications = device.observeNotification.test()

        // Index 5 is BatterySOC's position. The payload 80, 2 must decode to SOC 80 and
        // FAST_CHARGE.
        link.notify(5, Features.BatterySOC.Events.STATUS_CHANGE.id, byteArrayOf(80, 2))

        // Waits, up to the TestObserver's default timeout, for the one decoded value.
        notifications.awaitCount(1)
        val notification = notifications.values().single() as BatteryStatusChangedNotification
        assertEquals(80, notification.batteryStatus.realSOC)
        assertEquals(BatteryChargingState.FAST_CHARGE, notification.batteryStatus.chargingState)
    }

    @Test
    fun aCustomEQChangeIsDecodedHeaderFirst() {
        discover()
        device.setupCppDeviceNotificators()
        val notifications = device.observeNotification.test()

        // instance 1, preset 3, pre-EQ gain 0, then one band: 1000 Hz, Q 22, gain step 6
        link.notify(6, Features.AdvancedParaEQ.Events.CustomEQChangedEvent.id, byteArrayOf(1, 3, 0, 0x03, 0xE8.toByte(), 22, 0, 6))

        // The band frequency bytes 0x03, 0xE8 read big-endian give 3 × 256 + 232 = 1000 Hz.
        notifications.awaitCount(1)
        val customEQ = (notifications.values().single() as CustomEQChangedEvent).customEQ
        assertEquals(1, customEQ.instance)
        assertEquals(3, customEQ.eqIndex)
        assertEquals(listOf(CustomEQ(1000, 22, 6)), customEQ.customEQList)
    }

    @Test
    fun aDeviceSettingsChangeIsDecodedAsSuch() {
        discover()
        device.setupCppDeviceNotificators()
        val notifications = device.observeNotification.test()

        // Index 7 is MixAmpProChainManagement's position. A one-byte payload is enough for the
        // event to be recognised.
        link.notify(7, Features.MixAmpProChainManagement.Events.DEVICE_SETTING_CHANGE_EVENT.id, byteArrayOf(0))

        notifications.awaitCount(1)
        assertTrue(notifications.values().single() is MixAmpProDeviceSettingsChangeEvent)
    }
}
