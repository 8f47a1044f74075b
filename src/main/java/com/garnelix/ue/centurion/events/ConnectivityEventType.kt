/*
 * Whether a ConnectivityEvent reports a connect or a disconnect.
 */
package com.garnelix.ue.centurion.events

enum class ConnectivityEventType {
    Connected,
    Disconnected
}
