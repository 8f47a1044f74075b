/*
 * Discovered-device contract: connectionType and address are read-only, while observationTime,
 * colorCode and pairingByte stay writable.
 */
package com.garnelix.ue.centurion.discovery

import com.garnelix.ue.centurion.connection.ConnectionType

interface IDiscoveryInfo {

    val connectionType: ConnectionType

    val address: String

    var observationTime: Long

    var colorCode: String

    var pairingByte: String
}
