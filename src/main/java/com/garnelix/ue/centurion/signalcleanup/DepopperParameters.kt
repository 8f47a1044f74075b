/*
 * Carries one chosen value for each depopper setting, but widthQ is a Float while DepopperInfo
 * bounds it with Int fields.
 */
package com.garnelix.ue.centurion.signalcleanup

data class DepopperParameters(
    var threshold: Int, var frequency : Int, var widthQ : Float, var attack : Int,
    var release : Int, var maxAttenuation: Int
) {
    override fun toString(): String {
        return "DepopperParameters(threshold=$threshold, frequency=$frequency, widthQ=$widthQ, attack=$attack, " +
                "release=$release, maxAttenuation=$maxAttenuation)"
    }
}
