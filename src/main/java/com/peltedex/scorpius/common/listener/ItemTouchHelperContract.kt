package com.peltedex.scorpius.common.listener

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperContract {
    fun onRowMoved(fromPosition: Int, toPosition: Int)
    /**
     * The view holder may be null, so implementations must check it before use.
     */
    fun onRowSelected(myViewHolder: RecyclerView.ViewHolder?)
    fun onRowClear(myViewHolder: RecyclerView.ViewHolder?)
}
