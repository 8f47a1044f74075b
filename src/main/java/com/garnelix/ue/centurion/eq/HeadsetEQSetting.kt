/*
 * Named headset EQ presets, including the ASTRO_ variants, plus UNKNOWN; the empty companion
 * allows companion extensions.
 */
package com.garnelix.ue.centurion.eq

enum class HeadsetEQSetting {
    VOICE, CRAMPED_SPACES, BASE_JUMP, STANDARD, CUSTOM, BASS_BOOST, OUTDOOR, GAME_CINEMA, PODCAST, VOCAL, REFLECTIVE_ROOM, INDOOR, ASTRO_IMMERSIVE, ASTRO_FOOTSTEP, ASTRO_STUDIO, ASTRO_GAMING, ASTRO_PRO, UNKNOWN;

    companion object
}
