/*
 * Carries one Bluetooth state change: the new state and the state before it.
 */
package com.garnelix.ue.centurion.spp

class BluetoothStateEvent(val state: BluetoothState,
                          val previousState: BluetoothState)
