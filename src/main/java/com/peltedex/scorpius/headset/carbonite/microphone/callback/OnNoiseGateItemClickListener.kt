/*
 * Receives the position of a tapped noise-gate row.
 */
package com.peltedex.scorpius.headset.carbonite.microphone.callback

interface OnNoiseGateItemClickListener {
    fun onNoiseGateItemClick(noiseGateValue: Int?)
}
