/*
 * Callback the home details adapter calls with the tapped row's position.
 */
package com.peltedex.scorpius.headset.common.home.callback

interface OnHomeDetailsItemClickListener {
    fun onHomeDetailsItemClick(itemPosition: Int?)
}
