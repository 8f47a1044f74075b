/*
 * Carries the device address with a fixed "BLE Auth Failed" OperationException message.
 */
package com.garnelix.ue.centurion.exception

data class BLEAuthFailedException(val address: String): OperationException("BLE Auth Failed")
