/*
 * Callback contract for pushing an error message, a band info list, or one gain value at an index.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.callbacks

import com.peltedex.scorpius.headset.voss.headphone.model.VossHeadsetAdvanceBandInfo

interface YsAdvanceSettingListener {
    fun updateErrorMessage(msg: String)
    fun updateAdvanceBandInfoCheck(checks: ArrayList<VossHeadsetAdvanceBandInfo>)
    fun updateGainValue(value: Double, index: Int)
}
