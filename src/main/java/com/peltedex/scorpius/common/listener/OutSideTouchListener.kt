/*
 * Tells a listener whether a touch fell outside a view so it can hide it.
 */
package com.peltedex.scorpius.common.listener

interface OutSideTouchListener {
    fun onHideViewOnOutSideTouch(isOutSideTouch: Boolean)
}
