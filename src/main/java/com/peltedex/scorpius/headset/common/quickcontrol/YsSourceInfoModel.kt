/*
 * Holds a source's integer index and its name, both mutable.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

data class YsSourceInfoModel(
    var index: Int,
    var name: String
)
