/*
 * Data holder pairing a mutable State with fixed offset, chunkSize and tag.
 */
package com.garnelix.ue.centurion.ota

data class OTADFUState(
        var State: Int,
        val offset: Int,
        val chunkSize: Int,
        val tag : List<Int>
)
