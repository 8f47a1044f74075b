package com.garnelix.ue.centurion.events

import com.garnelix.ue.centurion.Device

/**
 * A device that was connected or disconnected.
 */
data class ConnectivityEvent(val eventType: ConnectivityEventType, val device: Device)
