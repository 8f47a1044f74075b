/*
 * Forwards a fetched serial number string, which may be null, unchanged to the response callback's
 * onSuccess.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback

internal class ConnectedSerialNumberSuccess(private val responseCallback: CppResponseCallback) : (String?) -> Unit{
    override fun invoke(s: String?) {
        responseCallback.onSuccess(s)
    }
}
