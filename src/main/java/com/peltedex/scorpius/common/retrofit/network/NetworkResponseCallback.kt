package com.peltedex.scorpius.common.retrofit.network

interface NetworkResponseCallback {
    /**
     * T is chosen by the caller, so implementations get no type guarantee.
     */
    fun <T> onNetworkSuccess(response: T)
    fun onNetworkFailure(throwable: Throwable)
}
