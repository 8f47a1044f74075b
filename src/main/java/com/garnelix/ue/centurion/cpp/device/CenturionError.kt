/*
 * Maps numeric device error codes to named errors; fromCode returns the entry whose code matches,
 * and any code not listed, such as 0x0D, gives UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class CenturionError(val code: Int) {
    INVALID_FEATURE(0x01),
    INVALID_FUNCTION(0x02),
    INVALID_SIZE(0x03),
    INVALID_SWID(0x04),
    INVALID_PARAM(0x05),
    TIMEOUT(0x06),
    LOW_RESOURCE(0x07),
    NOT_CONNECTED(0x08),
    BUSY(0x09),
    NOT_AVAILABLE(0x0A),
    FAILED(0x0B),
    MALFORMED(0x0C),
    NOT_AUTHORIZED(0x0E),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): CenturionError =
            values().firstOrNull { it.code ==  code } ?: UNKNOWN
    }
}
