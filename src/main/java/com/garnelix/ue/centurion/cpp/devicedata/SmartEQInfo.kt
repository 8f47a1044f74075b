/*
 * Decodes a smart EQ payload into a mutable data object holding an on flag, two one-byte codes
 * mapped to enums, and two unsigned 16-bit values. Both enums resolve codes by scanning their
 * constants and fall back to UNKNOWN for any code they do not list, so an unexpected byte never
 * fails the parse.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class SmartEQInfo(
    var on: Boolean,
    var isCustomSupported: CustomEQSupport,
    var tempOverride: TemporaryOverride,
    var signalLevel: Int,
    var noise: Int
) {

    enum class CustomEQSupport(val code: Int) {
        NOT_SUPPORTED(0x00),
        DISABLED_WITH_SMART_EQ(0x01),
        ENBALED(0x02),
        UNKNOWN(-0x01);

        companion object {
            /**
             * For example, code 0x02 returns ENBALED, while 0x05 returns UNKNOWN.
             */
            fun fromCode(code: Int): CustomEQSupport {
                for (value in CustomEQSupport.values()) {
                    if (value.code == code) {
                        return value
                    }
                }
                return UNKNOWN
            }
        }
    }

    enum class TemporaryOverride(val code: Int) {
        ENABLED(0x00),
        DISABLED_XUP_BROADCAST(0x01),
        DISABLED_XUP_RECEIVER(0x02),
        UNKNOWN(-0x01);

        companion object {
            /**
             * Here 0x00 means the override is ENABLED, the reverse of CustomEQSupport, where 0x00
             * is NOT_SUPPORTED.
             */
            fun fromCode(code: Int): TemporaryOverride {
                for (value in TemporaryOverride.values()) {
                    if (value.code == code) {
                        return value
                    }
                }
                return UNKNOWN
            }
        }
    }

    companion object {
        /**
         * Fields are read in payload order: flag, custom EQ byte, override byte, signal level,
         * then noise. Swapping any two reads shifts every later field.
         */
        fun buildFromPayload(payload: ByteArray): SmartEQInfo {
            val cppData = CPPDataUnpacker(Preconditions.checkNotNull(payload))

            val smartEQOn = cppData.boolean
            val customSupported = SmartEQInfo.CustomEQSupport.fromCode(cppData.uByte.toInt())
            val smartEQOverride = SmartEQInfo.TemporaryOverride.fromCode(cppData.uByte.toInt())
            val signalLevel = cppData.uShort.toInt();
            val noise = cppData.uShort.toInt();

            return SmartEQInfo(
                smartEQOn,
                customSupported,
                smartEQOverride,
                signalLevel,
                noise
            )
        }
    }
}
