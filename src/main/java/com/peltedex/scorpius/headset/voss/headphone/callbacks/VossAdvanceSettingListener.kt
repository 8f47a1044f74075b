/*
 * Declares three callbacks an implementer receives: a list of advance band info objects, an error
 * message text, and a gain value with its integer position.
 */
package com.peltedex.scorpius.headset.voss.headphone.callbacks

import com.peltedex.scorpius.headset.voss.headphone.model.VossHeadsetAdvanceBandInfo

import java.util.ArrayList

interface VossAdvanceSettingListener {
    fun updateAdvanceBandInfoCheck(bandInfo: ArrayList<VossHeadsetAdvanceBandInfo>)
    fun updateErrorMessage(errorMessage: String)
    fun updateGainValue(gainValue:Double,position:Int)
}
