/*
 * Holds ten mutable Int fields as minimum and maximum pairs for five noise gate settings, and
 * toString prints every field as name=value.
 */
package com.garnelix.ue.centurion.signalcleanup

data class NoiseGateInfo(
    var minThreshold : Int, var maxThreshold : Int, var minAttenuation : Int, var maxAttenuation : Int,
    var minAttackTime : Int, var maxAttackTime: Int, var minHoldTimeTime: Int,
    var maxHoldTimeTime: Int, var minReleaseTime : Int, var maxReleaseTime : Int
) {
    /**
     * Follows constructor order and keeps the HoldTimeTime spelling, so the printed keys match the
     * property names exactly.
     */
    override fun toString(): String {
        return "NoiseGateInfo(" +
                "minThreshold=$minThreshold, " +
                "maxThreshold=$maxThreshold, " +
                "minAttenuation=$minAttenuation, " +
                "maxAttenuation=$maxAttenuation, " +
                "minAttackTime=$minAttackTime, " +
                "maxAttackTime=$maxAttackTime, " +
                "minHoldTimeTime=$minHoldTimeTime, " +
                "maxHoldTimeTime=$maxHoldTimeTime, " +
                "minReleaseTime=$minReleaseTime, " +
                "maxReleaseTime=$maxReleaseTime)"
    }
}
