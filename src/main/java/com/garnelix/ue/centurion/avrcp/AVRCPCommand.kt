package com.garnelix.ue.centurion.avrcp

/**
 * A media control command sent with AVRCPControls SEND_COMMAND; code is its payload byte.
 */
enum class AVRCPCommand(val code: Int) {
    PLAY(0x00),
    PAUSE(0x01),
    STOP(0x02),
    NEXT(0x03),
    PREVIOUS(0x04)
}
