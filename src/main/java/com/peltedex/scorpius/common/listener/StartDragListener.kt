/*
 * Asks a list to start dragging a row, optionally with a custom drag flag.
 */
package com.peltedex.scorpius.common.listener

import androidx.recyclerview.widget.RecyclerView

interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)

    fun requestDrag(viewHolder: RecyclerView.ViewHolder, startCustomDrag : Boolean)
}
