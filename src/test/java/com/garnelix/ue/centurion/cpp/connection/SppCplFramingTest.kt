package com.garnelix.ue.centurion.cpp.connection

import com.garnelix.ue.centurion.RawLink
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The SPP frame (0x13, 0xA0 | size, CRC16-MCRF4XX) around CPL chunks (header seq << 1 | more),
 * over a [RawLink].
 */
class SppCplFramingTest {

    private val link = RawLink()
    private val spp = CLPSPPWrapperConnection(link)
    private val received = spp.dataReceiveObservable.test()

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun messageIsFramedWithSizeAndCrcAndFramesAreDecodedAcrossReads() {
        spp.sendData(bytes(0x05, 0x1A)).test().assertComplete()

        // CRC-16/MCRF4XX over header and chunk, low byte first
        val frame1 = bytes(0x13, 0xA0, 0x03, 0x00, 0x05, 0x1A, 0xD7, 0x48)
        assertEquals(1, link.written.size)
        assertArrayEquals(frame1, link.written[0])

        // two frames arriving in pieces: the first read ends inside the second frame
        val frame2 = bytes(0x13, 0xA0, 0x04, 0x00, 0x07, 0x20, 0x01, 0x45, 0x7D)
        val stream = frame1 + frame2
        link.onDataReceived(stream.copyOfRange(0, 11))
        link.onDataReceived(stream.copyOfRange(11, stream.size))

        received.assertValueCount(2)
        assertArrayEquals(bytes(0x05, 0x1A), received.values()[0])
        assertArrayEquals(bytes(0x07, 0x20, 0x01), received.values()[1])
    }

    @Test
    fun longMessageIsSentInNumberedChunksAndReassembled() {
        val message = ByteArray(1100) { (it % 251).toByte() }
        spp.sendData(message).test().assertComplete()

        // 506 data bytes a chunk: headers 0x01, 0x03 (more follows) and 0x04 (last)
        assertEquals(3, link.written.size)
        val chunks = link.written.map { frame -> frame.copyOfRange(3, frame.size - 2) }
        assertEquals(listOf(0x01, 0x03, 0x04), chunks.map { it[0].toInt() })
        assertEquals(listOf(507, 507, 89), chunks.map { it.size })
        assertEquals(listOf(0xA1, 0xFB), link.written[0].copyOfRange(1, 3).map { it.toInt() and 0xFF })

        link.written.forEach { link.onDataReceived(it) }

        received.assertValueCount(1)
        assertArrayEquals(message, received.values()[0])
    }
}
