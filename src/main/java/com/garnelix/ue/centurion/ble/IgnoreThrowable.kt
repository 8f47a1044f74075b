/*
 * An error callback that discards whatever Throwable it is given.
 */
package com.garnelix.ue.centurion.ble

internal object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") error: Throwable) {}
}
