/*
 * Turns a discovered device into a connection object, choosing the transport from the discovery
 * info's connection type. The factory holds the BLE client and SPP discoverer and hands them to
 * each connection it creates.
 */
package com.garnelix.ue.centurion

import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.discovery.IDiscoveryInfo
import com.garnelix.ue.centurion.spp.SPPConnection
import com.garnelix.ue.centurion.spp.SPPDiscoverer
import com.garnelix.ue.centurion.utils.MAC
import com.polidea.rxandroidble2.RxBleClient

/**
 *  Factory to get connection from [IDiscoveryInfo]
 */
class ConnectionFactory(
    private val rxBleClient: RxBleClient,
    private val sppDiscoverer: SPPDiscoverer
) {
    /**
     *  Get connection to a device from [info]
     *
     *  @param info Discovery info of device
     */
    fun getConnection(info: IDiscoveryInfo): IConnection {
        // Only BLE gets a BLE connection; every other connection type falls through to SPP.
        return when (info.connectionType) {
            ConnectionType.BLE -> BLEConnection(
                MAC(info.address),
                rxBleClient
            )
            else -> SPPConnection(
                MAC(info.address),
                sppDiscoverer
            )
        }
    }
}
