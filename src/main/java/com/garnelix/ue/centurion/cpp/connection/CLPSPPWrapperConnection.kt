/*
 * Frames outgoing CPL chunks into SPP packets and splits the incoming byte stream back into SPP
 * payloads. On send, the inherited wrapCPLData cuts the data into chunks, each chunk gets a
 * three-byte header and a two-byte CRC, and the frames are written in order. On receive, bytes
 * build up in bufferStream, and processBuffer takes out each complete frame and passes its payload
 * to the CPL layer. Any incomplete tail is kept for the next read. A buffer left idle longer than
 * BUFFER_TIMEOUT is discarded before new bytes are added.
 */
package com.garnelix.ue.centurion.cpp.connection

import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.cpp.utils.CRC16MCRF4XX
import com.garnelix.ue.centurion.utils.getByte
import com.garnelix.ue.centurion.utils.toFancyHexString
import com.garnelix.ue.centurion.utils.twoBytesToInt

import io.reactivex.Completable

import java.io.ByteArrayOutputStream
import java.io.IOException

import timber.log.Timber


class CLPSPPWrapperConnection(connection: IConnection) : CPLWrapperConnection(connection) {

    /**
     * Holds received bytes that have not yet formed a complete frame; it is changed only by
     * onDataReceived and processBuffer.
     */
    private val bufferStream = ByteArrayOutputStream(512)
    /**
     * Time in milliseconds of the last successful append, used for the stale-buffer check.
     */
    private var bufferRefreshTime: Long = 0L

    override fun sendData(data: ByteArray, param: Map<String, String>): Completable {
        return checkConnection()
                .andThen(
                        Completable.defer {
                            // Deferring makes the chunking happen at subscription, and concat
                            // writes the frames one after another so the receiver gets the chunk
                            // numbers in order.
                            return@defer Completable.concat(wrapCPLData(data)
                                    .map { cplData -> wrapPayload(cplData) }
                                    .map { sppData -> connection.sendData(sppData, param) })
                        }
                )
    }

    override fun onDataReceived(data: ByteArray) {
        Timber.d("Received: ${data.toFancyHexString()}")
        // A partial frame left more than 500 ms is dropped, so it cannot be joined to the start of
        // a new frame.
        if (System.currentTimeMillis() - bufferRefreshTime > BUFFER_TIMEOUT && bufferStream.size() > 0) {
            //reset stream by timeout
            Timber.d("Buffer timeout. Drop old buffer( ${bufferStream.size()} bytes)")
            bufferStream.reset()
        }
        try {
            bufferStream.write(data)
            bufferRefreshTime = System.currentTimeMillis()
        } catch (ignored: IOException) {
        }

        processBuffer(bufferStream)
    }

    private fun processBuffer(bufferStream: ByteArrayOutputStream) {
        if (bufferStream.size() < SPP_HEADER_SIZE + SPP_TAIL_SIZE) {
            Timber.d("Buffer is too small to be processed")
            return
        }
        //Process buffer
        Timber.d("Process buffer")
        val data = bufferStream.toByteArray()
        var start = 0
        // Each pass needs more than header plus tail bytes beyond start; a frame with N payload
        // bytes spans N + 5 bytes.
        while (data.size > start + SPP_HEADER_SIZE + SPP_TAIL_SIZE) {
            // A bad start-of-frame makes the rest unparseable, so start jumps to the end and the
            // whole buffer is dropped below.
            if (!validateSOF(data[start], data[start + 1])) {
                start = data.size
                break
            }

            val payloadSize = extractPayloadSize(data, start)
            // Index of the last CRC byte: start 0 and payload 300 give end 304, so at least 305
            // bytes are needed.
            val end = start + SPP_HEADER_SIZE + payloadSize + SPP_TAIL_SIZE - 1
            if (data.size <= end) {
                //there are no complete package
                Timber.w("Invalid message. payload is corrupted. Start: $start end: $end payload size: $payloadSize")
                break
            }

            Timber.d("Valid message detected. Size ${end - start + 1}")
            // super.onDataReceived runs the CPL reassembly on the bare payload, without the header
            // and CRC.
            super.onDataReceived(extractPayload(data, start, payloadSize))
            start = end + 1
        }

        // Consumed bytes are removed, and any partial frame after them is written back so the next
        // read can complete it.
        if (start != 0) {
            //Found messages, clear
            bufferStream.reset()
            Timber.d("End buffer process and drop $start bytes")
            if (start < data.size) {
                bufferStream.write(data, start, data.size - start)
            }
        } else {
            Timber.d("End buffer process")
        }
    }

    private fun wrapPayload(payload: ByteArray): ByteArray {
        val payloadSize = payload.size
        val crcPostionBegin = SPP_HEADER_SIZE + payloadSize
        val crcPostionEnd = SPP_HEADER_SIZE + payloadSize + 1
        val sppData = ByteArray(SPP_HEADER_SIZE + SPP_TAIL_SIZE + payloadSize)
        // start of frame: 0x13, then 0xA in the high nibble with the upper bits of the size below it
        sppData[0] = 0x13
        // The size is carried in 12 bits: 300 (0x12C) gives 0xA1 then 0x2C, and extractPayloadSize
        // reads the low nibble back.
        sppData[1] = (((payloadSize and 0x0F00) shr 8) + 0xA0).toByte()
        sppData[2] = (payloadSize and 0xFF).toByte()
        System.arraycopy(payload, 0, sppData, SPP_HEADER_SIZE, payloadSize)
        // The CRC covers header and payload, and its bytes follow the payload in getByte(0),
        // getByte(1) order.
        val crc = CRC16MCRF4XX(sppData, 0, SPP_HEADER_SIZE + payloadSize)
        sppData[crcPostionBegin] = crc.getByte(0)
        sppData[crcPostionEnd] = crc.getByte(1)
        return sppData
    }

    private fun extractPayload(data: ByteArray, start: Int, payloadSize: Int): ByteArray {
        val payload = ByteArray(payloadSize)
        System.arraycopy(data, start + SPP_HEADER_SIZE, payload, 0, payloadSize)
        return payload
    }

    private fun extractPayloadSize(data: ByteArray, start: Int): Int {
        // Masks off the 0xA marker nibble and combines the remaining 4 bits with the third header
        // byte.
        return twoBytesToInt((data[start + 1].toInt() and 0x0F).toByte(), data[start + 2])
    }

    private fun validateSOF(lsb: Byte, msb: Byte): Boolean {
        // Bytes are compared unsigned so values such as 0xA0 are not sign-extended.
        return lsb.toUByte().toInt() == 0x13 && (msb.toUByte().toInt() and 0xF0) == 0xA0
    }

    private fun validateCRC(data: ByteArray, start: Int, payloadSize: Int): Boolean {
        val crc = CRC16MCRF4XX(data, start, payloadSize + SPP_HEADER_SIZE)
        val extractedCrc = twoBytesToInt(data[start + SPP_HEADER_SIZE + payloadSize + 1], data[start + SPP_HEADER_SIZE + payloadSize])
        return extractedCrc == crc
    }

    companion object {
        private const val SPP_HEADER_SIZE = 3
        private const val SPP_TAIL_SIZE = 2
        private const val BUFFER_TIMEOUT = 500
    }
}
