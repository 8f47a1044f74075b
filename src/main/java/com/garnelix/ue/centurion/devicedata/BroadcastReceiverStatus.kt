package com.garnelix.ue.centurion.devicedata

/**
 * Broadcast state carried in bits 5-7 of the legacy advertisement status byte.
 */
enum class BroadcastReceiverStatus(val code: Int) {
    UNKNOWN(0);

    companion object {
        fun getByCode(code: Int): BroadcastReceiverStatus =
            values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
