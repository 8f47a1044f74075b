/*
 * Logs bleConnection.MTU_SIZE, rather than the mtu value passed in, once the MTU request emits.
 */
package com.garnelix.ue.centurion.ble

import timber.log.Timber

internal class LegacyMtuChangedLogger(
    private val bleConnection: BLEConnection
) : (Int) -> Unit {
    override fun invoke(mtu: Int) {
        Timber.d("MTU changed to ${bleConnection.MTU_SIZE}")
    }
}
