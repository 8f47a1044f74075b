/*
 * Decodes OTA validation result codes, where 0x00 is NONE and 0x01 to 0x09 each name a distinct
 * failed check.
 */
package com.garnelix.ue.centurion.cpp.device

/**
 * OTA validation result.
 */
enum class OTAValidationError(val code: Int) {
    NONE(0x00),
    INTERNAL_ERROR(0x01),
    FILE_SIZE_MISMATCH(0x02),
    MAGIC_STRING_MISMATCH(0x03),
    OTA_VERSION_MISMATCH(0x04),
    PLATFORM_MISMATCH(0x05),
    COMPONENT_COUNT_EXCEEDS(0x06),
    OTA_HEADER_CRC_CHECK_FAILED(0x07),
    COMPONENT_CRC_CHECK_FAILED(0x08),
    AUTHENTICATION_FAILED(0x09),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): OTAValidationError {
            // Codes outside 0x00 to 0x09 fall back to UNKNOWN, so 0x08 gives
            // COMPONENT_CRC_CHECK_FAILED and 0x0B gives UNKNOWN.
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
