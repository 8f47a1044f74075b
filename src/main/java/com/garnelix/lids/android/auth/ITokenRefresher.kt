/*
 * Contract for a token refresher: start from an AuthResult, stop, check running.
 */
package com.garnelix.lids.android.auth

import com.garnelix.lids.android.auth.model.AuthResult

interface ITokenRefresher {
    fun start(authResult: AuthResult)
    fun stop()
    fun isRunning(): Boolean
}
