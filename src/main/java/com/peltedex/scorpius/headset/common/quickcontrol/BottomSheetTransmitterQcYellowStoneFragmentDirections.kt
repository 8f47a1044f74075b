/*
 * Provides the argument-free navigation action from the transmitter quick-control bottom sheet to
 * the multi-puck bottom sheet. The private constructor leaves the companion function as the only
 * entry point.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class BottomSheetTransmitterQcYellowStoneFragmentDirections private constructor() {
    companion object {
        fun actionBottomSheetTransmitterQcYellowStoneFragmentToBottomSheetMultiPuckYellowStoneFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_bottomSheetTransmitterQcYellowStoneFragment_to_bottomSheetMultiPuckYellowStoneFragment)
    }
}
