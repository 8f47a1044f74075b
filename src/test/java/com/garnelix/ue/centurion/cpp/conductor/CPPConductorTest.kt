/*
 * Checks CPPConductor over a RawLink, whose written list holds each request sent and whose
 * onDataReceived injects replies. JUnit makes a new instance for each test, so every test starts
 * with a fresh link and conductor and its first request gets swId 1. The tests cover matching a
 * reply by swId, error replies, resending on timeout, and a dropped link.
 */
package com.garnelix.ue.centurion.cpp.conductor

import com.garnelix.ue.centurion.RawLink
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.cpp.device.CPPMessage
import com.garnelix.ue.centurion.exception.BLEAuthFailedException
import com.garnelix.ue.centurion.exception.BusyException
import com.garnelix.ue.centurion.exception.ConnectionException
import com.garnelix.ue.centurion.exception.OperationTimeOutException
import com.garnelix.ue.centurion.messaging.ConductorRequest
import com.garnelix.ue.centurion.messaging.RequestParams
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * Requests and replies on a [RawLink]: [feature][function << 4 | swId][payload]; an error reply is
 * [0xFF][feature][function << 4 | swId][code].
 */
class CPPConductorTest {

    private val link = RawLink()
    /**
     * The conductor sends its requests through this link and listens to it for replies.
     */
    private val conductor = CPPConductor(link)

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private fun request(timeout: Long = 60000, retryCount: Int = 0) = conductor.execute(
        ConductorRequest(CPPMessage(3, 1), { true }, RequestParams(timeout, retryCount))
    ).test()

    private fun reply(vararg values: Int) = link.onDataReceived(bytes(*values))

    @Test
    fun replyIsMatchedToItsRequestBySwId() {
        val result = request()
        // Feature 3 and function 1 with swId 1 give 0x03 and then (1 << 4) | 1 = 0x11.
        assertArrayEquals(bytes(0x03, 0x11), link.written[0])

        // A reply with swId 2 is sent first. The request must ignore it and finish only on the
        // 0x11 reply with payload 0x42.
        reply(0x03, 0x12, 0x55)
        reply(0x03, 0x11, 0x42)

        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        result.assertValueCount(1)
        assertArrayEquals(bytes(0x42), (result.values()[0] as CPPMessage).payload)
    }

    @Test
    fun busyAndNotAuthorisedRepliesFailTheRequest() {
        val busy = request()
        // An error reply for the first request, swId 1. The test expects code 0x09 to end it with
        // BusyException.
        reply(0xFF, 0x03, 0x11, 0x09)
        busy.awaitTerminalEvent(5, TimeUnit.SECONDS)
        busy.assertError(BusyException::class.java)

        val refused = request()
        // The second request of this test carries swId 2, hence 0x12. The test expects code 0x0E
        // to end it with BLEAuthFailedException.
        reply(0xFF, 0x03, 0x12, 0x0E)
        refused.awaitTerminalEvent(5, TimeUnit.SECONDS)
        refused.assertError(BLEAuthFailedException::class.java)
    }

    @Test
    fun unansweredRequestIsResentThenTimesOut() {
        val result = request(timeout = 50, retryCount = 2)

        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        result.assertError(OperationTimeOutException::class.java)
        // One send plus two resends, one for each allowed retry, before the 50 ms timeout finally
        // fails the request.
        assertEquals(3, link.written.size)
    }

    @Test
    fun linkGoingDownFailsTheWaitingRequest() {
        val result = request()

        // Nothing is ever replied. Changing the link's state alone is what must fail the pending
        // request with ConnectionException.
        link.connectionState = ConnectionState.DISCONNECTED

        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        result.assertError(ConnectionException::class.java)
    }
}
