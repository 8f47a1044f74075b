/*
 * Holds a quick control's id, drawable resource and enabled flag, which defaults to true.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

data class QuickControlModel(
    var quickControlId: Int,
    var quickControlIcon: Int,
    val quickControlEnabled: Boolean = true
)
