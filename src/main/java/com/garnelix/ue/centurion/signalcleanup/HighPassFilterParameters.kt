/*
 * Wraps a single mutable cut-off frequency, and toString prints it by name.
 */
package com.garnelix.ue.centurion.signalcleanup

data class HighPassFilterParameters(var cutOffFrequency : Int) {
    override fun toString(): String {
        return "HighPassFilterParameters(cutOffFrequency=$cutOffFrequency)"
    }
}
