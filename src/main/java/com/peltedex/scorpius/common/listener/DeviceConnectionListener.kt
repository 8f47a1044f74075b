/*
 * Reports device disconnection, then either restoration with a possibly null device, or
 * reconnection failure.
 */
package com.peltedex.scorpius.common.listener

import com.garnelix.ue.centurion.cpp.device.ICPPDevice

interface DeviceConnectionListener {
    fun onDeviceDisconnected()
    fun onDeviceConnectionRestored(connectedDevice: ICPPDevice?)
    fun onDeviceReconnectionFailed()
}
