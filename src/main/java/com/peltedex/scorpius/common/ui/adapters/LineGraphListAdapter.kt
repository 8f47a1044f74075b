/*
 * Binds one SingleLineGraphView per integer in the list, sizing each view from the screen width
 * and giving it its value, position and change listener. A null list shows no items.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.SingleLineGraphView
import com.peltedex.scorpius.databinding.LayoutLineGraphListItemBinding

class LineGraphListAdapter(
    private val list: ArrayList<Int>?,
    private val listener: SingleLineGraphView.onGraphChangeListener,
    private val screenWidth: Int,
    private val isCustom: Boolean = false,
    private val isTouchable: Boolean = true,
) : BaseViewHolderRecyclerViewAdapter<LineGraphListAdapter.ViewHolder>() {
    private var mContext: Context? = null

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return onCreateViewHolder(parent, viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val binding = DataBindingUtil.inflate<LayoutLineGraphListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_line_graph_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each view gets the screen width divided by the item count capped at five: with
        // screenWidth 1000, three items are 333 wide each and eight items are 200 wide each, so at
        // most five fit across the given width.
        val width = if (itemCount < 5) itemCount else 5
        holder.binding.lineGraphView.layoutParams.width = screenWidth / width
        // The graph's y value is the list entry at this position.
        holder.binding.lineGraphView.setYValue(list?.get(position) ?: 0)
        holder.binding.lineGraphView.isTouchable = isCustom
        holder.binding.lineGraphView.setPosition(position)
        holder.binding.lineGraphView.setOnGraphChangeListener(listener)
        holder.binding.lineGraphView.isTouchable = isTouchable
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class ViewHolder(val binding: LayoutLineGraphListItemBinding) :
        BaseViewHolder(binding.root)
}
