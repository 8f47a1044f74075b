/*
 * Maps integer codes to metadata types; fromCode returns UNKNOWN for any code not listed, such as
 * 4.
 */
package com.garnelix.ue.centurion.avrcp

enum class PlaybackMetadataType(val code: Int) {
    ERROR(0),
    TITLE(1),
    ARTIST(2),
    ALBUM(3),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): PlaybackMetadataType {
            return values().singleOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
