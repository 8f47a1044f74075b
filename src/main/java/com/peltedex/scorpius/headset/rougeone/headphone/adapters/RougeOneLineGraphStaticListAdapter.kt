/*
 * Lays out a row of static line graph views, one per value in list. It uses the same sizing as the
 * editable graph list: an equal share of screenWidth and screenHeight / 1.3. Each view receives
 * its y value, its index, an optional frequency label and the shared listener. No frequency range
 * is set here. Tapping an item's layout2 calls onGraphValuesChanged, and custom (seeded from
 * isTouchable and changed by setCustom) controls whether the views accept touch.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.ui.customviews.RougeOneStaticSingleLineGraphView
import com.peltedex.scorpius.databinding.LayoutStaticRougeOneLineGraphListItemBinding

class RougeOneLineGraphStaticListAdapter(
    private val list: ArrayList<Float>?,
    private val listener: RougeOneStaticSingleLineGraphView.onGraphChangeListener,
    private val screenWidth: Int,
    private val isCustom: Boolean = false,
    private val isTouchable: Boolean = false,
    private val screenHeight: Int,
    private var frequencyList: List<String>
) : BaseViewHolderRecyclerViewAdapter<RougeOneLineGraphStaticListAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private var custom: Boolean = isTouchable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_static_rouge_one_line_graph_list_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The integer share drops any remainder. For example, with screenWidth 720 and 7 values,
        // each view is 102 px wide and 6 px are left unused.
        holder.binding.lineGraphView.layoutParams.width = (screenWidth / getItemCount())

        // For example, a screenHeight of 1300 gives a 1000 px tall view.
        holder.binding.lineGraphView.layoutParams.height = (screenHeight / 1.3).toInt()

        holder.binding.lineGraphView.setYValue(list?.get(position) ?: 0f)
        holder.binding.lineGraphView.setPosition(position)
        if (frequencyList.isNotEmpty()) {
            // A non-empty frequencyList must have an entry for every position. Entries equal to
            // "0" are skipped, so those views get no frequency label.
            if (frequencyList[position] != "0") {
                holder.binding.lineGraphView.setFrequencyValue(frequencyList[position])
            }
        }
        holder.binding.lineGraphView.graphChangeListener = listener
        holder.binding.lineGraphView.isTouchable = custom

        // This click listener is attached on every bind, whatever the value of custom, so a tap is
        // reported even when the graph itself is not touchable.
        holder.binding.layout2.setOnClickListener {
            listener.onGraphValuesChanged()
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class ViewHolder(val binding: LayoutStaticRougeOneLineGraphListItemBinding) :
        BaseViewHolder(binding.root)

    /**
     * Updates the touch flag and rebinds every visible holder, so each view's isTouchable picks up
     * the new value.
     */
    fun setCustom(isCustom: Boolean) {
        this.custom = isCustom
        notifyDataSetChanged()
    }
}
