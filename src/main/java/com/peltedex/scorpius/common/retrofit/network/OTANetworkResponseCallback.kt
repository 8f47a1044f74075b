package com.peltedex.scorpius.common.retrofit.network

interface OTANetworkResponseCallback : NetworkResponseCallback {
    /**
     * Overload of onNetworkSuccess that also carries the device's ID.
     */
    fun <T> onNetworkSuccess(response: T, deviceID: String)
}
