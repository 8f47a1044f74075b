/*
 * Maps integer codes to stereo, left or right channel output; getByCode returns UNKNOWN for any
 * unmatched code, such as 3.
 */
package com.garnelix.ue.centurion.devicedata

enum class AudioConfig(val code: Int) {
    Stereo(0),
    LeftChannel(1),
    RightChannel(2),
    UNKNOWN(-1);

    companion object {
        fun getByCode(code: Int): AudioConfig {
            for (value in AudioConfig.values()) {
                if (value.code == code) {
                    return value
                }
            }
            return UNKNOWN
        }
    }
}
