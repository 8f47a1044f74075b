package com.garnelix.ue.centurion

import com.garnelix.ue.centurion.connection.IConnection
import io.reactivex.Single

/**
 * A factory that creates instances of [Device] given an active connection
 *
 */
interface IDeviceFactory {
    fun buildDevice(connection: IConnection): Single<Device>

    /**
     * Used for the Voss, YellowStone, Luma and Quake models.
     */
    fun buildExtensionTypeDevice(connection: IConnection):Single<Device>
}
