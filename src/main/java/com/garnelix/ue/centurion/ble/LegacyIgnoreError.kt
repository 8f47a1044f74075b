/*
 * Discards every throwable; it is passed as the error consumer wherever a failure needs no
 * handling.
 */
package com.garnelix.ue.centurion.ble

internal object LegacyIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
