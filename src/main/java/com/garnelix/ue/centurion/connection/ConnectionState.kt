/*
 * Lists connection states with numeric codes; RECONNECTING and SUSPENDED reuse the codes of
 * CONNECTING and CONNECTED.
 */
package com.garnelix.ue.centurion.connection

enum class ConnectionState(val code: Int) {
    CONNECTING(1),
    CONNECTED(2),
    DISCONNECTING(3),
    DISCONNECTED(0),

    RECONNECTING(CONNECTING.code),
    SUSPENDED(CONNECTED.code),
    UNKNOWN(-1);

    /**
     * CONNECTED and SUSPENDED count as connected, as in AbstractConnection.isConnected.
     */
    val isConnectedState: Boolean
        get() = this == CONNECTED || this == SUSPENDED

    companion object {
        fun fromCode(code: Int): ConnectionState {
            // Picks the first match in declaration order, so code 1 yields CONNECTING and code 2
            // yields CONNECTED, never the aliases. A code that matches nothing, such as 5, gives
            // DISCONNECTED, while -1 gives UNKNOWN.
            return ConnectionState.values().firstOrNull { it.code == code } ?: DISCONNECTED
        }
    }
}
