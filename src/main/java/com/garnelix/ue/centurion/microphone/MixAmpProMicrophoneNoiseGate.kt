/*
 * Names the noise gate modes, with UNKNOWN last; its empty companion object can take extension
 * functions.
 */
package com.garnelix.ue.centurion.microphone

enum class MixAmpProMicrophoneNoiseGate {
    OFF,
    HOME,
    NIGHT,
    STREAM,
    TOURNAMENT,
    PUSH_TO_TALK,
    CLEAR_VOICE,
    UNKNOWN;

    companion object
}
