/*
 * Click callback for a compatible-device list item, giving the view and its position.
 */
package com.peltedex.scorpius.common.listener

import android.view.View

interface SelectCompatibleDeviceItemClickListener {
    fun onDeviceItemClick(view: View, position: Int)
}
