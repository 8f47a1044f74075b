/*
 * Holds a source's integer host value and its name, both mutable.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

data class ROGetSourceInfoModel(
    var host: Int,
    var name: String
)
