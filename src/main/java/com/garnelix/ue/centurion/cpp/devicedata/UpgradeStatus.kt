package com.garnelix.ue.centurion.cpp.devicedata

enum class UpgradeStatus(val code: Int) {
    Success(0x00),               //Upgrade completed successfully
    Error(0x01),              //Upgrade failed
    AlreadyConnected(0x02),   //There is already an existing connection
    InProgress(0x03),         //A firmware upgrade is already in progress
    Busy(0x04),               //Device is busy, try again later
    InvalidPowerState(0x05),  //Invalid power state
    Unknown(-0x01);

    companion object {

        /**
         * Codes outside 0x00..0x05 return Unknown rather than throwing. The -1 code is only this
         * fallback.
         */
        fun fromCode(code: Int): UpgradeStatus {
            for (s in values()) {
                if (s.code == code)
                    return s
            }
            return Unknown
        }

    }
}
