/*
 * Single callback with no arguments, signalling that swipe should be enabled.
 */
package com.peltedex.scorpius.common.ui.callback

interface SwipeEnableListener {
    fun onEnableSwipe()
}
