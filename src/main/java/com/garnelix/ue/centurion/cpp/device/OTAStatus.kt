/*
 * Decodes the OTA status codes 0x00 to 0x09 into entries through fromCode.
 */
package com.garnelix.ue.centurion.cpp.device

enum class OTAStatus(val code: Int) {
    FIRMWARE_UP_TO_DATE(0x00),
    CHECKING_FOR_UPDATE(0x01),
    DOWNLOADING(0x02),
    NEW_FIRMWARE_AVAILABLE(0x03),
    INSTALLING(0x04),
    CHECK_FAIL(0x05),
    DOWNLOAD_FAIL(0x06),
    VALIDATION_FAIL(0x07),
    LOW_BATTERY(0x08),
    NOT_CONNECTED(0x09),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): OTAStatus {
            // Searches the entries in declaration order, so 0x07 returns VALIDATION_FAIL, while
            // 0x0A or any negative code other than -1 falls back to UNKNOWN.
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
