/*
 * Splits outgoing payloads into packets that fit a 512-byte CPL buffer. Each packet is prefixed
 * with one control byte carrying a sequence number and a more-fragments flag. Debug logging is
 * added around data received and sent.
 */
package com.garnelix.ue.centurion.connection

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.utils.toFancyHexString
import timber.log.Timber

abstract class CPLBLEWrapperConnection : AbstractConnection() {
    private val cplBufferSize = BUFFER_SIZE

    /**
     *
     * Wrap data to fit to CPL buffer size
     * @param payload
     * @return list off payloads which may contain fragment bit
     */
    fun wrapCPLData(payload: ByteArray): Array<ByteArray> {
        Preconditions.checkNotNull(payload)
        var dataSize = payload.size
        // Six header bytes are reserved, leaving 506 payload bytes per packet; messageCount is the
        // ceiling of size/506, so 1100 bytes gives 3.
        var payloadSize = cplBufferSize - HEADER_SIZE
        var messageCount = dataSize / payloadSize
        if (dataSize % payloadSize != 0) {
            messageCount++
        }
        val result: MutableList<ByteArray> = ArrayList()
        //Single packet
        if (messageCount == 1) {
            // A single packet gets a control byte of 0, meaning sequence 0 with no fragment flag.
            val temp = ByteArray(payload.size + 1)
            temp[0] = (0 shl 1).toByte()
            java.lang.System.arraycopy(payload, 0, temp, 1, payload.size)
            result.add(temp)
            Timber.d("Payload Size " + result.size + " messageCount " + messageCount)
            return result.toTypedArray()
        }
        // An empty payload gives a messageCount of 0, skips both the single-packet branch and the
        // loop, and returns an empty array.
        var remaining = dataSize
        var offset = 0
        var sequence = 0
        while (messageCount > 0) {
            payloadSize = cplBufferSize - HEADER_SIZE
            if (remaining > payloadSize) {
                remaining -= payloadSize
            } else {
                payloadSize = remaining
                remaining = 0
            }
            val temp = ByteArray(payloadSize + 1)
            // The control byte is the sequence shifted left one bit, with bit 0 set while data
            // remains. For 1100 bytes the control bytes are 0x01, 0x03 and 0x04, carrying 506, 506
            // and 88 payload bytes.
            var messageByte = sequence shl 1
            if (remaining > 0) {
                messageByte = messageByte or 0x1
            }
            temp[0] = messageByte.toByte()
            java.lang.System.arraycopy(payload, offset, temp, 1, payloadSize)
            result.add(temp)
            offset += payloadSize
            sequence++
            messageCount--
        }
        return result.toTypedArray()
    }

    override fun onDataReceived(data: ByteArray) {
        Timber.d("CPLBLEWrapperConnection onDataReceived : ${data.toFancyHexString()}")
        super.onDataReceived(data)
    }

    override fun onDataSent(data: ByteArray) {
        Timber.d("CPLBLEWrapperConnection onDataSent : ${data.toFancyHexString()}")
        // Feeds the relay directly rather than calling super.onDataSent, so only this class's log
        // line is written.
        super.dataSentObservable.accept(data)
    }

    companion object {
        // CPL buffer size in bytes
        private const val BUFFER_SIZE = 512

        // Bytes of each packet reserved for headers
        private const val HEADER_SIZE = 3 + 3
    }
}
