package com.garnelix.ue.centurion.cpp.device

/**
 * Enum that specifies the frequency that will be used in the wireless site survey.
 */
enum class WifiScanningMode(val code: Int) {
    GHZ_5(0x80),
    GHZ_2_4(0x40),
    UNKNOWN(-1);

    companion object {
        /**
         * Matches the exact code only, so a combined bit value such as 0xC0 yields UNKNOWN.
         */
        fun fromCode(code: Int): WifiScanningMode {
            WifiScanningMode.values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
