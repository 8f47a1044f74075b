/*
 * Maps codes 0 to 2 to playback states; fromCode returns UNKNOWN for any other code.
 */
package com.garnelix.ue.centurion.avrcp

enum class PlaybackState(val code: Int) {
    IDLE(0x00),
    A2DP(0x01),
    OTHER(0x02),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): PlaybackState {
            return values().singleOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
