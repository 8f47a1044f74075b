/*
 * Result handler for an EQ bank details fetch.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo

internal class HeadsetEqBankDetailsSuccess(
    private val responseCallback: CppResponseCallback
): (HeadsetEQInfo?) -> Unit {

    /**
     * The HeadsetEQInfo object, or null, is passed to onSuccess as received, with no checks or
     * changes made here.
     */
    override fun invoke(headsetEQInfo: HeadsetEQInfo?) {
        responseCallback.onSuccess(headsetEQInfo)
    }
}
