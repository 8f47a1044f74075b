/*
 * Single callback that reports a profile item's height as an integer.
 */
package com.peltedex.scorpius.common.ui.callback

interface OnProfileItemHeightListener {

    fun setProfileItemHeight(itemHeight: Int)
}
