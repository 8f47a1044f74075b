/*
 * Single callback that reports a module item's height as an integer.
 */
package com.peltedex.scorpius.common.ui.callback

interface OnModuleItemHeightListener {

    fun setModuleItemHeight(itemHeight: Int)
}
