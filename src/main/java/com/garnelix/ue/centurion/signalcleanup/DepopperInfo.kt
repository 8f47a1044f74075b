/*
 * Holds twelve mutable Int bounds, a minimum and a maximum for each of six depopper settings, and
 * toString prints every field as name=value in constructor order.
 */
package com.garnelix.ue.centurion.signalcleanup

/**
 * As a data class, equals, hashCode and copy use all twelve fields, so changing any var after
 * storing an instance in a hash-based set or map alters its hash.
 */
data class DepopperInfo(
    var minThreshold: Int,
    var maxThreshold: Int,
    var minFrequency: Int,
    var maxFrequency: Int,
    var minWidthQ: Int,
    var maxWidthQ: Int,
    var minAttackTime: Int,
    var maxAttackTime: Int,
    var minReleaseTime: Int,
    var maxReleaseTime: Int,
    var minAttenuation: Int,
    var maxAttenuation: Int
) {
    override fun toString(): String {
        return "DepopperInfo(" +
                "minThreshold=$minThreshold, " +
                "maxThreshold=$maxThreshold, " +
                "minFrequency=$minFrequency, " +
                "maxFrequency=$maxFrequency, " +
                "minWidthQ=$minWidthQ, " +
                "maxWidthQ=$maxWidthQ, " +
                "minAttackTime=$minAttackTime, " +
                "maxAttackTime=$maxAttackTime, " +
                "minReleaseTime=$minReleaseTime, " +
                "maxReleaseTime=$maxReleaseTime, " +
                "minAttenuation=$minAttenuation, " +
                "maxAttenuation=$maxAttenuation)"
    }
}
