/*
 * Wraps a given stream as firmware; size comes once from available(), and openStream returns that
 * same stream.
 */
package com.garnelix.ue.centurion.ota

import java.io.InputStream

class OTAFileFirmware(override val version: String, inputStream: InputStream) : OTAFirmware {
    private val stream: InputStream = inputStream
    override val size = inputStream.available().toLong()
    override fun openStream() = stream
}
