/*
 * Lists the capabilities that feature providers and the per-variant feature tables answer for.
 */
package com.garnelix.ue.centurion.features

enum class Feature {
    BLOCK_PARTY,
    OTA,
    REMOTE_POWER,
    REMOTE_RECONNECT,
    EQ,
    DOUBLE_UP_STICKY,
    VOLUME_32_STEP,
    CUSTOM_EQ,
    DOUBLE_UP_BALANCE_CONTROL,
    VOLUME_SYNC,
    DOUBLE_UP_WITH_TITUS,
    PARTY_UP,
    GESTURE_CONTROLS,
    STICKY_PARTYUP,
    ONE_TOUCH,
    WASP
}
