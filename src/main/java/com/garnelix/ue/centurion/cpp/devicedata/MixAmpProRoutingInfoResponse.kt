/*
 * Holds routing limits: input count, gain range and step count.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MixAmpProRoutingInfoResponse(
    val maxInputs : Int,
    val minGain : Int,
    val maxGain : Int,
    val steps : Int
)
