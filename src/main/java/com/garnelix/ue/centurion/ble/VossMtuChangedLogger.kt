/*
 * Logs bleConnection.MTU_SIZE, not the mtu argument, whenever the MTU request emits a value.
 */
package com.garnelix.ue.centurion.ble

import timber.log.Timber

internal class VossMtuChangedLogger(
    private val bleConnection: BLEConnection
) : (Int) -> Unit {
    override fun invoke(mtu: Int) {
        Timber.d(
            "MTU changed to ${bleConnection.MTU_SIZE}"
        )
    }
}
