/*
 * Declares the same three callback signatures as VossAdvanceSettingListener: a band info list, an
 * error message text, and a gain value paired with an integer position.
 */
package com.peltedex.scorpius.headset.voss.headphone.callbacks

import com.peltedex.scorpius.headset.voss.headphone.model.VossHeadsetAdvanceBandInfo

import java.util.ArrayList

interface VossMicrophoneAdvanceSettingListener {
    fun updateAdvanceBandInfoCheck(bandInfo: ArrayList<VossHeadsetAdvanceBandInfo>)
    fun updateErrorMessage(errorMessage: String)
    fun updateGainValue(gainValue:Double,position:Int)
}
