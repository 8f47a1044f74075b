package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.messaging.IMessage
import com.garnelix.ue.centurion.utils.getLeastSignificantHalfByte
import com.garnelix.ue.centurion.utils.getMostSignificantHalfByte
import com.garnelix.ue.centurion.utils.toFancyHexString
import timber.log.Timber
import java.util.Locale

/**
 * A raw command message for the device.
 *
 * The command-message format has the following structure:
 *
 * | BYTE  | BITNO(S) | NAME                    | Use                 |
 * |:-----:|:--------:|:-----------------------:|:-------------------:|
 * | 0-oct | All bits | featureIndex            | Index to a function |
 * | 1-oct | 7-4      | functionID              | Function ID         |
 * | 1-oct | 3-0      | swID                    | For matching        |
 * | 2-oct | All bits | n-params - 1 parameters | Optional            |
 */
class CPPMessage : IMessage {
    var feature = 0
    var functionId = 0
    var swId = 0
    var payload: ByteArray = ByteArray(0)

    /**
     * Process low-level data bytes
     *
     * @param data Raw data bytes
     */
    constructor(data: ByteArray) {
        // The data must hold at least the two header bytes. Byte 0 is read as unsigned, so the
        // feature is 0..255.
        feature = data[0].toUByte().toInt()
        // Byte 1 packs functionId in the high nibble and swId in the low nibble; for example, 0x3A
        // gives functionId 3 and swId 10.
        functionId = data[1].getMostSignificantHalfByte().toInt()
        swId = data[1].getLeastSignificantHalfByte().toInt()
        // The payload is everything after the two header bytes and is empty for a two-byte
        // message.
        payload = ByteArray(data.size - COMMAND_HEADER_LENGTH)
        System.arraycopy(data, COMMAND_HEADER_LENGTH, payload, 0, payload.size)
    }

    /**
     * swId stays 0 and the payload stays empty.
     */
    constructor(feature: Int, function: Int) {
        this.feature = feature
        functionId = function
    }

    constructor(feature: Int, function: Int, data: ByteArray) {
        this.feature = feature
        functionId = function
        // The array is stored as given, so later writes to it change this message.
        payload = data
    }

    /**
     * A CPPMessage builder
     */
    class Builder {
        private var featureIndex = 0
        private var functionId = 0
        private var payload: ByteArray = ByteArray(0)
        fun feature(featureIndex: Int): CPPMessage.Builder {
            this.featureIndex = featureIndex
            return this
        }

        fun function(function: Int): CPPMessage.Builder {
            functionId = function
            return this
        }

        fun payload(payload: ByteArray): CPPMessage.Builder {
            this.payload = payload
            return this
        }

        /**
         * Built messages always carry swId 0.
         */
        fun build(): IMessage {
            return CPPMessage(featureIndex, functionId, payload)
        }

    }

    /**
     * Build the command's data to be sent to the device.
     */
    override fun buildCommandData(): ByteArray {
        //convert msb and lsb to a single byte
        val msg: ByteArray = if (payload.isEmpty()) {
            ByteArray(COMMAND_HEADER_LENGTH)
        } else {
            ByteArray(COMMAND_HEADER_LENGTH + payload.size)
        }
        if (payload.isNotEmpty()) {
            System.arraycopy(payload, 0, msg, COMMAND_HEADER_LENGTH, payload.size)
        }
        // Only the low 8 bits of feature are sent.
        msg[0] = feature.toByte()
        val lsb = swId and 0xf
        // Each field keeps only 4 bits: functionId 3 and swId 10 give 0x3A, and functionId 0x13
        // also gives 0x3.
        val msb = functionId shl 4 and 0xF0
        msg[1] = (msb or lsb).toByte()
        Timber.d( "buildCommandData Message size: " + msg.size + " and msg " + msg.toFancyHexString())
        return msg
    }

    override fun toString(): String {
        return String.format(Locale.US, "CPPMessage(featureId=0x%02X, functionId=0x%02X, swId=0x%02X, payload=%s)", feature, functionId, swId, payload.toFancyHexString())
    }

    companion object {
        /**
         * Length of the feature index and function/swId header bytes.
         */
        const val COMMAND_HEADER_LENGTH = 2
        const val ERROR_CODE = -0x1

        /**
         * No-op message.
         */
        val NOP_MESSAGE = byteArrayOf(0, 0, 0)
    }
}
