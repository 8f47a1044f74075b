/*
 * Lays out a row of single-line graph views, one per float in list. Each view gets an equal share
 * of screenWidth, its value, its index, an optional frequency label and the shared change
 * listener. Whether the graphs accept touch starts from isTouchable and can be switched later with
 * setCustom, which rebinds every row.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.databinding.LayoutVossLineGraphListItemBinding

class YsLineGraphListAdapter(
    private val list: ArrayList<Float>?,
    private val listener: RougeOneSingleLineGraphView.onGraphChangeListener,
    private val screenWidth: Int,
    private val isCustom: Boolean = false,
    private val isTouchable: Boolean = false,
    private val screenHeight: Int,
    private var frequencyList: List<String>
) : BaseViewHolderRecyclerViewAdapter<YsLineGraphListAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    /**
     * Holds the touch state applied at each bind; it is seeded from isTouchable and changed only
     * by setCustom.
     */
    private var custom: Boolean = isTouchable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context)
                , R.layout.layout_voss_line_graph_list_item, parent, false
            ) as LayoutVossLineGraphListItemBinding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Integer division gives equal widths: 1080 px with 10 values makes each view 108 px, and
        // any remainder is dropped.
        holder.binding.lineGraphView.layoutParams.width = screenWidth / itemCount
        // The height is screenHeight divided by 1.3 and truncated: 1920 px gives 1476 px.
        holder.binding.lineGraphView.layoutParams.height = ((screenHeight / 1.3).toInt())

        holder.binding.lineGraphView.setYValue(list?.get(position) ?: 0F)
        holder.binding.lineGraphView.setFrequencyRange(6F)
        holder.binding.lineGraphView.setPosition(position)
        // An entry of "0" means no label is set for that position, and an empty frequencyList
        // skips labels entirely.
        if (frequencyList.isNotEmpty() && frequencyList[position] != "0") {
            holder.binding.lineGraphView.setFrequencyValue(frequencyList[position])
        }
        holder.binding.lineGraphView.graphChangeListener = listener
        // The touch state is applied on every bind so that setCustom reaches every row.
        holder.binding.lineGraphView.isTouchable = custom
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class ViewHolder(val binding: LayoutVossLineGraphListItemBinding) :
        BaseViewHolder(binding.root) {}


    /**
     * notifyDataSetChanged rebinds all visible rows so each one picks up the new touch state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCustom(isCustom: Boolean) {
        custom = isCustom
        notifyDataSetChanged()
    }
}
