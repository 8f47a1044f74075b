package com.garnelix.ue.centurion.discovery

/**
 * A device found, updated or lost while searching.
 */
data class DiscoveryEvent(val eventType: DiscoveryEventType, val info: IDiscoveryInfo)
