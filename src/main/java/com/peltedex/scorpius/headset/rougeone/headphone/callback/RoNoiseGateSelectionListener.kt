/*
 * Callback that passes the selected noise gate choice as an Int.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.callback

interface RoNoiseGateSelectionListener {
    fun onNoiseGateSelected(selectedString: Int)
}
