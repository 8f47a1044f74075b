/*
 * Holds current and requester host ids as strings, plus current and requested id byte arrays,
 * exposed only through getters; open for subclassing.
 */
package com.garnelix.ue.centurion.multihost

open class MultiHostID(
        private val currentHostId: String,
        private val requesterHostId: String,
        private val currentHostIdArray: ByteArray,
        private val requestedHostIdArray: ByteArray) {
    fun getCurrentHostId() = currentHostId

    fun getCurrentHostIdArray() = currentHostIdArray

    fun getRequestedHostIdArray() = requestedHostIdArray

    fun getRequesterHostId() = requesterHostId
}
