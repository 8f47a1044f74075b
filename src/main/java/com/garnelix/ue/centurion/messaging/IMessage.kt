package com.garnelix.ue.centurion.messaging

/**
 * A message that can be sent to a device.
 */
interface IMessage {
    /**
     * The bytes sent over the connection.
     */
    fun buildCommandData(): ByteArray
}
