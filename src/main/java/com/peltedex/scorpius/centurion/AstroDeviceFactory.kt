/*
 * Turns a connection into a CPP device that is ready for use, as an RxJava Single. It first checks
 * whether the connection is connected and of the expected kind, then wraps it in a CPP connection.
 * setupCppDevice then builds a conductor, a request resolver and a CPPDevice on that connection.
 * It discovers the device's features and reads its type, and accepts the device only if that type
 * is in deviceTypeFilter. Any error after setup has begun closes the conductor and resolver, so a
 * rejected device does not keep them open.
 */
package com.peltedex.scorpius.centurion

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.IDeviceFactory
import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.cpp.conductor.CPPConductor
import com.garnelix.ue.centurion.cpp.connection.CLPSPPWrapperConnection
import com.garnelix.ue.centurion.cpp.connection.CPPBLEConnection
import com.garnelix.ue.centurion.cpp.device.CPPDevice
import com.garnelix.ue.centurion.cpp.utils.isCPP
import com.garnelix.ue.centurion.cpp.utils.setupCppDeviceNotificators
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.exception.ConnectionException
import com.garnelix.ue.centurion.messaging.QueueRequestResolver
import io.reactivex.Single
import timber.log.Timber

/**
 * deviceTypeFilter is the set of device types that setupCppDevice accepts; a device whose type is
 * not in it fails with an error.
 */
class AstroDeviceFactory(private val deviceTypeFilter: Set<DeviceType>) : IDeviceFactory {

    private val TAG = "AstroDeviceFactory"

    /**
     * A connected BLE connection must first pass the isCPP check. A connected non-BLE connection
     * is wrapped for SPP without any check. A connection that is not connected fails with
     * notConnectedException.
     */
    override fun buildDevice(connection: IConnection): Single<Device> {
        return Single.just(connection)
                .flatMap<Device> { con: IConnection ->
                    if (con.isConnected) {
                        if (con is BLEConnection) {
                            // A BLE device that answers false is rejected with the same
                            // notConnectedException used for a closed connection.
                            con.isCPP()
                                    .flatMap { isCPPDevice: Boolean ->
                                        if (isCPPDevice) setupCppDevice(CPPBLEConnection(con)) else Single.error(ConnectionException.notConnectedException)
                                    }
                        } else {
                            setupCppDevice(CLPSPPWrapperConnection(connection))
                        }
                    } else {
                        Single.error(ConnectionException.notConnectedException)
                    }
                }
    }

    /**
     * Voss, YellowStone, Luma and Quake: the connection has already authenticated over the
     * extension link, so the device is set up over CPP directly, without the legacy CPP check.
     */
    override fun buildExtensionTypeDevice(connection: IConnection): Single<Device> {
        return Single.just(connection)
                .flatMap<Device> { con: IConnection ->
                    if (con.isConnected && con is BLEConnection) {
                        setupCppDevice(CPPBLEConnection(con))
                    } else {
                        Single.error(ConnectionException.notConnectedException)
                    }
                }
    }

    /**
     * The steps are chained, so the device type is read only after feature discovery has
     * completed. Notificators are set up only on a device whose type passes the filter.
     */
    private fun setupCppDevice(cplConnection: IConnection): Single<Device> {

        Timber.d("Setup CPP device. Address: ${cplConnection.address}")
        val conductor = CPPConductor(cplConnection)
        val resolver = QueueRequestResolver(conductor)

        return Single.just(CPPDevice(cplConnection, conductor, resolver))
                .flatMap { d -> d.discoverFeatures().map { d } }
                .flatMap { d -> d.getDeviceType().map { deviceType -> Pair(d, deviceType) } }
                .flatMap { (d, deviceType) ->
                    if (deviceTypeFilter.contains(deviceType)) {
                        d.setupCppDeviceNotificators()
                        Single.just<Device>(d)
                    } else {
                        Single.error<Device>(
                                Exception("Device ID is not supported. Address: ${d.address}"))
                    }
                }
                .doOnError {
                    // If device setup failed then close all resources
                    conductor.close()
                    resolver.close()
                }
                .doOnError { d -> Timber.d("Setup CPP failed. Address: ${cplConnection.address}") }
    }
}
