package com.garnelix.ue.centurion.cpp.utils

import android.content.Context
import android.provider.Settings

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.device.CPPFunction
import com.garnelix.ue.centurion.cpp.device.CPPMessage
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.utils.getLeastSignificantHalfByte
import com.garnelix.ue.centurion.utils.getMostSignificantHalfByte

object CPPUtils {
    const val BE_SIDETONE_VERSION = 2
    const val INITIAL_VERSION = 1
    const val ADDED_ABORT = 2
    const val ADDED_MULTI_MODULE = 3
    const val INSTALL_COMPLETE_EVENT = 4
    const val GETDFUSTATE = 5
    const val GETFIRMWAREVERSION = 6
    const val GET_PREREQUISITES = 6

    /**
     * @param messageData Byte array of length 2
     * @param feature CPPFeature to check for
     * @param function CPPFunction to check for
     * @param swId The software id to check for
     * @return If [messageData] is cpp message with expected [feature], [function], and [swId], returns true, otherwise false.
     */
    fun checkExpectedMessage(messageData: ByteArray, feature: Int, function: Int, swId: Int): Boolean {
        Preconditions.checkNotNull(messageData)
        // Byte.toInt() sign-extends, so feature must be given in -128..127 to match.
        return messageData[0].toInt() == feature && checkFunctionAndSWIF(messageData[1], function, swId)
    }

    /**
     * @param messageData Byte array of length 2
     * @param feature CPPFeature to check for
     * @param function CPPFunction to check for
     * @return If [messageData] is cpp message with expected [feature], [function], returns true, otherwise false.
     */
    fun checkExpectedMessage(messageData: ByteArray, feature: Int, function: Int): Boolean {
        Preconditions.checkNotNull(messageData)
        return messageData[0].toInt() == feature
            && messageData[1].getMostSignificantHalfByte().toInt() == function
    }

    /**
     * @param messageData Byte array of length 3
     * @param feature CPPFeature to check for
     * @param function CPPFunction to check for
     * @param swId The software id to check for
     * @return If [messageData] is an error cpp message with expected [feature], [function], and [swId], returns true, otherwise false.
     */
    fun checkErrorMessage(messageData: ByteArray, feature: Int, function: Int, swId: Int): Boolean {
        Preconditions.checkNotNull(messageData)
        // A leading -1 byte (0xFF) marks an error message; feature and function/swId follow one
        // byte later than in a normal message.
        return messageData[0].toInt() == -1 && messageData[1].toInt() == feature && checkFunctionAndSWIF(
            messageData[2],
            function,
            swId
        )
    }

    /**
     * @param functionSWIDByte Byte where high half byte is function, and low half byte is swId
     * @param function CPPFunction to check for
     * @param swId The software id to check for
     * @return If [functionSWIDByte] is byte with expected [function] and [swId], returns true, otherwise false.
     */
    fun checkFunctionAndSWIF(functionSWIDByte: Byte, function: Int, swId: Int): Boolean {
        // Both halves must match, e.g. byte 0x23 matches function 2 with swId 3.
        return functionSWIDByte.getMostSignificantHalfByte().toInt() == function && functionSWIDByte.getLeastSignificantHalfByte().toInt() == swId
    }

    /**
     * @param messageData Byte array representation of a cpp message.
     * @return Byte array of [messageData] without the first two bytes.
     */
    fun exctractPaydataFromMessage(messageData: ByteArray): ByteArray {
        // Throws on input shorter than two bytes; a 5-byte message gives a 3-byte payload.
        val response = ByteArray(messageData.size - 2)
        System.arraycopy(messageData, 2, response, 0, response.size)
        return response
    }

    /**
     * length lets a caller pass a received count smaller than the buffer; only the first three
     * bytes are compared.
     */
    fun isNopBroadcastMessage(
        data: ByteArray,
        length: Int = data.size,
    ): Boolean {
        // Check that the length matches the nop message and its first three bytes match
        return (
            length == CPPMessage.NOP_MESSAGE.size &&
                data[0] == CPPMessage.NOP_MESSAGE[0] &&
                data[1] == CPPMessage.NOP_MESSAGE[1] &&
                data[2] == CPPMessage.NOP_MESSAGE[2]
            )
    }

    fun isFunctionSupported(
        device: ICPPDevice,
        featureId: Int,
        function: CPPFunction,
    ): Boolean {
        val featureMapper = device.featureMapper
        return featureMapper.isFeatureSupported(featureId)
            && function.minSupportedVersion <= featureMapper.getFeature(featureId)!!.version
    }

    fun getFeatureVersion(
        device: ICPPDevice,
        featureId: Int,
    ): Int {
        // -1 signals an unsupported feature, so callers must not treat it as a real version.
        return if (device.isFeatureSupported(featureId)) {
            device.featureMapper.getFeature(featureId)!!.version
        } else {
            -1
        }
    }

    // The tag is the first 12 characters of the Android ID.
    fun getPhoneSecureId(context: Context): ByteArray {
        val androidId = Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)!!
        // Throws if the ID is shorter than 12 characters; 12 hex digits give 6 bytes.
        val tag = androidId.substring(0, 12)
        return parseHexBinary(tag)
    }

    private fun parseHexBinary(s: String): ByteArray {
        val len = s.length

        // Each output byte needs two digits, so odd lengths are rejected.
        require(len % 2 == 0) { "hexBinary needs to be even-length: $s" }

        val out = ByteArray(len / 2)

        var i = 0
        while (i < len) {
            val h = hexToBin(s[i])
            val l = hexToBin(s[i + 1])
            require(!(h == -1 || l == -1)) { "contains illegal character for hexBinary: $s" }
            // e.g. "a7" gives 10 * 16 + 7 = 167, stored as the signed byte -89.
            out[i / 2] = (h * 16 + l).toByte()
            i += 2
        }
        return out
    }

    /**
     * Accepts either letter case; -1 marks a non-hex character for the caller's check.
     */
    private fun hexToBin(ch: Char): Int {
        return if (ch in '0'..'9') {
            ch - '0'
        } else if (ch in 'A'..'F') {
            ch - 'A' + 10
        } else if (ch in 'a'..'f') {
            ch - 'a' + 10
        } else {
            -1
        }
    }

    /**
     * Single-argument calls resolve to this overload ahead of the defaulted one.
     */
    fun isNopBroadcastMessage(data: ByteArray) = isNopBroadcastMessage(data, data.size)

    private const val REMOTE_POWER_SUPPORT_VERSION = 2
}
