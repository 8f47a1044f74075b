/*
 * Pairs an output count with a list of output entries.
 */
package com.garnelix.ue.centurion.routing

data class MixAmpProMixerOutputInfo(
    val count: Int,
    val outputList: List<MixAmpProOutputType>
)
