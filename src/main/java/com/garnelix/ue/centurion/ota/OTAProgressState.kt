/*
 * Stages an update can report, from Ready through to Success or Error.
 */
package com.garnelix.ue.centurion.ota

enum class OTAProgressState {
    Ready,
    BackingUp,
    Flashing,
    Rebooting,
    ReconnectionFailed,
    Restoring,
    Success,
    Error
}
