/*
 * Row move, select, and clear hooks for a drag-to-reorder RecyclerView list, with positions given
 * as adapter indexes.
 */
package com.peltedex.scorpius.common.listener

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperContract {
    fun onRowMoved(fromPosition: Int, toPosition: Int)
    fun onRowSelected(myViewHolder: RecyclerView.ViewHolder)
    fun onRowClear(myViewHolder: RecyclerView.ViewHolder)
}
