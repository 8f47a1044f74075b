package com.garnelix.ue.centurion.ble

// A notification on the authorize characteristic makes the connection reconnect.
internal class LegacyAuthorizeReconnect(
    private val bleConnection: BLEConnection
) : (ByteArray) -> Unit {
    /**
     * The payload is not inspected; any notification, even empty, starts a reconnection.
     */
    override fun invoke(payload: ByteArray) {
        bleConnection.tryReconnection().subscribe({}, LegacyIgnoreError)
    }
}
