package com.garnelix.ue.centurion.ble

// A notification on the authorize characteristic triggers a fresh legacy connection setup.
internal class LegacyAuthorizeReconnect(
    private val bleConnection: BLEConnection
) : (ByteArray) -> Unit {
    /**
     * The payload is not inspected; any notification, even empty, restarts setup.
     */
    override fun invoke(payload: ByteArray) {
        bleConnection.establishLegacyConnection()
    }
}
