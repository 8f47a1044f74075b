package com.peltedex.scorpius.listener;

/**
 * Listener to hook up bluetooth state callbacks with the ui component where the listener is
 * initialised
 *
 */

public interface BluetoothStateListener {

    /**
     * Called when bluetooth is enabled
     */
    void onBluetoothEnabled();

    /**
     * Called when bluetooth is disabled
     */
    void onBluetoothDisabled();
}
