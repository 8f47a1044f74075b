package com.peltedex.scorpius.listener;

import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

/**
 * Listener to hook up device connection callbacks with base ui activity where the listener is
 * initialised
 *
 */

public interface DeviceConnectionListener {

    /**
     * Called when device is connected
     */
    void onDeviceConnectionRestored(ICPPDevice connectedDevice);

    /**
     * Called when device is disconnected
     */
    void onDeviceDisconnected();

    /**
     * Called when device reconnection fails
     */
    void onDeviceReconnectionFailed();
}
