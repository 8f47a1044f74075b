/*
 * Holds the mutable lower and upper cut-off frequency bounds for a high-pass filter, and toString
 * prints both by name.
 */
package com.garnelix.ue.centurion.signalcleanup

data class HighPassFilterInfo(
    var minCutOffFrequency: Int,
    var maxCutOffFrequency: Int
) {
    override fun toString(): String {
        return "HighPassFilterInfo(" +
                "minCutOffFrequency=$minCutOffFrequency, " +
                "maxCutOffFrequency=$maxCutOffFrequency)"
    }
}
