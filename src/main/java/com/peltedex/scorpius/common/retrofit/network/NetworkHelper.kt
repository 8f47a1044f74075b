/*
 * Answers whether the device has a connected network by asking the platform's connectivity service
 * each time it is called.
 */
package com.peltedex.scorpius.common.retrofit.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkHelper {
    /**
     * True when a network is active and connected.
     */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, which gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
