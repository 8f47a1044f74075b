package com.garnelix.ue.centurion.utils

import java.io.Serializable
import java.util.Locale

/**
 * A Bluetooth address in the form "AA:BB:CC:DD:EE:FF"; equal addresses compare equal.
 */
data class MAC(val address: String) : Serializable {

    /**
     * Six address bytes, most significant first.
     */
    constructor(bytes: ByteArray) : this(bytes.joinToString(":") { String.format(Locale.US, "%02X", it) })

    /**
     * No particular device: 00:00:00:00:00:00.
     */
    constructor() : this(ByteArray(6))

    override fun toString(): String = address
}
