/*
 * Names why the channel source changed, for codes 0x00 to 0x02 (button press, forced source, app
 * trigger); fromCode maps other codes to UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.devicedata

enum class ChannelSourceChangeReason(val code: Int) {
    BUTTON_PRESS(0x00),
    SOURCE_FORCED(0x01),
    APP_TRIGGERED(0x02),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): ChannelSourceChangeReason {
            for (value in values()) {
                if (value.code == code) {
                    return value
                }
            }
            return UNKNOWN
        }
    }
}
