/*
 * Named EQ presets plus UNKNOWN; the empty companion allows companion extensions.
 */
package com.garnelix.ue.centurion.eq

enum class EQSetting {
    OUT_LOUD, VOICES, VOCAL, CRAMPED_SPACES, INTIMATE, BASS_JUMP, BASS_BOOST, STANDARD, CUSTOM, OUTDOOR, GAME_CINEMA, PODCAST, REFLECTIVE_ROOM, UNKNOWN;

    companion object
}
