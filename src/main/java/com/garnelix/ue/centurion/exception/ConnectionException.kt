/*
 * Connection failures, with ready-made messages for three common cases.
 */
package com.garnelix.ue.centurion.exception

/**
 * The link to the device is missing or failed.
 */
class ConnectionException(message: String) : CenturionException(message) {
    companion object {
        /**
         * Each getter builds a new exception on every read, so every throw carries its own stack
         * trace.
         */
        val notConnectedException: ConnectionException
            get() = ConnectionException("Connection is not connected")
        val socketFailedException: ConnectionException
            get() = ConnectionException("Failed to open socket")
        val streamWriteException: ConnectionException
            get() = ConnectionException("Failed to write to stream")
    }
}
