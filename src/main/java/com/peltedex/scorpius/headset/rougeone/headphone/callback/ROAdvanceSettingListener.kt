/*
 * Callback contract for advance settings updates: an error message, a list of band info entries,
 * or a gain value paired with a position.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.callback

import com.peltedex.scorpius.headset.rougeone.headphone.model.RogueOneHeadsetAdvanceBandInfo

import java.util.ArrayList

interface ROAdvanceSettingListener {

    fun updateErrorMessage(errorMessage: String)

    fun updateAdvanceBandInfoCheck(bandInfo: ArrayList<RogueOneHeadsetAdvanceBandInfo>)

    fun updateGainValue(gainValue: Double,position: Int)

}
