package com.garnelix.ue.centurion.multihost

/**
 * The id of a host of a multi-host headset, as a hex string.
 */
data class HostID(val id: String)
