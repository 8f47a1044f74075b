/*
 * Splits outgoing data into numbered CPL chunks and reassembles incoming chunks into whole
 * messages. Each chunk has a one-byte header: a 7-bit message number shifted left by one, and bit
 * 0 set on every chunk except the last. Incoming chunks first go to the cplMessageReceived relay
 * unchanged. postCPLData then appends them under the inherited protectionLock while their numbers
 * run 0, 1, 2 in order. The final chunk triggers postMessageToSubscriber, which strips the headers
 * and passes the joined payload to the base class, and a chunk out of order discards the partial
 * message.
 */
package com.garnelix.ue.centurion.cpp.connection

import com.google.common.base.Preconditions
import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.connection.WrapperConnection
import com.garnelix.ue.centurion.exception.ConnectionException
import com.garnelix.ue.centurion.utils.TAG
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.concat
import com.garnelix.ue.centurion.utils.toFancyHexString

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.concurrent.withLock

import timber.log.Timber


open class CPLWrapperConnection(connection: IConnection) : WrapperConnection(connection) {
    /**
     * Chunks of the message being reassembled, headers included, in arrival order; read and
     * changed only under protectionLock.
     */
    private val messageList = arrayListOf<ByteArray>()
    /**
     * Emits every received chunk as it arrives, before reassembly.
     */
    private val cplMessageReceived = PublishRelay.create<ByteArray>()
    private val cplBufferSize = BUFFER_SIZE

    private var senderMessageNumber = BEGINNING_MESSAGE_NUMBER
    /**
     * Number the next chunk must carry; it resets to 0 whenever the partial message is dropped or
     * delivered.
     */
    @Volatile
    private var expectedMessageNumber = BEGINNING_MESSAGE_NUMBER

    fun wrapCPLData(payload: ByteArray): Array<out ByteArray> {
        Preconditions.checkNotNull(payload)

        // Room for data in one chunk: 512 - 6 = 506 bytes.
        val maxDataPayloadSize = cplBufferSize - HEADER_SIZE
        // Rounds up: 1200 bytes give 2 full chunks plus a 188-byte remainder, so 3 chunks. An
        // empty payload gives 0 chunks and an empty array, so nothing is sent.
        var messageCount = payload.size / maxDataPayloadSize

        if (payload.size % maxDataPayloadSize != 0) {
            messageCount++
        }

        val chunks = arrayListOf<ByteArray>()
        Timber.d("Payload Size ${payload.size} messageCount $messageCount")

        if (messageCount == 1) {
            //it's a single message make it the end
            val message = ByteArray(payload.size + 1)
            // Header 0x00 is number 0 with bit 0 clear, so the receiver treats the chunk as
            // complete at once.
            message[0] = 0x00
            System.arraycopy(payload, 0, message, 1, payload.size)
            chunks.add(message)
            return chunks.toTypedArray()
        }
        var remainingDataInputSize = payload.size
        var payloadStartIndex = 0
        var messageNumber = BEGINNING_MESSAGE_NUMBER
        while (messageCount > 0) {
            val size = if (remainingDataInputSize > maxDataPayloadSize) maxDataPayloadSize else remainingDataInputSize
            remainingDataInputSize -= size
            val message = ByteArray(size + 1)
            //calculate header
            var messageByte = messageNumber shl 1
            if (remainingDataInputSize > 0) {
                // not the end mark it
                messageByte = messageByte or 0x01
            }
            message[0] = messageByte.toByte()
            //extract data
            System.arraycopy(payload, payloadStartIndex, message, 1, size)
            chunks.add(message)
            payloadStartIndex += size
            //increment to next number
            messageNumber++
            messageCount--
        }
        return chunks.toTypedArray()
    }

    override fun sendData(data: ByteArray, param: Map<String, String>): Completable {
        return checkConnection()
                .andThen(
                        Completable.defer {
                            // Chunks are written in order, and any failure while chunking or
                            // writing is replaced by streamWriteException.
                            Completable.concat(wrapCPLData(data)
                                    .map { cplData -> connection.sendData(cplData) })
                        }
                                .onErrorResumeNext {
                                    Timber.tag(TAG).w("Error while sending spp data ${data.toFancyHexString()}")
                                    Completable.error(ConnectionException.streamWriteException)
                                }
                )
    }

    override fun readData(param: Map<String, String>): Single<ByteArray> {
        // Each block read successfully also goes through reassembly.
        return connection.readData(param).doOnSuccess { onDataReceived(it) }
    }

    override fun onDataReceived(data: ByteArray) {
        Timber.d("Scorpius onDataReceived : ${data.toFancyHexString()}")
        // Subscribers of observeCPLMessageReceived see the chunk before it is checked against the
        // expected number.
        cplMessageReceived.accept(data)
        postCPLData(data)
    }

    fun observeCPLMessageReceived(): PublishRelay<ByteArray> {
        return cplMessageReceived
    }

    private fun incrementExpectedNumber() {
        expectedMessageNumber = (expectedMessageNumber + 1) % MAX_MESSAGE_NUMBER
    }

    private fun incrementSenderNumber() {
        senderMessageNumber = (senderMessageNumber + 1) % MAX_MESSAGE_NUMBER
    }

    private fun postCPLData(data: ByteArray) {
        protectionLock.withLock {
            val number = getMessageNumber(data)
            // Number 0 starts a new message, so an unfinished one is thrown away instead of being
            // mixed with it; expected becomes 0, so this chunk is accepted below.
            if (number == 0 && messageList.isNotEmpty()) {
                //clean start next message
                Timber.d("Address: $address Message number is 0. Clear data")
                dropDataAndWaitForNextMessage()
            }

            if (number == expectedMessageNumber) {
                // Accepting chunk 1 sets the expected number to 2.
                expectedMessageNumber = number + 1
                messageList.add(data)

                if (isMessageEnded(data)) {
                    postMessageToSubscriber()
                }
            } else {
                Timber.d("Address: $address Wrong message number received. Received: $number Expected: $expectedMessageNumber. Clear data")
                // The chunk that broke the sequence is discarded too, so the next message must
                // start again at number 0.
                dropDataAndWaitForNextMessage()
            }
        }
    }

    override fun onDataSent(data: ByteArray) {
        Timber.d("Scorpius onDataSent : ${data.toFancyHexString()}")
        dataSentObservable.accept(data)
    }

    private fun onCPLMessageReceived(data: ByteArray) {
        Timber.d("Scorpius onCPLMessageReceived : ${data.toFancyHexString()}")
        super.onDataReceived(data)
    }

    private fun isMessageEnded(data: ByteArray): Boolean {
        // A chunk is final when checkBit(0) is false for its header; wrapCPLData sets 0x01 only on
        // chunks that are not last.
        return !data[0].checkBit(0)
    }

    private fun getMessageNumber(data: ByteArray): Int {
        // The unsigned shift drops the continuation bit, which leaves 0 to 127.
        return data[0].toUByte().toInt() shr 1
    }

    private fun dropDataAndWaitForNextMessage() {
        messageList.apply {
            Timber.d("Address: $address Drop data: ${this.concat().toFancyHexString()}")
            clear()
            // After this reset, only a chunk numbered 0 can start the next message.
            expectedMessageNumber = BEGINNING_MESSAGE_NUMBER
        }
    }

    private fun postMessageToSubscriber() {
        var size = 0
        var offset = 0
        // The first pass adds up the data sizes so the output is allocated once: chunks of 507,
        // 507 and 189 bytes give 1200.
        messageList.forEach { array -> size += array.size - 1 }
        val cdrPayload = ByteArray(size)
        messageList.forEach { array ->
            System.arraycopy(array, 1, cdrPayload, offset, array.size - 1)
            offset += array.size - 1
        }
        // Delivers before the list is cleared, while the lock taken in postCPLData is still held.
        onCPLMessageReceived(cdrPayload)
        dropDataAndWaitForNextMessage()
    }

    companion object {
        private const val BEGINNING_MESSAGE_NUMBER = 0
        private const val MAX_MESSAGE_NUMBER = 128
        private const val BUFFER_SIZE = 512
        private const val HEADER_SIZE = 6

    }
}
