/*
 * Describes firmware by version and byte size, with a stream to read it.
 */
package com.garnelix.ue.centurion.ota

import java.io.InputStream

interface OTAFirmware {
    val version: String
    val size: Long
    fun openStream(): InputStream
}
