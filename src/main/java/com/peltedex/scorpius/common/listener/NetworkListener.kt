/*
 * Network result callback; the request code tells which request succeeded or failed.
 */
package com.peltedex.scorpius.common.listener

interface NetworkListener {
    fun <T> onNetworkSuccess(response: T, requestCode: Int)
    fun onNetworkFailure(throwable: Throwable, requestCode: Int)
}
