/*
 * Forwards the fetched mix value, a nullable Int, to the callback's onSuccess without range checks
 * or mapping.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback

internal class HeadsetMixBalanceSuccess(
    private val responseCallback: CppResponseCallback
) : (Int?) -> Unit {
    override fun invoke(mixValue: Int?) {
        responseCallback.onSuccess(mixValue)
    }

}
