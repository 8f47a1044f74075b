package com.garnelix.ue.centurion.messaging

import com.garnelix.ue.centurion.RawLink
import com.garnelix.ue.centurion.connection.ConnectionState
import com.garnelix.ue.centurion.exception.ConnectionException
import com.garnelix.ue.centurion.exception.OperationTimeOutException
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * Waiting for a response: timeout with resending, and the link going down while waiting.
 */
class BaseConductorTest {

    private class Message(val data: ByteArray) : IMessage {
        override fun buildCommandData() = data
    }

    private val link = RawLink()

    // answers nothing: only the timeout or the link can end a wait
    private val conductor = object : BaseConductor<Message>(link) {
        override val requestParams = RequestParams()
        override fun onDataReceived(data: ByteArray) {}
        override fun onDataSent(data: ByteArray) {}
    }

    private fun send(timeout: Long, retryCount: Int) = conductor.execute(
        ConductorRequest(Message(byteArrayOf(1, 2)), { true }, RequestParams(timeout, retryCount))
    ).test()

    @Test
    fun unansweredRequestIsResentThenTimesOut() {
        val result = send(timeout = 50, retryCount = 2)

        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        result.assertError(OperationTimeOutException::class.java)
        assertEquals(3, link.written.size)
    }

    @Test
    fun linkGoingDownFailsTheWaitingRequest() {
        val result = send(timeout = 60000, retryCount = 0)

        link.connectionState = ConnectionState.DISCONNECTED

        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        result.assertError(ConnectionException::class.java)
    }
}
