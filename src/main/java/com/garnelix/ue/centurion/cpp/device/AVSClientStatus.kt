/*
 * Pairs each client status with an integer code, and fromCode turns a received code back into its
 * constant.
 */
package com.garnelix.ue.centurion.cpp.device

enum class AVSClientStatus(val code: Int) {
    NOT_CONNECTED(0x0),
    CONNECTED(0x1),
    RECORDING(0x2),
    PLAYING(0x3),
    STOPPED(0x4),
    PAUSED(0x5),
    BUFFER_UNDERRUN(0x6),
    FINISHED(0x07),
    SIGNED_OUT(0x08),
    UNKNOWN(-1) ;

    companion object {
        fun fromCode(code: Int): AVSClientStatus {
            for (enumObj in values()) {
                if (enumObj.code == code) return enumObj
            }
            // Any code no constant carries, such as 9, gives UNKNOWN instead of null.
            return UNKNOWN
        }
    }

}
