package com.garnelix.ue.centurion.dongle

/**
 * The id of the dongle the headset is connected to, as a hex string.
 */
data class ConnectedDongleID(val id: String)
