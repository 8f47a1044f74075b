/*
 * Receives the tapped view and the id of an enabled quick control.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.view.View

interface QuickControlItemClickListener {
    fun onQuickControlItemClick(view: View, quickControlId: Int)
}
