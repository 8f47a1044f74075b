/*
 * Generic success-or-failure callback; failure carries no detail and success any response type.
 */
package com.peltedex.scorpius.common.centurionastromanagers

interface CppResponseCallback {
    fun <T> onSuccess(response: T)
    fun onFail()
}
