/*
 * Lays out a horizontal row of line graph views, one per value in list. Each view is sized to an
 * equal share of screenWidth, and its height is screenHeight / 1.3. Each view receives its y
 * value, its index, a frequency range of 6 and, when one is present, a frequency label. All views
 * share one onGraphChangeListener. Whether the views accept touch comes from custom, which starts
 * as isTouchable and is changed through setCustom, which also rebinds every item.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.databinding.LayoutRougeOneLineGraphListItemBinding

class RougeOneLineGraphListAdapter(
    private val list: ArrayList<Float>?,
    private val listener: RougeOneSingleLineGraphView.onGraphChangeListener,
    private val screenWidth: Int,
    private val isCustom: Boolean = false,
    private val isTouchable: Boolean = false,
    private val screenHeight: Int,
    private var frequencyList: List<String>
) : BaseViewHolderRecyclerViewAdapter<RougeOneLineGraphListAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private var custom = isTouchable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_rouge_one_line_graph_list_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is integer division, so any remainder is dropped. For example, with screenWidth
        // 1080 and 10 values, each view is 108 px wide.
        holder.binding.lineGraphView.layoutParams.width = (screenWidth / getItemCount())

        // For example, a screenHeight of 1950 gives a 1500 px tall view.
        holder.binding.lineGraphView.layoutParams.height = (screenHeight / 1.3).toInt()

        holder.binding.lineGraphView.setYValue(list?.get(position) ?: 0f)
        holder.binding.lineGraphView.setFrequencyRange((6).toFloat())
        holder.binding.lineGraphView.setPosition(position)
        // A non-empty frequencyList is indexed by position, so it needs at least as many entries
        // as list. An entry of "0" leaves the view's frequency label unset.
        if (frequencyList.isNotEmpty()) {
            if (frequencyList[position] != "0") {
                holder.binding.lineGraphView.setFrequencyValue(frequencyList[position])
            }
        }
        holder.binding.lineGraphView.graphChangeListener = listener
        holder.binding.lineGraphView.isTouchable = custom
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class ViewHolder(val binding: LayoutRougeOneLineGraphListItemBinding) :
        BaseViewHolder(binding.root)

    /**
     * Changes touchability for every item at once; notifyDataSetChanged rebinds the visible
     * holders so the new value reaches each view's isTouchable.
     */
    fun setCustom(isCustom: Boolean) {
        this.custom = isCustom
        notifyDataSetChanged()
    }
}
