/*
 * Pairs an input count with a list of input types.
 */
package com.garnelix.ue.centurion.routing

data class MixAmpProMixerInputInfo(
    val count: Int,
    val inputList: List<MixAmpProInputType>
)
